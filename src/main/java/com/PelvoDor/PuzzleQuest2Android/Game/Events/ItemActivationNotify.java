/*
 * Event describing the outcome of an item activation: damage and miss, defence, health, mana,
 * mana-match and damage-turn amounts, a critical flag, and portrait and backdrop names. On receipt
 * it is handed straight to the client player, with no screen checks.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ItemActivationNotify extends GameEvent
{
	public int       item = 0;
	public int       index = 0;
	/**
	 * Carried alongside item and index; ItemActivationRequest and ItemActivationRejected carry a
	 * field of the same name.
	 */
	public int       request_id = 0;
	public GameObject client = new GameObject();
	public int       damage_amount = 0;
	public boolean   damage_missed = false;
	public int       defence_amount = 0;
	public int       health_amount = 0;
	public int       mana_amount = 0;
	public int       manamatch_amount = 0;
	public int       damageturn_amount = 0;
	public boolean   critical = false;
	public String    portrait = "";
	public String    backdrop = "";

	public ItemActivationNotify()
	{
		super( EventManager.EventType.ItemActivationNotify );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		portrait = null;
		backdrop = null;
		client = null;
	}

	protected void do_OnReceive()
	{
		// A null client, as after destroy(), skips the call. The player's own handler decides how
		// the values are used.
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		if (player != null)
		{
			player.OnEventItemActivationNotify( this );
		}
	}
};
