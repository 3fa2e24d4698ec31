/*
 * Quest encounter data for a map node, covering monster, grid, conversation, facing, battle rules,
 * battleground and challenge text, with icon offsets served through the HasDirection accessors.
 * readIn and writeOut walk the fields in one fixed order that differs from the declaration order,
 * so any change must be mirrored in both methods. The hero field is not part of the stream.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EncounterType implements HasDirection {

	public boolean ambush;
	public MonsterFacingDirection facing;
	public String monster;
	public int monsterNumber;
	public String grid;
	public String conversation;
	public String name;
	public BattleRule battleRules[];
	public int iconOffsetX;
	public int iconOffsetY;
	public String action;
	public String asset;
	public String battleground;
	public Hero hero;
	public boolean challenge;
	public String challengeText;
	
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
		iconOffsetX = inStream.readInt();
		iconOffsetY = inStream.readInt();
		ambush = inStream.readBoolean();
		name = Global.readString(inStream);
		monster = Global.readString(inStream);
		grid =  Global.readString(inStream);
		conversation = Global.readString(inStream);
		// Facing is stored by MonsterFacingDirection constant name, and the string read must match
		// one exactly.
		facing = MonsterFacingDirection.valueOf(Global.readString(inStream));
		// The stored count sizes the rule array, so a count of 0 gives an empty array rather than
		// null.
		int count = inStream.readInt();
		battleRules = new BattleRule[count];
		for (int i = 0; i < battleRules.length; i++)
		{
		}
		asset = Global.readString(inStream);
		monsterNumber = inStream.readInt();
		battleground = Global.readString(inStream);
		action = Global.readString(inStream);
		challenge = inStream.readBoolean();
		challengeText = Global.readString(inStream);
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		outStream.writeInt(iconOffsetX);
		outStream.writeInt(iconOffsetY);
		outStream.writeBoolean(ambush);
		Global.writeString(outStream, name);
		Global.writeString(outStream, monster);
		Global.writeString(outStream, grid);
		Global.writeString(outStream, conversation);
		Global.writeString(outStream, facing.toString());
		// A null rule array is written as a count of 0, which readIn turns back into an empty
		// array.
		if (battleRules == null)
			outStream.writeInt(0);
		else
		{
			outStream.writeInt(battleRules.length);
			for (BattleRule r : battleRules)
			{
			}
		}
		Global.writeString(outStream, asset);
		outStream.writeInt(monsterNumber);
		Global.writeString(outStream, battleground);
		Global.writeString(outStream, action);
		outStream.writeBoolean(challenge);
		Global.writeString(outStream, challengeText);
	}
	
}
