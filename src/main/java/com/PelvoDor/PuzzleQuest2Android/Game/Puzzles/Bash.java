/*
 * Runs a turn-limited match-three minigame in which the player must bring the difficulty state's
 * HealthLeft to zero. Each swap costs a turn. DestroyMatches turns the middle gems of every match
 * into Lock gems, explodes the rest, and subtracts damage for matches of gem types flagged
 * givesDamage. Four- and five-gem matches add turns and extra locks through HandleOfAKind.
 * CheckEndOfTurn then decides between a win, a loss or the next turn. Delayed work such as the
 * opening text and hint arrows runs on Scheduler child threads, which PreDestroy stops.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.BashDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class Bash extends Puzzle implements EventReceiver {

    /**
     * Loads the BASH configuration and sets a base of 20 turns, which Initialise later raises by
     * any bonus turns. It builds the hint-arrow, selection and drag overlay views, then switches
     * cursor interaction off.
     */
    public Bash() {
        super(new ClassID(GameObjectType.PBSH));
        Configuration = PuzzleConfiguration.Get("BASH");

        maxTurns = 20;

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

        SetCursorInteract(false);
    }

    /**
     * The first call sees the -1 sentinel and starts from maxTurns. Results are capped at maxTurns
     * but have no lower bound. For example, with maxTurns 20, turnsLeft 19 and count 2, the sum is
     * 21, which is clamped to 20, and the menu then shows 20/20.
     */
    protected void AddToTurnsLeft(int count){
        if (turnsLeft < 0) turnsLeft = maxTurns;
        turnsLeft += count;
        if (turnsLeft > maxTurns) turnsLeft = maxTurns;
        SCREENS.BashGameMenu().UpdateUI(turnsLeft, maxTurns);
    }

    @Override
    protected  int CalculateMatchScore(Match m, int fromGemX, int fromGemY, int toGemX, int toGemY){
        int score = m.score * m.bonus;

        if (Gems.Get(m.name).givesDamage){
            score *= DOOR_MULTIPLIER;
        }
        if (m.count >= 5){
            score += FIVE_OF_A_KIND_BONUS;
        }
        else if (m.count >= 4){
            score += FOUR_OF_A_KIND_BONUS;
        }
        return score;
    }

    @Override
    protected void CheckEndOfTurn(){
        if (State().HealthLeft < 1){
            GameWon();
        }
        else if(turnsLeft < 1){
            GameLost();
        }
        else{
            PuzzleHelpers.TurnsLeftFeedback(turnsLeft);
            PuzzleHelpers.StartNextTurn(this);

            shakeID = 0;
        }
    }

    @Override
    protected long DestroyMatches(ArrayList<Match> matches){
        PlayMatchAudio(matches);

        ArrayList<MatchGem> locks = new ArrayList<MatchGem>();

        //replace pieces of 3 with locks
        for (Match m : matches){
            final int gemidx = m.gems.size() / 2;
            final MatchGem g = m.gems.get(gemidx);
            int x = g.x;
            int y = g.y;
            ReplaceGem(GemType.Lock, x, y);
            locks.add(g);

            // HandleOfAKind places the locks on either side of the middle and grants the extra
            // turns.
            if (m.count >= 4){
                locks.addAll(HandleOfAKind(m));
            }
        }

        for (Match m : matches){
            for (MatchGem g : m.gems){
                int x = g.x;
                int y = g.y;

                // Every gem of the match that IsCoordsInTable does not find among the lock entries
                // is exploded.
                if (!IsCoordsInTable(locks, g)){
                    ExplodeGem(x,y);
                }
            }
            
            if (Gems.Get(m.name).givesDamage){
                shakeID++;
                // Each damaging match in a turn raises the shake one step, capped at the last
                // entry of SHAKE.
                shakeID = Math.min(shakeID, SHAKE.length-1);
                SCREENS.BashGameMenu().StartAnimation(SHAKE[shakeID]);
            }

            if (Gems.Get(m.name).givesDamage){
                if (State().HealthLeft > 0){
                    int damageToApply = m.score * m.bonus;
                    // Health drops one point at a time, so every multiple of ten passed on the way
                    // down gets its own text. For example, health 25 with damage 12 stops at 13
                    // and announces 20. Zero is never announced, and the loop ends there even if
                    // damage remains.
                    while (damageToApply > 0 && State().HealthLeft > 0){
                        damageToApply--;
                        State().HealthLeft--;
                        if (State().HealthLeft > 0 && State().HealthLeft % 10 == 0)
                            SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(String.format(cTextSystem.translate_text("[X_HP_TO_GO]"), State().HealthLeft));
                    }
                }
            }
        }
        SCREENS.BashGameMenu().UpdateHealth(State().HealthLeft, healthMax);

        //anims:
        Cascade cascadeEvent = (Cascade)EventManager.Construct(EventManager.EventType.Cascade);
        // The cascade animation time is returned to the caller as the wait before the next step,
        // after the event has been sent.
        long waitTime = Cascade(cascadeEvent);
        EventManager.Send(cascadeEvent,this);

        return waitTime;
    }

    @Override
    public void EndMiniGame(final BooleanFunc endMiniGame, final boolean result){
        if (endMiniGame != null){
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BASH, new BasicFunc(){
                public void invoke(){
                    SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Bash", new BasicFunc(){
                        public void invoke(){
                            SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                            endMiniGame.invoke(result);
                        }
                    });
                }
            });
        }
        else{
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BASH, new BasicFunc(){
                public void invoke(){
                    SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Bash", new BasicFunc(){
                        public void invoke(){
                            SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                            SCREENS.MinigameSelectionMenu().Open();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void HandleEvent(GameEvent e){
        switch(e.GetName()){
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

    /**
     * Called only for matches of four or more. Any count other than 4 takes the five-gem text and
     * Match5TurnBonus. The returned gems are added to the caller's lock list, so they are not
     * exploded.
     */
    protected ArrayList<MatchGem> HandleOfAKind(Match m){
        SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");

        ArrayList<MatchGem> ret = new ArrayList<MatchGem>();
        Vector2 averagePos = SCREENS.EffectsMenu().GetAverageGridPos(m.gems);                    
        Point p = GemCoordToPixel((int)averagePos.x, (int)averagePos.y);

        if (m.count == 4){
            SCREENS.EffectsMenu().PlayRisingTextEffectAt(p.x, p.y, "[OFKIND_FOUR]", "[OFKIND_TURN1]");
            AddToTurnsLeft(Configuration.Match4TurnBonus);
        }
        else{
            SCREENS.EffectsMenu().PlayRisingTextEffectAt(p.x, p.y, "[OFKIND_FIVE]", "[OFKIND_TURN2]");
            AddToTurnsLeft(Configuration.Match5TurnBonus);
        }

        {
            // For a five-gem match, indices 1 and 3 are locked here, and the caller locks index 2,
            // so three adjacent cells become locks.
            final MatchGem g = m.gems.get(m.gems.size() / 2 - 1);
            ReplaceGem(GemType.Lock, g.x, g.y);
            ret.add(g);
        }

        if (m.count >= 5){
            final MatchGem g = m.gems.get(m.gems.size() / 2 + 1);
            ReplaceGem(GemType.Lock, g.x, g.y);
            ret.add(g);
        }

        return ret;
    }

    @Override
    public void Initialise(GridDef gridDef, int bonusTurns, ProbabilityTable<GemType> probabilityTable, int difficulty, BooleanFunc endMiniGame){
        super.Initialise(gridDef, bonusTurns, probabilityTable, difficulty, endMiniGame);

        healthMax = State().StartingHealth();
        SCREENS.BashGameMenu().UpdateHealth(State().HealthLeft, healthMax);

        maxTurns += bonusTurns;
        AddToTurnsLeft(0);

        this.grid = com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid.Construct(width, height);

        for (int y = height-1; y >= 0; --y){
            // Each layout row is read. For height 8, layout row 7 becomes grid row 0.
            if (gridDef.layout != null && y < gridDef.layout.length){
                // layout rows are stored top-down, the grid bottom-up
                int row = height - (y + 1);
                for (int x = 0; x < width; ++x){
                    String symbol = gridDef.layout[y][x];
                    // Null, empty and single-space symbols leave the cell empty before
                    // PuzzleHelpers.FillGems runs.
                    if (symbol != null && !symbol.equals("") && !symbol.equals(" ")){
                        this.grid.Set(x, row, CreateGem(Gems.GetNameFromSymbol(symbol), x, row, true));
                    }
                }
            }
        }

        PuzzleHelpers.FillGems(this);

        SetupHintAndSelection();

        // The BASH text appears one second after setup on a child thread. An interrupt only cuts
        // the wait short, and the text still plays.
        Scheduler.AddChildThread(this, new Runnable(){
            @Override
            public void run() {
                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException ex) {
                    }

                    // pop BASH text UP
                    SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[BASH_TEXT]");
            } }, "Bash:Initialise");


    }

    @Override
    public void OnEventCheckForMatches(CheckForMatches event){

        if (event.count == BattleGroundConstants.HEROIC_EFFORT_COUNT){
            SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");
            SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_ADDLOCK]");

            int numToCreate = height * width - grid.CountByName(GemType.Lock);

            for (int i = 0; i < Math.min(10, numToCreate); i++){

                int x, y;
                GemType name;
                do{
                    x = Global.Random(width);
                    y = Global.Random(height);
                    name = GemType.Lock;
                    // An empty cell keeps the name Lock, so the loop redraws instead of picking
                    // it.
                    if (grid.Get(x, y) != null){
                      name = grid.Get(x, y).getName();
                    }

                }while(name == GemType.Lock);

                ReplaceGem(GemType.Lock, x, y);
            }
        }

        super.OnEventCheckForMatches(event);
    }

    public void OnEventGameOver(GameOver event){        
        // A non-zero won means victory. With a callback, the results menu opens with victory
        // backdrops, and on close the BASH screen is shut before EndMiniGame runs. Without a
        // callback, EndMiniGame runs at once.
        if (event.won != 0){
            if (endMiniGame != null){
                SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_WON_HEAD]", "[MG_WON_BASH]", 50, new BasicFunc(){
                    public void invoke(){
                        SCREENS.Close(SCREENS.MenuLabel.BASH);
                        EndMiniGame(endMiniGame, true);                     
                    } });
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_victory1");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_victory2");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_victory3");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_victory4");
            }
            else{
                EndMiniGame(null, true);
            }       
        }
        else{
            // The loss path shows an interstitial and defeat backdrops. Unlike the win path, it
            // does not close the BASH screen itself before EndMiniGame.
            PuzzleQuest2.launchInterstitial(3);
            if (endMiniGame != null){
                SCREENS.MinigameResultsMenu().SetupAndOpen(HeroManager.GetActiveHero(), "[MG_LOST_HEAD]", "[MG_LOST_BASH]", 10, new BasicFunc(){
                    public void invoke(){
                        EndMiniGame(endMiniGame, false);                    
                    } });
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop1", "img_backdrop_defeat1");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop2", "img_backdrop_defeat2");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop3", "img_backdrop_defeat3");
                Menu.set_image(SCREENS.MinigameResultsMenu(), "icon_backdrop4", "img_backdrop_defeat4");
            }
            else{
                EndMiniGame(null, false);
            }  
        }


    }

    @Override
    protected void PlayMatchAudio(ArrayList<Match> matches){
        super.PlayMatchAudio(matches);

        int lockCount = 0;
        for (Match m : matches){
            if (m.name == GemType.Lock){
                lockCount += m.count;
            }
        }

        if (lockCount > 4){
            SoundSystem.GetInstance().Play("pq2audio/board/gembashwood_1");
        }
        else if (lockCount > 1){
            SoundSystem.GetInstance().Play("pq2audio/board/gembashwood_0");
        }
    }

    @Override
    public void PreDestroy(){
        Scheduler.StopAllThreadsForObject(this);
        super.PreDestroy();
    }

    /**
     * Pushes the current health and turn values to the Bash menu again.
     */
    public void RefreshUI(){
        SCREENS.BashGameMenu().UpdateHealth(State().HealthLeft, healthMax);
        SCREENS.BashGameMenu().UpdateUI(turnsLeft, maxTurns);
    }

    /**
     * Empty cells are skipped. Particles are read from the old gem's definition before DestroyGem
     * removes it, and the new gem then takes the same cell.
     */
    protected void ReplaceGem(GemType type, int x, int y){
        if (grid.Get(x, y) == null) return;
        for (String eff : Gems.Get(grid.Get(x, y).getName()).particleEffects){
            Global.AttachParticles(this, eff, GemCoordToPixel(x,y));
        }
        
        DestroyGem((BattleGem)grid.Get(x, y));

        grid.Set(x, y, CreateGem(type, x, y, true));
    }

    @Override
    public void SetupHint(){
        super.SetupHint();

        hintThread = Scheduler.AddChildThread(this, new Runnable(){
            @Override
            public void run() {
                    try {
                        Thread.sleep(Global.hintarrowdelay);

                    } catch (InterruptedException ex) {
                    }

                    if (this != null){
                        if (CanShowHint()){
                            hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
                            hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
                        }
                    }
            } }, "Bash.SetupHint");
    }
    
    @Override
    public void SetupHintAndSelection(){            
        SetupHint();
    }



    /**
     * Casts the shared difficulty state to the Bash settings that carry the health fields.
     */
    protected BashDifficultySetting State(){
        return (BashDifficultySetting)state;
    }

    @Override
    protected void Swap(int x1, int y1, int x2, int y2){
        if (grid.IsValidMove(x1, y1, x2, y2)){
            AddToTurnsLeft(-1);
        }
        super.Swap(x1, y1, x2, y2);
    }

    /**
     * Starts at -1, so the first damaging match of the game uses index 0. SHAKE runs from small to
     * huge.
     */
    protected int shakeID = -1;
    protected static final String[] SHAKE = new String[]{"screenShake_small","screenShake_medium","screenShake_large","screenShake_huge"};

    /**
     * -1 marks that turns have not been set yet, and AddToTurnsLeft replaces it with maxTurns.
     */
    int turnsLeft = -1;
    int healthMax;
    int maxTurns;

    final static int DOOR_MULTIPLIER = 3;
    final static int FOUR_OF_A_KIND_BONUS = 50;
    final static int FIVE_OF_A_KIND_BONUS = 100;
}
