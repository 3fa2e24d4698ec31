/*
 * Event that carries lists of x, y and name values plus a type string. When received, it passes
 * itself to the battle menu's world, but only if that menu exists and is open. Its destroy method
 * clears the lists and then sets every field to null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

import java.util.ArrayList;

public class BoardSnapshot extends GameEvent
{

public ArrayList<Integer> x = new ArrayList<Integer>();
public ArrayList<Integer> y = new ArrayList<Integer>();
public ArrayList<String> name = new ArrayList<String>();
public String type = "";

@Override
protected void do_OnReceive()
{
	// If the menu is missing or closed, the snapshot is ignored and nothing receives it.
	if(SCREENS.BattleGameMenu() != null && SCREENS.BattleGameMenu().IsOpen())
	{
		SCREENS.BattleGameMenu().GetWorld().OnEventBoardSnapshot(this);
	}
}


public BoardSnapshot()
{
    super(EventManager.EventType.BoardSnapshot );
    SetSendToSelf(true);
}

@Override
public void destroy(){
	if(x != null){x.clear(); }
	if(y != null){y.clear(); }
	if(name != null){name.clear(); }
	x = null;
	y = null;
	name = null;
	type = null;
}

}
