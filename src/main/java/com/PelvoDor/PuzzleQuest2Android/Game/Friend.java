/*
 * Public string fields for a friend, each null until set, since the constructor assigns none.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

public class Friend {
	public String name;
	public String icon;
	public String portrait;
	public String texttag;
	public String desctag;
	public String spell;
	
	 
	public Friend()
	{
		
	}	
}
