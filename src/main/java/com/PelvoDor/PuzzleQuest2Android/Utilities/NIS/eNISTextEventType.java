/*
 * An enum of text event kinds, ordered differently from the image events, so Alpha is 0 here but X
 * is 4.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

public enum eNISTextEventType {

	Alpha, Char, Flip, Text, X, Y, Show
}
