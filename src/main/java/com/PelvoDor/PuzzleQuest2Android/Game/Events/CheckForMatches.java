/*
 * Event of type CheckForMatches that carries a count and a client GameObject; destroy sets client
 * to null, so client must not be read after that.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class CheckForMatches extends GameEvent
{

public int count = 0;
public GameObject client = new GameObject();

@Override
public void destroy(){
	this.client = null;
}


public CheckForMatches()
{
    super(EventManager.EventType.CheckForMatches);
}

}
