/*
 * A GameObject subtype whose only change is clearing CursorInteract when constructed.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Objects;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class FXContainerObject extends GameObject
{
	public FXContainerObject()
	{
		CursorInteract = false;
	}
}
