/*
 * A positioned mask sprite (asset name, scale, layer, x and y) that is built either through the
 * full constructor or filled from a stream with readIn.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MaskType {
	public String asset;
	public float scale;
	public int layer;
	public int x;
	public int y;
	
	public MaskType(){
		
	}
	
	/**
	 * Arguments come in x, y, scale, layer, asset order, which differs from the stream order used
	 * by readIn and writeOut (asset, scale, layer, x, y).
	 */
	public MaskType(int yx, int yy, float yscale, int ylayer, String yasset){
		asset = yasset;
		scale = yscale;
		layer = ylayer;
		x = yx;
		y = yy;
	}
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		asset = Global.readString(inStream);
		scale = inStream.readFloat();
		layer = inStream.readInt();
		x = inStream.readInt();
		y = inStream.readInt();
	}

	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		Global.writeString(outStream, asset);
		outStream.writeFloat(scale);
		outStream.writeInt(layer);
		outStream.writeInt(x);
		outStream.writeInt(y);
	}
}
