/*
 * A particle effect placed on a map with a name, optional quest conditions, a position, a sorting
 * layer and a mask layer, serialised in the same field order by readIn and writeOut.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ParticleType {
	public String name;
	public QuestConditionsType questPredicates;
	public int x;
	public int y;
	public SortingLayer sortingLayer;
	/**
	 * Holds -1 until readIn overwrites it with the stored value.
	 */
	public int maskLayer = -1;
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		name = Global.readString(inStream);
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		x = inStream.readInt();
		y = inStream.readInt();
		// Stored by SortingLayer constant name; writeOut calls toString, so sortingLayer must be
		// set before writing.
		sortingLayer = SortingLayer.valueOf(Global.readString(inStream));
		maskLayer = inStream.readInt();
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, name);
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		outStream.writeInt(x);
		outStream.writeInt(y);
		Global.writeString(outStream, sortingLayer.toString());
		outStream.writeInt(maskLayer);
	}
}
