/*
 * An NPC placed on a map node: avatar, name, optional quest conditions, an alert list, a quest id
 * list and optional shop stock. Its service flags are derived from the avatar name rather than
 * stored. readIn and writeOut share the order avatar, name, conditions, alerts, quests, shop, with
 * each list written as an int count followed by its entries. Icon offsets, facing, def and the
 * flags are not in the stream.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class NPCType implements HasDirection {
	
	public String avatar;
	public String name;
	public ArrayList<NPCAlertType> alerts;
	public ArrayList<Integer> quests;
	public QuestConditionsType questPredicates;
	public NPCFacingDirection facing;
	public NPCDefType def;
	public ArrayList<ShopStockType> shop;
	public int iconOffsetX;
	public int iconOffsetY;
	public boolean rebuilding = false;
	public boolean gambling = false;
	public boolean mercenary = false;
	public boolean crafting = false;
	public boolean healing = false;
	
	public int iconOffsetX()
	{
		return iconOffsetX;
	}
	
	public int iconOffsetY()
	{
		return iconOffsetY;
	}
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		avatar = Global.readString(inStream);
		name = Global.readString(inStream);
		// Runs right after avatar is read, and equalsIgnoreCase requires avatar to be non-null
		// here.
		setFlagsByAvatar();
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		int count = inStream.readInt();
		alerts = new ArrayList<NPCAlertType>();
		for (int i = 0; i < count; i++)
		{
			NPCAlertType alert = new NPCAlertType();
			alert.readIn(inStream);
			alerts.add(alert);
		}
		count = inStream.readInt();
		quests = new ArrayList<Integer>();
		for (int i = 0; i < count; i++)
		{
			quests.add(inStream.readInt());
		}
		count = inStream.readInt();
		// The shop list is created only for a positive count, so an NPC without stock keeps shop
		// null; writeOut turns that null back into a count of 0.
		if (count > 0)
			shop = new ArrayList<ShopStockType>();
		for (int i = 0; i < count; i++)
		{
			ShopStockType stock = new ShopStockType();
			stock.readIn(inStream);
			shop.add(stock);
		}
	}
	
	/**
	 * Compares avatar, ignoring case, against two names: one sets crafting, and the other sets
	 * healing and rebuilding. Any other avatar leaves all five flags at their false defaults.
	 */
	public void setFlagsByAvatar(){
		if(avatar.equalsIgnoreCase("SamuelAyre")){
			crafting = true; 
		}else if(avatar.equalsIgnoreCase("JarrumBlackstone")){
			healing = true;
			rebuilding = true;
		}
		
		
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, avatar);
		Global.writeString(outStream, name);
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		if (alerts == null)
			outStream.writeInt(0);
		else
		{
			outStream.writeInt(alerts.size());
			for (NPCAlertType alert : alerts)
			{
				alert.writeOut(outStream);
			}
		}
		if (quests == null)
			outStream.writeInt(0);
		else
		{
			outStream.writeInt(quests.size());
			for (Integer q : quests)
			{
				outStream.writeInt(q);
			}
		}
		if (shop == null)
			outStream.writeInt(0);
		else {
			outStream.writeInt(shop.size());
			for (ShopStockType stock : shop)
			{
				stock.writeOut(outStream);
			}
		}
	}
}
