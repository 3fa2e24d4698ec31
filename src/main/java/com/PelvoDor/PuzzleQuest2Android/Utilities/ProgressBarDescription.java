/*
 * Extends the base window description with bar and fill graphic values, a flip flag, a rotation
 * and a maximum progress value. These are read from a binary stream after the base fields or set
 * through the xSet setters.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class ProgressBarDescription extends cWindowDescription
{
	public long		graphicBar;
	public long		graphicFill;
	public boolean	isFlipped;
	public float	rotation;
	public short	progressMax;

	public ProgressBarDescription()
	{
		graphicBar		= 0;
		graphicFill		= 0;
		isFlipped		= false;
		rotation		= 0.0f;
		progressMax		= 0;
	}

	
	@Override
	public void Load(BinaryReader reader)
	{
		super.Load(reader);
		// After the base fields the stream holds two 64-bit values, a boolean, a float and then a
		// 16-bit maximum, in that order.
		graphicBar = reader.ReadInt64();
		graphicFill = reader.ReadInt64();
		isFlipped = reader.ReadBoolean();
		rotation = reader.ReadSingle();	
		progressMax = reader.ReadInt16();
	}
	public void xSetFlipped( boolean bFlip ){ isFlipped = bFlip; }
	public void xSetGraphics( long bar, long fill )	{ graphicBar = bar; graphicFill = fill; }
	public void xSetMax( short max ) { progressMax = max; }
	public void xSetOrientation( float angle ) { rotation = angle; }

}
