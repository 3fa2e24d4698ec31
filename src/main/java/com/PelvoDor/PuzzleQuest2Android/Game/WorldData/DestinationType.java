/*
 * Describes where a teleport leads (target area, target node, name and the direction faced on
 * exit) and serialises it as four strings in one order shared by readIn and writeOut.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DestinationType {

	public RoomID teleportArea;
	public RoomID teleportNode;
	public String name;
	public DoorDirectionType exitFacingDir;
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		// Each enum field is stored by its constant name, so the string read must match a RoomID
		// or DoorDirectionType constant exactly, and renaming a constant breaks data already
		// written.
		teleportArea = RoomID.valueOf(Global.readString(inStream));
		teleportNode = RoomID.valueOf(Global.readString(inStream));
		name = Global.readString(inStream);
		exitFacingDir = DoorDirectionType.valueOf(Global.readString(inStream));
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, teleportArea.toString());
		Global.writeString(outStream, teleportNode.toString());
		Global.writeString(outStream, name);
		Global.writeString(outStream, exitFacingDir.toString());
	}
}
