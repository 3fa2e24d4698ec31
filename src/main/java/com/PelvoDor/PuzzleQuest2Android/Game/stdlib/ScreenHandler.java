package com.PelvoDor.PuzzleQuest2Android.Game.stdlib;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;

/**
 * Each entry waits in waiting_t until its scr1 closes, then moves to ready_t and runs on the next
 * CallScreenHandler.
 */
public class ScreenHandler {
	
	public static ArrayList<ScreenEntry>	ready_t   = new ArrayList<ScreenEntry>();
	public static ArrayList<ScreenEntry>  waiting_t = new ArrayList<ScreenEntry>();
	public static boolean   	sequencing_b  = true; 
	public static boolean 	    fadeToBlack    = false;
	
	
	/// This should be called whenever a screen is closed
	public static void CallScreenHandler()
	{
        // With sequencing off, this does nothing and both queues are left as they are.
        if (sequencing_b)
        {
            // Check for orphans.
            for (int m = 0; m < waiting_t.size(); ++m)
            {
                ScreenEntry sc_entry = waiting_t.get(m);

                SCREENS.MenuLabel menuData = sc_entry.scr1;

                if (menuData == null || "".equals(menuData))
                    continue;

                Menu menu = SCREENS.Get(menuData);

                // Sanity Check
                if (menu == null)
                    continue;

                // A waiting screen that is already closed never got its notice, so it is released
                // here.
                if (!menu.IsOpen())
                {
                    // Found an orphan; release its sequence.
                    NotifyScreenSequencer(menuData);
                }
            }

            if (ready_t.size() > 0)
            {
                // Close all of the previous screens
                for (int m = 0; m < ready_t.size(); ++m) {
                    // All previous screens are closed before any follow-up screen is opened or
                    // function is run.
                    SCREENS.Close(ready_t.get(m).scr1);
                }

                // An entry with no scr2 runs its call instead of opening a screen.
                for (int m = 0; m < ready_t.size(); ++m)
                {
                    // If we don't have a screen to go to, then we'll have to do our function instead.
                    if (ready_t.get(m).scr2 == null || "".equals(ready_t.get(m).scr2))
                        ready_t.get(m).call.invoke();
                    else
                        SCREENS.Get(ready_t.get(m).scr2).Open();

                }
                // The list is cleared afterwards, so each ready entry fires only once.
                ready_t.clear();
            }
        }

	} // CallScreenHandler
	
	/// This should be called whenever a screen is closed, AND when another is going to be opened.
	/** @param scr1 The screen being closed
	    @param scr2 The screen being opened */
	public static void CallScreenSequencer(SCREENS.MenuLabel scr1, SCREENS.MenuLabel scr2)
	{
		// scr1 must name an existing screen.
		Global.SAGE_ASSERT(SCREENS.Get(scr1) != null, "" );
	   
	    // scr1 is closed immediately, while the follow-up waits for NotifyScreenSequencer.
	    if (Global.IsOpen(scr1)) {
	        SCREENS.Close(scr1);
	    }

	    if (sequencing_b)
	    {
	        // Queue them to the waiting_t list.
	        ScreenEntry entry = new ScreenEntry();

	        entry.scr1 = scr1;
	        entry.scr2 = scr2;
	        entry.params_ = null;

	        waiting_t.add(entry);
	    }
	    else {
	        // With sequencing off, scr2 opens at once and nothing is queued.
	        SCREENS.Get(scr2).Open();
	    }
	
	}
	
	public static void CallScreenSequencer(SCREENS.MenuLabel scr1, BasicFunc call, Object ... params_)
	{
		Global.SAGE_ASSERT(SCREENS.Get(scr1)  != null, "");

	    if (Global.IsOpen(scr1)) {
	    	SCREENS.Close(scr1);
	    }

	    if (sequencing_b)
	    {
	        // Queue them to the waiting_t list.
	        ScreenEntry entry = new ScreenEntry();

	        entry.scr1 = scr1;
	        entry.call= call;
	        entry.params_ = params_;

	        waiting_t.add(entry);
	    }
	    else {
	    	// With sequencing off, the call runs at once.
	    	call.invoke();
	    }
	
	}
	
	/// Resets everything
	public static void CancelAllScreenSequenced()
	{
		// Drops both queues without closing any screen or running any call.
		waiting_t.clear();
	    ready_t.clear();
	}
	
	/// Retrieves the fade status to black from the screen handler
	/** @returns the fade status of the screen */
	public static boolean GetFadeToBlack()
	{
		return fadeToBlack;
	}
	
	/// Checks to see whether the sequencer has more screens to process.
	/** @returns Whether the sequencer has screens. */
	public static boolean IsSequencePending()
	{
	    return waiting_t.size() > 0 || ready_t.size() > 0;
	}

	/// Receives notice that the screen1 specified screen is closing, and determines whether to sequence the next.
	/** @param scr1 The screen being closed. */
	public static void NotifyScreenSequencer(final SCREENS.MenuLabel scr1)
	{
	    if (sequencing_b)
	    {
	        // Check to see whether we have any sequences associated with scr1 and enable that specific sequence.
	        for (int m = 0; m < waiting_t.size(); ++m) {
	            if (waiting_t.get(m).scr1 != null && waiting_t.get(m).scr1.equals(scr1))
	            {
	                // Copies the entry to ready_t. The waiting entry stays in the list with scr1
	                // nulled rather than being removed.
	                ScreenEntry entry = new ScreenEntry();

	                entry.scr1 = waiting_t.get(m).scr1;
	                entry.scr2 = waiting_t.get(m).scr2;
	                entry.call = waiting_t.get(m).call;
	                entry.params_ = waiting_t.get(m).params_;

	                ready_t.add(entry);

	                // Mark this waiting entry as handled.
	                waiting_t.get(m).scr1 = null;
	            }
	        }

	        // waiting_t is cleared only when no entry with a live scr1 remains.
	        boolean found = false;

	        for (int m = 0; m < waiting_t.size(); ++m)
	        {
	            if (waiting_t.get(m).scr1 != null && !"".equals(waiting_t.get(m).scr1))
	                found = true;
	        }

	        // If we don't have any more items waiting in the waiting queue,
	        // then we'll clear.
	        if (!found)
	            waiting_t.clear();
	    }

	} // NotifyScreenSequencer
	
	public static void SetFadeToBlack(boolean fade)
	{
		 fadeToBlack = fade;
	}
	
	/// Takes an argument to enable or disable sequencing
	/** @param seq_b Whether the sequencing is enabled */
	public static void SetScreenSequencing(boolean seq_b)
	{
		sequencing_b = seq_b;
	}
	
	

}
