/*
 * Runs a lock-picking match-three board whose bottom grid row holds lock gems that can only be
 * cleared by matching gems next to them, never moved directly. Initialise builds the grid and
 * blocks lock columns outside a centred span. Swaps spend turns. DestroyMatches counts each
 * cleared lock cell against keysLeft, and CheckEndOfTurn then picks win, loss or the next turn.
 * Matches of four or five, and heroic chains, add turns back through AddToTurnsLeft, which also
 * refreshes the turn display. A loss shows its text and then a GameOver event 2500 ms of game time
 * later. OnEventGameOver routes that event to a results menu and then to EndMiniGame.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.PickDifficultySetting;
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
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorAction;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEntered;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorExited;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class Pick extends Puzzle implements EventReceiver{
	
	/**
	 * Lock cells still to clear. It starts at State().KeysLeft() and drops by one for each
	 * lock-row gem destroyed, and CheckEndOfTurn wins once it falls below 1.
	 */
	protected int keysLeft;
	/**
	 * One entry per column. A 1 marks a column whose tumbler shows its final spring frame, either
	 * because its lock was cleared or because the column lies outside the lock span; RefreshUI
	 * hands this array to the menu.
	 */
	protected int[] tumblers;
	
	/**
	 * Added once in CalculateMatchScore to a match of exactly four gems; a match of five or more
	 * gets FIVE_OF_A_KIND_BONUS instead.
	 */
	static final int FOUR_OF_A_KIND_BONUS = 50;
	static final int FIVE_OF_A_KIND_BONUS = 100;
	/**
	 * Grid row 0 is the lock row: it cannot be selected, swapped or dragged, and matching through
	 * it unlocks instead of exploding.
	 */
	static final int LOCK_ROW = 0;
	/**
	 * -1 means no turn count yet, so the first AddToTurnsLeft call starts it from maxTurns.
	 */
	protected int turnsLeft = -1;
	protected int maxTurns = 30;
	

	public Pick() {
		super(new ClassID(GameObjectType.PICK));
		
		// The PICK configuration supplies the 4-match, 5-match and heroic turn bonuses read later.
		Configuration = PuzzleConfiguration.Get("PICK");
		
		maxTurns = 30;
		
		gemStep = BattleGroundConstants.PICK_GEM_STEP;
		isMoving = false;
		
		// The two hint arrows, the two selection markers, the two drag markers and the fast-select
		// marker all share one gem scale so they line up over board cells.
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
	
	/**
	 * Lazily starts from maxTurns and clamps only at the top, so bonuses cannot push past the
	 * maximum. Example with maxTurns 30: the first call with 0 gives 30, a swap makes it 29, and a
	 * +2 bonus gives 31, clamped to 30. There is no lower clamp; CheckEndOfTurn treats anything
	 * below 1 as out of turns.
	 */
	public void AddToTurnsLeft(int delta) {
		if (turnsLeft < 0) turnsLeft = maxTurns;
		turnsLeft += delta;
		if (turnsLeft > maxTurns) turnsLeft = maxTurns;
		SCREENS.PickGameMenu().UpdateUI(turnsLeft, maxTurns);
	}
	
	@Override
	protected int CalculateMatchScore(
			Match match,
			int fromX,
			int fromY,
			int toX,
			int toY)
	{
		// Example: score 3, bonus 2, count 4, one gem in row 0 gives 3*2 + 50 + 10 = 66.
		int score	= match.score * match.bonus;
		
		if (match.count >= 5) {
			score += FIVE_OF_A_KIND_BONUS;
		}
		else if (match.count >= 4) {
			score += FOUR_OF_A_KIND_BONUS;
		}
		
		for (MatchGem gem : match.gems) {
			if (gem.y == LOCK_ROW) {
				score += 10;
			}
		}
		
		// Any move touching the lock row scores -10, whatever it matched, replacing everything
		// added above.
		if (!IsValidMove(fromX, fromY, toX, toY)) {
			score = -10;
		}
		
		return score;
	}

	@Override
	protected boolean CanSelect(int x, int y)
	{
		if (y == LOCK_ROW) return false;
		return super.CanSelect(x, y);
	}

	@Override
	protected void CheckEndOfTurn() {
		// The win test comes first, so a final swap that clears the last lock wins even when it
		// also used the last turn.
		if (keysLeft < 1) {
			SoundSystem.GetInstance().Play("pq2audio/board/unlock_all");
			GameWon();
		}
		else if (turnsLeft < 1) {
			GameLost();
		}
		else {
			//Adjust Visuals for Turns Left HERE
			PuzzleHelpers.TurnsLeftFeedback(turnsLeft);
			PuzzleHelpers.StartNextTurn(this);
		}
	}

	@Override
	public BattleGem CreateGem(GemType type, int x, int y, boolean animate) {
		// A Random type is resolved first, so if the table yields Wildcard it is resolved again
		// below; the wildcard table is built on first need and then reused.
		if (type == GemType.Random) {
			type = gemProbabilityTable.RandomItem();
		}
		if (type == GemType.Wildcard) {
			if (wildcardProbabilityTable == null) {
				wildcardProbabilityTable = new ProbabilityTable<GemType>(BattleGroundConstants.WILDCARD_DIST);
			}
			type = wildcardProbabilityTable.RandomItem();
		}		
		BattleGem gem = (BattleGem)GameObjectManager.Construct(GameObjectType.BGEM);
		gem.SetInfo(
				Gems.Get(type),
				BattleGroundConstants.PICK_GEM_SCALE,
				BattleGroundConstants.PUZZLE_GEM_SIZE);

		Point p = GemCoordToPixel(x, y);
		gem.SetPos(p.x, p.y);
		
		// A gem created without animation starts fully transparent.
		if (!animate) {
			gem.GetView().SetAlpha(0.0f);
		}
				
		AddChild(gem);
		
		return gem;
	}

	@Override
	protected long DestroyMatches(ArrayList<Match> matches) {
		boolean unlocked = false;
		
		// Audio is played once for the whole batch before any gem is removed, so PlayMatchAudio
		// still sees each match's gem type.
		PlayMatchAudio(matches);
		
		for (Match match : matches) {
			for (MatchGem gem : match.gems) {
				// A matched lock-row gem is not exploded. The cell becomes EmptyBlocking, so it
				// cannot be matched again, and that column's tumbler is sprung and recorded.
				if (gem.y == LOCK_ROW) {
					SoundSystem.GetInstance().Play("pq2audio/board/unlock_one");
					keysLeft--;
					unlocked = true;
					ReplaceGem(GemType.EmptyBlocking, gem.x, gem.y);
					String tumbler = String.format("icon_tumbler%d", gem.x+1);
					FlipTumbler(tumbler);
					tumblers[gem.x] = 1;
				}
				else {
					ExplodeGem(gem.x, gem.y);
				}
				if (match.count >= 4) {
					HandleOfAKind(match);
				}
			}
		}
		// The remaining-count message shows only while locks remain; the last lock is reported by
		// the win path in CheckEndOfTurn instead.
		if (unlocked && keysLeft > 0) {
			SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(
				String.format(cTextSystem.translate_text("[X_MORE_TO_GO]"), keysLeft)
			);
		}
		
		// Cascade fills the event and returns the end time before the event is sent, so receivers
		// get a completed event; the caller gets that same time back.
		Cascade cascadeEvent = (Cascade)EventManager.Construct(EventManager.EventType.Cascade);
		long eot = Cascade(cascadeEvent);
		EventManager.Send(cascadeEvent, this);
		
		return eot;
	}
	
	@Override
	public void EndMiniGame(final BooleanFunc endMiniGame, final boolean result) {
		// With a callback, the loading screen reports the result back to it. Without one, play
		// returns to the minigame selection menu.
		if (endMiniGame != null) {

		ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.PICK, new BasicFunc() {
			public void invoke() {
				SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Pick", new BasicFunc() {
					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
						endMiniGame.invoke(result);
					}
				});
			}
		});
		
		}
		else {
			
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.PICK, new BasicFunc() {
				public void invoke() {
					SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Pick", new BasicFunc() {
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
	 * Plays frames 0 to 9 of the spring on a scheduler child thread, 100 ms apart, so a flip takes
	 * about 900 ms and ends on the same frame that Initialise gives already-blocked columns. Any
	 * exception, including an interrupt while sleeping, stops the sequence on whatever frame it
	 * reached.
	 */
	protected void FlipTumbler(final String tumbler) {
		Scheduler.AddChildThread(this,
			new Runnable()
			{
				public void run()
				{
					
						try {
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_0");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_1");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_2");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_3");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_4");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_5");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_6");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_7");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_8");
							Thread.sleep(100);
							Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_9");
						} catch (Exception e)
						{
							
						}
					
				}
			},
			"Pick:DestroyMatches");
	}

	@Override
	protected void GameLost()
	{
		// Setting isMoving makes OnEventCursorAction ignore all input while the defeat text plays.
		isMoving = true;
		MusicManager.GetInstance().SetState(MusicState.MINIGAME_DEFEAT);
		SCREENS.EffectsMenu().PlayGameOverTextEffect(
				"[GAME_OVER]",
				"[NO_CONCENTRATION_LEFT]");
		
		// The 2500 ms delay lets the game-over text show before HandleEvent passes the event to
		// OnEventGameOver.
		EventManager.SendDelayed(
				EventManager.Construct(EventManager.EventType.GameOver),
				this,
				PQ2.xGetGameTime() + 2500);
	}

	@Override
	public void HandleEvent(GameEvent gameEvent)
	{
		switch (gameEvent.GetName())
		{
		case CheckForMatches:
			OnEventCheckForMatches((CheckForMatches)gameEvent);
			break;
		case GameOver:
			OnEventGameOver((GameOver) gameEvent);
			break;
		default:
			super.HandleEvent(gameEvent);
			break;
		}
	}

	protected void HandleOfAKind(Match match) {
		SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");
		Vector2 pos = SCREENS.EffectsMenu().GetAverageGridPos(match.gems);
		Point showAt = GemCoordToPixel((int)pos.x, (int)pos.y);
		// Only reached with count 4 or more, so the else branch covers five or more and grants the
		// larger bonus.
		if (match.count == 4) {
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(
					showAt.x, showAt.y,
					"[OFKIND_FOUR]", "[OFKIND_TURN1]"
			);
			AddToTurnsLeft(Configuration.Match4TurnBonus);
		}
		else {
			SCREENS.EffectsMenu().PlayRisingTextEffectAt(
					showAt.x, showAt.y,
					"[OFKIND_FIVE]", "[OFKIND_TURN2]"
			);
			AddToTurnsLeft(Configuration.Match5TurnBonus);
		}
	}

	@Override
	public void Initialise(
			GridDef gridDef,
			int bonusTurns,
			ProbabilityTable<GemType> probabilityTable,
			int difficulty,
			BooleanFunc endMiniGame)
	{
		super.Initialise(gridDef, bonusTurns, probabilityTable, difficulty, endMiniGame);

		// Read after super.Initialise, which must have set state and the board width and height
		// used below.
		keysLeft = State().KeysLeft();
		
		// This must run before AddToTurnsLeft(0), so the starting turn count already includes
		// bonusTurns. maxTurns is not reset here, so each call adds to it.
		maxTurns += bonusTurns;
		AddToTurnsLeft(0);
		
		// The open lock span is centred. Example: width 8 with 4 keys gives leftLock (8-4)/2 = 2
		// and rightLock 8-1-2 = 5, so columns 2 to 5 hold locks and columns 0, 1, 6 and 7 are
		// blocked and pre-sprung.
		tumblers = new int[width];
		for (int x = 0; x < width; x++) tumblers[x] = 0;
		int leftLock = (width - State().KeysLeft())/2;
		int rightLock = width - 1 - (width - State().KeysLeft())/2;
		
		grid = Grid.Construct(width, height);
		
		// Layout rows run from height-1 down to 0 and are flipped onto grid rows 0 to height-1.
		// With height 8, layout row 7 becomes grid row 0 (the lock row) and layout row 0 becomes
		// grid row 7.
		for (int y = height-1; y >= 0; y--) {
			// math for offset, real coordinates are inverted since Y is bottom to top
			if (gridDef.grid_height > y) { //only load as many rows as exist in text grid def
				// If gridDef.grid_height is 5 and height is 8, only layout rows 4 down to 0 load,
				// into grid rows 3 to 7. Grid rows 0 to 2, including the lock row, are left empty
				// by this loop.
				int row = height - (y+1);
				for (int x = 0; x < width; x++) {
					// Blocked lock cells are filled even where the layout has a gem, and they
					// start with their tumbler sprung and marked 1.
					if ( row == LOCK_ROW
							&& (x < leftLock || x > rightLock)) {
						grid.Set(x, row, CreateGem(GemType.EmptyBlocking, x, row, true));
						String tumbler = String.format("icon_tumbler%d", x+1);
						Menu.set_image(SCREENS.PickGameMenu(), tumbler, "img_lockpick_spring_9");
						tumblers[x] = 1;
					} else {
						// The layout is indexed [layout row][column], not by grid row.
						String gemName = gridDef.layout[y][x];
						
						//Allow empty cells in the tile grid layout
						if (gemName == null || gemName.isEmpty() || gemName.equals(" ")) {
							// An empty layout cell leaves that grid cell unset.
							continue;
						} else {
							grid.Set(x, row, CreateGem(Gems.GetNameFromSymbol(gemName), x, row, true));
						}
					}
				}


			}

		}
		PuzzleHelpers.FillGems(this);
		SetupHintAndSelection();
		
		// The intro text appears about one second after setup, off the calling thread. An
		// interrupt only prints a trace and the text still shows.
		Scheduler.AddChildThread(this,
				new Runnable()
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
						SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[PICK_TEXT]");
					}
				},
				"Pick:Initialise");
	}
	
	protected boolean IsValidMove(int fromX, int fromY, int toX, int toY) {
		// A move is refused when either end is in the lock row; CalculateMatchScore uses this to
		// score such moves -10.
		if (fromY == LOCK_ROW || toY == LOCK_ROW) return false;
		return true;
	}
	
	@Override
	public void OnEventCheckForMatches(CheckForMatches event)
	{
		// Only a chain whose count equals HEROIC_EFFORT_COUNT exactly grants the heroic bonus. The
		// turns are added before the base class handles the matches.
		if (event.count == BattleGroundConstants.HEROIC_EFFORT_COUNT) {
			SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");
			SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_TURN5]");
			AddToTurnsLeft(Configuration.HeroicTurnBonus);
		}
		super.OnEventCheckForMatches(event);
	}

	@Override
	public void OnEventCursorAction(CursorAction event)
	{
		int px = event.x;
		int py = event.y;
		BattleGem object = null;
		boolean released = event.up;
		// While isMoving is set, every cursor action is dropped.
		if (!isMoving) {
			if (event.object instanceof BattleGem) {
				object = (BattleGem)event.object;
			}
			if (object != null) {
				//if gem is in lock row, dummy it
				if (object.getY() == LOCK_ROW) object = null;
				
				Point gridpos = super.GemPixelToCoord(px, py);
				int gx = gridpos.x;
				int gy = gridpos.y;
				
				//consumes the large gem continuous move violation as well
				int deltaTolerance = 2 * BattleGroundConstants.LARGE_GEM_SIZE;
				
				if (released) { //Mouse Up/Release
					if (dragStartObj != null && gy != LOCK_ROW) {
						Point startcoord = GemCoordToPixel(dragStartObj.getX(), dragStartObj.getY());
						int startX = startcoord.x;
						int startY = startcoord.y;
						if (dragStartObj.getX() == gx) {
							// A release in the start column, within tolerance and on another row,
							// retargets to the neighbouring cell toward the release. Example:
							// dragging from (3,4) and releasing two rows higher still targets
							// (3,5). Pixel y grows downward while grid rows grow upward, so a
							// lower release means row - 1.
							if (Math.abs(startY - py) <= deltaTolerance && gy != dragStartObj.getY()) {
								if (py > startY) { //Slide Down
									gy = dragStartObj.getY() - 1;
								} else { //Slide Up
									gy = dragStartObj.getY() + 1;
								}
								object = (BattleGem) grid.Get(gx, gy);
							}
						} else if (dragStartObj.getY() == gy && Math.abs(startX - px) <= deltaTolerance && gx != dragStartObj.getX()) {
							if (px > startX) { //Slide Right
								gx = dragStartObj.getX() + 1;
							} else { //Slide Left
								gx = dragStartObj.getX() - 1;
							}
							object = (BattleGem) grid.Get(gx, gy);
						}
					}
					
					// Only when OnDragEnd does not handle the release is it treated as a tap.
					// selectGemX/selectGemY at -1 mean nothing is selected.
					if (!OnDragEnd(object, gx, gy)) {
						if (CanSelect(gx, gy)) {
							if (object != null) {
								if (object.getDef().canSwap) {
									if (selectGemX >= 0 && selectGemY >= 0) { // A gem has previously been "selected"
										if (selectGemX == gx && selectGemY == gy) { // The cursor is on the selected gem. Deselect it
											SetupHint(); //Call the hint function again when not dragging/holding
											ClearSelectedGemOverlay(selectGemX, selectGemY);
											selectGemX = -1;
											selectGemY = -1;
										} else { // Select another gem - only if it is adjacent to the original
											if (!IsAdjacent(selectGemX, selectGemY, gx, gy)) { // Not adjacent to the original, do nothing except select the newest
												ClearSelectedGemOverlay(selectGemX, selectGemY);
												selectGemX = gx;
												selectGemY = gy;
												SetSelectedGemOverlay(selectGemX, selectGemY, true);
											} else { // Adjacent to the original, so we can attempt a swap!
												targetGemX = gx;
												targetGemY = gy;
												SetSelectedGemOverlay(targetGemX, targetGemY, false);
												Swap(selectGemX, selectGemY, targetGemX, targetGemY);
											}
										}
									} else { // The click selected a gem to move
										selectGemX = gx;
										selectGemY = gy;
										SetSelectedGemOverlay(selectGemX, selectGemY, true);
									}
								}
							}
						}
					}
				} else { // Mouse Down/Press
					OnDragStart(object);
				}
			}
		}
	}

	@Override
	public void OnEventCursorEntered(CursorEntered event)
	{
		GameObject entered = event.object;
		if (entered != null && entered instanceof BattleGem) {
			// Entering a lock-row gem never updates drag overlays, so drags cannot preview onto
			// locks.
			if (((BattleGem)entered).getY() != LOCK_ROW) {
				OnDragUpdate((BattleGem)entered);
			}
		}
	}

	@Override
	public void OnEventCursorExited(CursorExited event)
	{
		GameObject entered = event.object;
		if (entered != null && entered instanceof BattleGem) {
			//Exiting a gem, remove any gem overlays
			OnDragUpdate(null);
		}
	}

	public void OnEventGameOver(GameOver event)
	{
		// A won value of 1 leads to the victory results and backdrops; any other value takes the
		// defeat path.
		if (event.won == 1) {
			if (endMiniGame != null) {
				SCREENS.MinigameResultsMenu().SetupAndOpen(
					HeroManager.GetActiveHero(),
					"[MG_WON_HEAD]",
					"[MG_WON_PICK]",
					50,
					new BasicFunc() {
						public void invoke() {
							// On a win the PICK screen is closed before EndMiniGame, while the
							// defeat callback calls EndMiniGame directly.
							SCREENS.Close(SCREENS.MenuLabel.PICK);
							EndMiniGame(endMiniGame, true);
						}
					}
				);
				// The backdrop images are set after SetupAndOpen, so they replace whatever that
				// call sets.
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_victory1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_victory2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_victory3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_victory4");
			}
			else {
				EndMiniGame(null, true);
			}
		}
		else {
			// The interstitial is launched only on a loss, before the results screen opens.
			PuzzleQuest2.launchInterstitial(3);
			if (endMiniGame != null) {
				SCREENS.MinigameResultsMenu().SetupAndOpen(
					HeroManager.GetActiveHero(),
					"[MG_LOST_HEAD]",
					"[MG_LOST_PICK]",
					10,
					new BasicFunc() {
						public void invoke() {
							EndMiniGame(endMiniGame, false);
						}
					}
				);
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_defeat1");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_defeat2");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_defeat3");
				Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_defeat4");
			}
			else {
				EndMiniGame(null, false);
			}
		}
	}
	
	@Override
	protected void PlayMatchAudio(ArrayList<Match> matches)
	{
		//Play a default matching sound at the start of the match handling, then override with
		//the lock sound
		super.PlayMatchAudio(matches);
		// All five lock types are preset to false, so the get calls below are never null. Each
		// match marks its gem type, so each lock type's sound plays once however many of its
		// matches the batch holds. Non-lock types are added too but never read.
		HashMap<GemType, Boolean> locks = new HashMap<GemType, Boolean>();
		locks.put(GemType.Lock1, false);
		locks.put(GemType.Lock2, false);
		locks.put(GemType.Lock3, false);
		locks.put(GemType.Lock4, false);
		locks.put(GemType.Lock5, false);
		
		for (Match m : matches) {
			locks.put(m.name, true);
		}
		
		if (locks.get(GemType.Lock1)) SoundSystem.GetInstance().Play("pq2audio/board/gempick_1");
		if (locks.get(GemType.Lock2)) SoundSystem.GetInstance().Play("pq2audio/board/gempick_2");
		if (locks.get(GemType.Lock3)) SoundSystem.GetInstance().Play("pq2audio/board/gempick_3");
		if (locks.get(GemType.Lock4)) SoundSystem.GetInstance().Play("pq2audio/board/gempick_4");
		if (locks.get(GemType.Lock5)) SoundSystem.GetInstance().Play("pq2audio/board/gempick_5");
	}

	public void RefreshUI()
	{
		// Requires Initialise to have allocated tumblers, since the array is passed as it stands.
		SCREENS.PickGameMenu().UpdateUI(turnsLeft, maxTurns);
		SCREENS.PickGameMenu().UpdateTumblers(tumblers);
	}
	
	protected void ReplaceGem(GemType newType, int x, int y) {
		// An empty cell is left untouched. Otherwise the old gem's particle effects play at its
		// cell before it is destroyed and a visible replacement is created in the same cell.
		if (grid.Get(x, y) == null) return;
		for (String fx : Gems.Get(grid.Get(x, y).getName()).particleEffects) {
			Global.AttachParticles(this, fx, GemCoordToPixel(x, y));
		}
		DestroyGem((BattleGem) grid.Get(x, y));
		grid.Set(x, y, CreateGem(newType, x, y, true));
	}
	
	@Override
	public void SetupHint() {
		super.SetupHint();
		
		// After the base hint setup, the arrows are made visible only once Global.hintarrowdelay
		// has passed and CanShowHint still holds. The thread handle is kept in hintThread, and an
		// interrupt only prints a trace before the check runs.
		hintThread = Scheduler.AddChildThread(this,
			new Runnable()
			{
				public void run()
				{
					try
					{
						Thread.sleep(Global.hintarrowdelay);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					
					if (this != null && CanShowHint())
					{
						
						hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
						hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
						
					}
				}
			},
			"Pick.SetupHint");
	}
	
	@Override
	public void SetupHintAndSelection() {
		SetupHint();
	}
	
	protected PickDifficultySetting State() {
		// Assumes the base class's state was built as a PickDifficultySetting; any other type
		// fails this cast.
		return (PickDifficultySetting) state;
	}
	
	@Override
	protected void Swap(int fromX, int fromY, int toX, int toY)
	{
		// A turn is spent only when the grid accepts the swap, but the base swap runs either way.
		// Example: with 1 turn left a valid swap leaves 0, and the turn ends in a loss unless it
		// cleared the last lock.
		if (grid.IsValidMove(fromX, fromY, toX, toY)) {
			//deduct turn
			AddToTurnsLeft(-1);
		}
		super.Swap(fromX, fromY, toX, toY);
	}  

}
