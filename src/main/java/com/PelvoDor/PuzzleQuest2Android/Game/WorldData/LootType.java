/*
 * Loot data for a map node: difficulty, name, asset, a save identifier, optional quest conditions,
 * and icon offsets for the HasDirection accessors. readIn and writeOut share one field order, and
 * the conditions follow only after a true presence flag.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LootType implements HasDirection {

	public int difficulty;
	public String name;
	public String asset;
	public int lootSaveUID;
	public QuestConditionsType questPredicates;
	public int iconOffsetX;
	public int iconOffsetY;
	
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
		difficulty = inStream.readInt();
		name = Global.readString(inStream);
		asset = Global.readString(inStream);
		lootSaveUID = inStream.readInt();
		// When the flag is false, questPredicates stays as it was, so a fresh LootType keeps it
		// null and writeOut writes false again.
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		iconOffsetX = inStream.readInt();
		iconOffsetY = inStream.readInt();
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		outStream.writeInt(difficulty);
		Global.writeString(outStream, name);
		Global.writeString(outStream, asset);
		outStream.writeInt(lootSaveUID);
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		outStream.writeInt(iconOffsetX);
		outStream.writeInt(iconOffsetY);
	}

}
