/*
 * A single-method interface taking a SpellEffectObject and a GameEvent, so a lambda can implement
 * it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public interface MovementFinishedCallback
{
    public void invoke(SpellEffectObject obj, GameEvent gameEvent);
}
