package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

import java.util.ArrayList;

public class SpellNotify extends GameEvent { 
	
	//	The hero we want to receive the notification.
	public GameObject client;
	
	//	The name of the successful spell.
	public String spell;
	
	//	The index of the spell.
	public int index;
	
	//	The request id for the spell.
	public int request_id;
	
	//	The parameters of the spell and the targeted gem locations.
	public ArrayList<String> sparams;
	public ArrayList<Integer> iparams;
	public ArrayList<Integer> gemx, gemy;

	public SpellNotify() {

		super(EventManager.EventType.SpellNotify);

		spell = "";
		index = 0;
		request_id = 0;

		// Must be replaced with a BattleGroundPlayer before sending, or the cast in do_OnReceive
		// throws.
		client = new GameObject();
		sparams = new ArrayList<String>();
		iparams = new ArrayList<Integer>();
		gemx = new ArrayList<Integer>();
		gemy = new ArrayList<Integer>();

		SetSendToSelf(true);
	}
	public void destroy() {

		spell = null;
		client = null;

		// clear() empties the list objects themselves, so other holders of them see them empty
		// too.
		if(sparams != null) {sparams.clear();}
		if(iparams != null) {iparams.clear();}
		if(gemx != null) {gemx.clear();}
		if(gemy != null) {gemy.clear();}

		sparams = null;
		iparams = null;
		gemx = null;
		gemy = null;
	}
	protected void do_OnReceive() {

		BattleGroundPlayer c = (BattleGroundPlayer)client;
		// Delivered straight to the player object, not through a screen; the null check makes a
		// destroyed event do nothing.
		if(c != null) {
			c.OnEventSpellNotify(this);
		}
	}

}
