/*
 * Data holder for a quest message: title, subtitle, type, icon, index and an optional
 * MessageAction callback.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class QuestMessage {
	public boolean modal = false;
	public String title = null;
	public String subtitle = null;
	public String type;
	public String icon;
	/**
	 * Stays -1 unless the full constructor supplies an index.
	 */
	public int index = -1;
	public MessageAction action;
	
	public QuestMessage(){
	}
	
	/**
	 * Leaves title, subtitle, type and icon null and index at -1.
	 */
	public QuestMessage(boolean mdl, MessageAction actn){
		modal=mdl;
		action=actn;
	}
	
	public QuestMessage(boolean mdl, String t, String st, String ty, String ic, int i, MessageAction actn){
		this.modal =mdl;
		this.title=t;
		this.subtitle = st;
		this.type = ty;
		this.icon=ic;
		this.index=i;
		this.action=actn;
	}
}
