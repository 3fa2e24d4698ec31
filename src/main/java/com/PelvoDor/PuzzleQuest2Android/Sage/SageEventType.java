/*
 * Enumerates event kinds as enum constants, from no event through mouse, button, list box, pad and
 * gamepad input.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

public enum  SageEventType
{
	/**
	 * Declared first, so its ordinal is zero.
	 */
	xk_ET_NO_EVENT,
	xk_ET_MOUSEMOVE,
	xk_ET_COMMAND,
	xk_ET_BUTTON,
	xk_ET_PADMOVE,
	xk_ET_KEY,
	xk_ET_STRING,
	xk_ET_LISTBOX,
	xk_ET_LISTBOXHOVER,
	xk_ET_SCROLLBAR,
	xk_ET_LBDCLICK,
	xk_ET_TIMER,
	xk_ET_PADDOWN,
	xk_ET_PADUP,
	xk_ET_PADTIME,
	xk_ET_HELPON,
	xk_ET_HELPOFF,
	xk_ET_BUTTAVAIL,
	xk_ET_LEFTBUTTON,
	xk_ET_RIGHTBUTTON,
	xk_ET_LBRCLICK,
	xk_ET_BUTTONUP,
	xk_ET_BUTTONDOWN,
	xk_ET_DROPLIST,
	xk_ET_PROGRESSBAR,
	xk_ET_PAD,
	xk_ET_BUTTONHELP,
	xk_ET_GAMEPAD_BUTTON,
	xk_ET_GAMEPAD_DPAD,
	xk_ET_GAMEPAD_JOYSTICK,
	xk_ET_GAMEPAD_SLIDER,
	xk_ET_GAMEPAD_MOTION,
	/**
	 * Its ordinal, 32, equals the number of kinds declared before it.
	 */
	xk_ET_COUNT,
	}
