package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.CheckForMatches;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameOver;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.ArrayList;
import java.util.HashMap;

// Hoard minigame: matches collect gold and chests, matches of four or five leave a chest behind.
// Every few turns a row is replaced with blocking gems; the game is won once all rows are blocked.
public class Hoard extends Puzzle implements EventReceiver {
	// multiplier when breaking chests
	static final int CHEST_MULTIPLIER = 150;
	static final int FIVE_OF_A_KIND_BONUS = 100;
	static final int FOUR_OF_A_KIND_BONUS = 50;
	
	// the number of turns until we block off row
	protected int cycle;
	// the number of turns we have taken
	protected int numTurns;
	// the number of rows that are blocked
	protected int blockedRows;

	// the collection of items when gems match
	protected HashMap<GemType,Integer> collection = new HashMap<GemType, Integer>();

	// called for the constructor
	public Hoard() {
		super(new ClassID(GameObjectType.PHRD));
		Configuration = PuzzleConfiguration.Get("HOARD");
		gemStep = BattleGroundConstants.PUZZLE_GEM_STEP;
		isMoving = false;

		// References to different interactive gems symbolising hints
		hint1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		hint1.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		hint1.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);

		hint2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		hint2.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		hint2.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);

		// References to gems currently getting interacted with
		select1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_g");
		select1.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		select1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		select2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_g");
		select2.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		select2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);

		drag1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		drag1.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		drag1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		drag2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		drag2.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		drag2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		selectFast = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		selectFast.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		selectFast.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		
		// Stop the user from selecting gems
		SetCursorInteract(false);

	}

	/**
	 * Score is base times bonus, scaled by gem type, with a flat of-a-kind bonus added after
	 * scaling. For example, score 10, bonus 1, Gold50 matched four in a row gives 10*1*2+50 = 70.
	 */
	@Override
	protected int CalculateMatchScore(Match match, int startx, int starty, int endx, int endy) {
	    // base score of the match times its bonus
		int score = match.score * match.bonus;
		// mapping gold gems to score multipliers
		GemType name = match.name;
		// These multipliers (1, 2, 3) affect only the score; the gold payout in GetGoldTotal
		// weights the same gems 1, 3 and 5.
		HashMap<GemType, Integer> goldMap = new HashMap<GemType, Integer>();
		goldMap.put(GemType.Gold5, 1);
		goldMap.put(GemType.Gold50, 2);
		goldMap.put(GemType.Gold500, 3);
		// chests get a big bonus
		if ((name.ordinal() >= GemType.Chest1.ordinal()) && (name.ordinal() <= GemType.Chest5.ordinal())) {
			score *= (name.ordinal() - GemType.Chest1.ordinal() + 1) * CHEST_MULTIPLIER;
		} else if (goldMap.containsKey(name)) {
			score *= goldMap.get(name);
		}
		// Five or more takes precedence, so a five-match gets 100, not 150.
		if(match.count >= 5) {
			score += FIVE_OF_A_KIND_BONUS;
		} else if (match.count >= 4) {
			score += FOUR_OF_A_KIND_BONUS;
		}
		return score;
	}

	/**
	 * With cycle 2, every second turn blocks the next row: turn 2 blocks row 0, turn 6 blocks row
	 * 2.
	 */
	@Override
	protected void CheckEndOfTurn(){
		// if we are "cycling" the correct number of times then block off a row
		if(numTurns % cycle == 0) {
			SoundSystem.GetInstance().Play("pq2audio/board/blocks");
			int row = (numTurns / cycle) - 1;
			for(int i = 0; i < width; i++) {
				DestroyGem((BattleGem)grid.Get(i, row));
				grid.Set(i, row, CreateGem(GemType.Blocking, i, row, true));
			}
			// only increase the number of blocked rows once, when we have to
			if(row == blockedRows) {
				blockedRows++;
			}
		}
		// If the goal is not reached and the grid is not locked then keep playing, otherwise the game is won
		if(numTurns != cycle * height && !grid.IsLocked()) {

			if (numTurns % cycle == 0) {
				// Rows still open after this block: height 8 at turn 6 leaves 5.
				int rowsLeft = height - (numTurns / cycle);
				if (rowsLeft > 0) {
					if (rowsLeft == 1) {
						SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[LAST_ROW]");
					} else {
						SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(String.format(cTextSystem.translate_text("[X_ROWS_LEFT]"), rowsLeft));
					}
				}
			}

			SetupHintAndSelection();
		} else {
			GameWon();
		}
	}

	@Override
	protected long DestroyMatches(ArrayList<Match> matches) {
		PlayMatchAudio(matches);
		// When making a match of 4 or 5 the middle of that match gets replaced with a chest
		// This does those updates first, then cascades as per usual
		//Get the ofakind chests ready
		ArrayList<MatchGem> exempt = new ArrayList<MatchGem>();
		// Chests are placed before anything explodes. Their cells go into exempt so the explode
		// loop below does not destroy the new chest.
		for (Match match : matches) {
			if (match.count >= 4) {
				exempt.add(HandleOfAKind(match));
			}
		}
		// Destroy the gems and add the score to counter
		for (Match match : matches) {
            // if the gem isn't exempt then destroy it
            for(MatchGem gem : match.gems) {
				if(!IsCoordsInTable(exempt, gem)){
					ExplodeGem(gem.x, gem.y);
				}
			}
			// if the thing being matched is not in the collection at all then add it
			if(!collection.containsKey(match.name)) {
				collection.put(match.name, 0);
			}
			// The collection adds the match's raw score, not the value from CalculateMatchScore.
			collection.put(match.name, collection.get(match.name) + match.score);
		}
		// Totals are read after the collection update so the menu shows this match.
		SCREENS.HoardGameMenu().UpdateGold(GetGoldTotal());
		SCREENS.HoardGameMenu().UpdateItems(GetLQItemTotal(), GetHQItemTotal());

		Cascade cascade = (Cascade) EventManager.Construct(EventManager.EventType.Cascade);
		long cascadetime = Cascade(cascade);
		EventManager.Send(cascade, this);

		return cascadetime;
	}

	@Override
	public void EndMiniGame(final BooleanFunc callback, final boolean result) {
		if(endMiniGame != null) {
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.HOARD, new BasicFunc() {
				@Override
				public void invoke() {
					SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Hoard", new BasicFunc() {
						@Override
						public void invoke() {
							SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
							endMiniGame.invoke(result);
						}
					});
				}
			});
		} else {
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.HOARD, new BasicFunc() {
				@Override
				public void invoke() {
					SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Hoard", new BasicFunc() {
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

	/**
	 * Absent gem types add nothing. Example: Gold5 10, Gold50 4, Gold500 2 gives 10+12+10 = 32.
	 */
	protected int GetGoldTotal(){
		int totalGold = 0;
		if(collection.containsKey(GemType.Gold5)) {
			totalGold += collection.get(GemType.Gold5).intValue();
		}
		if(collection.containsKey(GemType.Gold50)) {
			totalGold += 3 * collection.get(GemType.Gold50).intValue();
		}
		if(collection.containsKey(GemType.Gold500)) {
			totalGold += 5 * collection.get(GemType.Gold500).intValue();
		}
		return totalGold;
	}

	protected int GetHQItemTotal(){
		int totalHQ = 0;
		if(collection.containsKey(GemType.Chest5)){
			// Every three Chest5 points make one item, rounded down: 7 gives 2.
			totalHQ += (int)Math.floor(collection.get(GemType.Chest5).intValue() / 3.0f);
		}
		return totalHQ;
	}
	
	protected int GetLQItemTotal() {
		int totalLQ = 0;
		if(collection.containsKey(GemType.Chest1)){
			totalLQ += (int)Math.floor(collection.get(GemType.Chest1).intValue() / 3.0f);
		}
		return totalLQ;
	}

	@Override
	public void HandleEvent(GameEvent event) {
		switch(event.GetName()) {
			// Only GameOver is handled here; every other event goes to the parent.
			case GameOver:
				OnEventGameOver((GameOver)event);
				break;
			default: super.HandleEvent(event); break;
		}
	}

	/**
	 * Returns the cell turned into a chest so DestroyMatches can leave it standing.
	 */
	protected MatchGem HandleOfAKind(Match match) {
		SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");
		// Displays text effect to inform user if they made a of-a-kind with original gem
		Point pos = GemCoordToPixel(SCREENS.EffectsMenu().GetAverageGridPos(match.gems));
		if(match.count == 4) {
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(pos.x, pos.y, "[OFKIND_FOUR]", "[OFKIND_ADDCHEST]");
		} else { // count is five or more
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(pos.x, pos.y, "[OFKIND_FIVE]", "[OFKIND_ADDRARECHEST]");
		}
		// only select one gem to be the chest
		MatchGem gem = match.gems.get((int)Math.floor(match.gems.size() / 2.0f)); // We're forcing this to be an integer with floor and 2.0f
		// Five or more gives a rare chest (Chest5); exactly four gives Chest1.
		if(match.count >= 5) {
			ReplaceGem(GemType.Chest5, gem.x, gem.y);
		} else {
			ReplaceGem(GemType.Chest1, gem.x, gem.y);
		}
		return gem;
	}
	
	// This program handles taking in a gemProbability and other puzzle functions using minigame parameters
	@Override
	public void Initialise(GridDef gridDef, int bonusTurns, ProbabilityTable<GemType> probabilityTable, int difficulty, BooleanFunc endMiniGame) {
		// We are making sure the size of our grid definition matches up with our puzzle sizes
		width = gridDef.grid_width;
		height = gridDef.grid_height;
		gemProbabilityTable = probabilityTable;
		this.endMiniGame = endMiniGame;
		numTurns = 0;
		// A row is blocked every second valid move.
		cycle = 2; // reset at the start of every minigame

		grid = Grid.Construct(width, height);
		// Read grid layout from <GridDef>
		for (int yo = height - 1; yo >= 0; --yo) {
			if (gridDef.layout != null && yo < gridDef.layout.length) {
				int yi = height - (yo + 1);
				for (int xi = 0; xi < width; ++xi) {
					// set up gems with gemlayout
					String sym = gridDef.layout[yo][xi];
					if ((sym != null) && !sym.equals("") && !sym.equals(" ")) {
						grid.Set(xi, yi, CreateGem(Gems.GetNameFromSymbol(sym), xi, yi, true));
					}
				}
			}
		}
		// Populate empty slots with random gems
		PuzzleHelpers.FillGems(this);
		SetupHintAndSelection();

		// Tell the player what the goal is
		Scheduler.AddChildThread(this, new Runnable() {
			@Override
			public void run() {
				// Delays the goal text by a second on a child thread. An interrupt is ignored and
				// the text still shows.
				try {
					Thread.sleep(1000L);
				} catch(InterruptedException e) {

				}
				SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[HOARD_TEXT]");
			}
		}, "Hoard:Initialise");
	}

	/**
	 * Matches by coordinates only, not by object, with a linear scan. An empty table returns
	 * false.
	 */
	@Override
	protected boolean IsCoordsInTable(ArrayList<MatchGem> table, MatchGem currentGem) {
		for(MatchGem gem : table) {
			if(currentGem.x == gem.x && currentGem.y == gem.y) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void OnEventCheckForMatches(CheckForMatches event) {
		// Only a count of exactly 5 places the two bonus chests. It happens before the parent
		// handles the event.
		if(event.count == BattleGroundConstants.HEROIC_EFFORT_COUNT) {
			SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");
			SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_ADDCHESTS]");
			// place two rare chests on random cells that are neither blocked nor chests
			for(int i = 0; i < 2; ++i) {
				int x;
				int y;
				GemType type;
				do {
					x = Global.Random(width);
					// The lower bound starts past the rows blocked so far. min keeps it at no more
					// than height-1 as rows fill up.
					y = Global.Random((int)Math.min(1 + Math.floor(numTurns / (float)cycle), height - 1), height - 1);
					type = grid.Get(x, y).getName();
				} while(type == GemType.Blocking ||
						(type.ordinal() >= GemType.Chest1.ordinal() && type.ordinal() <= GemType.Chest5.ordinal()));
				ReplaceGem(GemType.Chest5, x, y);
			}
		}
		super.OnEventCheckForMatches(event);
	}

	public void OnEventGameOver(GameOver e) {
		// Reacts only to a win while the Hoard screen is open.
		if(e.won == 1 && SCREENS.IsOpen(SCREENS.MenuLabel.HOARD)) {
			// If we have a callback after the minigame is done then show the results first,
			// otherwise return to the minigame selection
			if(endMiniGame != null) {
				// Results come from the game menu's totals, not straight from the collection.
				HoardResult result = SCREENS.HoardGameMenu().GetGoldAndItems();
				SCREENS.HoardResultsMenu().SetupAndOpen("[MG_WON_HEAD]", result.gold, result.items, new BasicFunc() {
					@Override
					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.HOARD);
						EndMiniGame(endMiniGame, true);
					}
				});
			} else {
				EndMiniGame(null, true);
			}
		}
	}

	public void RefreshUI() {
		SCREENS.HoardGameMenu().UpdateGold(GetGoldTotal());
		SCREENS.HoardGameMenu().UpdateItems(GetLQItemTotal(), GetHQItemTotal());
		SCREENS.HoardGameMenu().UpdateTurns(numTurns);
	}

	/**
	 * An empty cell is left as is. Otherwise the old gem's particle effects play at that cell
	 * before it is destroyed and replaced.
	 */
	protected void ReplaceGem(GemType type, int x, int y){
		if (grid.Get(x, y) != null) {
			for(String effect : Gems.Get(grid.Get(x, y).getName()).particleEffects) {
				Global.AttachParticles(this, effect, GemCoordToPixel(x, y));
			}
			DestroyGem((BattleGem)grid.Get(x, y));
			grid.Set(x, y, CreateGem(type, x, y, true));
		}
	}

	@Override
	public void SetupHint() {
		super.SetupHint();

		hintThread = Scheduler.AddChildThread(this, new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(Global.hintarrowdelay);
				} catch(InterruptedException ex) {

				}
				if(this != null) {
					if(CanShowHint()) {
						hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
						hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
					}
				}
			}
		}, "Hoard.SetupHint");
	}

	@Override
	public void SetupHintAndSelection() {
		SetupHint();
	}

	@Override
	protected void Swap(int x1, int y1, int x2, int y2) {
        // Only valid moves count as turns, so invalid swaps never move the row-blocking schedule
        // forward.
        if ( grid.IsValidMove(x1, y1, x2, y2) ) {
			numTurns++;
			SCREENS.HoardGameMenu().UpdateTurns(numTurns);
		}

		super.Swap(x1, y1, x2, y2);
	}
}
