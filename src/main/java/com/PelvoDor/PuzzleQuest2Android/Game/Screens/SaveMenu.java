/*
 * Shows a save screen while the active hero is saved, then runs the caller's callback. Display
 * opens the menu only when saving is enabled; otherwise it runs the callback at once. When the
 * open animation reports loop index 1, the save starts, and its callback sets saveComplete.
 * OnTimer waits for that flag and for MINIMUM_OPEN_TIME to pass since OnOpen. It then closes the
 * menu through SCREENS and, on a scheduler thread, runs the callback once SAVE no longer reports
 * open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class SaveMenu extends Menu
{
	
	/**
	 * Measured against differences of PQ2.xGetSystemTime values taken since OnOpen.
	 */
	protected static final int MINIMUM_OPEN_TIME=2*1000;
	protected BasicFunc completedCallback;
	protected long openTime;
	/**
	 * Set by the save's callback, and cleared by OnTimer before closing and by OnClose.
	 */
	protected boolean saveComplete;
	
	/**
	 * Makes the next OnAnimOpen run the debug save instead of the regular one. It is reset after
	 * that one use.
	 */
	boolean bDebug = false;
	public SaveMenu()
	{
		bDebug = false;
		Initialize("Assets\\Screens\\SaveMenu.xml");
	}
	public void Display(BasicFunc cb)
	{
		if(HeroManager.IsSaveEnabled())
		{
			SetCompletedCallback(cb);
			Open();
		}
		else if(cb!=null)
		{
			cb.invoke();
		}
	}
	
	/**
	 * Has no completion callback, so OnTimer just closes the menu without scheduling anything.
	 */
	public void DisplayDebug()
	{
		if(PQ2.DEBUG_CHEATS)
		{
			bDebug = true;
			SetCompletedCallback(null);
			Open();
		}
	}
	@Override
	public void OnAnimOpen(short loopAnimIndex)
	{
		final BasicFunc saveDoneCallback=new BasicFunc()
		{
			@Override
			public void invoke() 
			{
				saveComplete=true;
			}
		};
		
		// The regular save starts only on loop index 1. The debug branch below runs on whichever
		// index comes first and clears bDebug, so the debug save starts just once.
		if(loopAnimIndex==1 && !bDebug)
			HeroManager.SaveActiveHero(saveDoneCallback);
		if(bDebug )
		{
			bDebug = false;
			if(PQ2.DEBUG_CHEATS)
			{
				HeroManager.SaveActiveHeroDebug(saveDoneCallback);
			}
		}
			
	}
	@Override
	public MessageStatus OnClose()
	{
		completedCallback=null;
		openTime=0;
		saveComplete=false;
		return super.OnClose();
	}
	@Override
	public MessageStatus OnOpen()
	{
		openTime=PQ2.xGetSystemTime();
		
		return super.OnOpen();
	}
	@Override
	public MessageStatus OnTimer(long parm)
	{
		if(saveComplete)
		{
			// For example, if the save finishes 500 after opening, the menu stays up until the
			// elapsed time exceeds 2000.
			if(PQ2.xGetSystemTime()-openTime>MINIMUM_OPEN_TIME)
			{
				// Cleared first so that timer ticks arriving before the close takes effect do not
				// schedule the callback again.
				saveComplete=false;
				final BasicFunc func=completedCallback;	//keep it around after closed (OnClose clears it) so we can call it after the SAVE window is fully gone
				if(completedCallback!=null)
					Scheduler.AddThread(new Runnable() 
					{
						@Override
						public void run() 
						{

							// Polls every 1 ms on the scheduler thread, so the callback runs only
							// after the SAVE menu has stopped reporting open.
							while(Global.IsOpen(SCREENS.MenuLabel.SAVE)) 
							{
								try {Thread.sleep(1);} catch (InterruptedException e) {e.printStackTrace();}
							}
							func.invoke();
						}
					});
				
				// Closing through SCREENS also removes this menu from the shared map, so the next
				// SCREENS.SaveMenu() builds a fresh one.
				SCREENS.SaveMenu().Close();
			}
		}
		return super.OnTimer(parm);
	}
	public void SetCompletedCallback(BasicFunc cb)
	{
		completedCallback=cb;
	}
}
