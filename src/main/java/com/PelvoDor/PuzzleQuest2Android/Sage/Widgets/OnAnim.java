/*
 * Enumerates named animation cues such as opening, closing, fades and monster switches.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

public enum OnAnim {
	open,
	close,
	fight,
	flee,
	
	fadeout,
	
	switchmonster_out,
	switchmonster_in,
	
	questtext_fadeout,
	questtext_fadein,
	
	other
}
