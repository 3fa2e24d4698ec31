/*
 * Declares seven plain constants, from DISCRETE to UNKNOWN, with no fields or methods.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

public enum Interpolator{
		DISCRETE,	
		LINEAR,
		SMOOTH,
		PUNCH_IN,
		PUNCH_OUT,
		BOUNCE,
		UNKNOWN
	}
