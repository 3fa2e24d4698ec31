/*
 * Callback contract: invoke takes any number of untyped arguments, including none.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public interface MessageAction {
	public abstract void invoke(Object... params);
}
