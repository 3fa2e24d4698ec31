/*
 * A LOOT-typed game object carrying a name key, portrait, gold and a list of items, keeping each
 * item both as a child object and in its own inventory list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

import java.util.ArrayList;

public class Container extends GameObject implements ItemHolder {
	public String name="[CONTAINER_NAME]";
	public String portrait = "portrait_corpse";
	public int gold=0;
	public ArrayList<Item> inventory;
	
	
	public Container()
	{
		super(new ClassID(GameObjectType.LOOT));
		inventory = new ArrayList<Item>();	
	}
	
	@Override
	public boolean AddItem(Item i)
	{
		// AddItem and RemoveItem keep the child list and inventory in step; AddItem always returns
		// true and does no duplicate check, so adding one item twice lists it twice.
		this.AddChild(i);
		inventory.add(i);
		return true;
	}
	
	@Override
	public ArrayList<Item> GetInventory() {
		return inventory;
	}
	
	public String GetName()
	{
		// name is a text key, resolved through the text system on each call.
		return cTextSystem.translate_text(name);
	}
	
	@Override
	public Item RemoveItem(Item i)
	{
	this.RemoveChild(i);
	// remove drops only the first matching entry; i is returned whether or not the container held
	// it.
	if (this.inventory.contains(i))
		inventory.remove(i);
	return i;
	}
}
