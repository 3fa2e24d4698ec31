/*
 * Passes a MovementFinished event on to its parent, which it treats as a Knock puzzle, clearing
 * that puzzle's moving flag; every other event goes to GameObject.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class EmptyPuzzle extends GameObject implements EventReceiver
{	
	@Override
	public void HandleEvent(GameEvent e)
	{
		switch (e.GetName())
		{
		case MovementFinished:
			OnEventMovementFinished(e);
			break;
		default:
			super.HandleEvent(e);
			break;
		}
	}
	public void OnEventMovementFinished(GameEvent baseEvent)
	{
		// A non-Knock parent throws ClassCastException; a null parent is skipped.
		Knock knockPuzzle = (Knock)(Parent);

		if (knockPuzzle != null)
			knockPuzzle.SetIsMoving(false);
	}
	
	public EmptyPuzzle()
	{
		super(new ClassID(GameObjectType.PDMB));
	}
}
