/*
 * Timed alert text for an NPC, with optional quest conditions and two delay values. readIn and
 * writeOut agree on the order: text, presence flag with conditions, delay, loopDelay.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NPCAlertType {
	public int delay;
	public int loopDelay;
	public String text;
	public QuestConditionsType questPredicates;
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		text = Global.readString(inStream);
		// Without the flag, questPredicates stays null on a new instance, and writeOut writes
		// false for it.
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		delay = inStream.readInt();
		loopDelay = inStream.readInt();
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, text);
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		outStream.writeInt(delay);
		outStream.writeInt(loopDelay);
	}

}
