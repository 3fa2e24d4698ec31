package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import java.util.ArrayList;

/**
 * Contract for objects that keep a list of items and take or release them.
 */
public interface ItemHolder
{
	// Add item, will return whether successful.
	public  boolean AddItem(Item item);
    
    public Item RemoveItem(Item item);

    public ArrayList<Item>  GetInventory();    
       
}
