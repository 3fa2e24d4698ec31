/*
 * A named map overlay sprite with optional quest conditions, a list of conditional animation
 * states, a position and a sorting layer, read and written in the same field order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OverlayType {
	public String identifier;
	public String sprite;
	public SortingLayer sortingLayer;
	public QuestConditionsType questPredicates;
	public ArrayList<OverlayStateType> states;
	public int x;
	public int y;
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		identifier = Global.readString(inStream);
		sprite = Global.readString(inStream);
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		int count = inStream.readInt();
		// States are allocated only for a positive count, so an overlay with none keeps states
		// null, and writeOut turns that null back into 0.
		if (count > 0)
		{
			states = new ArrayList<OverlayStateType>(count);
			for (int i = 0; i < count; i++)
			{
				OverlayStateType state = new OverlayStateType();
				state.readIn(inStream);
				states.add(state);
			}
		}
		x = inStream.readInt();
		y = inStream.readInt();
		// An overlay whose sprite equals Ritual_Stone_Back, ignoring case, has its y forced to 0
		// whatever the stream held; sprite must be non-null here.
		if(sprite.equalsIgnoreCase("Ritual_Stone_Back")){
			y = 0;
		}
		// The sorting layer is stored by SortingLayer constant name and comes after x and y in the
		// stream.
		sortingLayer = SortingLayer.valueOf(Global.readString(inStream));
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, identifier);
		Global.writeString(outStream, sprite);
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		if (states == null)
			outStream.writeInt(0);
		else
		{
			outStream.writeInt(states.size());
			for (OverlayStateType state : states)
			{
				state.writeOut(outStream);
			}
		}
		outStream.writeInt(x);
		outStream.writeInt(y);
		Global.writeString(outStream, sortingLayer.toString());
	}
}
