/*
 * Shows a pause dialog over a running screen, pausing the game when it opens and resuming it when
 * it closes unless the player chose to quit. Open stores a caller label and a two-flag callback
 * and resets the quit and save flags. The resume, exit and save buttons and the back key each set
 * those flags and call Exit. Exit reports resume straight to the callback, but for either quit
 * choice it first asks in a yes/no dialog and reports only if not cancelled. The save button is
 * enabled only when hero saving is allowed and no minigame or battle screen from a fixed list is
 * open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cButton;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;

public class PauseMenu extends Menu	{
	
	protected String srcMenu;
	protected TwoBooleanDelegate callback;
	protected boolean quit;
	protected boolean save;
	
	/**
	 * Static and so shared by every instance: set in Open and cleared in OnClose, so isOpening()
	 * tells other code whether a pause dialog is currently up.
	 */
	static boolean isOpening = false;
	
	public static boolean isOpening()
	{
		return isOpening;
	}
	
	public PauseMenu()	{		
		Initialize("Assets/Screens/PauseMenu.xml");
		Parse();
		
		MENU_AD_LEVEL 	= 1;
		AD_ALIGN 		= 10;
		AD_CENTER 		= true;
		AD_HIDE_DELAY 	= 0;
	}
	
	public void Open( String srcMenu, TwoBooleanDelegate callback )
	{
		// Delegates with mode -1.
		Open( srcMenu, callback, -1 );
	}
	
	public void Open( String srcMenu, TwoBooleanDelegate callback, int mode )
	{
		isOpening = true;
		
		this.srcMenu = srcMenu;
		// Both flags are reset on every opening, so a choice made in an earlier pause never
		// reaches this callback.
		quit = false;
		save = false;
		this.callback = callback;
		super.Open();
	}	
	
	public MessageStatus OnButton( long id, final short x, final short y ) {
		if( id == get_widget_id( this, "butt_resume" ) )	{
			quit = false;
			save = false;
			Exit();
		} else if( id == get_widget_id( this, "butt_exit" ) ) {
			quit = true;
			save = false;
			Exit();
		} else if( id == get_widget_id( this, "butt_help" ) ) {
			// Help opens over the pause menu and its close callback only closes the help screen,
			// so the pause menu and its flags stay as they were.
			SCREENS.HelpAndOptionsMenu().SetupAndOpen( new BasicFunc( ) {
				public void invoke( )	{
					SCREENS.HelpAndOptionsMenu().Close();
				}
			});
		} else if( id == get_widget_id( this, "butt_save" ) ) {
			// Save always implies quit, so Exit shows the save-and-quit confirmation text instead
			// of the plain quit text.
			quit = true;
			save = true;
			Exit();
		} else {
			return super.OnButton( id, x, y );
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public void Exit( )	{
		// Only a resume runs the unpause hook; it does nothing here and can be overridden.
		if( !quit )
			UnPauseGlobalCheck();
		
		// Copied to a final local because the yes/no answer can arrive after this screen is closed
		// below, and OnClose sets the field to null.
		final TwoBooleanDelegate callback = this.callback;
		
		if( quit )	{
			YesNoMenu.OpenYesNoMenu( "[QUIT]", save ? "[MAP_SAVEQUIT_MESSAGE]" : "[MAP_QUIT_MESSAGE]", 
					new BooleanFunc( ) {
					public void invoke( final boolean cancel )	{
						if( !cancel )
							callback.invoke( quit, save );
						
						// Unpauses whether the player confirmed or cancelled, because OnClose
						// skips PQ2.UnPause whenever quit is set.
						PQ2.UnPause( );						
				}
			}, "[YES]", "[NO]" );
		} else {
			if( callback != null )
				callback.invoke( quit, save );
		}
		
		// Runs in both branches, so on a quit the pause screen is already closed while the
		// confirmation is still waiting for an answer.
		SCREENS.Close( SCREENS.MenuLabel.PAUSE );
	}
	
	/**
	 * Returns true only when HeroManager allows saving and none of the eight listed screens is
	 * open; for example, an open BASH screen disables saving.
	 */
	protected boolean CanActivateSave( )	{
		if( HeroManager.IsSaveEnabled( ) )	{
			SCREENS.MenuLabel[] noSaveMenus ={
				SCREENS.MenuLabel.BATTLEGAME,
				SCREENS.MenuLabel.BASH,
				SCREENS.MenuLabel.CAPTURE,
				SCREENS.MenuLabel.DISARM,
				SCREENS.MenuLabel.HOARD,
				SCREENS.MenuLabel.KNOCK,
				SCREENS.MenuLabel.SEARCH,
				SCREENS.MenuLabel.PICK
			};
			
			// Saving is not allowed while any of these games is open
			for( SCREENS.MenuLabel lbl : noSaveMenus )	{
				if( Global.IsOpen( lbl ) )	{
					return false;
				}	
			}			
			
			return true;
		}
		
		return false;
	}
	
	public void OnRefresh( )	{
		// This local shadows the save flag field; it is the save button widget.
		cButton save = (cButton)GetWidget("butt_save");
		
		if( CanActivateSave( ) )	{
			// Dragging is turned on and off together with activation, so a disabled save button
			// cannot be dragged either.
			save.canDrag = true;
			activate_widget( this, "butt_save" );
		}
		else	{
			save.canDrag = false;
			deactivate_widget( this, "butt_save" );
		}
		
		hide_widget( this, "grp_gamepad" );
		
		super.OnRefresh( );
	}
	
	protected void GlobalTimeCheck( )	{		
	}
	
	protected void UnPauseGlobalCheck( )	{		
	}
	
	public MessageStatus OnKey( final long param )
	{
		if( param == SageInterface.BACK_BUTTON )
		{
			// The back key behaves like Resume, and the key is still passed on to Menu afterwards.
			quit = false;
			save = false;
			Exit( );
		}
		
		return super.OnKey( param );
	}
	
	public MessageStatus OnOpen( )	{
		// Pausing here pairs with the unpause in OnClose or in the quit confirmation callback.
		PQ2.Pause( );
		return super.OnOpen( );
	}
	
	public MessageStatus OnClose( )	{		
		// On a quit, unpausing is left to the yes/no callback, which runs only after the player
		// answers.
		if( !quit )
			PQ2.UnPause( );
		
		callback = null;
		isOpening = false;
		
		return super.OnClose( );
	}
}
