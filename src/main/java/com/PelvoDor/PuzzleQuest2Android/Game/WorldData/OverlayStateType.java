/*
 * One animation state of an overlay, gated by optional quest conditions. It is serialised as a
 * presence flag, then the conditions if present, then the animation name, in the same order by
 * readIn and writeOut.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class OverlayStateType {
	public QuestConditionsType questPredicates;
	public String animation;
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		animation = Global.readString(inStream);
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		Global.writeString(outStream, animation);
	}
}
