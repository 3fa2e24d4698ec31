/*
 * An enum of three element kinds, where the ordinals run Image 0, TextBox 1 and Sound 2.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

public enum eNISType {

	Image, TextBox, Sound
}
