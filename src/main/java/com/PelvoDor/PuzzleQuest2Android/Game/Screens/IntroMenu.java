/*
 * Shows the title screen. Opening it shows the backdrop and sets up item, path-finding and room
 * data. The open animation starts a thread that pulses the prompt text, and input either moves on
 * to the main menu or exits.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapPathFinder;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;

/**
 * Title screen. A released click on pad_click moves to the main menu, and back exits the app.
 */
public class IntroMenu extends Menu
{
	public IntroMenu()
	{
		Initialize("Assets\\Screens\\IntroMenu.xml");
	}
	
	@Override
	public MessageStatus OnAnimationEvent(String animName, short event)
	{
		if(animName.equals("open"))
		{
            // Event 1 of the open animation starts the pulse thread. Each cycle fades str_prompt
            // from 1 to 0, waits a second, fades it back and waits again, until IsOpen is false.
            // An interrupt is only printed, so the loop keeps going.
            if(event == 1) {

                // pulse the prompt while the menu stays open
                Scheduler.StartChildThread(this, new Runnable() {
			
				    @Override
					public void run()
					{
 						while (IsOpen())
						{
							try
							{
								MenuHelpers.FadeDownWidget(this, SCREENS.MenuLabel.INTRO, "str_prompt", 1f, 0f, 1f);
								
								Thread.sleep(1000);
							
								MenuHelpers.FadeUpWidget(this, SCREENS.MenuLabel.INTRO, "str_prompt", 0f, 1f, 1f);	
							
								Thread.sleep(1000);
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
							}
						}
						
					}
									
            	}, "IntroMenu: Prompt");
        	}
		}
		return super.OnAnimationEvent(animName, event);
	}
	
    @Override
    public MessageStatus OnKey(long key) {

		// back key
		if(key == SageInterface.BACK_BUTTON)
        {
            // Back exits the app, and every key, back or not, is reported handled without reaching
            // the base handler.
            PQ2.exit();
           
        }
        return MessageStatus.MESSAGE_HANDLED;
    }


	
	@Override
	public MessageStatus OnMouseLeftButton(long widgetID, short posX, short posY, boolean released)
	{
        // Acts on release. Presses are left unhandled.
        if(!released)
			return MessageStatus.MESSAGE_NOT_HANDLED;

		// Closes the title screen before opening the main menu with its fadein animation. The rate
		// prompt is offered only when none of the three store flags is set.
		if(widgetID == get_widget_id(this, "pad_click"))
		{

 			SCREENS.Close(SCREENS.MenuLabel.INTRO);
 			SCREENS.MainMenu().Open();
 			SCREENS.MainMenu().StartAnimation("fadein");
	   		if(!PuzzleQuest2.IS_AMAZON && !PuzzleQuest2.IS_TMOB3PG && !PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE) {

		   			 Global.tryRate(Global.m_PQ2Activity);
					 
		  		}
        }
        return MessageStatus.MESSAGE_HANDLED;
    }
			
 	@Override
 	public MessageStatus OnOpen()
 	{
    	
    	Global.ShowBackdropMenu();
 	    
		// Items, path finding, and the room graph and metadata are set up each time the title
		// screen opens, before the base open runs.
		Items.InitItems();
		WorldMapPathFinder.Initialize();
		
		ResourceManager.setUpRoomGraph();
		ResourceManager.setUpRoomMeta();
		
		return super.OnOpen();
	}

}
