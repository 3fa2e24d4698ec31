/*
 * Runs the lock-pick minigame screen, which callers set up with a board name, difficulty, game
 * options and an end callback before it opens. OnOpen fills in a default board, builds the grid
 * and a Pick game object through Initialise, switches to minigame music and may start a tutorial
 * or a configured conversation. OnClose destroys that object, clears the setup fields and restores
 * either world or menu music. The Pick object reports back through UpdateTumblers and UpdateUI;
 * UpdateUI picks a heartbeat sound that OnTimer repeats at fixed intervals as turns run low. The
 * back key and the close button open the pause menu; quitting from it leaves through a loading
 * screen into either the end callback or minigame selection.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Pick;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.PuzzleConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;

public class PickGameMenu extends IGameMenu implements IPuzzleGameMenu 
{
	protected PuzzleConfiguration Configuration;
	
	protected String board;
	protected int difficulty;
	protected GameOptions gameOptions;
	protected BooleanFunc endMinigame;
	
	protected long playTime;
	protected int soundID;
	/**
	 * Indexed by soundID 0 to 2; the number is the interval that OnTimer compares with elapsed
	 * game time before it plays the sound again.
	 */
	protected SoundEntry[] HEARTBEAT = new SoundEntry[]	{
		new SoundEntry( "pq2audio/board/fx_heart1", 1500 ),
		new SoundEntry( "pq2audio/board/fx_heart2", 1000 ),
		new SoundEntry( "pq2audio/board/fx_heart3", 1500 )
	};
	
	protected Pick view;
	
	protected boolean selected;		
	
	public PickGameMenu() 
	{
		offsetOverride = true;
		
		// -1 means no heartbeat until UpdateUI picks one.
		soundID	= -1;
		
		// The PICK configuration supplies the gem distribution that Initialise turns into a
		// probability table.
		Configuration = PuzzleConfiguration.Get("PICK");
		Initialize("Assets\\Screens\\PickGameMenu.xml");
	}
	
	public short Close( )
	{
		if (m_fVisible)	{
			m_bWasVis = true;
			m_fVisible = false;
		}
		return super.Close( );
	}
	
	protected void Initialise( GridDef def )
	{
		// A new Pick object is built for each game and destroyed in OnClose.
		view = (Pick)GameObjectManager.Construct( GameObjectType.PICK );

		final int bonusTurns;
		Hero hero = HeroManager.GetActiveHero( );

		if (hero != null) {
			// Stats are recalculated first so the bonus turns match the hero's current state; with
			// no active hero the game gets zero bonus turns.
			hero.CalculateStatsMinigameBonusTurns( );
			bonusTurns = hero.GetMinigameBonusTurns( );
		}
		else {
			bonusTurns = 0;
		}

		// A fresh table is made from the configuration for every game.
		ProbabilityTable gemDistribution = new ProbabilityTable<>( Configuration.GemDistribution );

		view.Initialise( def, bonusTurns, gemDistribution, difficulty, endMinigame );

		// The view becomes this screen's world until OnClose sets it back to null.
		SetWorld( view );
	}
	
	public void SetGameOptions( GameOptions gameOptions )
	{
		this.gameOptions = gameOptions;
	}
	
	public void SetBoard( String board )
	{
		this.board = board;
	}
	
	public void SetDifficulty( int difficulty )
	{
		this.difficulty = difficulty;
	}
	
	public void SetEndMinigame( BooleanFunc endMinigame )
	{
		this.endMinigame = endMinigame;
	}
	
	public MessageStatus OnButton( long id, final short x, final short y )
	{
		if( id == get_widget_id( this, "butt_info" ) )	{
			cMessageMenu.OpenMessageMenu( "[PICK_HELP_HEAD]", "[PICK_HELP_TEXT]" );
		}
		else if( id == get_widget_id( this, "butt_close" ) )	{
			OpenPauseMenu( );
		}
		else
			return super.OnButton( id, x, y );
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnClose( )
	{
		MenuHelpers.StopUpdatingWidgets( );

		FXContainerManager.StopAll( );

		board = null;
		// Difficulty becomes -1 after closing, so callers must set it again with SetDifficulty
		// before the next opening.
		difficulty = -1;

		endMinigame = null;
		gameOptions = null;

		selected = false;

		GameObjectManager.Destroy( view );
		view = null;

		SetWorld( null );

		// Music returns to the world if the world map is still open; otherwise menu music plays
		// and the effects screen opened in OnOpen is closed too.
		if( Global.IsOpen( SCREENS.MenuLabel.WORLDMAP ) )	{
			MusicManager.GetInstance().SetState( MusicState.WORLD_BEGIN );
		}
		else	{
			MusicManager.GetInstance().SetState( MusicState.MENU );			
			SCREENS.Close( SCREENS.MenuLabel.EFFECTS );
		}

		// Also closes a help message opened with the info button, so it does not outlive the game.
		if( cMessageMenu.IsMessageMenuOpen( ) )
			cMessageMenu.CloseMessageMenu( );

		return super.OnClose( );
	}

	public MessageStatus OnKey( final long param )	{
		// The back key does not return early; the key still goes on to the base class.
		if( param == SageInterface.BACK_BUTTON )	{
			OpenPauseMenu( );
		}

		if( PQ2.DEBUG_CHEATS )	{
			// The instant-win cheat works only when debug cheats are on and a game object exists.
			if( param == SageInterface.CHEAT_RIGHT_WIN && view != null )	{
				view.CheatGameWin( );
			}
		}

		return super.OnKey( param );
	}

	public MessageStatus OnOpen( )	{
			// The effects screen is opened and brought to the front before this screen opens.
			SCREENS.EffectsMenu( ).Open( );
			SCREENS.EffectsMenu( ).MoveToFront( );
		// Make sure to stop any messages
		MenuHelpers.StopUpdatingWidgets();

		// All eight tumbler icons are reset to the first spring image; UpdateTumblers addresses
		// the same names, numbered from 1.
		for( int index = 1; index <= 8; index++ ) {
			set_init_image( this, String.format( "icon_tumbler%d", index ), "img_lockpick_spring_0" );
		}

		// A null or empty board name falls back to PickDefault8x6.
		if( this.board == null || this.board.equals( "" ) ) {
			this.board = "PickDefault8x6";
		}

		GridDef grid = GridDef.Get( this.board );
		this.Initialise( grid );

		MusicManager.GetInstance().SetState( MusicState.MINIGAME );
		Hero hero = HeroManager.GetActiveHero( );

		if (hero != null) {
			// If we have game options and they specify a conversation
			// try to display it
			boolean playTutorial = ((this.gameOptions == null || this.gameOptions.conversation == null || this.gameOptions.conversation.equals( "" )) && !hero.pickTutorialShown);
			// If no conversation was supplied and this hero has not yet seen the tutorial,
			// PICK_TUTORIAL is put in and the hero's flag is set, so the tutorial plays once per
			// hero.
			if( playTutorial )	{
				if( this.gameOptions == null )
					this.gameOptions = new GameOptions( );

				this.gameOptions.conversation = "PICK_TUTORIAL";
				hero.pickTutorialShown = true;
			}
			
			if( this.gameOptions != null && this.gameOptions.conversation != null && !this.gameOptions.conversation.equals( "" ) ) {
				// For example, the conversation PICK_TUTORIAL becomes
				// Assets/Conversations/PICK_TUTORIAL.xml.
				String infoString = String.format( "Assets/Conversations/%s.xml", this.gameOptions.conversation );

					// Opened at the screen centre with a completion callback that does nothing.
					ConversationMenu.GetInstance().Open( infoString, hero.GetName(), hero.GetConversationPortrait(), hero.GetGenderForConversation(), "", "", "", 
							new BasicFunc(){ public void invoke( ) { } },
							Global.GetScreenWidth() / 2,
							Global.GetScreenHeight() / 2 );
			}
		}

		return super.OnOpen( );
	}

	public void OnRefresh( )
	{
		MenuHelpers.StopUpdatingWidgets( );

		hide_widget( this, "icon_close_highlight" );
		hide_widget( this, "icon_info_highlight" );
		
		// View is null after OnClose, so refreshing relies on the screen being open.
		view.RefreshUI( );
	}

	public MessageStatus OnTimer( final long tick )	{

		// The first timer tick sets the baseline time for measuring heartbeat intervals.
		if (playTime == 0)	{
			playTime = PQ2.xGetGameTime( );
		}

		// The heartbeat plays only while the results screen is not open and UpdateUI has chosen a
		// sound.
		if( !Global.IsOpen( SCREENS.MenuLabel.MINIGAME_RES ) 	
			&& soundID >= 0 )	{

			SoundEntry entry = HEARTBEAT[ soundID ];

			// For example, with soundID 1 the sound plays again once more than 1000 units have
			// passed since the last play, and the baseline moves to now.
			if( PQ2.xGetGameTime( ) - playTime > entry.length )	{
				playTime = PQ2.xGetGameTime( );
				SoundSystem.GetInstance().Play( entry.sound );
			}			
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	public void UpdateTumblers(	int[ ] tumblers )
	{
		for( int index = 0; index < tumblers.length; index++ ) {
			// A value of 1 shows the sprung image and any other value the rest image; array index
			// 0 drives icon_tumbler1.
			if( tumblers[ index ] == 1 ) {
				set_image( this, String.format( "icon_tumbler%d", index + 1 ), "img_lockpick_spring_9" );
			} else {
				set_image( this, String.format( "icon_tumbler%d", index + 1 ), "img_lockpick_spring_0" );
			}
		}
	}

	public void UpdateUI( int turns, int max_turns )	{
		MenuHelpers.UpdateStringTag( this, turns, "str_turns", "[TURNS_X_OF_Y]", max_turns );
		// The maximum is written only when it has changed.
		if( get_progress_max( this, "prog_turns" ) != max_turns )	{
			set_progress_max( this, "prog_turns", max_turns );
		}
		MenuHelpers.UpdateProgressBar( this, turns, "prog_turns" );

		// With max_turns zero the float division gives infinity or NaN, both of which fall through
		// to soundID -1.
		float progress = ((float)turns / max_turns);

		// For example, 2 of 20 turns (0.1) picks index 2, 5 of 20 (0.25) picks 1, 10 of 20 (0.5)
		// picks 0, and anything above half stops the heartbeat.
		if( progress <= 0.1F )	{
			soundID = 2;
		} else if( progress <= 0.25 )	{
			soundID = 1;
		} else if( progress <= 0.5 )	{
			soundID = 0;
		} else	{
			soundID = -1;
		}
	}

	protected void OpenPauseMenu() {
		// The pause menu is offered only while the game is not finished.
		if (!this.view.m_bDone) {
			// Captured now because OnClose clears the field when this screen is closed by the
			// sequencer.
			final BooleanFunc endMinigame = this.endMinigame;
			SCREENS.PauseMenu().Open("PickGameMenu",
			new TwoBooleanDelegate() {
				public void invoke(final boolean quit, final boolean save) {
					// The save flag is not used here.
					if (quit) {
						// With an end callback the loading screen leads into that callback with
						// false; without one it loads the menus and opens minigame selection.
						if (endMinigame != null) {
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.PICK,
							new BasicFunc() {
								public void invoke() {
									SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Pick",
									new BasicFunc() {
										public void invoke() {
											SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
											endMinigame.invoke(false);
										}
									});
								}
							});
						}
						else {
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.PICK,
							new BasicFunc() {
								public void invoke() {
									SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Pick",
									new BasicFunc() {
										public void invoke() {
											SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
											SCREENS.MinigameSelectionMenu().Open();
										}
									});
								}
							});
						}
					}
					else {
						// On resume the hint is removed and set up again.
						PickGameMenu.this.view.RemoveHint();
						PickGameMenu.this.view.SetupHint();
					}
				}
			});
		}
    }
}
