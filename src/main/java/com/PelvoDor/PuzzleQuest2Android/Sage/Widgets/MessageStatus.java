package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

/**
 * Returned by message handlers to say whether a message keeps propagating.
 */
public enum MessageStatus {
	MESSAGE_HANDLED, // stop propagating
	MESSAGE_NOT_HANDLED, // keep propagating
	MESSAGE_PARTIALLY_HANDLED
}
