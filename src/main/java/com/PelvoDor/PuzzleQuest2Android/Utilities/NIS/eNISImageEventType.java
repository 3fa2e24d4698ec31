/*
 * An enum of image event kinds, where declaration order sets the ordinals (X is 0 and Show is 6).
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

public enum eNISImageEventType {

	X, Y, Scale, Rotate, Alpha, Flip, Show
}
