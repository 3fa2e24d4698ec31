/*
 * Shows a rolling credits screen. Opening it raises the effects menu and schedules a worker in
 * that menu's world. The worker walks parallel arrays of entry text and font names, waits a
 * font-dependent time before each line, and posts each line as an FX container whose keys move and
 * fade it. The worker keeps going only while the credits screen is open and it is still the latest
 * roll. Closing, whether by the back key or a click release, stops all containers and sends the
 * effects menu back; when the roll finishes on its own, the worker closes the screen itself.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;

/**
 * Fields here are shared by two sides: UI calls reset them in OnOpen and OnClose, and the worker
 * thread started in OnOpen reads and fills them.
 */
public class CreditsMenu extends Menu 
{
	/**
	 * Upper bound of the roll loop; entries and fonts must each hold at least this many items,
	 * since both are indexed by the same counter up to it.
	 */
	protected static final int NUM_CREDITS = 125;
	
	/**
	 * Text for each line, rebuilt by the worker on every roll and translated just before display.
	 */
	protected String [] entries;
	/**
	 * Font name per line, matched to entries by index; besides the look it picks how long the
	 * worker waits before that line appears.
	 */
	protected String [] fonts;
	protected int [] heights;
	protected boolean started;
	protected long time_check;
	protected boolean REPLACE_FIRST_QA = true;
	/** The roll's worker of this opening; Close clears it, so an earlier roll stops at its next line. */
	protected Thread roll;
	
	/**
	 * Loads the screen layout from its XML asset.
	 */
	public CreditsMenu()
	{
		Initialize("Assets\\Screens\\CreditsMenu.xml");
	}
	
	@Override
	public MessageStatus OnClose()
	{
		// Every FX container is stopped before the effects menu goes back, so no credit text keeps
		// running behind the next screen; the roll stops too (its worker belongs to the effects
		// menu's world, so the threads stopped for this menu do not include it).
		roll = null;
		FXContainerManager.StopAll();
		Scheduler.StopAllThreadsForObject(this);
		
		// Undoes the MoveToFront done in OnOpen, after the containers on that menu have been
		// stopped.
		SCREENS.EffectsMenu().MoveToBack();

		// The base close runs last, after the roll and the effects have been torn down.
		return super.OnClose();
	}
	
	/**
	 * Only the back key closes the screen, yet every key is reported handled.
	 */
	@Override
	public MessageStatus OnKey(long key_id)
	{
		if(key_id == SageInterface.BACK_BUTTON)
			Close();					
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	/**
	 * Any left-button release closes the credits; the press itself does nothing but is still
	 * reported handled, so a single tap ends the roll.
	 */
	@Override
	public MessageStatus OnMouseLeftButton(long id, short x, short y, boolean up)
	{		
		if(up)
			Close();
		
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	/**
	 * Each opening resets state and starts a new roll; a roll from an earlier opening sees the
	 * replaced roll field at its next check and ends.
	 */
	@Override
	public MessageStatus OnOpen() 
	{
		REPLACE_FIRST_QA = true;
		// The effects menu hosts both the FX containers and the worker thread, so it is opened and
		// raised before the worker is scheduled.
		SCREENS.EffectsMenu().Open();
		SCREENS.EffectsMenu().MoveToFront();		
		
		started = false;
		
		time_check = 0;
		
		// The Runnable does all timing and posting off the calling thread; OnOpen returns without
		// waiting for it.
		Scheduler.AddChildThread(SCREENS.EffectsMenu().GetWorld(), new Runnable()
		{
			@Override
			public void run()
			{
				// Recorded first, before any wait, so the loop's check compares against this
				// thread; a later opening overwrites it and this worker then leaves.
				roll = Thread.currentThread();
				// Bracketed items and plain names alike go through translate_text when shown; the
				// order here is the display order.
				entries = new String[]
				{
						  "[NNAI]" 
						, "[PRODUCTDEVELOPMENT]" 
						, "[ALPHA_ORDER]" 

						, "Team Member 01" 
						, "Team Member 02" 
						, "Team Member 03" 
						, "Team Member 04" 
						, "Team Member 05" 
						, "Team Member 06" 						
						
						, "[CQC]"
						, "[ALPHA_ORDER]"
						, "Team Member 07"
						, "Team Member 08"
						, "Team Member 09"
						, "Team Member 10"
						, "Team Member 11"
						, "Team Member 12"
						, "Team Member 13"
						, "Team Member 14"							

						, "[QA]"
						, "[ALPHA_ORDER]"						
						
						, "Team Member 15"
						, "Team Member 16"
						, "Team Member 17"
						, "Team Member 18"
						, "Team Member 19"
						, "Team Member 20"
						, "Team Member 21"
						, "Team Member 22"
						, "Team Member 23"
						, "Team Member 24"
						, "Team Member 25"
						, "Team Member 26"
						, "Team Member 27"													
						
						, "[SPECIAL_THANKS]"
						, "Team Member 28"
						, "Team Member 29"
						, "Team Member 30"
						, "Team Member 31"
						, "Team Member 32"
						, "Team Member 33"
						, "Team Member 34"
						, "Team Member 35"
						, "Team Member 36"
						, "Team Member 37"
						, "Team Member 38"
						, "Team Member 39"
						, "Team Member 40"
						, "Team Member 41"	
						, "Team Member 42"
						, "Team Member 43"
						, "Team Member 44"		
						, "Team Member 45"			
						, "Team Member 46"						
						, "Team Member 47"	
												
						, "[DEVELOPED_BY]"
						, "Example Games"
						, "[ALPHA_ORDER]"
						, "Team Member 48"
						, "Team Member 49"
						, "Team Member 50"
						, "Team Member 51"
						, "Team Member 52"
						, "Team Member 53"
						, "Team Member 54"
						, "Team Member 55"
						, "Team Member 56"
						, "Team Member 57"
						, "Team Member 58"
						, "Team Member 59"
						, "Team Member 60"						
						, "Team Member 61"
						, "Team Member 62"
						, "Team Member 63"
						, "Team Member 64"
						, "Team Member 65"
						, "Team Member 66"
						, "Team Member 67"
						, "Team Member 68"						
						, "Team Member 69"
						, "Team Member 70"
						, "Team Member 71"
						, "Team Member 72"
						, "Team Member 73"
						, "Team Member 74"
						, "Team Member 75"
						, "Team Member 76"
						
						, "Team Member 77"						
						, "Team Member 78"
						, "Team Member 79"
						, "Team Member 80"
						, "Team Member 81"
						, "Team Member 82"						
						, "Team Member 83"
						, "Team Member 84"
						, "Team Member 85"
						, "Team Member 86"						
						, "Team Member 87"
						, "Team Member 88"
						, "Team Member 89"
						, "Team Member 90"						
						, "Team Member 91"
						, "Team Member 92"
						, "Team Member 93"
						, "Team Member 94"						
						
						, "[SPECIAL_THANKS]"
						, "Team Member 95"
						, "Team Member 96"
						, "Partner Company"
						, "Team Member 97"
						, "Team Member 98"
						, "Team Member 99"
						, "Team Member 100"
						, "Team Member 101"
						, "Team Member 102"
						, "Example Games"						
						, "[ACKNOWLEDGEMENT1]"
						, "[ACKNOWLEDGEMENT2]"
						, "[ACKNOWLEDGEMENT3]"


						, "[ZLIB_LIBRARY]"
						, "[ZLIB_SITE]"
						, "Audio engine : "
						, "FMOD Sound System"
						, "by"
						, "Firelight Technologies"
				};			
				
				// A yellow text font waits 1250 ms, a yellow title waits 1000 ms and a white text
				// font waits 750 ms; index i must line up with entries[i].
				fonts = new String [] 
				{
						  "font_title_yellow" 
						, "font_text_yellow" 
						, "font_text_white" 
						, "font_text_white" 
						, "font_text_white" 					
						, "font_text_white" 
						, "font_text_white" 
						, "font_text_white" 
						, "font_text_white" 
						
						, "font_text_yellow" 
						, "font_text_white" 
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						
						, "font_text_yellow"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						
						, "font_text_yellow"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						
						, "font_text_yellow"
						, "font_title_yellow"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						
						, "font_text_yellow"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						
						, "font_text_yellow"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
						, "font_text_white"
				};
				
				// Example: the first three lines use the title, yellow text and white fonts, so
				// they appear after at least 1000, 2250 and 3000 ms.
				for(int i=0; i<NUM_CREDITS; ++i)
				{
					// headings wait longer before they appear than plain entries
					try
					{
						// equals is called on the literal, so a null font name falls through to
						// the 750 ms branch rather than throwing.
						if("font_text_yellow".equals( fonts[i] ))
						{
							// Each sleep(1) lasts at least 1 ms, so the wait is at least 1250 ms;
							// an exception leaves the loop early through the catch below, and the
							// line is then checked and posted as usual.
							for(int j=0; j<1250; ++j)
								Thread.sleep(1);
						}
						else if("font_title_yellow".equals( fonts[i] ))
						{
							for(int j=0; j<1000; ++j)
								Thread.sleep(1);
						}
						else
						{
							for(int j=0; j<750; ++j)
								Thread.sleep(1);
						}
					}
					catch(Exception ex){}
						
					// Checked after each wait, so closing the screen stops new lines, also when it
					// has opened again meanwhile with a roll of its own. This is the only way out
					// before the last entry.
					if(!SCREENS.IsOpen(SCREENS.MenuLabel.CREDITS) || roll != Thread.currentThread())
						return;
					
					// Each line gets a fresh container, so lines move independently; 10000 matches
					// the last key time below.
					int container_id = FXContainerManager.CreateContainer(10000, 0);
					// The line's font and translated text go into that container; the returned id
					// ties the keys below to this text.
					int text_id = FXContainerManager.AddText(container_id, fonts[i],
							cTextSystem.translate_text(entries[i]), 0, 0, 1.f, 0, 0, (short) 1, (short) 0, (short) 0);

					// Keys give a value at a time in ms with linear interpolation: Y reaches -440
					// at 10000, while alpha is 1 at 2000 and 7000 and 0 at 9000, so the line is
					// fully visible from 2 s to 7 s and gone by 9 s.
					FXContainerManager.AddKey(container_id, text_id, 10000, FXContainer.KeyType.KEY_Y, -440, FXContainer.InterpolationType.INT_LINEAR);
					FXContainerManager.AddKey(container_id, text_id, 2000, FXContainer.KeyType.KEY_ALPHA, 1.f, FXContainer.InterpolationType.INT_LINEAR);
					FXContainerManager.AddKey(container_id, text_id, 7000, FXContainer.KeyType.KEY_ALPHA, 1.f, FXContainer.InterpolationType.INT_LINEAR);
					FXContainerManager.AddKey(container_id, text_id, 9000, FXContainer.KeyType.KEY_ALPHA, 0.f, FXContainer.InterpolationType.INT_LINEAR);

					// Started in the effects menu's world, which OnOpen brought to the front;
					// StopAll in OnClose halts every container started here.
					FXContainerManager.Start( SCREENS.EffectsMenu().GetWorld() , container_id, 400, 440);							
				}
				
				try
				{
					// 12 s outlasts the 10000 ms container of the last line, so it finishes before
					// the screen closes, unless it was closed meanwhile. An exception during the
					// sleep skips the close.
					Thread.sleep(12*1000);
					// Only the current roll closes the screen, so a worker left over from an
					// earlier opening cannot close a later one.
					if(roll == Thread.currentThread())
						SCREENS.Close(SCREENS.MenuLabel.CREDITS);				
				}
				catch(Exception ex){}
			}
		});
		
		// The base open runs while the worker may already be waiting on its first line.
		return super.OnOpen();
	}
}
