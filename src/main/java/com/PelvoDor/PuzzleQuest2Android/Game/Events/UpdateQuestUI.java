/*
 * Field-less event with no receive handler; it carries only its UpdateQuestUI type.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class UpdateQuestUI extends GameEvent
{
    public UpdateQuestUI()
    {
        super(EventManager.EventType.UpdateQuestUI);
    }
}
