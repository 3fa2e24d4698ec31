/*
 * Single-method callback taking an accept flag, an Item and a quantity.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;

public interface TradeItemQtyDelegate
{
	public abstract void invoke(boolean accept, Item item, int qty);
}
