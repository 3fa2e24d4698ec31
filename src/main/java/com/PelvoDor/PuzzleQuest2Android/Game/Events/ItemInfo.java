/*
 * Event describing one item slot, with base type, race, rarity and a unique string, used on
 * receipt to set up the item display on the client player's screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ItemInfo extends GameEvent
{
	public GameObject client = new GameObject();
	/**
	 * The slot starts at -255 and the three enum fields start at Unknown until the sender fills
	 * them.
	 */
	public int     slot = -255;
	public Items.ITEM_BASE_TYPES baseType = Items.ITEM_BASE_TYPES.Unknown;
	public Items.ITEM_RACES     race = Items.ITEM_RACES.Unknown;
	public Items.ITEM_RARITY    rarity = Items.ITEM_RARITY.Unknown;
	public String  unique = "";

	public ItemInfo()
	{
		super( EventManager.EventType.ItemInfo );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
		unique = null;
	}

	protected void do_OnReceive()
	{
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		// RawGet(player) checks for a screen tied to this player. Without one, the item info is
		// ignored.
		if (SCREENS.RawGet( player ))
		{
			SCREENS.Get( player ).InitItemUI( this );
		}
	}
};
