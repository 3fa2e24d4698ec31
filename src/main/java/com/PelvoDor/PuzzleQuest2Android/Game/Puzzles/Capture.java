/*
 * A capture mini-game in which the board is loaded from a grid definition and the player clears it
 * by making matches. Initialise must run first, since it sets width, height, grid and the end
 * callback that the other methods read. After each turn CheckEndOfTurn calls GameWon once every
 * cell is empty, GameLost when no swap between two non-empty gems is left, or starts the next
 * turn. A GameOver event goes through HandleEvent to OnEventGameOver, which may show a results
 * menu and then calls EndMiniGame to pick the screen to return to.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameOver;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.ValidMoveFunctor;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Predicate;

import java.util.ArrayList;

public class Capture extends Puzzle implements EventReceiver {

	protected boolean isMoving;
	static final int PUZZLE_GEM_SIZE = BattleGroundConstants.PUZZLE_GEM_SIZE;
	static final float PUZZLE_GEM_SCALE = BattleGroundConstants.PUZZLE_GEM_SCALE;
	
	/**
	 * Builds five selection views from two assets. The two "g" select views and the fast-select
	 * view use the puzzle gem scale, while the two drag views use the large gem scale. All five
	 * share one sorting value, so they draw on the same layer, and cursor interaction starts off.
	 */
	public Capture(){
		super(new ClassID(GameObjectType.PCAP));
		gemStep = BattleGroundConstants.PUZZLE_GEM_STEP;
		isMoving = false;
		
		//Create selection interface
		select1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_g");
		select1.SetScale(PUZZLE_GEM_SCALE);
		select1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		select2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_g");
		select2.SetScale(PUZZLE_GEM_SCALE);
		select2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		drag1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		drag1.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		drag1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		drag2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		drag2.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		drag2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		selectFast = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		selectFast.SetScale(PUZZLE_GEM_SCALE);
		selectFast.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		SetCursorInteract(false);
	}
	
	@Override
	protected void CheckEndOfTurn() {
		
		// Won once every cell is empty
		if(grid.Count(new Predicate(){
		
			@Override
			public boolean test(Object item) {
				BattleGem gem = (BattleGem)item;
				return gem == null || gem.getName() == GemType.Empty;
			}
		}) == (width * height))
		{
			GameWon();
		}
		else
		{
			// Locked counts only the swaps a player can make: a tap never picks an Empty cell
			// (Puzzle.OnEventCursorAction).
			if(grid.IsLocked(new ValidMoveFunctor() {
				public boolean invoke(int x, int y, int x2, int y2, ArrayList<Match> matches) {
					// The matches list is ignored, so any swap of two non-empty cells counts as
					// open, whether or not it makes a match.
					return grid.Get(x, y).getName() != GemType.Empty && grid.Get(x2, y2).getName() != GemType.Empty;
				}
			}))
			{
				GameLost();
			}
			else
			{
				PuzzleHelpers.StartNextTurn(this);
			}
		}		
	}

	@SuppressWarnings("unchecked")
	@Override
	public BattleGem CreateGem(GemType type_in, int x, int y, boolean animate) {
		
		BattleGem gem = (BattleGem)GameObjectManager.Construct(GameObjectType.BGEM);
		
		// Random is mapped to Empty, so a gem requested as Random appears as an empty cell and
		// never as a random colour.
		gem.SetInfo(Gems.Get((type_in == GemType.Random ? GemType.Empty : type_in)), PUZZLE_GEM_SCALE, PUZZLE_GEM_SIZE);
		
		Point p = GemCoordToPixel(x,y);
		gem.SetPos(p.x,p.y);
		
		
		// A gem created with animate false starts fully transparent; Initialise always passes
		// true, so loaded gems are visible at once.
		if(!animate)
		{
			gem.GetView().SetAlpha(0.0f);
		}
		AddChild(gem);		
		return gem;
	}
	
	

	@Override
	protected long DestroyMatches(ArrayList<Match> matches) {
		PlayMatchAudio(matches);

		for(Match m : matches)
		{
			for(MatchGem mg : m.gems)
			{
				ExplodeGem(mg.x,mg.y);
			}
		}
		
		// The cascade delay is worked out before the event is sent and is returned, so the caller
		// can wait for falling gems before the next check.
		Cascade c = (Cascade)EventManager.Construct(EventManager.EventType.Cascade);
		
		long delay = Cascade(c);	
		EventManager.Send(c,this);
		return delay;
	}
	
	
	@Override
	public void EndMiniGame(final BooleanFunc endMiniGame, final boolean result)
	{	
		// This tests the field, not the parameter. With a callback, the loading menu gets a null
		// first argument and then hands the result to the callback. Without one, it opens with
		// "Menus" and then returns to the minigame selection menu.
		if(this.endMiniGame != null)
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CAPTURE, new BasicFunc(){

				@Override
				public void invoke() {
					SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Capture", new BasicFunc(){

						@Override
						public void invoke() {
							SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
							Capture.this.endMiniGame.invoke(result);
						}
						
					});
				}
				
			});		
		}
		else
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CAPTURE, new BasicFunc(){

				@Override
				public void invoke() {
					SCREENS.CustomLoadingMenu().SetupAndOpen("Menus","Capture", new BasicFunc(){

						@Override
						public void invoke() {
							SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
							SCREENS.MinigameSelectionMenu().Open();
						}
						
					});
				}		
			});		
		}
			
	}

	@Override
	public void HandleEvent(GameEvent event) {
		// Only GameOver is handled here; every other event falls through to the Puzzle handler.
		switch(event.GetName())
		{
			case GameOver:
				OnEventGameOver((GameOver)event);
				break;
			default:
				super.HandleEvent(event);
				break;			
		}
	}

	@SuppressWarnings("unchecked")
	public void Initialise(GridDef gridLayout_in, final BooleanFunc endMiniGame_in)
	{
		//Set the grid dimensions
		width = gridLayout_in.grid_width;
		height = gridLayout_in.grid_height;
		
		endMiniGame = endMiniGame_in;
		
		//Construct a new blank grid of the appropriate size
		grid = Grid.Construct(width, height);
		
		// Layout rows are read from the last to the first and flipped: with height 8, layout row 7
		// becomes y 0 and row 0 becomes y 7, so the first layout row is the top of the board.
		for(int i = height - 1; i >= 0; --i)
		{
			int actual_y = (height - (i + 1));
			for(int j = 0; j < width; ++j)
			{
				String string_value = gridLayout_in.layout[i][j];
				 
				// A null or empty symbol becomes an Empty gem, so every cell holds a gem object
				// after loading.
				if(string_value != null && !string_value.isEmpty())
				{
					grid.Set(j, actual_y, CreateGem(Gems.GetNameFromSymbol(string_value), j, actual_y, true));  
				
				}
				else
				{
					grid.Set(j, actual_y, CreateGem(GemType.Empty, j, actual_y, true));  
				}
			}			
		}
		

		
		
		// Create and set current hint
		SetupHintAndSelection();
		
		// Schedule start text effect
		Scheduler.AddChildThread(this, new Runnable()
		{
			@Override
			public void run() 
			{
				// Waits one second on a scheduler child thread before the start text; if the wait
				// is interrupted, the text plays at once.
				try { Thread.sleep(1000); } catch (InterruptedException e) { }
				SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[CAPTURE_TEXT]");
			}
		}, "Capture:Initialise");
	}
	
	
	public void OnEventGameOver(GameOver event)
	{
		// Only a won value of exactly 1 takes the victory path; any other value is treated as a
		// loss.
		if(event.won == 1)
		{
			// If method was specified for ending the mini game
			if(endMiniGame != null) {
				// If hero specified, show the mini game results menu
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_WON_HEAD]", "[MG_WON_CAPTURE]", 50, new BasicFunc()
				{
					@Override
					public void invoke() {	
						// On a win the capture menu is closed before EndMiniGame runs; the loss
						// callback does not close it here.
						SCREENS.Close(SCREENS.MenuLabel.CAPTURE);
						EndMiniGame(endMiniGame, true);
					}});
				// The backdrop images are set after SetupAndOpen, so they replace whatever that
				// call put in the four backdrop slots.
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_victory1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_victory2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_victory3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_victory4");
			}
			else
				{EndMiniGame(null, true);}
		}
		else
		{
			// The interstitial is launched only on the loss path, before any results menu opens.
			PuzzleQuest2.launchInterstitial(3);

			// If method was specified for ending the mini game
			if(endMiniGame != null) {
				// If hero specified, show the mini game results menu
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_LOST_HEAD]", "[MG_LOST_CAPTURE]", 10, new BasicFunc(){@Override
					public void invoke() {
					EndMiniGame(endMiniGame, false);}});	
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_defeat1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_defeat2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_defeat3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_defeat4");
			}
			else
				{EndMiniGame(null, true);}		
		}
		
	}
	
	
	
	/**
	 * Coordinates off the board or cells holding null are skipped, so a caller can pass neighbours
	 * such as (-1, 0) or (width, y) without checking them first.
	 */
	protected void SecondaryExplodeGem(int x, int y)
	{
		if(x >= 0 && y >= 0 && x < width && y < height)
		{
			if(grid.Get(x, y) != null)
			{	
				ExplodeGem(x, y);
			}
		}
	}

	@Override
	public void SetupHint() {
	}
	

    
}
