/*
 * Reads color and vector values from a BinaryReader as consecutive single-precision floats: four
 * for a color in r, g, b, a order, two for a Vector2 and three for a Vector3. Each call leaves the
 * stream just past the floats it read.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class XNAStreamFunctions {
	
	public static Color ReadColor(BinaryReader input)
	{
		float r = input.ReadSingle();
		float g = input.ReadSingle();
		float b = input.ReadSingle();
		float a = input.ReadSingle();
		
		return new Color(r,g,b,a);
	}


	public static Vector2 ReadVector2(BinaryReader input)
	{
		float x = input.ReadSingle();
		float y = input.ReadSingle();
		return new Vector2(x, y);
	}
	
	public static Vector3 ReadVector3(BinaryReader input)
	{
		float x = input.ReadSingle();
		float y = input.ReadSingle();
		float z = input.ReadSingle();
		return new Vector3(x, y, z);
	}
}
