package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;

import java.util.ArrayList;

public class SkullMatchNotify extends GameEvent {
	
	//	The hero we want to receive the notification.
	public GameObject client;
	
	//	The number of skulls cleared as a result of a match.
	public int count;
	
	//	The number of points received as a result of matching the skulls.
	public int score;
	
	//	The number of bonus points.
	public int bonus;
	
	//	The name of the match.
	public String name;
	
	//	If the match is ignored.
	public boolean ignored;
	
	//	If a critical hit was registered.
	public boolean critical;

	//	The gem locations of skulls cleared from board.
	public ArrayList<Integer> x, y;
	public ArrayList<String> gem;

	public SkullMatchNotify() {

		super(EventManager.EventType.SkullMatchNotify);

		score = 0;
		count = 0;
		name = "";
		bonus = 0;
		ignored = false;
		critical = false;
		x = new ArrayList<Integer>();
		y = new ArrayList<Integer>();
		gem = new ArrayList<String>();
		client = new GameObject();

		SetSendToSelf(true);
	}
	public void destroy() {

		// clear() empties the list objects themselves, so any other holder of these lists sees
		// them empty.
		if(x != null)	{x.clear();}
		if(y != null)	{y.clear();}
		if(gem != null) {gem.clear();}

		x = null;
		y = null;
		gem = null;
		client = null;
		name = null;
	}
	protected void do_OnReceive() {

		// Independent of the achievement check below, which runs even when the battle menu is
		// closed.
		if(Global.IsOpen(SCREENS.MenuLabel.BATTLEGAME)) {
			SCREENS.BattleGameMenu().GetWorld().OnEventSkullMatchNotify(this);
		}
		
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		// The null check covers a destroyed event; only the local player's matches can earn the
		// award.
		if(player != null && player.local) {

			int pid = player.player_id;
			// Needs eight or more skulls in one match and a user mapped to the player.
			if(count >= 8 && Global.PlayerToUser(pid) != -1) {
				Achievement.AwardAchievement("OMGHAX");
			}
		}
	}
}
