/*
 * Pairs a game object view with a two-dimensional offset as a plain holder with public fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class OverlayInfo
{
	public GameObjectView view;
	public Vector2 offset;
}
