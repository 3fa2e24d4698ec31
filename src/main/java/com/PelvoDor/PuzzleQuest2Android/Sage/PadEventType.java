/*
 * Enumerates pad (mouse-style) input event kinds as enum constants.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

//Pad Event constants
public enum PadEventType
{
	xk_PAD_LEFTMOUSEDOWN,
	xk_PAD_LEFTMOUSEUP,
	xk_PAD_RIGHTMOUSEDOWN,
	xk_PAD_RIGHTMOUSEUP,
	xk_PAD_CENTERMOUSEDOWN,
	xk_PAD_CENTERMOUSEUP,
	xk_PAD_MOUSEWHEELDOWN,
	xk_PAD_MOUSEWHEELUP,
	xk_PAD_MOUSEMOVE,
	xk_PAD_MOUSEDRAG,
	xk_PAD_MOUSEDOUBLECLICK,
	xk_PAD_MOUSEENTER,
	xk_PAD_MOUSELEAVE,
	/**
	 * Placed after the last real kind, so its ordinal, 13, equals the number of kinds.
	 */
	xk_PAD_COUNT
};
