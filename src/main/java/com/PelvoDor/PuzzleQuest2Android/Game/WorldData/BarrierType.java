/*
 * Holds a barrier's settings on a map node and moves them to and from a binary stream. readIn and
 * writeOut visit the fields in the same fixed order, so both must change together or saved data
 * will be misread. The class type and the quest conditions may be absent: the class type travels
 * as a possibly null string, and the conditions come behind a boolean presence flag.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BarrierType {

	public BarrierClassType class_type;
	public boolean noPicking;
	public boolean noBashing;
	public boolean noKnocking;
	public boolean ignoreStats;
	public String lock_id;
	public QuestConditionsType questPredicates;
	public String questText;
	public String questIcon;
	public String name;

	public void readIn(DataInputStream inStream) throws IOException
	{
		// A null string read back means no class type was written; any other value must match a
		// BarrierClassType constant name exactly.
		String classType = Global.readString(inStream);
		if (classType != null)
			class_type = BarrierClassType.valueOf(classType);
		else
			class_type = null;
		
		// This is the presence flag written by writeOut; when it is false, questPredicates is left
		// as it was rather than cleared.
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}
		noPicking = inStream.readBoolean();
		noBashing = inStream.readBoolean();
		noKnocking = inStream.readBoolean();
		ignoreStats = inStream.readBoolean();
		lock_id = Global.readString(inStream);
		questText = Global.readString(inStream);
		questIcon = Global.readString(inStream);
		name = Global.readString(inStream);
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		if (class_type != null)
			Global.writeString(outStream, class_type.toString());
		else
			Global.writeString(outStream, null);
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		outStream.writeBoolean(noPicking);
		outStream.writeBoolean(noBashing);
		outStream.writeBoolean(noKnocking);
		outStream.writeBoolean(ignoreStats);
		Global.writeString(outStream, lock_id);
		Global.writeString(outStream, questText);
		Global.writeString(outStream, questIcon);
		Global.writeString(outStream, name);
	}
	
}
