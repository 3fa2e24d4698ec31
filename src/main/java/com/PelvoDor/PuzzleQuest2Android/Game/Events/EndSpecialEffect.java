/*
 * Event that only carries effect_num, the number of the special effect to end, and has no receive
 * handler of its own.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class EndSpecialEffect extends GameEvent {
    public int effect_num = 0;

    public EndSpecialEffect() {
        super(EventManager.EventType.EndSpecialEffect);
    }
}
