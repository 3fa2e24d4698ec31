/*
 * Runs the capture puzzle minigame screen. Callers hand it a board name, difficulty, end callback
 * and game options through the setters before opening. OnOpen picks a random board when none was
 * given, builds the Capture world object, switches to minigame music and may start a conversation,
 * including a one-time tutorial. OnClose destroys the view and resets every field, so the next
 * open starts fresh. The pause menu's quit path either hands control back through the end callback
 * with false or returns to the minigame selection screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridsList;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Capture;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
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

public class CaptureGameMenu extends IGameMenu implements IPuzzleGameMenu {

	/**
	 * Built in Initialise and destroyed in OnClose, so it is null whenever the screen is closed.
	 */
	protected Capture view;
	/**
	 * Name passed to GridDef.Get; null or empty makes OnOpen choose a random entry from
	 * GridsList.capture.
	 */
	protected String board;
	protected int difficulty;
	protected GameOptions gameOptions;
	/**
	 * Given to the Capture view when it is initialised, and invoked with false when the player
	 * quits from the pause menu.
	 */
	protected BooleanFunc endMinigame;
	
	public CaptureGameMenu() {
		super();
		Initialize("Assets\\Screens\\CaptureGameMenu.xml");
	}
	
	/*
	 * Default IPuzzleGameMenu methods
	 */
	@Override
	public void SetBoard(String boardDef) {
		board = boardDef;
	}

	@Override
	public void SetDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	@Override
	public void SetEndMinigame(BooleanFunc callbackFunc) {
		endMinigame = callbackFunc;
	}
	@Override
	public void SetGameOptions(GameOptions options)
	{
		gameOptions = options;
	}	
	
	/*
	 * Default game menu methods
	 */	
	protected void Initialise(GridDef gridDef)
	{
		// SetEndMinigame has to be called before this runs, because endMinigame is read here and a
		// later change never reaches the view.
		view = (Capture)GameObjectManager.Construct(GameObjectType.PCAP);
		view.Initialise(gridDef, endMinigame);
		SetWorld(view);
	}
	
	@Override
	public MessageStatus OnButton(long id, short x, short y) {
		// Info shows the help popup and close opens the pause menu. Any other id goes to the base
		// class.
		if(id == get_widget_id(this, "butt_info"))
		{
			cMessageMenu.OpenMessageMenu("[CAPTURE_HELP_HEAD]", "[CAPTURE_HELP_TEXT]");
		}
		else if(id == get_widget_id(this, "butt_close"))
		{
			OpenPauseMenu();
		}
		else
		{
			return super.OnButton(id, x, y);
		}
		return MessageStatus.MESSAGE_HANDLED;
	}	

	@Override
	public MessageStatus OnClose() {
		FXContainerManager.StopAll();
		
		//reset gui data
		board = null;
        // Putting board back to null means the next OnOpen picks a new random board unless
        // SetBoard is called again.
        difficulty = -1;
        endMinigame = null;
        gameOptions = null;
        
        GameObjectManager.Destroy(view);
        view = null;
        SetWorld(null);
        
        // If the world map is still open, its music resumes. Otherwise menu music plays and the
        // effects screen opened in OnOpen is closed.
        if(Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
        {
        	MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
        }
        else
        {
        	MusicManager.GetInstance().SetState(MusicState.MENU);
    		SCREENS.Close(SCREENS.MenuLabel.EFFECTS);
        }
		
		// Closes a help popup left open by the info button.
		if(cMessageMenu.IsMessageMenuOpen())
		{
			cMessageMenu.CloseMessageMenu();
		}
		
		return super.OnClose();
	}	

	@Override
	public MessageStatus OnKey(long key) {
		//back key
		if (key == SageInterface.BACK_BUTTON) {
			// The back key opens the pause menu and still passes on to the base handler below.
			OpenPauseMenu();
		}
		
		if (PQ2.DEBUG_CHEATS)
		{
			//debug win key
			if(key == SageInterface.CHEAT_RIGHT_WIN)
			{
				// Guards against the cheat key arriving while no view exists, before OnOpen or
				// after OnClose.
				if(view != null)
				{
				    view.CheatGameWin();
				}
			}
		}	

	
		return super.OnKey(key);
	}
	
	@Override
	public MessageStatus OnOpen() {
		offsetOverride = true;
		
        // Effects screen is opened on top here; OnClose closes it only on the branch where the
        // world map is not open.
        SCREENS.EffectsMenu().Open();        
		SCREENS.EffectsMenu().MoveToFront();
		
		hide_widget(this, "icon_close_highlight");
		hide_widget(this, "icon_info_highlight");
		
		//find a random board if none was set manually
		if(board == null || board.equals(""))
		{
			// The random value indexes GridsList.capture, so the list's length bounds the choice.
			int selectedBoard = Global.Random(GridsList.capture.length);
			board = GridsList.capture[selectedBoard];
		}
		
		Initialise(GridDef.Get(board));
		
		MusicManager.GetInstance().SetState(MusicState.MINIGAME);
		
		//do the tutorial thing
		Hero activeHero = HeroManager.GetActiveHero();
		if(activeHero != null)
		{
			// An explicit conversation in the options takes priority. Only when none is set does
			// the hero get the tutorial, and only once, because the flag is set at the same time.
			if(gameOptions == null || gameOptions.conversation == null || gameOptions.conversation.equals(""))
			{
				if(activeHero.captureTutorialShown == false)
				{
				    if(gameOptions == null)
				    {
				    	gameOptions = new GameOptions();
				    }
				    
					gameOptions.conversation = "CAPTURE_TUTORIAL";
					activeHero.captureTutorialShown = true;
				}
			}
			
			if(gameOptions != null && gameOptions.conversation != null && !gameOptions.conversation.equals(""))
			{
				// The conversation name becomes a file path, e.g. "CAPTURE_TUTORIAL" gives
				// "Assets/Conversations/CAPTURE_TUTORIAL.xml". It opens centred on screen with a
				// no-op completion callback.
				ConversationMenu.GetInstance().Open(String.format("Assets/Conversations/%s.xml", gameOptions.conversation), activeHero.GetName(), activeHero.GetConversationPortrait(), activeHero.GetGenderForConversation(), "", "", "", new BasicFunc() { public void invoke() {}}, Global.GetScreenWidth()/2, Global.GetScreenHeight()/2);
			}
		}
		
		return super.OnOpen();
	}
	
	@Override
	public MessageStatus OnTimer(long tick) {
		// Consumes every tick without passing it to the base class.
		return MessageStatus.MESSAGE_HANDLED;
	}	
	
	protected void OpenPauseMenu()
	{
		// Needs view to be set, so it only works between OnOpen and OnClose. No pause menu is
		// shown once the puzzle reports done.
		if (!view.m_bDone)
		{
			// Copied into a final local so the quit closure keeps the callback even after OnClose
			// clears endMinigame.
			final BooleanFunc temp = endMinigame;
	    	SCREENS.PauseMenu().Open("CaptureGameMenu", new TwoBooleanDelegate()
			{
				public void invoke(boolean quit, boolean save)
				{
					// On quit, the screen sequencer leaves the capture screen and shows a loading
					// screen. Its completion either calls the end callback with false or opens
					// minigame selection.
					if (quit)
					{
						if(temp != null)
						{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CAPTURE, new BasicFunc() { public void invoke() {
								SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Capture", new BasicFunc() { public void invoke() {
									SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
									temp.invoke(false);
								}});	
							} });
						}
						else
						{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CAPTURE, new BasicFunc() { public void invoke() {
								SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Capture", new BasicFunc() { public void invoke() {
									SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
									SCREENS.MinigameSelectionMenu().Open();
								}});	
							} });
						}
					}	
				}

			});
		}
	}
}
