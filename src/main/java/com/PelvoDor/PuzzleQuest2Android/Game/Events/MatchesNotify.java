/*
 * Event summarising which gem colours, skulls, five-skull matches and wildcards were matched in a
 * move, plus power and total counts. On receipt it is used only to drive match audio in the battle
 * world.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class MatchesNotify extends GameEvent
{
	public GameObject client = new GameObject();
	public boolean    red_matched = false;
	public boolean    green_matched = false;
	public boolean    yellow_matched = false;
	public boolean    blue_matched = false;
	public boolean    black_matched = false;
	public boolean    skull_matched = false;
	public boolean    skull5_matched = false;
	public boolean    wildcard_matched = false;
	/**
	 * These counts travel with the flags to PlayMatchAudio.
	 */
	public int        power_num = 0;
	public int        total_num = 0;

	public MatchesNotify()
	{
		super( EventManager.EventType.MatchesNotify );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
	}

	protected void do_OnReceive()
	{
		// Audio plays only when the battle game screen exists and is open. RawGet comes first, so
		// BattleGameMenu() is never reached without a screen.
		if (SCREENS.RawGet( SCREENS.MenuLabel.BATTLEGAME ))
		{
			if (SCREENS.BattleGameMenu().IsOpen())
			{
				SCREENS.BattleGameMenu().GetWorld().PlayMatchAudio( this );
			}
		}
	}
};
