/*
 * Runs a match-three mini-game in which the player must wear down a random point quota on each of
 * five lock gem types before running out of turns or chances. Initialise sets the quotas, chances
 * and turns, then builds the grid from the layout and fills the gaps. Each valid Swap spends a
 * turn. DestroyMatches subtracts matched points from the quotas and charges a chance for each
 * Lock7 match, and CheckEndOfTurn then chooses a win, a loss or the next turn. A loss sends a
 * delayed GameOver event whose won code picks the results screen in OnEventGameOver, which
 * finishes through EndMiniGame.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.CheckForMatches;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameOver;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.DisarmDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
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

public class Disarm extends Puzzle implements EventReceiver
{
	protected int chancesTotal;
	/**
	 * -1 marks "not started yet": the first AddToTurnsLeft call replaces it with maxTurns before
	 * applying its delta.
	 */
	protected int turnsLeft = -1;
	protected int maxTurns;
	/**
	 * Remaining points needed per lock gem type; Initialise fills it with Lock1, Lock2, Lock4,
	 * Lock5 and Lock6 only, so other gem types never count toward the quota.
	 */
	protected HashMap<GemType, Integer> collection = new HashMap<GemType, Integer>();
	/**
	 * Keeps the same keys as collection, so the "complete" text effect plays once per gem type
	 * even if more matches of it follow.
	 */
	protected HashMap<GemType, Boolean> completed = new HashMap<GemType, Boolean>();
	static final int FIVE_OF_A_KIND_BONUS = 100;
	static final int FOUR_OF_A_KIND_BONUS = 50;
	static final int SKULL_MULTIPLIER = -100;
	static final int PUZZLE_GEM_SIZE = BattleGroundConstants.PUZZLE_GEM_SIZE;
	static final float PUZZLE_GEM_SCALE = BattleGroundConstants.PUZZLE_GEM_SCALE;
	
	/**
	 * Clamps only at the top, so spending turns can drive the count to zero or below. Example:
	 * with maxTurns 35 and turnsLeft -1, AddToTurnsLeft(0) gives 35, a swap's -1 gives 34, and a
	 * +5 at 34 is capped back to 35.
	 */
	protected void AddToTurnsLeft(int x)
	{
		if (turnsLeft < 0)
			turnsLeft = maxTurns;

		turnsLeft += x;

		if (turnsLeft > maxTurns)
			turnsLeft = maxTurns;
		SCREENS.DisarmGameMenu().UpdateTurns(turnsLeft,maxTurns);
	}
	@Override
	protected int CalculateMatchScore(Match match, int x1, int y1, int x2, int y2)
	{
		// Example: a four-gem match with score 3 and bonus 1 gives 3 + 50 = 53. If the gem type
		// gives damage, it gives 3 × -100 + 50 = -250 instead.
		int score = match.score * match.bonus;


		if (Gems.Get(match.name).givesDamage)
			score *= SKULL_MULTIPLIER;

		if (match.count >= 5)
			score += FIVE_OF_A_KIND_BONUS;
		else if (match.count >= 4)
			score += FOUR_OF_A_KIND_BONUS;

		return score;
	}
	@Override
	protected void CheckEndOfTurn()
	{
		// The win is tested before chances and turns, so clearing the last quota on the same turn
		// that used the last chance or turn still wins. An empty collection counts as all
		// completed.
		boolean allCompleted = true;

		for (GemType t : collection.keySet())
		{
			if (collection.get(t) > 0)
			{
				allCompleted = false;
				break;
			}
		}

		if (allCompleted)
		{
			GameWon();
		}
		else if (State().ChancesLeft < 1)
		{
			GameLost(1);
		}
		else if (turnsLeft < 1)
		{
			GameLost(2);
		}
		else
		{
			PuzzleHelpers.TurnsLeftFeedback(turnsLeft);
			PuzzleHelpers.StartNextTurn(this);
		}
	}

	@Override
	protected long DestroyMatches(ArrayList<Match> matches)
	{
		for (Match match : matches)
		{
			// Each Lock7 match costs one chance, even one of four or more. Its HandleOfAKind bonus
			// is then added, capped at chancesTotal.
			if (match.name == GemType.Lock7)
				State().ChancesLeft -= 1;

			if (match.count >= 4)
				HandleOfAKind(match);

			GemType gemType = match.name;

			if (collection.containsKey(gemType))
			{
				// Uses bonus × score directly, not CalculateMatchScore, so the of-kind bonuses and
				// the damage multiplier do not affect quotas. Example: 20 left, match score 3 and
				// bonus 2 leaves 14; overshooting is clamped to 0.
				Integer count = collection.get(gemType) - (match.bonus * match.score);

				if (count <= 0)
				{
					count = 0;

					if (!completed.get(gemType))
					{
						completed.put(gemType, true);
						SCREENS.EffectsMenu().PlayCompleteTextEffect();
					}
				}

				collection.put(gemType, count);
			}
		}

		// The chance and quota displays are refreshed once after the whole batch, before the base
		// class removes the gems.
		SCREENS.DisarmGameMenu().UpdateChances(State().ChancesLeft, chancesTotal);
		SCREENS.DisarmGameMenu().UpdateUI(collection);

		return super.DestroyMatches(matches);
	}
	@Override
	public void EndMiniGame(final BooleanFunc onminigameend, final boolean result)
	{
		// The branch depends on the endMiniGame field, not the onminigameend argument. With a
		// callback, the loading menu closes and hands the result on. Without one, play returns to
		// the mini-game selection menu.
		if (endMiniGame != null)
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DISARM, new BasicFunc()
			{
                public void invoke()
                {
                	SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Disarm", new BasicFunc()
                    {
                        public void invoke()
                        {
                        	SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                        	endMiniGame.invoke(result);
                        }
                    });
                }
            });
		}
		else
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DISARM, new BasicFunc()
			{
				public void invoke()
				{
					SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Disarm", new BasicFunc()
					{
						public void invoke()
						{
							SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
							SCREENS.MinigameSelectionMenu().Open();
						}
					});
				}
			});
		}
	}
	
	// reason 1: no chances left, otherwise: out of turns
	protected void GameLost(int reason)
	{
		isMoving = true;

		MusicManager.GetInstance().SetState(MusicState.MINIGAME_DEFEAT);

		GameOver endEvent = (GameOver)(EventManager.Construct(EventManager.EventType.GameOver));

		if (reason == 1)
		{
			SCREENS.EffectsMenu().PlayGameOverTextEffect("[GAME_OVER]", "[NO_CHANCES_LEFT]");
			// Only reason 1 sets won to 2. Otherwise won keeps whatever Construct gave it, and
			// OnEventGameOver reads any value other than 1 or 2 as out of turns.
			endEvent.won = 2;
		}
		else
		{
			SCREENS.EffectsMenu().PlayGameOverTextEffect("[GAME_OVER]", "[NO_CONCENTRATION_LEFT]");
		}

		// The event comes back to this object 2500 ms of game time later, leaving time for the
		// game-over text to play before the results screen opens.
		EventManager.SendDelayed(endEvent, this, PQ2.xGetGameTime() + 2500L);
	}
	
	@Override
	public void HandleEvent(GameEvent e)
	{
		// CheckForMatches and GameOver are handled here; every other event goes to the base
		// puzzle.
		switch (e.GetName())
		{
		case CheckForMatches:
			OnEventCheckForMatches((CheckForMatches)e);
			break;
		case GameOver:
			OnEventGameOver((GameOver)e);
			break;
		default:
			super.HandleEvent(e);
			break;
		}
	}

	protected void HandleOfAKind(Match match)
	{
		SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");

		// The rising text is placed at the pixel position of the average grid cell of the matched
		// gems.
		Point pos = GemCoordToPixel(SCREENS.EffectsMenu().GetAverageGridPos(match.gems));

		// Only called for counts of 4 or more, so the else branch covers five or more. The chance
		// bonuses come from the "Disarm" configuration.
		if (match.count == 4)
		{
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(pos.x, pos.y, "[OFKIND_FOUR]", "[OFKIND_CHANCE1]");
			State().ChancesLeft += Configuration.Match4TurnBonus;
		}
		else
		{
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(pos.x, pos.y, "[OFKIND_FIVE]", "[OFKIND_CHANCE2]");
			State().ChancesLeft += Configuration.Match5TurnBonus;
		}

		// Example: with chancesTotal 3, ChancesLeft 2 and a bonus of 2, the result 4 is cut back
		// to 3.
		if (State().ChancesLeft > chancesTotal)
			State().ChancesLeft = chancesTotal;
	}
	@Override
	public void Initialise(GridDef gridDef, int bonusTurns, ProbabilityTable<GemType> probabilityTable, int difficulty, BooleanFunc endMiniGame)
	{
		super.Initialise(gridDef, bonusTurns, probabilityTable, difficulty, endMiniGame);

		for (GemType gemType : new GemType[] { GemType.Lock1, GemType.Lock2, GemType.Lock4, GemType.Lock5, GemType.Lock6 })
		{
			// Each quota is BaseValue plus Global.Random of half BaseValue. For a BaseValue of 20
			// that is 20 plus Random(10), so quotas differ per gem type and per game.
			collection.put(gemType, (State().BaseValue() + Global.Random(State().BaseValue() / 2)));
			completed.put(gemType, false);
		}
		
		State().ChancesLeft = State().ChancesStart();
		// chancesTotal is the ceiling for later chance refills and bonuses.
		chancesTotal = State().ChancesLeft;

		SCREENS.DisarmGameMenu().SetupUI(collection);
		SCREENS.DisarmGameMenu().UpdateUI(collection);
		SCREENS.DisarmGameMenu().UpdateChances(State().ChancesLeft, chancesTotal);

		// bonusTurns must be added before AddToTurnsLeft(0). For example, 30 + 5 starts the game at
		// 35 turns.
		maxTurns += bonusTurns;
		AddToTurnsLeft(0);
		// The grid is built after super.Initialise, which runs first in this method.
		grid = Grid.Construct(width, height);

		// Layout rows are flipped vertically. With height 8, row y=7 lands at y2=0. Null, empty
		// or single-space cells are left for FillGems.
		for (int y = height - 1; y >= 0; y--)
		{
			// A missing layout, or one with fewer rows than height, leaves those rows empty for
			// FillGems. Each present row must hold at least width cells.
			if (gridDef.layout == null || y >= gridDef.layout.length)
				continue;

			int y2 = height - (y + 1);

			for (int x = 0; x < width; x++)
			{
				String gem = gridDef.layout[y][x];

				if (gem != null && !gem.isEmpty() && !gem.equals(" "))
					grid.Set(x, y2, CreateGem(Gems.GetNameFromSymbol(gem), x, y2, true));
			}
		}

		// Fills every cell the layout left empty, after the fixed layout gems are placed.
		PuzzleHelpers.FillGems(this);

		SetupHintAndSelection();

		// Shows the intro text about one second after setup on a child thread. The effect still
		// plays if the sleep is interrupted. PreDestroy stops this thread along with the hint
		// thread.
		Scheduler.AddChildThread(this, new Runnable() 
		{
    		public void run() 
    		{
    			try
    			{
    				Thread.sleep(1000);
    			} 
    			catch (InterruptedException e)
    			{
    				e.printStackTrace();
    			}
				SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[DISARM_TEXT]");
    		}
        }, "Disarm:Initialise");
	}
	@Override
	public void OnEventCheckForMatches(CheckForMatches e)
	{
		// A heroic-effort cascade refills chances to chancesTotal.
		if (e.count == BattleGroundConstants.HEROIC_EFFORT_COUNT)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");
			SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_CHANCE]");

			State().ChancesLeft = chancesTotal;

			SCREENS.DisarmGameMenu().UpdateChances(State().ChancesLeft, State().ChancesStart());
		}

		super.OnEventCheckForMatches(e);
	}
	/**
	 * won code 1 is a win, 2 is no chances left, and anything else is out of turns. Only the win
	 * path closes the DISARM screen before EndMiniGame. The interstitial launches only on the
	 * out-of-turns path.
	 */
	public void OnEventGameOver(GameOver e)
	{
		if (e.won == 1)
		{
			if (endMiniGame != null)
			{
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_WON_HEAD]", "[MG_WON_DISARM]", 50, new BasicFunc()
				{
            		public void invoke()
        			{
        				SCREENS.Close(SCREENS.MenuLabel.DISARM);

        				EndMiniGame(endMiniGame, true);
        			}
				});

				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_victory1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_victory2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_victory3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_victory4");
			}
			else
			{
				EndMiniGame(null, true);
			}
		}
		else if (e.won == 2)
		{
			if (endMiniGame != null)
			{
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_LOST_HEAD]", "[MG_LOST_DISARM1]", 10, new BasicFunc()
				{
            		public void invoke()
        			{
        				EndMiniGame(endMiniGame, false);
        			}
				});

				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_defeat1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_defeat2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_defeat3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_defeat4");
			}
			else
			{
				EndMiniGame(null, false);
			}
		}
		else
		{
			PuzzleQuest2.launchInterstitial(3);
			if (endMiniGame != null)
			{
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_LOST_HEAD]", "[MG_LOST_DISARM2]", 10, new BasicFunc()
				{
            		public void invoke()
        			{
        				EndMiniGame(endMiniGame, false);
        			}
				});

				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_defeat1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_defeat2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_defeat3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_defeat4");
			}
			else
			{
				EndMiniGame(null, false);
			}
		}
	}
	@Override
	protected void PlayMatchAudio(ArrayList<Match> matches)
	{
		super.PlayMatchAudio(matches);

		// Used as a set of matched gem types, so each lock sound plays at most once per batch
		// however many matches of that type occur.
		HashMap<GemType, Boolean> playedFX = new HashMap<GemType, Boolean>();

		for (Match m : matches)
		{
			playedFX.put(m.name, true);
		}

		if (playedFX.get(GemType.Lock1) != null) 	SoundSystem.GetInstance().Play("pq2audio/board/gempick_1");
		if (playedFX.get(GemType.Lock2) != null) 	SoundSystem.GetInstance().Play("pq2audio/board/gempick_2");
		if (playedFX.get(GemType.Lock4) != null) 	SoundSystem.GetInstance().Play("pq2audio/board/gempick_4");
		if (playedFX.get(GemType.Lock5) != null) 	SoundSystem.GetInstance().Play("pq2audio/board/gempick_5");
		// Sound file numbers do not follow gem names: Lock6 plays gempick_3 and Lock7 plays
		// gempick_6.
		if (playedFX.get(GemType.Lock6) != null) 	SoundSystem.GetInstance().Play("pq2audio/board/gempick_3");
		if (playedFX.get(GemType.Lock7) != null) 	SoundSystem.GetInstance().Play("pq2audio/board/gempick_6");
	}

	@Override
	public void PreDestroy()
	{
		// Stops this object's scheduled threads (intro text, hint timer) before the base teardown
		// runs.
		Scheduler.StopAllThreadsForObject(this);
		super.PreDestroy();
	}
	@Override
	public void SetupHint()
	{
		super.SetupHint();

		// After Global.hintarrowdelay the hint arrows are made visible at the standard hint alpha,
		// but only if CanShowHint still allows it when the thread wakes.
		hintThread = Scheduler.AddChildThread(this, new Runnable() 
		{
    		public void run() 
    		{
    			try 
				{
					Thread.sleep(Global.hintarrowdelay);
				} 
    			catch (InterruptedException e) {}
		        
    			if (this != null && CanShowHint())
    			{
		        	hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
		        	hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
    			}
		    }
		}, "Disarm.SetupHint");
	}
	@Override
	public void SetupHintAndSelection()
	{
		SetupHint();
	}
	
	/**
	 * The shared state must be a DisarmDifficultySetting; any other type throws ClassCastException
	 * here.
	 */
	protected DisarmDifficultySetting State()
	{ 
		return (DisarmDifficultySetting)(state);		
	}
	
	@Override
	protected void Swap(int x1, int y1, int x2, int y2)
	{
		// Only a valid move spends a turn, and the turn is spent before the base Swap processes
		// the move.
		if (grid.IsValidMove(x1, y1, x2, y2))
		{
			AddToTurnsLeft(-1);
		}
		super.Swap(x1, y1, x2, y2);
	}

	public Disarm()
	{
		super(new ClassID(GameObjectType.PDRM));

		// Supplies Match4TurnBonus and Match5TurnBonus used by HandleOfAKind.
		Configuration = PuzzleConfiguration.Get("Disarm");

		// Base turn count; Initialise adds bonusTurns.
		maxTurns = 30;

		gemStep = BattleGroundConstants.PUZZLE_GEM_STEP;

		isMoving = false;

		// Builds the two hint arrows, the selection markers, the drag markers and the fast-select
		// marker, all at large gem scale. Only the hint arrows get an alpha here.
		hint1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		hint1.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		hint1.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);

		hint2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		hint2.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		hint2.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);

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

		SetCursorInteract(false);
	}
}
