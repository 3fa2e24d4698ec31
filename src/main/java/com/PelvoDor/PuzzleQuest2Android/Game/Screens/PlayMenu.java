/*
 * Play menu offering single player, minigames and a way back. Single player hands this screen to
 * the screen sequencer with a start function that loads heroes. With at least one hero it shows
 * hero selection, whose result leads either to the single-player screen or back to this menu; with
 * no hero it goes to hero creation. Minigames opens the selection screen with a fade-in and closes
 * this one, and both the back button and the back key return to the main menu.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

public class PlayMenu extends Menu		{

	public PlayMenu( )	{
		Initialize("Assets\\Screens\\PlayMenu.xml");
	}

	/**
	 * Any other widget id is also reported as handled, without passing it to Menu.
	 */
	public MessageStatus OnButton( long id, final short x, final short y )	{
		if( id == get_widget_id(this, "butt_singleplayer" ) ) {
			SinglePlayer();

		} else if( id == get_widget_id(this, "butt_minigames" ) ) {
			MiniGames();

		} else if ( id == get_widget_id(this, "butt_back" ) ) {
			Back();
		}			

		return MessageStatus.MESSAGE_HANDLED;
	}

	void SinglePlayer() {		
		// Built here but run only through the screen sequencer call with the PLAY label at the end
		// of this method.
		final BasicFunc singlePlayerStart = new BasicFunc() {
			public void invoke() {
				HeroManager.LoadHeroes(new BasicFunc() {
					public void invoke() {
						// The hero count after loading decides between hero selection and hero
						// creation.
						if(HeroManager.GetNumHeroes() > 0)	{
							// The custom loading screen is closed before hero selection opens; in
							// the no-hero branch the sequencer moves from it to hero creation
							// instead.
							SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
							BooleanFunc onHeroSelected = new BooleanFunc() {
								public void invoke(boolean singlePlayer)
								{
									// True leads to the single-player screen; false returns to
									// this Play menu.
									if(singlePlayer)	{
										ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.SINGLE_PLAYER);
									}
									else	{
										ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.PLAY);
									}
								}
							};

							SCREENS.SelectHeroMenu().SetupAndOpen(onHeroSelected);
						}
						else	{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CUSTOM_LOAD, SCREENS.MenuLabel.CREATE_HERO);
						}																
					}
				});
				// Menu music is set as soon as LoadHeroes has been called.
				MusicManager.GetInstance().SetState(MusicState.MENU);
			}
		};

		ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.PLAY, singlePlayerStart);
	}

	void MiniGames() {
		// The selection screen is opened and its fade-in started before this screen closes.
		SCREENS.MinigameSelectionMenu().Open();
		SCREENS.MinigameSelectionMenu().StartAnimation("fadein");
		SCREENS.Close( SCREENS.MenuLabel.PLAY );
	}

	void Back() {
		ScreenHandler.CallScreenSequencer( SCREENS.MenuLabel.PLAY, SCREENS.MenuLabel.MAIN );
	}

	public MessageStatus OnKey( final long param )	{
		// The back key behaves like the back button, and the key still goes on to Menu.
		if( param == SageInterface.BACK_BUTTON )	{
			Back();
		}
		return super.OnKey( param );
	}

	public MessageStatus OnOpen( ) {
		return super.OnOpen( );	
	}

	public MessageStatus OnClose( )
	{
		return super.OnClose( );
	}
}
