/*
 * Mutable record of one text draw: font, scales, rotation, position, string, color and sort value.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;

public class xBATCHTEXT 
{
	public short nFont;
	
	public float hScale;
	public float vScale;
	public float rotation;
	
	public int iX;
	public int iY;
	public String text;
	public Color color;
	
	public int sort_val;

    public xBATCHTEXT()
    {
        // Color is non-null from construction on.
        color = new Color();
    }
}
