/*
 * Declares a callback that receives an integer draw time and blit options.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;

abstract public interface xUSERASSETFUNCTION
{
	void invoke(int drawtime, BlitOptions pOpts);
}
