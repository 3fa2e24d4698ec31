/*
 * Runs the Search mini-game: the player swaps gems, and every square where a gem is matched
 * becomes claimed, the aim being to claim as many squares as the difficulty setting's Squares()
 * within a limited number of turns. Initialise builds the claim table, turn counter and grid from
 * the layout. Swap spends a turn on each valid move. DestroyMatches explodes gems, claims their
 * squares, grants extra turns for four- or five-gem matches and starts a cascade. CheckEndOfTurn
 * then picks win, loss or next turn. A loss sends a delayed GameOver event that HandleEvent routes
 * to OnEventGameOver, which opens the results menu and leaves through EndMiniGame.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.SearchDifficultySetting;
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

public class Search extends Puzzle implements EventReceiver {
    /**
     * Flat points added by CalculateMatchScore for four-gem and five-or-more-gem matches.
     */
    static final int FIVE_OF_A_KIND_BONUS = 100;
    static final int FOUR_OF_A_KIND_BONUS = 50;
    /**
     * One overlay view per grid cell, null while unclaimed; the null check in ClaimArea also stops
     * a square being counted twice.
     */
    protected GameObjectView[][] area;
    protected int numSquares;
    /**
     * -1 means the counter has not started yet; the first AddToTurnsLeft call replaces it with
     * maxTurns before applying its amount.
     */
    protected int turnsLeft = -1;
    /**
     * Base limit of 30, raised by bonusTurns in Initialise; it is also the ceiling that
     * AddToTurnsLeft clamps turnsLeft to.
     */
    protected int maxTurns = 30;

    public Search() {
        super(new ClassID(GameObjectType.PSRH));
        // Configuration supplies the turn bonuses for four-gem, five-gem and heroic matches.
        Configuration = PuzzleConfiguration.Get("SEARCH");
        maxTurns = 30;
        gemStep = BattleGroundConstants.PUZZLE_GEM_STEP;
        isMoving = false;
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
        // Cursor interaction is switched off for this puzzle.
        SetCursorInteract(false);
    }

    protected void AddToTurnsLeft(int i) {
        // Example with maxTurns 35: the first call, AddToTurnsLeft(0), sets turnsLeft to 35. A
        // swap then brings it to 34. A four-gem bonus of 2 would give 36, which is clamped back to
        // 35, so bonuses never raise the count above maxTurns.
        if (turnsLeft < 0) {
            turnsLeft = maxTurns;
        }
        turnsLeft += i;
        if (turnsLeft > maxTurns) {
            turnsLeft = maxTurns;
        }
        SCREENS.SearchGameMenu().UpdateUI(turnsLeft, maxTurns);
    }

    @Override
    protected int CalculateMatchScore(Match match, int sx, int sy, int tx, int ty) {
        // Example: score 3, bonus 2, count 5 gives 6 + 100 = 106, and count 4 gives 56. The
        // five-gem test comes first, so a five-gem match gets 100 and not both bonuses.
        int score = match.score * match.bonus;
        if (match.count >= 5) {
            return score + FIVE_OF_A_KIND_BONUS;
        }
        if (match.count >= 4) {
            return score + FOUR_OF_A_KIND_BONUS;
        }
        return score;
    }

    @Override
    protected void CheckEndOfTurn() {
        // The win test runs before the turn test, so a move that claims the last squares wins even
        // when it used the final turn.
        if (numSquares >= State().Squares()) {
            GameWon();
        } else if (turnsLeft < 1) {
            GameLost();
        } else {
            PuzzleHelpers.TurnsLeftFeedback(turnsLeft);
            PuzzleHelpers.StartNextTurn(this);
        }
    }

    protected void ClaimArea(int x, int y) {
        // Squares that are already claimed are skipped, so gems shared by crossing matches add to
        // numSquares only once.
        if (this.area[x][y] == null) {
            this.numSquares++;
            // Remaining squares. With Squares() 40 and numSquares 30 this is 10 and the text is
            // shown; at 0 nothing is announced.
            int squares = State().Squares() - this.numSquares;
            // Announce the remaining tiles at every multiple of ten
            if(squares >0 && (squares%10)==0)
            {
            	SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(String.format(cTextSystem.translate_text("[X_TILES_TO_SEARCH]"),squares));
            }    
            GameObjectView area = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_searchtile");
            area.SetScale(BattleGroundConstants.LARGE_GEM_SCALE);
            area.SetSortingValue(7);
            Point px = GemCoordToPixel(x, y);
            // The overlay is registered under a name built from the cell coordinates and placed at
            // the cell's pixel position.
            AddOverlay(String.format("square%d%d", x, y), area, new Vector2(px.x, px.y));
            this.area[x][y] = area;
        }
    }

    @Override
    protected long DestroyMatches(ArrayList<Match> arrayList) {
        // Audio plays once for the whole set. Each gem is then exploded and its square claimed,
        // and the square counter UI is refreshed only after all matches are processed.
        PlayMatchAudio(arrayList);
        Iterator<Match> match_itr = arrayList.iterator();
        while (match_itr.hasNext()) {
            Match m = match_itr.next();
            Iterator<MatchGem> gem_itr = m.gems.iterator();
            while (gem_itr.hasNext()) {
                MatchGem match_gem = gem_itr.next();
                ExplodeGem(match_gem.x, match_gem.y);
                ClaimArea(match_gem.x, match_gem.y);
            }
            // Matches of four or more earn extra turns; HandleOfAKind treats exactly four
            // separately from all larger counts.
            if (m.count >= 4) {
                HandleOfAKind(m);
            }
        }
        SCREENS.SearchGameMenu().UpdateSquares(numSquares, State().Squares());
        Cascade csc = (Cascade) EventManager.Construct(EventManager.EventType.Cascade);
        // Cascade(csc) yields the time value returned to the caller; the same event object is then
        // sent back to this puzzle.
        long t = Cascade(csc);
        EventManager.Send(csc, this);
        return t;
    }

    @Override
    public void EndMiniGame(final BooleanFunc endMiniGame, final boolean result) {
        // Both paths go through the SEARCH screen sequencer and then a loading menu. With a
        // callback, the loading menu closes and the callback gets the result. Without one, the
        // loading menu opens with "Menus" and ends on the mini-game selection menu.
        if (endMiniGame != null) {
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SEARCH, new BasicFunc() {
                public void invoke() {
                    SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Search", new BasicFunc() {
                        public void invoke() {
                            SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                            endMiniGame.invoke(result);
                        }
                    });
                }
            });
        } else {
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SEARCH, new BasicFunc() {
                public void invoke() {
                    SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Search", new BasicFunc() {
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
    protected void GameLost() {
        // isMoving is set before the delayed GameOver event is queued.
        this.isMoving = true;
        MusicManager.GetInstance().SetState(MusicState.MINIGAME_DEFEAT);
        SCREENS.EffectsMenu().PlayGameOverTextEffect("[GAME_OVER]", "[NO_CONCENTRATION_LEFT]");
        // The GameOver event is due 2500 after the current game time, after the game-over text
        // effect has started.
        EventManager.SendDelayed(EventManager.Construct(EventManager.EventType.GameOver), this, PQ2.xGetGameTime() + 2500);
    }

    @Override
    public void HandleEvent(GameEvent event) {
        // Only GameOver is handled here; every other event goes to Puzzle's handler, including the
        // matching and cascade flow.
        switch (event.GetName()) {
            case GameOver:
                OnEventGameOver((GameOver) event);
                break;
            default:
                super.HandleEvent(event);
                break;
        }
    }

    protected void HandleOfAKind(Match m) {
        SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");
        Point pxl = GemCoordToPixel(SCREENS.EffectsMenu().GetAverageGridPos(m.gems));
        // Any count other than 4 gets the five-gem text and Match5TurnBonus. DestroyMatches only
        // calls this for counts of four or more, so this covers five and above. The text appears
        // at the pixel position of the gems' average grid position.
        if (m.count == 4) {
            SCREENS.EffectsMenu().PlayRisingTextEffectAt(pxl.x, pxl.y, "[OFKIND_FOUR]", "[OFKIND_TURN1]");
            AddToTurnsLeft(Configuration.Match4TurnBonus);
            return;
        }
        SCREENS.EffectsMenu().PlayRisingTextEffectAt(pxl.x, pxl.y, "[OFKIND_FIVE]", "[OFKIND_TURN2]");
        AddToTurnsLeft(Configuration.Match5TurnBonus);
    }

    @Override
    public void Initialise(GridDef gridDef, int bonusTurns, ProbabilityTable<GemType> probabilityTable, int difficulty, BooleanFunc endMiniGame) {
        super.Initialise(gridDef, bonusTurns, probabilityTable, difficulty, endMiniGame);
        // The table is sized width by height from the base Initialise. Every cell is set to null
        // so that all squares start unclaimed.
        this.area = (GameObjectView[][]) Array.newInstance(GameObjectView.class, new int[]{this.width, this.height});
        for (int i = 0; i < this.width; i++) {
            for (int j = 0; j < this.height; j++) {
                this.area[i][j] = null;
            }
        }
        this.numSquares = 0;
        // The counter is reset and shown before turns are set up, so the UI starts at 0 of
        // Squares().
        SCREENS.SearchGameMenu().UpdateSquares(this.numSquares, State().Squares());
        // bonusTurns raises the cap. AddToTurnsLeft(0) then fills turnsLeft up to that cap,
        // because turnsLeft still holds -1 on a fresh instance.
        this.maxTurns += bonusTurns;
        AddToTurnsLeft(0);
        this.grid = Grid.Construct(this.width, this.height);
        // Layout rows are read bottom to top and written flipped. With height 8, layout row 7
        // lands in grid row 0, and layout row 0 lands in grid row 7.
        for (int y = this.height - 1; y >= 0; y--) {
            // Layout rows at or beyond gridDef.grid_height are skipped, and their cells stay
            // empty.
            if (y < gridDef.grid_height) {
                int row = this.height - (y + 1);
                for (int x = 0; x < this.width; x++) {
                    String symbol = gridDef.layout[y][x];
                    // A null, empty or single-space symbol leaves the cell empty.
                    if (!(symbol == null || symbol.equals("") || symbol.equals(" "))) {
                        this.grid.Set(x, row, CreateGem(Gems.GetNameFromSymbol(symbol), x, y, true));
                    }
                }
            }
        }
        // FillGems fills every cell the layout left empty.
        PuzzleHelpers.FillGems(this);
        SetupHintAndSelection();
        // A child thread waits about one second and then shows the intro text; an interrupt only
        // cuts the wait short.
        Scheduler.AddChildThread(this, new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[SEARCH_TEXT]");
            }
        }, "Search:Initialise");
    }

    @Override
    public void OnEventCheckForMatches(CheckForMatches e) {
        // Reaching exactly the heroic-effort count grants HeroicTurnBonus before the base class
        // carries on with match checking.
        if (e.count == BattleGroundConstants.HEROIC_EFFORT_COUNT) {
            SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");
            SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_TURN5]");
            AddToTurnsLeft(Configuration.HeroicTurnBonus);
        }
        super.OnEventCheckForMatches(e);
    }

    public void OnEventGameOver(GameOver e) {
        // On a win with a callback, the results menu opens with 50 and victory backdrops, and its
        // close action closes the SEARCH screen before calling EndMiniGame. Without a callback,
        // EndMiniGame runs at once with no results menu.
        if (e.won == 1) {
            if (this.endMiniGame != null) {
                SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_WON_HEAD]", "[MG_WON_SEARCH]", 50, new BasicFunc() {
                    public void invoke() {
                        SCREENS.Close(SCREENS.MenuLabel.SEARCH);
                        Search.this.EndMiniGame(Search.this.endMiniGame, true);
                    }
                });
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_victory1");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_victory2");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_victory3");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_victory4");
                return;
            }        
            EndMiniGame(null, true);
            return;
        }
        // On a loss, an interstitial is launched first. The results menu opens with 10 and defeat
        // backdrops, and its close action calls EndMiniGame without first closing the SEARCH
        // screen.
        PuzzleQuest2.launchInterstitial(3);
        if (this.endMiniGame != null) {
            SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_LOST_HEAD]", "[MG_LOST_SEARCH]", 10, new BasicFunc() {
                public void invoke() {
                    Search.this.EndMiniGame(Search.this.endMiniGame, false);
                }
            });
            Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_defeat1");
            Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_defeat2");
            Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_defeat3");
            Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_defeat4");
            return;
        }
        EndMiniGame(null, false);
    }

    /**
     * Pushes both the claimed-square counter and the turn counter to the Search menu, for use when
     * the screen needs its display rebuilt.
     */
    public void RefreshUI() {
        SCREENS.SearchGameMenu().UpdateSquares(this.numSquares, State().Squares());
        SCREENS.SearchGameMenu().UpdateUI(this.turnsLeft, this.maxTurns);
    }

    protected void ReplaceGem(GemType gem, int x, int y) {
        // Empty cells are left alone. For an occupied cell, the old gem's particle effects are
        // attached at its pixel position, the gem is destroyed, and a new gem of the given type is
        // created in the same cell.
        if (this.grid.Get(x, y) != null) {
            for (String part : Gems.Get(this.grid.Get(x, y).getName()).particleEffects) {
                Global.AttachParticles(this, part, GemCoordToPixel(x, y));
            }
            DestroyGem((BattleGem) this.grid.Get(x, y));
            this.grid.Set(x, y, CreateGem(gem, x, y, true));
        }
    }

    @Override
    public void SetupHint() {
        super.SetupHint();
        // The thread is kept in hintThread. After Global.hintarrowdelay it makes both hint arrows
        // visible, but only if CanShowHint still allows it at that moment.
        this.hintThread = Scheduler.AddChildThread(this, new Runnable() {
            public void run() {
                try {
                    Thread.sleep(Global.hintarrowdelay);
                } catch (InterruptedException e) {
                }
                if (this != null && Search.this.CanShowHint()) {
                    Search.this.hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
                    Search.this.hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
                }
            }
        }, "Search.SetupHint");
    }

    @Override
    public void SetupHintAndSelection() {
        // Search has no extra selection setup, so this only calls SetupHint.
        SetupHint();
    }

    protected SearchDifficultySetting State() {
        // Casts the shared difficulty state; its Squares() is the claim target used for winning
        // and for the UI.
        return (SearchDifficultySetting) this.state;
    }

    @Override
    protected void Swap(int sx, int sy, int tx, int ty) {
        // A turn is charged only when the grid reports a valid move. Invalid swaps still go to the
        // base Swap without costing a turn.
        if (this.grid.IsValidMove(sx, sy, tx, ty)) {
            AddToTurnsLeft(-1);
        }
        super.Swap(sx, sy, tx, ty);
    }
}
