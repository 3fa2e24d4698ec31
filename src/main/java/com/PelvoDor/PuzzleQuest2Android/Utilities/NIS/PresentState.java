/*
 * An enum with three constants, where Unchanged has ordinal 0 and Deactivate has ordinal 2.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

public enum PresentState {

	Unchanged, Activate, Deactivate;
}
