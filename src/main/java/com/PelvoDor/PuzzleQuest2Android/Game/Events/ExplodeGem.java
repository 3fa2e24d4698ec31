/*
 * Event holding the board cell of a gem to explode. On receipt it passes itself to the battle
 * world's OnEventExplodeGem.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class ExplodeGem extends GameEvent {
	/**
	 * Both coordinates start at -1 until the sender fills them in.
	 */
	public int x = -1;
	public int y = -1;
	
	public ExplodeGem() {
        super(EventManager.EventType.ExplodeGem);
        SetSendToSelf(true);
    }

	protected void do_OnReceive()
	{
		// The event is ignored when the battle game screen is absent or closed. RawGet is tested
		// first, so BattleGameMenu() is only reached once that screen exists.
		if(SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME)&&SCREENS.BattleGameMenu().IsOpen())
		{
			SCREENS.BattleGameMenu().GetWorld().OnEventExplodeGem(this);
		}
	}
}
