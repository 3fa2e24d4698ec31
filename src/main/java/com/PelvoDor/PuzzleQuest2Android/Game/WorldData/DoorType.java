/*
 * A door on a map node: a facing direction, an optional destination, icon offsets served through
 * the HasDirection accessors, and a name. readIn and writeOut handle these in the same field
 * order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DoorType implements HasDirection {

	public DoorDirectionType dir;
	public DestinationType dest;
	public int iconOffsetX;
	public int iconOffsetY;
	public String name;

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
		dir = DoorDirectionType.valueOf(Global.readString(inStream));
		// The flag says whether a DestinationType follows inline; with no destination, dest is
		// left unchanged and the next bytes are the icon offsets.
		if (inStream.readBoolean())
		{
			dest = new DestinationType();
			dest.readIn(inStream);
		}
		iconOffsetX = inStream.readInt();
		iconOffsetY = inStream.readInt();
		name = Global.readString(inStream);
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, dir.toString());
		if (dest == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			dest.writeOut(outStream);
		}
		outStream.writeInt(iconOffsetX);
		outStream.writeInt(iconOffsetY);
		Global.writeString(outStream, name);
	}
	
}
