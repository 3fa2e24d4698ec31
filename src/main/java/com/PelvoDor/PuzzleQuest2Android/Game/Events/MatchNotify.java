/*
 * Event reporting a gem match, with its count, score, bonus, name and gem positions. On receipt it
 * is shown in the battle world and may grant an achievement to the local player. The event first
 * goes to the world if the battle menu is open. A separate check then looks for a large match made
 * by a local player.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;

import java.util.ArrayList;

public class MatchNotify extends GameEvent
{
	public GameObject client = new GameObject();
	public int        count = 0;
	public int        score = 0;
	public int        bonus = 0;
	public String     name = "";
	public ArrayList<Integer> x = new ArrayList<Integer>();
	public ArrayList<Integer> y = new ArrayList<Integer>();
	public ArrayList<String>  gem = new ArrayList<String>();

	public MatchNotify()
	{
		super( EventManager.EventType.MatchNotify );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		// Clearing before nulling empties the list objects themselves, so any other holder of the
		// same lists also sees them empty.
		if (x != null) x.clear();
		if (y != null) y.clear();
		if (gem != null) gem.clear();

		x = null;
		y = null;
		gem = null;
		client = null;
		name = null;
	}

	protected void do_OnReceive()
	{
		if (Global.IsOpen(SCREENS.MenuLabel.BATTLEGAME))
		{
			SCREENS.BattleGameMenu().GetWorld().OnEventMatchNotify(this);
		}

		// This check runs whether or not the battle menu was open above.
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		if (player != null && player.local)
		{
			final int pid = player.player_id;

			// A count of 8 or more qualifies: a count of 7 gives nothing, while 8 moves on to the
			// user lookup.
			if (count >= 8)
			{
				final int useridx = Global.PlayerToUser( pid );

				// A result of -1 skips the award; any other index lets it through.
				if (useridx != -1)
				{
					Achievement.AwardAchievement( "OMGHAX" );
				}
			}
		}
	}
};
