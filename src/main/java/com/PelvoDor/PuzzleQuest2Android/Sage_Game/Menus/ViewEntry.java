/*
 * Plain holder that pairs a game object view with a Vector2 offset and has no behaviour.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

//Surface map entries.
public class ViewEntry 
{
	/**
	 * Both public fields start as null until a caller assigns them.
	 */
	public GameObjectView view;
	public Vector2 offset;
}
