/*
 * Runs a match-three puzzle where the player has to knock out coloured locks placed at the cells
 * the difficulty setting lists, within a limited number of turns. Initialise builds the board,
 * places a randomly coloured ring at each lock cell through InitLocks, and rerolls gems until
 * nothing already matches. Each valid swap costs a turn, and four- or five-gem matches and heroic
 * efforts add turns back. After each turn, CheckEndOfTurn knocks out any lock whose cell now holds
 * a gem of the lock's colour, then cascades and checks again. When no lock is hit, it decides win,
 * loss or the next turn, and OnEventGameOver shows the results and leaves through EndMiniGame.
 */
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
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.KnockDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.SmoothMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class Knock extends Puzzle implements EventReceiver
{
	/**
	 * Grid row that holds the locks. Initialise fills it with EmptyBlocking and turns every column
	 * that has no lock into Blocking.
	 */
	static final int LOCK_ROW = 0;
	static final int FOUR_OF_A_KIND_BONUS = 50;
	static final int FIVE_OF_A_KIND_BONUS = 100;

	/**
	 * turnsLeft starts at -1, meaning not yet set, and AddToTurnsLeft replaces that with maxTurns
	 * on its first call. maxTurns is a base of 30 plus the bonus turns passed to Initialise.
	 */
	protected	int		turnsLeft = -1, maxTurns;
	/**
	 * Number of locks knocked so far. CheckEndOfTurn compares it with State().Locks() to decide a
	 * win.
	 */
	protected	int		lockCount = 0;

	/**
	 * Ring object for each lock cell, indexed [x][y]. It is null for cells without a lock and is
	 * set back to null once that lock is knocked, so each lock counts only once.
	 */
	protected	GameObject	ring[][];
	/**
	 * Colour of the lock at each cell, indexed [x][y], and null elsewhere. A lock is knocked when
	 * the gem at its cell has this same type.
	 */
	protected	GemType		gemName[][];


	public Knock()
	{
		super(new ClassID(GameObjectType.PNOK));

		// The KNOCK configuration supplies the turn bonuses used by HandleOfAKind and
		// OnEventCheckForMatches.
		Configuration = PuzzleConfiguration.Get("KNOCK");

		maxTurns = 30;

		gemStep = BattleGroundConstants.PUZZLE_GEM_STEP;

		isMoving = false;

		String hint_anim = "anim_hint";

		hint1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, hint_anim);
		hint1.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
		hint1.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
		hint2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, hint_anim);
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

	/**
	 * Seeds turnsLeft from maxTurns if it is still unset, adds the amount, and caps the result at
	 * maxTurns before refreshing the turn display. Negative amounts are not floored. Example: 29
	 * of 30 turns plus a bonus of 2 gives 31, which is capped to 30.
	 */
	protected void AddToTurnsLeft(int amount)
	{
		if (turnsLeft < 0) turnsLeft = maxTurns;

		turnsLeft += amount;

		if (turnsLeft > maxTurns) turnsLeft = maxTurns;

		SCREENS.KnockGameMenu().UpdateUI(turnsLeft, maxTurns);
	}

	/**
	 * Multiplies the match score by its bonus and adds a flat bonus for long matches. Example:
	 * score 10, bonus 2 and count 4 give 20 + 50 = 70, while a count of 5 or more would give 120.
	 */
	@Override
	protected int CalculateMatchScore(Match match, int sx, int sy, int tx, int ty)
	{
		int value = match.score * match.bonus;

		if (match.count >= 5)
		{
			value += FIVE_OF_A_KIND_BONUS;
		}
		else
		if (match.count >= 4)
		{
			value += FOUR_OF_A_KIND_BONUS;
		}

		return value;
	}

	/**
	 * Checks every lock cell, knocks out each lock whose gem matches its colour, and clears the
	 * column above it. If anything was knocked, it cascades and schedules another match check
	 * instead of ending the turn.
	 */
	@Override
	protected void CheckEndOfTurn()
	{
		boolean found = false;

		for (Vector2 coord : State().Coords)
		{
			// Set on each pass of the loop. It is cleared only in the branch where no lock was
			// knocked.
			isMoving = true;
			if (grid.Get((int) coord.x, (int) coord.y).getName().equals(gemName[(int) coord.x][(int) coord.y]) && ring[(int) coord.x][(int) coord.y] != null)
			{
				found = true;
				SoundSystem.GetInstance().Play("pq2audio/board/fx_knock1");

				GameObjectManager.Destroy(ring[(int) coord.x][(int) coord.y]);
				ring[(int) coord.x][(int) coord.y] = null;

				Point pix = GemCoordToPixel(coord);

				Global.AttachParticles(this, "WhiteExplosion", pix);

				SCREENS.EffectsMenu().PlayRisingTextEffectAt(pix.x, pix.y, "[MG_LOCK_KNOCKED]");

			    // Swaps the gem for its Alive type, looked up by adding the prefix Alive to the
			    // lock type's text.
			    ReplaceGem(GemType.valueOf(String.format("Alive%s", gemName[(int) coord.x][(int) coord.y])),(int) coord.x, (int) coord.y);

				lockCount++;

				if (lockCount < State().Locks())
				{
					// Fills the translated text with the number of locks still standing. Example:
					// 4 locks with 1 knocked shows 3.
					SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(String.format(cTextSystem.translate_text("[X_MORE_TO_GO]"), State().Locks() - lockCount));
				}

				// Explodes every gem in the lock's column with a row index below the lock's.
				// Example: a lock at (3,5) explodes (3,0) through (3,4).
				for (int i = 0; i < coord.y; i++)
					ExplodeGem((int) coord.x, i);
			}
		}

		if (found)
		{
			Cascade evt = (Cascade) EventManager.Construct(EventManager.EventType.Cascade);

			// Cascade returns how long the fall takes. The follow-up match check is delayed by
			// that time plus 100, measured from the current game time.
			long delay = Cascade(evt);

			EventManager.Send(evt, this);

			GameEvent newEvent = EventManager.Construct(EventManager.EventType.CheckForMatches);

			EventManager.SendDelayed(newEvent, this, PQ2.xGetGameTime() + delay + 100);
		}
		else
		{
			isMoving = false;

			// Win is checked before loss. A turn that knocks the last lock therefore wins even
			// when no turns remain.
			if (lockCount >= State().Locks())
			{
				SoundSystem.GetInstance().Play("pq2audio/board/unlock_all");
				GameWon();
			}
			else
			if (turnsLeft < 1)
			{
				GameLost();
			}
			else
			{
				PuzzleHelpers.TurnsLeftFeedback(turnsLeft);

				PuzzleHelpers.StartNextTurn(this);
			}
		}
	}

	/**
	 * Grants turn bonuses for every match of four or more before the base class destroys the
	 * matches.
	 */
	@Override
	protected long DestroyMatches(ArrayList<Match> matches)
	{
		for (Match m : matches)
		{
			if (m.count >= 4)
			{
				HandleOfAKind(m);
			}
		}

		return super.DestroyMatches(matches);
	}


	/**
	 * With a caller callback, the loading screen ends by passing the result to that callback.
	 * Without one, it returns to the minigame selection menu.
	 */
	@Override
	public void EndMiniGame(final BooleanFunc endMiniGame, final boolean won)
	{
		if (endMiniGame != null)
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.KNOCK, new BasicFunc()
			{
				public void invoke()
				{
					SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Knock", new BasicFunc()
					{
						public void invoke()
						{
							SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);

							endMiniGame.invoke(won);
						}
					});
				}
			});
		}
		else
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.KNOCK, new BasicFunc()
			{
				public void invoke()
				{
					SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Knock", new BasicFunc()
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

	/**
	 * Handles CheckForMatches and GameOver here and passes every other event to the base puzzle.
	 */
	@Override
	public void HandleEvent(GameEvent evt)
	{
		switch (evt.GetName())
		{
			case CheckForMatches:
				OnEventCheckForMatches((CheckForMatches) evt);
			break;

			case GameOver:
				OnEventGameOver((GameOver) evt);
			break;

			default:
				super.HandleEvent(evt);
			break;
		}
	}

	/**
	 * Called only for matches of four or more. Exactly four gives Match4TurnBonus, and any larger
	 * count gives Match5TurnBonus.
	 */
	protected void HandleOfAKind(Match match)
	{
		SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");

		Vector2 gemGridPos = SCREENS.EffectsMenu().GetAverageGridPos(match.gems);

		Point pix = GemCoordToPixel(gemGridPos);

		if (match.count == 4)
		{
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(pix.x, pix.y, "[OFKIND_FOUR]", "[OFKIND_TURN1]");
			AddToTurnsLeft(Configuration.Match4TurnBonus);
		}
		else
		{
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(pix.x, pix.y, "[OFKIND_FIVE]", "[OFKIND_TURN2]");
			AddToTurnsLeft(Configuration.Match5TurnBonus);
		}
	}

	/**
	 * Needs width, height and the difficulty state to be set, so it runs after the base
	 * Initialise. It leaves isMoving true.
	 */
	protected void InitLocks()
	{
		isMoving = true;

		GemType[] lockTypes = new GemType[] { GemType.KnockRed, GemType.KnockGreen, GemType.KnockBlue, GemType.KnockYellow};

		gemName  = new GemType[width][height];
		ring = new GameObject[width][height];

		for (Vector2 coord : State().Coords)
		{
			String animID;
			GameObjectView lockGOV;
			Point pos;
			Vector2 offset;
			GameObject ringObject;
			String name;
			SmoothMovement lockSM;

			// Each lock independently picks one of the four lock colours at random.
			gemName[(int) coord.x][(int) coord.y] = lockTypes[Global.Random(lockTypes.length)];

			animID = String.format("anim_ring_%s", gemName[(int) coord.x][(int) coord.y].name().toLowerCase());

			lockGOV = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, animID);
			lockGOV.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
			lockGOV.SetSortingValue(20);

			pos = GemCoordToPixel(coord);

			// Overlay name built from the cell's column and row digits.
			name = String.format("lock%d%d", (int) coord.x, (int) coord.y);

			ringObject = GameObjectManager.Construct(GameObjectType.PDMB);
			// The ring is first placed below its cell, offset by the Knock menu's height. The
			// movement controller then moves it from an offset of the backdrop menu's height up to
			// the cell over a duration of 4000.
			ringObject.SetPos(pos.x, pos.y + SCREENS.KnockGameMenu().GetHeight());

			Vector2.Zero.zero();
			offset = Vector2.Zero;
			ringObject.AddOverlay(name, lockGOV, offset);

			AddChild(ringObject);

			// Lock ring slides in from below the screen to its grid position
			lockSM = (SmoothMovement) MovementManager.Construct(MovementType.Smooth);
			lockSM.Duration = 4000;
			lockSM.StartX = pos.x;
			lockSM.StartY = pos.y + SCREENS.BackdropMenu().GetHeight();
			lockSM.EndX   = pos.x;
			lockSM.EndY   = pos.y;
			ringObject.SetMovementController(lockSM);

			ring[(int) coord.x][(int) coord.y] = ringObject;
		}
	}

	/**
	 * Order matters here. The base setup comes first, then the locks, then the turn count, and
	 * only then the grid that the locks are checked against.
	 */
	@Override
	public void Initialise(GridDef gridDef, int bonusTurns, ProbabilityTable<GemType> probabilityTable,
			int difficulty, BooleanFunc endMiniGame)
	{
		super.Initialise(gridDef, bonusTurns, probabilityTable, difficulty, endMiniGame);

		InitLocks();

		// Must come before AddToTurnsLeft(0), which fills the unset turnsLeft from maxTurns. For
		// example, 30 plus bonusTurns 2 gives 32 turns.
		maxTurns += bonusTurns;
		AddToTurnsLeft(0);

		// Layout row y becomes grid row height-1-y, so the layout is flipped vertically. Example:
		// with height 8, layout row 7 maps to grid row 0, the lock row, which always gets
		// EmptyBlocking whatever the layout says. Rows above gridDef.grid_height are skipped.
		grid = Grid.Construct(width, height);

		for (int y = height - 1; y >= 0; y--)
		{
			if (y <= gridDef.grid_height)
			{
				int yy = (height - 1) - y;

				for (int x = 0; x < width; x++)
					if (yy == LOCK_ROW)
					{
						grid.Set(x, yy, CreateGem(GemType.EmptyBlocking, x, yy, true));
					}
					else
					{
						String symbol = gridDef.layout[y][x];

						if (symbol != null && symbol != "" && symbol != "")
							grid.Set(x, yy, CreateGem(Gems.GetNameFromSymbol(symbol), x, yy, true));
					}
			}
		}

		ArrayList<Integer> lockLocations = new ArrayList<Integer>();

		// Collects each distinct column that holds at least one lock.
		for (Vector2 coord : State().Coords)
			if (!lockLocations.contains((int) coord.x)) lockLocations.add((int) coord.x);

		// Columns without a lock are blocked in the lock row
		for (int x = 0; x < width; x++)
			if (!lockLocations.contains(x)) ReplaceGem(GemType.Blocking, x, LOCK_ROW);

		ArrayList<Match> matches;

		// Repeats until FindMatches returns an empty list. Each pass fills null and Empty cells
		// with random gems and replaces any lock cell that already holds its lock's colour with
		// KnockBlack, so no lock starts out solved. It also destroys every gem between the two
		// ends of each match.
		do
		{
			for (int x = 0; x < width; x++)
				for (int y = 0; y < height; y++)
				{
					if (grid.Get(x, y) == null || grid.Get(x, y).getName() == GemType.Empty)
					{
						grid.Set(x, y, CreateGem(GemType.Random, x, y, true));
					}
				}

			for (Vector2 coord : State().Coords)
			{
				if (grid.Get((int) coord.x, (int) coord.y).getName().equals(gemName[(int) coord.x][(int) coord.y]))
				{
					DestroyGemAt((int) coord.x, (int) coord.y);

					grid.Set((int) coord.x, (int) coord.y, CreateGem(GemType.KnockBlack, (int) coord.x, (int) coord.y, true));
				}
			}

			matches = grid.FindMatches();
			MatchGem gem;

			if (matches != null && matches.size() > 0)
			for (Match match : matches)
			{
				for (int i = 1; i < (match.gems.size() - 1); i++)
				{
					gem = match.gems.get(i);

					DestroyGemAt(gem.x, gem.y);
				}
			}
		}
		while (matches.size() > 0);

		SetupHintAndSelection();

		// Shows the intro text on a scheduled thread after a 1000 ms sleep, without blocking
		// initialisation.
		Scheduler.AddChildThread(this, new Runnable()
		{
			public void run()
			{
					try { Thread.sleep(1000); }
					catch (InterruptedException e) { e.printStackTrace(); }

				SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[KNOCK_TEXT]");
			}
		}, "Knock:Initialise");
	}

	/**
	 * When the check count equals HEROIC_EFFORT_COUNT, grants HeroicTurnBonus before the base
	 * handling runs.
	 */
	@Override
	public void OnEventCheckForMatches(CheckForMatches evt)
	{
		if (evt.count == BattleGroundConstants.HEROIC_EFFORT_COUNT)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");
			SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_TURN5]");
			AddToTurnsLeft(Configuration.HeroicTurnBonus);
		}

		super.OnEventCheckForMatches(evt);
	}

	/**
	 * Any non-zero won value counts as a win. With a caller callback, a results menu with win or
	 * loss backdrops opens first and calls EndMiniGame when it is dismissed. Without one,
	 * EndMiniGame is called at once.
	 */
	public void OnEventGameOver(GameOver evt)
	{
		if (evt.won != 0)
		{
			if (endMiniGame != null)
			{
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_WON_HEAD]", "[MG_WON_KNOCK]", 50, new BasicFunc()
				{
					public void invoke()
					{
						SCREENS.Close(SCREENS.MenuLabel.KNOCK);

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
		else
		{
			PuzzleQuest2.launchInterstitial(3);

			if (endMiniGame != null)
			{
				SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_LOST_HEAD]", "[MG_LOST_KNOCK]", 10, new BasicFunc()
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

	public void RefreshUI() { SCREENS.KnockGameMenu().UpdateUI(turnsLeft, maxTurns); }

	/**
	 * Does nothing when the cell is empty (null). Otherwise it destroys the current gem and
	 * creates the new one at the same cell.
	 */
	protected void ReplaceGem(GemType gem, int x, int y)
	{
		if (grid.Get(x, y) != null)
		{
			DestroyGem((BattleGem) grid.Get(x, y));

			grid.Set(x, y, CreateGem(gem, x, y, true));
		}
	}

	/**
	 * Adds an overlay named "animation" to the gem at the cell, using that cell's lock colour.
	 * gemName[x][y] must be set, so this only applies to lock cells.
	 */
	protected void SetAnimation(int x, int y)
	{
			GameObjectView pnokIdleGOV;
			Vector2 offset;
			String animID = String.format("anim_%s", gemName[x][y].name().toLowerCase());

			pnokIdleGOV = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, animID);
			pnokIdleGOV.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
			pnokIdleGOV.SetSortingValue(20);

			Vector2.Zero.zero();
			offset = Vector2.Zero;
			((GameObject) grid.Get(x, y)).AddOverlay("animation", pnokIdleGOV, offset);
	}

	public void SetIsMoving(boolean value) { isMoving = value; }

	/**
	 * After the base setup, a background thread waits Global.hintarrowdelay and then shows the
	 * hint arrows again, but only if CanShowHint still allows it.
	 */
	@Override
	public void SetupHint()
	{
		super.SetupHint();

		hintThread = Scheduler.AddChildThread(this, new Runnable()
		{
			public void run()
			{
					try { Thread.sleep(Global.hintarrowdelay); }
					catch(InterruptedException ie) {}

					if (this == null) return;

					if (CanShowHint())
					{
						hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
						hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
					}
			}
		}, "Knock.SetupHint");
	}

	@Override
	public void SetupHintAndSelection() { SetupHint(); }

	/**
	 * Gives access to the lock cells (Coords) and the number of locks needed to win (Locks()).
	 */
	protected KnockDifficultySetting State() { return (KnockDifficultySetting) state; }

	/**
	 * Spends a turn only on a swap the grid accepts as a valid move, and does so before the base
	 * swap runs.
	 */
	@Override
	protected void Swap(int x1, int y1, int x2, int y2)
	{
		if (grid.IsValidMove(x1, y1, x2, y2)) AddToTurnsLeft(-1);

		super.Swap(x1, y1, x2, y2);
	}
}
