/*
 * Declares eleven menu widget kinds as plain constants that carry no data.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

public enum MenuWidgetsType {
	String,
	Icon,
	Button,
	TextButton,
	Checkbox,
	Pad,
	Group,
	VScrollbar,
	HScrollbar,
	Listbox,
	ProgressBar,
}
