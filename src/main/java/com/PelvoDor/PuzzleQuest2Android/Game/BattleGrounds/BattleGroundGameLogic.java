/*
 * Runs one match-three battle between two sides. It owns the gem grid, the players and their
 * teams, and turns swap, spell and item requests into board changes and outgoing notification
 * events. An accepted request sets cascading, blocks the player's moves and leads to a
 * CheckForMatches event. OnEventCheckForMatches explodes matches, applies their effects and calls
 * Cascade, which refills the board and re-sends the check after the drop time until no match
 * remains. CheckEndOfTurn then grants a bonus move or the next turn. Init must run before
 * AddClient, every client must be added before Start, and slow steps run on Scheduler child
 * threads or as delayed events.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleEndNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleFinished;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleStartNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BoardSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.CheckForMatches;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ContinueStartNextTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageHealth;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.EndTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ExplodeGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GiveBattleExperience;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GivePower;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ManaDrainNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MatchNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MatchesNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MissMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MoveTimeout;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ProcessStartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SkullMatchNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellCooldownNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellInvalidNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellResistedNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.DummyGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MoveScore;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.Levels;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.EffectResult;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Leaderboards;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Predicate;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives its own delayed events, such as timeouts, cascade checks and turn continuations,
 * through HandleEvent. Background runnables are registered with Scheduler under this object, so
 * PreDestroy can stop them together.
 */
public class BattleGroundGameLogic extends GameObject implements EventReceiver {
    /**
     * Per-instance copies of shared BattleGroundConstants values, read by the board and cascade
     * code below.
     */
    float LARGE_GEM_SCALE = BattleGroundConstants.LARGE_GEM_SCALE;
    float MEDIUM_GEM_SCALE = BattleGroundConstants.MEDIUM_GEM_SCALE;
    float SMALL_GEM_SCALE = BattleGroundConstants.SMALL_GEM_SCALE;
    int DROP_DELAY = BattleGroundConstants.DROP_DELAY;  //The time in ms an item waits before falling, per row
    int DROP_XDELAY = BattleGroundConstants.DROP_XDELAY;  //The time in ms an item waits before falling, per column
    /**
     * Every player in the order AddClient received them. Start, FinishGame and
     * CheckVictoryConditions index slots 0 and 1 directly, so a battle needs at least two clients
     * filled.
     */
    BattleGroundPlayer[] clients;
    /**
     * Two teams, each sized playerCount / 2 by InitClients. With two players, team 0 holds
     * clients[0] and team 1 holds clients[1], provided AddClient was called in that order.
     */
    BattleGroundPlayer[][] teams;
    /**
     * Per player, how many times each spell name has been cast. IsSpellUseCountExceeded compares
     * this against the spell's CastLimit.
     */
    HashMap<BattleGroundPlayer, HashMap<String, Integer>> spellCastCounts;
    /**
     * Cooldowns are filed under the caster's opponent: OnEventSpellRequest writes into the
     * opponent's map and checks it there. OnEventContinueStartNextTurn counts the active player's
     * map down, so a caster's cooldown drops by one each time the opponent's turn starts.
     */
    HashMap<BattleGroundPlayer, HashMap<String, Integer>> spellCoolDowns;
    Object handler;
    /**
     * Weighted tables for refills. The first comes from the level's gem weights plus option
     * overrides; the second resolves a drawn Wildcard into a concrete wildcard type.
     */
    ProbabilityTable<GemType> gemProbabilityTable;
    ProbabilityTable<GemType> wildcardProbabilityTable;
    /**
     * The player whose turn it is and its index in clients. StartNextTurn advances the index and
     * reloads activeClient from clients.
     */
    BattleGroundPlayer activeClient;
    int activeClientID;
    /**
     * The player due after the active one. StartNextTurn derives it as the index after
     * activeClientID, wrapping to 0.
     */
    BattleGroundPlayer nextClient;
    int nextClientID;
    HashMap<GemType, Integer> WILDCARD_DIST = BattleGroundConstants.WILDCARD_DIST;
    GemType[] POOLS = BattleGroundConstants.MANA_POOL_NAMES;
    public Grid grid;
    public int width;
    public int height;
    /**
     * Battle-wide turn counter, raised once per StartNextTurn and compared against
     * gameOptions.turnLimit.
     */
    int turnCount = 0;
    public GameOptions gameOptions;
    /**
     * Set in Start; FinishGame reports the elapsed game time since then as play_time.
     */
    long startGameTime;
    /**
     * When a cascade round whose count equals this value finds matches, ApplyHeroicEffort runs on
     * the first match of that round.
     */
    int HEROIC_EFFORT_COUNT = BattleGroundConstants.HEROIC_EFFORT_COUNT;
    int PAUSE_BETWEEN_CASCADES = BattleGroundConstants.PAUSE_BETWEEN_CASCADES;
    public BattleGroundGameLogic() {
        super(new ClassID(GameObjectType.BHST));
    }

    /**
     * Recolours a mana gem to a random other mana colour. The current colour is swapped into the
     * last slot and candidateCount shrinks by one, so the draw bound leaves it out. Example: a
     * Green gem gives [Red, Black, Blue, Yellow, Green] with bound 4. A gem whose type is not one
     * of the five keeps all five as candidates.
     */
    private void SetupNewManaGem(GemAt g) {
        GemType[] types = {GemType.Red, GemType.Green, GemType.Blue, GemType.Yellow, GemType.Black};
        int candidateCount = types.length;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == g.def.name) {
                GemType current = types[i];
                types[i] = types[candidateCount - 1];
                types[candidateCount - 1] = current;
                candidateCount--;
                break;
            }
        }
        int idx = Global.Random(0, candidateCount);
        TransformGem(g.x, g.y, types[idx]);
    }

    public BattleGroundPlayer ActiveClient() {
        return activeClient;
    }

    /**
     * StartNextTurn spends bonusTurnCount one per turn and keeps the same player active while it
     * is positive.
     */
    public void AddBonusTurnsToActivePlayer(int count) {
        activeClient.bonusTurnCount += count;
    }

    /**
     * Needs Init first, which creates clients, teams, gameOptions and both spell maps. The client
     * goes into the first free slot of clients and of its team. If a row is full the client is not
     * stored there, though it still gets a new HeroState linked both ways to this host and added
     * as its child.
     */
    public void AddClient(int team, BattleGroundPlayer client) {
        for (int i = 0; i < clients.length; i++) {
            if (clients[i] == null) {
                clients[i] = client;
                break;
            }
        }
        for (int j = 0; j < teams[team].length; j++) {
            if (teams[team][j] == null) {
                teams[team][j] = client;
                break;
            }
        }
        client.state = (HeroState) GameObjectManager.Construct(GameObjectType.BGHS);
        client.state.host = this;
        client.state.client = client;
        client.AddChild(client.state);
        client.host = this;
        client.bonusTurnCount = 0;
        // Hint-arrow rules are looked up by team index, not by client slot.
        if (this.gameOptions.hintArrowRules != null) {
            client.hintArrowRules = this.gameOptions.hintArrowRules.get(team);
        }
        // Fresh per-player maps; spell code later calls get(client) on them without a null check,
        // so every player must pass through here.
        spellCastCounts.put(client, new HashMap<String, Integer>());
        spellCoolDowns.put(client, new HashMap<String, Integer>());
    }

    /**
     * Schedules a MoveTimeout stamped with the current move ID, `time` ms ahead. If the ID has
     * moved on by then, OnEventMoveTimeout ignores it.
     */
    public void AddTurnTimerToTurn(long time, boolean frenzy) {
        MoveTimeout evt = (MoveTimeout) EventManager.Construct(EventManager.EventType.MoveTimeout);
        evt.moveID = currentMoveID;
        evt.frenzy = frenzy ? 1 : 0;
        EventManager.SendDelayed(evt, this, PQ2.xGetGameTime() + time);
    }

    /**
     * Wraps one gem in a one-gem Match, with count and bonus 1, so gems destroyed by a Skull5
     * blast still pay out mana, damage or power. A negative def score is replaced by 1, so a score
     * of -3 pays 1. Null and Empty gems give nothing.
     */
    public void ApplyEffectForSingleGem(final IGridGem gem, final int x, final int y) {
        if (gem == null || gem.getName() == GemType.Empty) {
            return;
        }
        final ArrayList<MatchGem> gems = new ArrayList<MatchGem>();
        gems.add(new MatchGem(x, y, gem));
        Match match = new Match(gem.getName(), 1, (gem.getDef().score >= 0) ? gem.getDef().score : 1, 1, gems);
        ApplyMatchEffects(match);
    }

    /**
     * Reward for a long cascade chain: battle experience to the active player, a wildcard on the
     * match's centre cell, and a bonus move.
     */
    void ApplyHeroicEffort(final Match match) {
        GiveBattleExperience m = (GiveBattleExperience) EventManager.Construct(EventManager.EventType.GiveBattleExperience);
        m.amount = BattleGroundConstants.HEROIC_EFFORT_XP;
        EventManager.Send(m, activeClient.state);
        PlaceWildcard(match);
        AwardBonusMoveToActivePlayer();
    }

    /**
     * Puts a wildcard on the centre cell of the match and shows it on the board. For example,
     * 5 gems give the centre index floor(2.5) = 2, and 6 gems give 3.
     */
    void PlaceWildcard(final Match match) {
        int mid = (int)Math.floor(match.gems.size() / 2.0F);
        MatchGem g = match.gems.get(mid);
        grid.Set(g.x, g.y, CreateWildcard());
        BoardSnapshot evt = (BoardSnapshot) EventManager.Construct(EventManager.EventType.BoardSnapshot);
        evt.x.add(g.x);
        evt.y.add(g.y);
        // The name is read back from the grid because CreateWildcard chose the concrete type at
        // random.
        evt.name.add(grid.Get(g.x, g.y).getName().toString());
        evt.type = "match";
        EventManager.Send(evt);
    }

    /**
     * Resolves one match for the active player against its opponent. Both states may first rewrite
     * the match, then the active player's items run their OnMatch effects. The payout is bonus ×
     * score, with a zero bonus counted as 1: for example score 4 and bonus 2 give 8. Mana colours
     * restore that much mana, damage gems hit the opponent, and Power adds power.
     */
    void ApplyMatchEffects(final Match match) {
        BattleGroundPlayer client = GetOpposingClient(activeClient);
        activeClient.state.MutateMatch(match, client.state);
        client.state.MutateOpponentMatch(match, activeClient.state);

        SpellParams spellParams = new SpellParams();
        spellParams.source = activeClient;
        spellParams.target = client;
        spellParams.grid = grid;
        spellParams.host = this;
        activeClient.state.ApplyMagicalItemEffects("OnMatch", spellParams, match);
        // Either an OnMatch item effect or a match of four or more gems grants a bonus move, which
        // CheckEndOfTurnInternal consumes.
        if (spellParams.awardBonusTurn) {
            activeClient.bonusMove = true;
        }
        if (match.count >= 4) {
            activeClient.bonusMove = true;
        }
        if (match.bonus == 0) {
            match.bonus = 1;
        }
        int total = match.bonus * match.score;
        if (Gems.Get(match.name).givesMana) {
            NotifyMatch(match);
            RestoreMana m = (RestoreMana) EventManager.Construct(EventManager.EventType.RestoreMana);
            m.pool = match.name.toString();
            m.amount = total;
            // Passive items first, then status effects, may change the event's fields by
            // reflection before it is sent.
            MutateWithTable(m, activeClient.hero.GetPassiveItems());
            MutateWithTable(m, activeClient.state.statusEffects);
            EventManager.Send(m, activeClient.state);
        }
        else if (Gems.Get(match.name).givesDamage) {
            NotifySkullMatch(match, client.state);
            DamageHealth m = (DamageHealth) EventManager.Construct(EventManager.EventType.DamageHealth);
            m.amount = total;
            m.source = activeClient;
            m.reason = "match";
            MutateWithTable(m, activeClient.hero.GetPassiveItems());
            MutateWithTable(m, activeClient.state.statusEffects);
            // Damage passes through the attacker's HandleDamageGiven hooks and the defender's
            // HandleDamageReceived hooks. The defender's OnStruck item effects run before the
            // damage event is delivered.
            MutateWithTable(m, activeClient.state.statusEffects, "HandleDamageGiven");
            MutateWithTable(m, client.state.statusEffects, "HandleDamageReceived");
            client.state.ApplyItemMagicalEffects("OnStruck", new SpellParams(client.state.client, activeClient));

            EventManager.Send(m, client.state);
        }
        else if (match.name.equals(GemType.Power)) {
            NotifyMatch(match);
            GivePower m = (GivePower) EventManager.Construct(EventManager.EventType.GivePower);
            m.amount = total;
            EventManager.Send(m, activeClient.state);
        }
    }

    /**
     * Does nothing when the target or its state is missing. AddStatusEffect may return null, in
     * which case nothing is applied; the extra parameters are passed to both calls.
     */
    public void ApplyStatusEffect(BattleGroundPlayer source, BattleGroundPlayer target, String type, String name, int time, String applyMsg, Object... extraParams) {
        if (target == null || target.state == null) {
            return;
        }
        StatusEffect effect = target.state.AddStatusEffect(source, type, name, time, applyMsg, extraParams);
        if (effect != null) {
            effect.Apply(extraParams);
        }
    }

    public void AwardBonusMoveToActivePlayer() {
        activeClient.bonusMove = true;
    }

    /**
     * Starts from true and lets each status effect on the player change it, for example a stun
     * turning it false.
     */
    public boolean CanUseSpells(BattleGroundPlayer client) {
        return (boolean)StatusEffect.MutateValueWithStatusEffects(StatusEffect.StatusEffectMutator.UseSpells, client.state.statusEffects, true);
    }

    public boolean CanUseWeapons(BattleGroundPlayer client) {
        return (boolean)StatusEffect.MutateValueWithStatusEffects(StatusEffect.StatusEffectMutator.UseItems, client.state.statusEffects, true);
    }

    /**
     * Drops the remaining gems through grid.Cascade, which fills the event's bounds and returns
     * the animation time. Every cell that is still null or Empty, and for which FindNextGem
     * reports no blocking gem, then gets a new random gem. The bounds widen and the time grows to
     * cover its fall. Finally `ev` is re-sent once everything has landed.
     */
    void Cascade(final CheckForMatches ev) {
        Cascade cascade = (Cascade) EventManager.Construct(EventManager.EventType.Cascade);
        int gemStep = SCREENS.BattleGameMenu().GetWorld().gemStep;
        int time = (int)grid.Cascade(cascade, BattleGroundConstants.MakeDropTimeCalculator(gemStep));
        int minx = cascade.left;
        int maxx = cascade.right;
        int maxy = cascade.top;
        int miny = cascade.bottom;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Cells that already hold a real gem need no refill.
                if (grid.Get(x, y) != null && grid.Get(x, y).getName() != GemType.Empty) {
                    continue;
                }
                Predicate pred = new Predicate() {
                    @Override
                    public boolean test(Object o) {
                        return ((o instanceof IGridGem) && (((IGridGem) o).getDef().blocking));
                    }

                };
                Vector2 vc = grid.FindNextGem(x, y, pred);
                // A non-negative x means a blocking gem was found for this cell, so it stays
                // unfilled.
                if (vc.x >= 0) {
                    continue;
                }
                // Any old Empty placeholder is released before the new gem takes its place.
                DestroyGem(grid.Get(x, y));
                grid.Set(x, y, CreateRandomGem());
                cascade.newx.add(x);
                cascade.newy.add(y);
                cascade.newname.add(grid.Get(x, y).getName().toString());
                if (maxy < y) {
                    maxy = y;
                }
                if (miny > y) {
                    miny = y;
                }
                if (maxx < x) {
                    maxx = x;
                }
                if (minx > x) {
                    minx = x;
                }
                int dx = 0;
                // Fall time uses free fall, t = sqrt(2d / a) seconds, where d is the drop from the
                // top row in pixels. dx is 0, so d = (height - 1 - y) × gemStep. For example,
                // height 8, y 5 and gemStep 40 give d = 80.
                int dy = Math.abs(y - height + 1) * gemStep;
                double distance = Math.sqrt(dy * dy + dx);
                double newtime = Math.sqrt(2.0 * distance / BattleGroundConstants.FALL_ACCELERATION) * 1000.0;
                // Staggers arrivals by DROP_DELAY per row above the lowest refilled row and
                // DROP_XDELAY per column. Keeping the maximum makes `time` cover the last gem to
                // land.
                time = Math.max(time, (int)((y - miny) * DROP_DELAY + x * DROP_XDELAY + newtime));
            }
        }
        cascade.left = minx;
        cascade.right = maxx;
        cascade.top = maxy;
        cascade.bottom = miny;
        cascade.count = ev.count;
        EventManager.Send(cascade);
        // The follow-up check is held until every gem has landed plus PAUSE_BETWEEN_CASCADES, so
        // it looks at a settled board.
        EventManager.SendDelayed(ev, this, PQ2.xGetGameTime() + time + PAUSE_BETWEEN_CASCADES);
    }

    /**
     * Kills team 0 and runs the end-of-game check, so the local side loses; CheatBattleWin does
     * the same to team 1.
     */
    public void CheatBattleLose() {
        CheatKillTeam(0);
        CheatForceEndOfGameCheck(0);
    }

    public void CheatBattleWin() {
        CheatKillTeam(1);
        CheatForceEndOfGameCheck(1);
    }

    /**
     * Sends a single CheckForMatches 400 ms later. If no matches are found, it reaches
     * CheckEndOfTurn and then CheckVictoryConditions through the normal path.
     */
    public void CheatForceEndOfGameCheck(int team) {
        CheckForMatches ev = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
        ev.client = teams[team][0];
        ev.count = 1;
        EventManager.SendDelayed(ev, this, PQ2.xGetGameTime() + 400L);
    }

    public void CheatKillTeam(int team) {
        for (BattleGroundPlayer client : teams[team]) {
            // Deals damage equal to current health, with the player as its own source.
            client.state.DamageHealth(client, client.state.health, "Hahaha");
        }
    }

    /**
     * Asks each state for its pending damage before ending the turn. If any is pending, a child
     * thread waits for the damage animation, applies the post-processing for those players and
     * then continues. The pause is 2000 ms plus 25 ms per point changed, taking the largest across
     * players: original 30 and current 10 give 2000 + 20 × 25 = 2500 ms.
     */
    void CheckEndOfTurn() {
        int pauseTime = 0;
        boolean damagePending = false;
        final HashMap<BattleGroundPlayer, HeroStateQuery> damageAmounts = new HashMap<BattleGroundPlayer, HeroStateQuery>();
        for (BattleGroundPlayer client : clients) {
            HeroStateQuery q = client.state.ApplyDamagePreProcessing();
            if (q.original != q.current) {
                pauseTime = Math.max(1000 + 1000 + (q.original - q.current) * 25,
                        pauseTime);
            }
            // Damage counts as pending whenever either value is non-zero, even with no change. In
            // that case the pause can stay 0 while post-processing still runs.
            if (q.original > 0 || q.current > 0) {
                damagePending = true;
                damageAmounts.put(client, q);
            }
        }
        if (damagePending) {
            final int damagePauseFinal = pauseTime;
            Scheduler.AddChildThread(this, new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(damagePauseFinal);
                    }
                    catch (InterruptedException e) {
                    }
                    for (BattleGroundPlayer client : clients) {
                        if (damageAmounts.containsKey(client)) {
                            client.state.ApplydamagePostProcessing(damageAmounts.get(client).original, damageAmounts.get(client).current);
                        }
                    }
                    CheckEndOfTurnInternal();
                }
            });
        }
        else {
            CheckEndOfTurnInternal();
        }
    }

    /**
     * A finished battle stops here. Otherwise a stored bonus move is spent on another move for the
     * same player, flagged as bonus, instead of advancing the turn.
     */
    void CheckEndOfTurnInternal() {
        if (!CheckVictoryConditions()) {
            if (activeClient.bonusMove) {
                activeClient.bonusMove = false;
                activeClient.allowMoves = true;
                SendBonusMove();
            }
            else {
                StartNextTurn();
            }
        }
    }

    /**
     * Counts living players on each team. When either count is zero the other team wins; if both
     * are zero, aliveA is 0, so team 1 wins. clients[1]'s screen fades when team 0 wins and
     * clients[0]'s otherwise. The result is FinishGame's, which returns true.
     */
    public boolean CheckVictoryConditions() {
        boolean finished = false;
        int aliveA = 0;
        int aliveB = 0;
        for (BattleGroundPlayer p : teams[0]) {
            if (!p.state.IsDead()) {
                aliveA++;
            }
        }
        for (BattleGroundPlayer p : teams[1]) {
            if (!p.state.IsDead()) {
                aliveB++;
            }
        }
        if (aliveA == 0 || aliveB == 0) {
            int winner;
            int loser;
            if (aliveA > 0) {
                winner = 0;
                loser = 1;
                SCREENS.Get(clients[1]).FadeDown();
            }
            else {
                winner = 1;
                loser = 0;
                SCREENS.Get(clients[0]).FadeDown();
            }
            finished = FinishGame(winner, loser);
        }
        return finished;
    }

    /**
     * Removes every non-blocking gem and leaves null, which FillGems treats as a cell to fill.
     * Null cells and blocking gems stay as they are.
     */
    public void ClearGrid() {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (grid.Get(x, y) == null || grid.Get(x, y).getDef().blocking) {
                    continue;
                }
                DestroyGem(grid.Get(x, y));
                grid.Set(x, y, null);
            }
        }
    }

    public DummyGem CreateBlockingGem() {
        return new DummyGem(GemType.Blocking, Gems.Get(GemType.Blocking));
    }

    public DummyGem CreateEmptyGem() {
        return new DummyGem(GemType.Empty, Gems.Get(GemType.Empty));
    }

    /**
     * A Wildcard request is resolved through the wildcard table to a concrete wildcard type.
     */
    public DummyGem CreateGem(GemType g) {
        return (g == GemType.Wildcard) ? CreateWildcard(): new DummyGem(g, Gems.Get(g));
    }

    /**
     * Draws a type by the level's weights; a Wildcard draw is drawn again from the wildcard table.
     */
    public DummyGem CreateRandomGem() {
        GemType g = gemProbabilityTable.RandomItem();
        return (g.equals(GemType.Wildcard)) ? CreateWildcard(): new DummyGem(g, Gems.Get(g));
    }

    public DummyGem CreateWildcard() {
        GemType g = wildcardProbabilityTable.RandomItem();
        return new DummyGem(g, Gems.Get(g));
    }

    /**
     * Only BattleGem instances are managed game objects that need destroying; other gem kinds are
     * simply dropped.
     */
    public void DestroyGem(IGridGem gem) {
        if (gem == null) {
            return;
        }
        if (gem instanceof BattleGem) {
            GameObjectManager.Destroy((BattleGem)gem);
        }
    }

    /**
     * Explodes one cell. Out-of-range coordinates, a missing grid, and null or Empty cells return
     * an empty list. With recurse set, an exploding Skull5 also explodes each in-range neighbour,
     * so a neighbouring Skull5 chains further. The result lists the gems hit by blasts, not the
     * starting gem.
     */
    public ArrayList<MatchGem> ExplodeGem(int x, int y, boolean recurse) {
        ArrayList<MatchGem> acc = new ArrayList<MatchGem>();
        if (x < 0 || x >= width) {
            return acc;
        }
        if (y < 0 || y >= height) {
            return acc;
        }
        if (grid == null) {
            return acc;
        }
        IGridGem g = grid.Get(x,y);
        if (g == null) {
            return acc;
        }
        GemType name = g.getName();
        if (g == null || name == GemType.Empty) {
            return acc;
        }
        ExplodeSingleGem(x, y);
        // An exploding Skull5 takes its eight neighbours with it
        if (recurse && name.equals(GemType.Skull5)) {
            for (int xx = x - 1; xx <= x + 1; xx++) {
                for (int yy = y - 1; yy <= y + 1; yy++) {
                    if (xx == x && yy == y) {
                        continue;
                    }
                    if (xx < 0 || xx >= width) {
                        continue;
                    }
                    if (yy < 0 || yy >= height) {
                        continue;
                    }
                    // The neighbour is recorded before it explodes so its payout can be applied
                    // later. The starting cell is already Empty when neighbours recurse, so the
                    // chain cannot loop back. An already-emptied neighbour is still listed, but as
                    // an Empty gem that ApplyEffectForSingleGem ignores.
                    acc.add(new MatchGem(xx, yy, grid.Get(xx, yy)));
                    acc.addAll(ExplodeGem(xx, yy, recurse));
                }
            }
        }
        return acc;
    }

    /**
     * Explodes every matched gem and tallies colours and counts into one MatchesNotify. It then
     * pays out single-gem effects for blast victims that were not part of a match, sends the
     * summary, and finally pays out each match. Matches of five or more also leave a wildcard
     * behind.
     */
    void ExplodeMatches(final ArrayList<Match> matches) {
        ArrayList<MatchGem> subsequentMatches = new ArrayList<MatchGem>();
        MatchesNotify matchesNotify = (MatchesNotify) EventManager.Construct(EventManager.EventType.MatchesNotify);
        for (Match match : matches) {
            for (MatchGem mg : match.gems) {
                IGridGem g = grid.Get(mg.x, mg.y);
                // A gem shared by two crossing matches is already Empty on its second visit, so it
                // is counted and exploded once.
                if (g.getName().equals(GemType.Empty)) {
                    continue;
                }
                matchesNotify.total_num++;
                switch (g.getName()) {
                case Red:
                    matchesNotify.red_matched = true;
                    break;
                case Yellow:
                    matchesNotify.yellow_matched = true;
                    break;
                case Green:
                    matchesNotify.green_matched = true;
                    break;
                case Blue:
                    matchesNotify.blue_matched = true;
                    break;
                case Black:
                    matchesNotify.black_matched = true;
                    break;
                case Power:
                    matchesNotify.power_num++;
                    break;
                case Skull:
                    matchesNotify.skull_matched = true;
                    break;
                case Skull5:
                    matchesNotify.skull5_matched = true;
                    break;
                case Wildcard2:
                    matchesNotify.wildcard_matched = true;
                    break;
                case Wildcard3:
                    matchesNotify.wildcard_matched = true;
                    break;
                case Wildcard4:
                    matchesNotify.wildcard_matched = true;
                    break;
                case Wildcard5:
                    matchesNotify.wildcard_matched = true;
                    break;
                case Wildcard6:
                    matchesNotify.wildcard_matched = true;
                    break;
                case Wildcard7:
                    matchesNotify.wildcard_matched = true;
                    break;
                }
                ArrayList<MatchGem> accum = ExplodeGem(mg.x, mg.y, true);
                for (MatchGem acc : accum) {
                    subsequentMatches.add(acc);
                }
            }
        }
        for (MatchGem mg : subsequentMatches) {
            // Gems that belong to a match are paid through that match below and are skipped here.
            if (!isMatchedGem(matches, mg.x, mg.y)) {
                ApplyEffectForSingleGem(mg.gem, mg.x, mg.y);
            }
        }
        EventManager.Send(matchesNotify);
        for (Match match : matches) {
            ApplyMatchEffects(match);
            // The wildcard lands in the centre cell that was just emptied, before Cascade refills
            // the board.
            if (match.count >= 5) {
                PlaceWildcard(match);
            }
        }
    }

    /**
     * Leaves an Empty placeholder rather than null, so Cascade sees a hole to fill.
     */
    void ExplodeSingleGem(int x, int y) {
        DestroyGem(grid.Get(x, y));
        grid.Set(x, y, CreateEmptyGem());
        ExplodeGem evt = (ExplodeGem) EventManager.Construct(EventManager.EventType.ExplodeGem);
        evt.x = x;
        evt.y = y;
        EventManager.Send(evt);
    }

    /**
     * Layout rows are listed top first. Layout row y goes to grid row height - (y + 1), so with
     * height 8 layout row 0 becomes grid row 7. Codes: null or a space leaves the cell null for
     * FillGems, "-" is blocking, "E" is Empty, and anything else is a gem symbol. Cells past a
     * short row's end become null, while rows missing from the layout are left untouched.
     */
    public void FillBoardFromGridLayout(String[][] validPositions) {
        for (int y = height - 1; y >= 0; y--) {
            int yp = height - (y + 1);
            if (y >= validPositions.length) {
                continue;
            }
            for (int x = 0; x < width; x++) {
                if (x >= validPositions[y].length) {
                    grid.Set(x, yp, null);
                    continue;
                }
                String value = validPositions[y][x];
                DestroyGem(grid.Get(x, yp));
                if (value == null || value.equals(" ")) {
                    grid.Set(x, yp, null);
                }
                else if (value.equals("-")) {
                    grid.Set(x, yp, CreateBlockingGem());
                }
                else if (value.equals("E")) {
                    grid.Set(x, yp, CreateEmptyGem());
                }
                else {
                    GemType g = Gems.GetNameFromSymbol(value);
                    grid.Set(x, yp, CreateGem(g));
                }
            }
        }
    }

    public void FillGems() {
        FillGems(null);
    }

    /**
     * Fills every null cell with a random gem, then breaks each resulting match by clearing all
     * but its two end gems, and repeats until no match is found. A run of 3 loses its middle gem
     * and a run of 5 its middle three. Empty placeholders are not filled here.
     */
    public void FillGems(Grid g) {
        if (g == null) {
            g = grid;
        }
        ArrayList<Match> matches;
        do {
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    if (g.Get(x, y) != null) {
                        continue;
                    }
                    g.Set(x, y, CreateRandomGem());
                }
            }
            matches = FindMatches();
            for (Match match : matches) {
                for (int i = 1; i < match.gems.size() - 1; i++) {
                    MatchGem mg = match.gems.get(i);
                    g.Set(mg.x, mg.y, null);
                    DestroyGem(mg.gem);
                }
            }
        }
        while (matches.size() > 0);
    }

    public ArrayList<Match> FindMatches() {
        return grid.FindMatches();
    }

    /**
     * Sends stats for the first player of each team and updates the leaderboard only when team 0's
     * first player is a local hero. It then announces the result and starts cleanup 2500 ms later;
     * HandleEvent turns that into BattleCleanupEnd.
     */
    boolean FinishGame(int winner, int loser) {
        teams[0][0].state.SendStats();
        teams[1][0].state.SendStats();
        BattleGroundPlayer localPlayer = teams[0][0].state.client;
        if (localPlayer != null && localPlayer.hero != null && localPlayer.local) {
            Leaderboards.getInstance().UpdateBattleWinLoss(winner == 0, localPlayer.hero.GetClassForStats());
        }
        BattleEndNotify battleEndNotify = (BattleEndNotify) EventManager.Construct(EventManager.EventType.BattleEndNotify);
        battleEndNotify.winningTeam = winner;
        battleEndNotify.winningPlayer = teams[winner][0];
        battleEndNotify.losingPlayer = teams[loser][0];
        EventManager.Send(battleEndNotify);
        BattleFinished stats = (BattleFinished) EventManager.Construct(EventManager.EventType.BattleFinished);
        stats.winningTeam = winner;
        stats.winningPlayer = teams[winner][0];
        stats.losingPlayer = teams[loser][0];
        stats.score1 = 131;
        stats.score2 = 121;
        stats.health1 = teams[0][0].state.health;
        stats.health2 = teams[1][0].state.health;
        stats.end_xp1 = teams[0][0].state.xp;
        stats.end_xp2 = teams[1][0].state.xp;
        stats.turn_count = turnCount;
        stats.turn_count1 = teams[0][0].turnCount;
        stats.turn_count2 = teams[1][0].turnCount;
        stats.npc_fight = IsNPCFight();
        stats.play_time = (int)(PQ2.xGetGameTime() - startGameTime);
        EventManager.Send(stats);
        GameEvent cleanupEvt = EventManager.Construct(EventManager.EventType.BattleCleanupStart);
        EventManager.SendDelayed(cleanupEvt, this, PQ2.xGetGameTime() + 2500L);
        return true;
    }

    int GetCurrentTurnCount() {
        return turnCount;
    }

    /**
     * Returns the first client that is not the given one, which with two clients is the other
     * player, or null if none differs.
     */
    public BattleGroundPlayer GetOpposingClient(BattleGroundPlayer client) {
        for (BattleGroundPlayer p : clients) {
            if (p != client) {
                return p;
            }
        }
        return null;
    }

    /**
     * Drops every event while the battle screen is closed or has no world, so delayed events that
     * fire after leaving the battle do nothing. Event names not listed go to GameObject.
     */
    @Override
    public void HandleEvent(GameEvent evt) {
        if (!(SCREENS.IsOpen(SCREENS.MenuLabel.BATTLEGAME)) || SCREENS.BattleGameMenu().GetWorld() == null) {
            return;
        }
        switch (evt.GetName()) {
        case StartNextTurnAfterMissingMove:
            OnEventStartNextTurnAfterMissingMove();
            break;
        case BattleCleanupStart:
            OnEventBattleCleanupStart();
            break;
        case ProcessStartMove:
            OnEventProcessStartMove((ProcessStartMove) evt);
            break;
        case MoveTimeout:
            OnEventMoveTimeout((MoveTimeout)evt);
            break;
        case CheckForMatches:
            OnEventCheckForMatches((CheckForMatches)evt);
            break;
        case ContinueStartNextTurn:
            OnEventContinueStartNextTurn((ContinueStartNextTurn)evt);
            break;
        case SpellRequest:
            OnEventSpellRequest((SpellRequest)evt);
            break;
        case ItemActivationRequest:
            OnEventItemActivationRequest((ItemActivationRequest)evt);
            break;
        case SwapRequest:
            OnEventSwapRequest((SwapRequest)evt);
            break;
        default:
            super.HandleEvent(evt);
            break;
        }
    }

    /**
     * A null options object becomes defaults, and negative timer or limit values become 0, which
     * means off. gameOptions must be set before InitGems reads its overrides, and the gem tables
     * must exist before InitLayout's FillGems draws from them.
     */
    public void Init(Layout level, HashMap<GemType, Integer> gems, int playerCount, GameOptions options) {
        if (options == null) {
            options = new GameOptions();
        }
        if (options.turnTimer < 0) {
            options.turnTimer = 0;
        }
        if (options.turnLimit < 0) {
            options.turnLimit = 0;
        }
        gameOptions = options;
        InitGems(gems);
        InitLayout(level);
        InitClients(playerCount);
        spellCastCounts = new HashMap<BattleGroundPlayer, HashMap<String, Integer>>();
        spellCoolDowns = new HashMap<BattleGroundPlayer, HashMap<String, Integer>>();
    }

    /**
     * Two players give two teams of one each. activeClient stays null until Start picks one.
     */
    public void InitClients(int playerCount) {
        clients = new BattleGroundPlayer[playerCount];
        teams = new BattleGroundPlayer[2][playerCount / 2];
        activeClient = null;
    }

    /**
     * Copies the weights so the option overrides never alter the caller's map. An override
     * replaces the weight for its gem type.
     */
    public void InitGems(HashMap<GemType, Integer> gems) {
        HashMap<GemType, Integer> cloneGems = new HashMap<GemType, Integer>();
        for (Map.Entry<GemType, Integer> entry : gems.entrySet()) {
            cloneGems.put(entry.getKey(), entry.getValue());

        }
        HashMap<GemType, Integer> modifyGems = gameOptions.modifyGemProbability;
        if (modifyGems != null) {
            for (Map.Entry<GemType, Integer> entry : modifyGems.entrySet()) {
                cloneGems.put(entry.getKey(), entry.getValue());
            }
        }
        gemProbabilityTable = new ProbabilityTable<GemType>(cloneGems);
        wildcardProbabilityTable = new ProbabilityTable<GemType>(WILDCARD_DIST);
    }

    /**
     * The grid takes the layout's size and contents, and FillGems then completes the null cells
     * without leaving any ready-made match.
     */
    public void InitLayout(Layout level) {
        width = level.width;
        height = level.height;
        grid = Grid.Construct(width, height);
        FillBoardFromGridLayout(level.grid);
        FillGems();
    }

    boolean IsNPCFight() {
        for (BattleGroundPlayer client : teams[0]) {
            if (client.npc) {
                return true;
            }
        }
        for (BattleGroundPlayer client : teams[1]) {
            if (client.npc) {
                return true;
            }
        }
        return false;
    }

    /**
     * A negative CastLimit means unlimited, and a spell never cast has no entry, so it cannot be
     * exceeded. With limit 2, a third cast is refused once the count reaches 2.
     */
    public boolean IsSpellUseCountExceeded(BattleGroundPlayer client, String spell, Spell theSpell) {
        return theSpell.CastLimit() >= 0 && spellCastCounts.get(client).containsKey(spell) && spellCastCounts.get(client).get(spell) >= theSpell.CastLimit();
    }

    protected void MutateWithTable(GameEvent evt, ArrayList targets) {
        MutateWithTable(evt, targets, null);
    }

    /**
     * An empty or null prefix becomes "MutateEvent" plus the event name. The name is compared
     * without regard to case, targets without such a method are passed over, and reflection errors
     * are printed and swallowed.
     */
    protected void MutateWithTable(GameEvent evt, ArrayList targets, String prefix) {
        if (prefix == null || "".equals(prefix)) {
            prefix = "MutateEvent" + evt.GetName();
        }
        // Invokes the first public method named like the prefix, then stops
        for (Object target : targets) {
            Class c = target.getClass();
            for (Method m : c.getMethods()) {
                if (!(m.getName().equalsIgnoreCase(prefix))) {
                    continue;
                }
                try {
                    m.invoke(target, evt);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // This return leaves the whole method, so at most one target in the list handles
                // the event.
                return;
            }
        }
    }

    public BattleGroundPlayer NextClient() {
        return nextClient;
    }

    /**
     * Sends the match details plus each gem's position and name for display.
     */
    void NotifyMatch(Match match) {
        MatchNotify evt = (MatchNotify) EventManager.Construct(EventManager.EventType.MatchNotify);
        evt.client = activeClient;
        evt.count = match.count;
        evt.score = match.score;
        evt.bonus = match.bonus;
        evt.name = match.name.toString();
        for (MatchGem gem : match.gems) {
            evt.x.add(gem.x);
            evt.y.add(gem.y);
            evt.gem.add(gem.gem.getName().toString());
        }
        EventManager.Send(evt);
    }

    void NotifySkullMatch(Match match, HeroState state) {
        SkullMatchNotify evt = (SkullMatchNotify) EventManager.Construct(EventManager.EventType.SkullMatchNotify);
        evt.client = activeClient;
        evt.count = match.count;
        evt.score = match.score;
        evt.bonus = match.bonus;
        evt.name = match.name.toString();
        for (MatchGem gem : match.gems) {
            evt.x.add(gem.x);
            evt.y.add(gem.y);
            evt.gem.add(gem.gem.getName().toString());
        }
        EventManager.Send(evt);
        // Adds score × bonus to the attacker's skull-damage stat; ApplyMatchEffects has already
        // turned a zero bonus into 1.
        activeClient.state.stats.totalSkullDamage += match.score * match.bonus;
    }

    public void OnEventBattleCleanupStart() {
        GameEvent evt = EventManager.Construct(EventManager.EventType.BattleCleanupEnd);
        EventManager.Send(evt);
    }

    /**
     * One round of the cascade loop. ev.count numbers the rounds from 1 for the move that started
     * them. Matches lead to explosion, payouts, a possible heroic effort and a Cascade carrying
     * count + 1. No match clears cascading and ends the turn.
     */
    public void OnEventCheckForMatches(CheckForMatches ev) {
        ArrayList<Match> matches = FindMatches();
        if (matches != null && matches.size() > 0) {
            ExplodeMatches(matches);
            if (ev.count == HEROIC_EFFORT_COUNT) {
                ApplyHeroicEffort(matches.get(0));
            }
            CheckForMatches nextEv = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
            nextEv.client = ev.client;
            nextEv.count = ev.count + 1;
            Cascade(nextEv);
        }
        else {
            cascading = false;
            CheckEndOfTurn();
        }
    }

    /**
     * Second half of StartNextTurn, after victory has been checked again. The new active player's
     * moves and frenzy state are reset, and StartTurn is announced. A normal turn then starts a
     * move and counts down cooldowns; a missed turn announces MissMove and starts the next turn
     * after PAUSE_AFTER_MISS_MOVE.
     */
    public void OnEventContinueStartNextTurn(ContinueStartNextTurn ev) {
        boolean missTurn = ev.missTurn;
        String missTurnReason = ev.missTurnReason;
        if (!CheckVictoryConditions()) {
            activeClient.allowMoves = true;
            activeClient.frenzyTriggered = false;
            activeClient.frenzyTurnCount = 0;
            StartTurn startTurn = (StartTurn) EventManager.Construct(EventManager.EventType.StartTurn);
            startTurn.client = activeClient;
            startTurn.opponent = nextClient;
            startTurn.turn = turnCount;
            startTurn.missTurn = missTurn;
            EventManager.Send(startTurn);
            activeClient.state.OnStartTurn();
            if (!missTurn) {
                ProcessStartMove evt2 = (ProcessStartMove) EventManager.Construct(EventManager.EventType.ProcessStartMove);
                evt2.client = activeClient;
                EventManager.Send(evt2, this);

                // This map holds spells cast by the opponent, so each start of this player's turn
                // lowers them by one. The notify names the opponent, who cast them. A cooldown of
                // 2 therefore reaches 0 after two of this player's turn starts, and the spell is
                // castable again.
                HashMap<String, Integer> spellsOnCoolDown = spellCoolDowns.get(activeClient);
                for (String key : spellsOnCoolDown.keySet()) {
                    Global.DPRINT(String.format("BattleGroundGameLogic - OnEventContinueStartNextTurn - Spell=%s", key));
                    if (spellsOnCoolDown.get(key) > 0) {
                        spellsOnCoolDown.put(key, spellsOnCoolDown.get(key) - 1);
                        SpellCooldownNotify notify = (SpellCooldownNotify) EventManager.Construct(EventManager.EventType.SpellCooldownNotify);
                        notify.cooldown = spellCoolDowns.get(activeClient).get(key);
                        notify.spell = key;
                        notify.client = GetOpposingClient(activeClient);
                        EventManager.Send(notify);
                    }
                }
            }
            else {
                // Moves are blocked both in the world view and for the player, so no input slips
                // in before the skipped turn passes.
                SCREENS.BattleGameMenu().GetWorld().allowMoves = false;

                MissMove missMove = (MissMove) EventManager.Construct(EventManager.EventType.MissMove);
                missMove.client = activeClient;
                missMove.reason = (missTurnReason == null || "".equals(missTurnReason)) ? "[BLANK]": missTurnReason;
                EventManager.Send(missMove);
                activeClient.allowMoves = false;
                GameEvent next = EventManager.Construct(EventManager.EventType.StartNextTurnAfterMissingMove);
                EventManager.SendDelayed(next, this, PQ2.xGetGameTime() + BattleGroundConstants.PAUSE_AFTER_MISS_MOVE);
            }
        }

    }

    /**
     * Checks run in order: the request comes from the active player, moves are allowed, the index
     * names a hand slot, that slot holds an item, the player has enough power, and no status
     * effect forbids items. Each failure sends ItemActivationRejected with pending false.
     */
    public void OnEventItemActivationRequest(ItemActivationRequest ev) {
        BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        if (client != activeClient) {
            RejectItemActivation(ev, null, false, "Rejecting item activation because its from an inactive client");
            return;
        }
        if (!client.allowMoves) {
            RejectItemActivation(ev, null, false, "Rejecting item activation because the client needs to wait for cascades to finish");
            return;
        }
        int item = ev.index;
        EquippableItem selectedItem = null;
        if (item == Items.MAIN_HAND) {
            selectedItem = activeClient.state.mainHandItem;
        }
        else if (item == Items.OFF_HAND) {
            selectedItem = activeClient.state.offHandItem;
        }
        else {
            RejectItemActivation(ev, null, false, "Rejecting item activation because you can only activate items in the players hands");
            return;
        }
        if (selectedItem == null) {
            RejectItemActivation(ev, null, false, String.format("Rejecting item activation because there instanceof no such item at index %s", item));
            return;
        }
        int actionPower = selectedItem.GetActionPower();
        if (actionPower > client.state.power) {
            RejectItemActivation(ev, selectedItem, false, String.format("Rejecting item activation because the client lacks the action points to cast it: has %s needs %s", client.state.power, actionPower));
            return;
        }
        if (!(boolean)StatusEffect.MutateValueWithStatusEffects(StatusEffect.StatusEffectMutator.UseItems, activeClient.state.statusEffects, true)) {
            RejectItemActivation(ev, null, false, "Rejecting item activation since the player instanceof stunned");
            return;
        }
        ProcessItemActivation(client, item, ev.request_id);
    }

    /**
     * The timeout applies only to the move it was stamped for and only while no cascade runs. Any
     * move start or item use raises currentMoveID and makes it stale.
     */
    public void OnEventMoveTimeout(MoveTimeout ev) {
        if (ev.moveID != currentMoveID || cascading) {
            return;
        }
        CheckEndOfTurn();
    }

    /**
     * Starts a move for a player. The move ID is bumped first so earlier timeouts go stale. On a
     * child thread a locked board is cleared and refilled, the client's best move becomes the hint
     * arrow, and StartMove goes out with an optional turn timer.
     */
    public void OnEventProcessStartMove(ProcessStartMove ev) {
        final boolean bonus = ev.bonus;
        final BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        currentMoveID++;
        SCREENS.BattleGameMenu().GetWorld().SetCurrentMoveID(currentMoveID);
        final BattleGroundGameLogic self = this;
        Scheduler.AddChildThread(this, (new Runnable() {
            public void run() {
                // A locked board drains all mana and is reshuffled
                if (grid.IsLocked()) {
                    ManaDrainNotify none = (ManaDrainNotify) EventManager.Construct(EventManager.EventType.ManaDrainNotify);
                    EventManager.Send(none);
                    for (BattleGroundPlayer player : clients) {
                        EventManager.Send(EventManager.Construct(EventManager.EventType.ManaDrain), player.state);
                    }
                    ArrayList<GemAt> all = grid.GetAllGems();
                    ArrayList<GemAt> chosen = new ArrayList<GemAt>();
                    // Draws the gems out in random order so the clearing animation does not sweep
                    // row by row.
                    while (all.size() > 0) {
                        int idx = Global.Random(all.size());
                        chosen.add(all.get(idx));
                        all.remove(idx);
                    }
                    for (GemAt xy : chosen) {
                        if (xy.def.blocking) {
                            continue;
                        }
                        // Each non-blocking gem explodes 50 ms after the previous one; blocking
                        // gems survive the reshuffle.
                        ExplodeSingleGem(xy.x, xy.y);
                        try {
                            Thread.sleep(50);
                        }
                        catch (Exception ex) {
                        }
                    }
                    // Refills from scratch until the grid itself reports no match.
                    do {
                        ClearGrid();
                        FillGems();
                    }
                    while (grid.FindMatches().size() > 0);
                    if ((SCREENS.IsOpen(SCREENS.MenuLabel.BATTLEGAME))) {
                        SendBoardSnapshot();
                    }
                }
                MoveScore best = null;
                ArrayList<MoveScore> moves = client.FindBestMove(grid);
                if (moves.size() > 0) {
                    best = moves.get(0);
                }
                StartMove evt2 = (StartMove) EventManager.Construct(EventManager.EventType.StartMove);
                evt2.client = client;
                evt2.bonus = bonus;
                evt2.hintX1 = best.x;
                evt2.hintY1 = best.y;
                evt2.hintX2 = best.x2;
                evt2.hintY2 = best.y2;
                evt2.moveID = currentMoveID;
                EventManager.Send(evt2);
                // A turnTimer of 0 means no timeout; Init has already turned negatives into 0.
                if (gameOptions.turnTimer != 0) {
                    MoveTimeout evt = (MoveTimeout) EventManager.Construct(EventManager.EventType.MoveTimeout);
                    evt.moveID = currentMoveID;
                    EventManager.SendDelayed(evt, self, PQ2.xGetGameTime() + gameOptions.turnTimer);
                }
            }
        }), "OnEventProcessStartMove");
    }

    /**
     * Validates a cast in order: active player, moves allowed, target, not silenced, index,
     * required target, mana, cooldown, cast limit and prerequisites. Only the mana and cooldown
     * rejections are marked pending. A resisted cast ends the turn after 800 ms; otherwise mana is
     * charged and the spell applied on a child thread.
     */
    public void OnEventSpellRequest(SpellRequest ev) {
        final BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        if (client != activeClient) {
            RejectSpell(ev, false, "Rejecting move because it's from an inactive client");
            return;
        }
        if (!client.allowMoves) {
            RejectSpell(ev, false, "Rejecting move because the client needs to wait for cascades to finish");
            return;
        }
        final int x, y;
        x = ev.targetX;
        y = ev.targetY;
        // No target is signalled by both coordinates being negative; when both are given, the cell
        // must exist on the board.
        if (x >= 0 && y >= 0) {
            if (x < 0 || x >= width || y < 0 || y >= height) {
                RejectSpell(ev, false, "Rejecting spell since the target instanceof out of bounds");
                return;
            }
            if (grid.Get(x,y) == null) {
                RejectSpell(ev, false, "Rejecting spell since the target instanceof null");
                return;
            }
        }
        if (!(boolean) StatusEffect.MutateValueWithStatusEffects(StatusEffect.StatusEffectMutator.UseSpells, activeClient.state.statusEffects, true)) {
            RejectSpell(ev, false, "Rejecting spell since the player instanceof stunned!");
            return;
        }
        String[] spells = activeClient.state.spells;
        final int index = ev.index;
        if (index < 0 || index >= spells.length) {
            RejectSpell(ev, false, "Rejecting spell since the index instanceof out of range");
            return;
        }
        final String spell = spells[index];
        final Spell theSpell = SPELLS.Get(spell);
        if (theSpell.RequiresTarget() && (x < 0 && y < 0)) {
            RejectSpell(ev, false, "Rejecting spell since it requires a target and none was specified");
            return;
        }
        for (GemType pool : POOLS) {
            // Compares the full listed cost against the pool; the cost modifier is applied only
            // when mana is actually taken.
            if (theSpell.Cost().containsKey(pool) && theSpell.Cost().get(pool) > client.state.get(pool)) {
                RejectSpell(ev, true, String.format("Rejecting spell because the client lacks the mana to cast it: %s vs %s [%s]", theSpell.Cost().get(pool), client.state.get(pool), pool));
                return;
            }
        }
        BattleGroundPlayer opponent = GetOpposingClient(activeClient);

        if (theSpell.Cooldown() >= 0 && spellCoolDowns.get(opponent).containsKey(spell) && spellCoolDowns.get(opponent).get(spell) > 0) {
            RejectSpell(ev, true, String.format("Rejecting spell because the spell instanceof cooling down! (turns until spell active: %s)", spellCoolDowns.get(opponent).get(spell)));
            return;
        }
        if (IsSpellUseCountExceeded(client, spell, theSpell)) {
            RejectSpell(ev, false, String.format("Rejecting spell because the client has cast it too often already: %s (the limit instanceof %s)", spellCastCounts.get(client).get(spell), theSpell.CastLimit()));
            return;
        }
        final SpellParams spellParams = new SpellParams();
        spellParams.source = activeClient;
        spellParams.target = GetOpposingClient(activeClient);
        spellParams.grid = grid;
        spellParams.host = this;
        spellParams.targetX = x;
        spellParams.targetY = y;
        spellParams.spellName = spell;
        final int requestId = ev.request_id;
        // Unmet prerequisites send SpellInvalidNotify instead of a rejection, and no mana,
        // cooldown or cast count is spent.
        if (!theSpell.ArePrerequisitesMet(spellParams)) {
            SpellInvalidNotify notify = (SpellInvalidNotify) EventManager.Construct(EventManager.EventType.SpellInvalidNotify);
            notify.spell = spell;
            notify.index = index;
            notify.request_id = requestId;
            notify.client = client;
            EventManager.Send(notify);
            return;
        }
        int cooldown = theSpell.Cooldown();
        // Stored even when 0 or negative; a stored value of 0 or less never blocks a later cast.
        spellCoolDowns.get(opponent).put(spell, cooldown);
        if( cooldown > 0)
        {
            SpellCooldownNotify notify = (SpellCooldownNotify) EventManager.Construct(EventManager.EventType.SpellCooldownNotify);
            notify.cooldown = cooldown;
            notify.spell = spell;
            notify.client = client;
            EventManager.Send(notify);
        }
        int spellPenetrationRate = spellParams.source.state.GetSpellPenetration();
        // On resistance the cooldown is already recorded, but no mana is taken and the cast count
        // is not raised. Moves stay blocked until CheckEndOfTurn runs 800 ms later.
        if (spellParams.target.state.IsSpellResisted(spellPenetrationRate)) {
            client.allowMoves = false;
            Scheduler.AddChildThread(this, new Runnable() {
                public void run() {
                    SpellResistedNotify resisted = (SpellResistedNotify) EventManager.Construct(EventManager.EventType.SpellResistedNotify);
                    resisted.spell = spell;
                    resisted.index = index;
                    resisted.request_id = requestId;
                    resisted.client = client;
                    EventManager.Send(resisted);
                    try {
                        Thread.sleep(800);
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    CheckEndOfTurn();
                }

            });
            return;
        }
        if (!spellCastCounts.get(client).containsKey(spell)) {
            spellCastCounts.get(client).put(spell, 0);
        }
        spellCastCounts.get(client).put(spell, spellCastCounts.get(client).get(spell) + 1);
        // Setting cascading makes any timeout that fires during the spell do nothing.
        cascading = true;
        client.allowMoves = false;
        final BattleGroundGameLogic self = this;
        Scheduler.AddChildThread(this, new Runnable() {
            public void run() {
                final String overrideSpell = "";
                SpellNotify notify = (SpellNotify) EventManager.Construct(EventManager.EventType.SpellNotify);
                final String notifySpell = (overrideSpell != null && !"".equals(overrideSpell)) ? overrideSpell: spell;
                notify.spell = notifySpell;
                notify.index = index;
                notify.request_id = requestId;
                notify.client = client;
                spellParams.notify = notify;
                // The modifier is a percentage: a cost of 10 at 85 costs floor(8.5) = 8. The total
                // actually taken across all pools is added to totalManaUsed.
                int costModifier = activeClient.state.GetActualSpellCostModifier();
                int damage = 0;
                for (GemType pool : POOLS) {
                    if (theSpell.Cost().containsKey(pool)) {
                        DamageMana m = (DamageMana) EventManager.Construct(EventManager.EventType.DamageMana);
                        int actualCost = (int) Math.floor(theSpell.Cost().get(pool) * (costModifier / 100.0));
                        damage += actualCost;
                        m.amount = actualCost;
                        m.source = spellParams.source;
                        m.pool = pool;
                        EventManager.Send(m, client.state);
                    }
                }
                client.state.stats.totalManaUsed += damage;
                client.state.stats.spellsUsed[index]++;
                if (overrideSpell != null && !"".equals(overrideSpell)) {
                    Spell spellObj = SPELLS.Get(overrideSpell);
                    BasicFunc func = spellObj.Apply(spellParams, notify);
                    EventManager.Send(notify);
                    if (func != null) {
                        func.invoke();
                    }
                }
                else {
                    // Apply may return a follow-up, run after the SpellNotify has gone out.
                    BasicFunc func = theSpell.Apply(spellParams, notify);
                    EventManager.Send(notify);
                    if (func != null) {
                        func.invoke();
                    }
                }
                // A spell may ask for a main-hand, else off-hand, strike. It goes through
                // ProcessItemActivation with isStrike set, which charges no power, and that path
                // then owns the cascade decision. Otherwise requiresCascade refills before
                // checking, requiresCheckMatches only checks, and neither ends the turn after a
                // pause.
                if (spellParams.requireMainHandStrike && activeClient.state.mainHandItem != null) {
                    ProcessItemActivation(activeClient, Items.MAIN_HAND, (-1), spellParams.requiresCascade, spellParams.requiresCheckMatches, true);
                }
                else if (spellParams.requireOffHandStrike && activeClient.state.offHandItem != null) {
                    ProcessItemActivation(activeClient, Items.OFF_HAND, (-1), spellParams.requiresCascade, spellParams.requiresCheckMatches, true);
                }
                else if (spellParams.requiresCascade) {
                    CheckForMatches evt = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
                    evt.client = client;
                    evt.count = 1;
                    try {
                        Thread.sleep(BattleGroundConstants.PAUSE_AFTER_SPELL);
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    Cascade(evt);
                }
                else if (spellParams.requiresCheckMatches) {
                    CheckForMatches evt = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
                    evt.client = client;
                    evt.count = 1;
                    EventManager.SendDelayed(evt, self, PQ2.xGetGameTime() + BattleGroundConstants.PAUSE_AFTER_SPELL);
                }
                else {
                    try {
                        Thread.sleep(BattleGroundConstants.PAUSE_AFTER_SPELL);
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    cascading = false;
                    CheckEndOfTurn();
                }
            }
        }, "Spell_Cast");
    }

    public void OnEventStartNextTurnAfterMissingMove() {
        StartNextTurn();
    }

    /**
     * Accepts a swap only from the active player, while moves are allowed, and when the grid says
     * it is valid. The swap is applied and announced at once, and match checking starts after
     * PAUSE_AFTER_MOVE. If no match results, that check goes straight to CheckEndOfTurn.
     */
    public void OnEventSwapRequest(SwapRequest ev) {
        BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        if (client != activeClient) {
            RejectMove(ev, "Rejecting move because it instanceof from an inactive client");
            return;
        }
        if (!client.allowMoves) {
            RejectMove(ev, "Rejecting move because the client needs to wait for cascades to finish");
            return;
        }
        int x = ev.source_x;
        int y = ev.source_y;
        int x2 = ev.target_x;
        int y2 = ev.target_y;
        Global.WRITELINE("Attempting to swap %s,%s => %s,%s", x, y, x2, y2);
        if (!grid.IsValidMove(x, y, x2, y2)) {
            RejectMove(ev, null);
            return;
        }
        cascading = true;
        client.allowMoves = false;
        SoundSystem.GetInstance().Play("pq2audio/board/gemmove");
        grid.SwapGems(x, y, x2, y2);
        SwapNotify notify = (SwapNotify) EventManager.Construct(EventManager.EventType.SwapNotify);
        notify.source_x = x;
        notify.source_y = y;
        notify.target_x = x2;
        notify.target_y = y2;
        notify.request_id = ev.request_id;
        notify.client = client;
        EventManager.Send(notify);
        CheckForMatches ev2 = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
        ev2.client = ev.client;
        ev2.count = 1;
        EventManager.SendDelayed(ev2, this, PQ2.xGetGameTime() + BattleGroundConstants.PAUSE_AFTER_MOVE);
    }

    /**
     * Background runnables are stopped before the grid is emptied, so none of them touches the
     * grid afterwards.
     */
    @Override
    public void PreDestroy() {
        Scheduler.StopAllThreadsForObject(this);
        grid.Empty();
        super.PreDestroy();
    }

    /**
     * Identifies the current move. It is raised by each move start and item use, and MoveTimeout
     * events carry the value they were created with.
     */
    int currentMoveID = 1;
    /**
     * True from an accepted action until the cascade loop finds no match, or until the no-cascade
     * path ends. Timeouts are ignored while it is set.
     */
    boolean cascading = false;
    void ProcessItemActivation(BattleGroundPlayer c, int item, int request_id) {
        ProcessItemActivation(c, item, request_id, false, false, false);
    }

    void ProcessItemActivation(BattleGroundPlayer c, int item, int request_id, boolean causesCascades) {
        ProcessItemActivation(c, item, request_id, causesCascades, false, false);
    }

    void ProcessItemActivation(BattleGroundPlayer c, int item, int request_id, boolean causesCascades, boolean requiresCheckMatches) {
        ProcessItemActivation(c, item, request_id, causesCascades, requiresCheckMatches, false);
    }

    /**
     * Runs an item in the active player's hand. The move ID is bumped, invalidating any pending
     * timeout, and moves are blocked. A weapon deals base plus bonus damage; a shield yields two
     * values from GetActiveDefenseBonus. A critical doubles damage and the first shield value:
     * base 6 plus bonus 2 on a critical gives 16. Both players' status effects see the activation
     * before it is announced and run on a child thread.
     */
    void ProcessItemActivation(final BattleGroundPlayer c, final int item, final int request_id, final boolean causesCascades,final boolean requiresCheckMatches, final boolean isStrike) {
        final String overrideSpell = "";
        EquippableItem reference;
        reference = null;
        if (item == Items.MAIN_HAND) {
            reference = activeClient.state.mainHandItem;
        }
        else if (item == Items.OFF_HAND) {
            reference = activeClient.state.offHandItem;
        }

        SetMoveHasBeenMade();
        cascading = true;
        c.allowMoves = false;
        final SpellParams spellParams = new SpellParams();
        spellParams.source = activeClient;
        spellParams.target = GetOpposingClient(activeClient);
        spellParams.grid = grid;
        spellParams.host = this;
        spellParams.requiresCascade = causesCascades;
        spellParams.requiresCheckMatches = requiresCheckMatches;

        int damage = 0;
        int shield1 = 0;
        int shield2 = 0;
        boolean critical = false;
        if (reference != null) {
            if (reference.IsWeapon()) {
                damage = reference.GetDamageBase();
                damage += c.state.GetWeaponBonusDamage(damage);
                critical = c.state.IsWeaponCritical();
            }
            else if (reference.IsShield()) {
                Vector2 shieldBonus = reference.GetActiveDefenseBonus();
                shield1 = (int)shieldBonus.x;
                shield2 = (int)shieldBonus.y;
                critical = c.state.IsShieldCritical();
            }
        }
        if (critical) {
            damage *= 2;
            shield1 *= 2;
        }

        for (StatusEffect e : spellParams.source.state.statusEffects) {
            e.HandleMyItemActivation(reference);
        }
        for (StatusEffect e : spellParams.target.state.statusEffects) {
            e.HandleItemActivation(reference);
        }

        ItemActivationNotify notify = (ItemActivationNotify) EventManager.Construct(EventManager.EventType.ItemActivationNotify);
        notify.item = item;
        notify.index = item;
        notify.request_id = request_id;
        notify.client = c;
        notify.damage_amount = damage;
        notify.defence_amount = shield1;
        notify.critical = critical;
        notify.damage_missed = (damage == 0 && reference.IsWeapon());
        notify.portrait = c.hero.portrait;
        notify.backdrop = Levels.Get(c.hero.GetCurrentLocationLevelName()).combatBanner;
        // The amount goes into the notify field that matches the item's kind: health, mana,
        // mana-match or per-turn damage.
        int activationValue = reference.GetActivationValue();
        if (reference.IsHealthPotion()) {
            notify.health_amount = activationValue;
        }
        else if (reference.IsManaPotion()) {
            notify.mana_amount = activationValue;
        }
        else if (reference.IsManaAccelerant()) {
            notify.manamatch_amount = activationValue;
        }
        else if (reference.IsPoison()) {
            notify.damageturn_amount = activationValue;
        }
        EventManager.Send(notify);
        if (overrideSpell != null && !"".equals(overrideSpell)) {
            RunItemEffect(reference, isStrike, spellParams, c, overrideSpell);
        }
        else if (reference.IsWeapon()) {
            RunItemEffect(reference, isStrike, spellParams, c, overrideSpell, damage);
        }
        else if (reference.IsShield()) {
            // Extras are passed as (second shield value, first shield value); RunItemEffect reads
            // them in that order.
            RunItemEffect(reference, isStrike, spellParams, c, overrideSpell, shield2, shield1);
        }
        else {
            RunItemEffect(reference, isStrike, spellParams, c, overrideSpell);
        }
    }

    /**
     * Acts only when the board has threshold or fewer mana gems. Each is given a different random
     * mana colour, and the whole pass repeats while any match exists. With threshold 10 and 8 mana
     * gems, all 8 are recoloured; each change sends its own BoardSnapshot.
     */
    public void RandomiseColourOfManaGems(int threshold) {
        ArrayList<GemAt> gems = grid.GetAllGemsByAttribute("givesMana");
        if (gems.size() <= threshold) {
            do {
                for (int i = 0; i < gems.size(); i++) {
                    SetupNewManaGem(gems.get(i));
                }
            }
            while (FindMatches().size() > 0);
        }
    }

    void RejectItemActivation(ItemActivationRequest ev, Item item, boolean pending, String reason) {
        BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        ItemActivationRejected notify = (ItemActivationRejected) EventManager.Construct(EventManager.EventType.ItemActivationRejected);
        notify.request_id = ev.request_id;
        notify.client = client;
        notify.pending = pending;
        EventManager.Send(notify);
    }

    /**
     * Sends the swap back to the player unchanged and logs the reason; the item and spell
     * rejections send only request id, client and pending.
     */
    void RejectMove(SwapRequest ev, String reason) {
        BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        SwapRejected notify = (SwapRejected) EventManager.Construct(EventManager.EventType.SwapRejected);
        notify.source_x = ev.source_x;
        notify.source_y = ev.source_y;
        notify.target_x = ev.target_x;
        notify.target_y = ev.target_y;
        notify.request_id = ev.request_id;
        notify.client = client;
        EventManager.Send(notify);
        Global.WRITELINE("Rejected move %s,%s <-> %s,%s from %s because: %s", ev.source_x, ev.source_y, ev.target_x, ev.target_y, client, reason);
    }

    void RejectSpell(SpellRequest ev, boolean pending, String reason) {
        BattleGroundPlayer client = (BattleGroundPlayer) ev.client;
        SpellRejected notify = (SpellRejected) EventManager.Construct(EventManager.EventType.SpellRejected);
        notify.request_id = ev.request_id;
        notify.client = client;
        notify.pending = pending;
        EventManager.Send(notify);
    }

    /**
     * Explodes without recursion, so a replaced Skull5 does not blast its neighbours, then places
     * the new gem and reports it as a "replace" snapshot.
     */
    public void ReplaceGem(int x, int y, GemType g) {
        ExplodeGem(x, y, false);
        grid.Set(x, y, CreateGem(g));
        BoardSnapshot evt = (BoardSnapshot) EventManager.Construct(EventManager.EventType.BoardSnapshot);
        evt.x.add(x);
        evt.y.add(y);
        evt.name.add(g.toString());
        evt.type = "replace";
        EventManager.Send(evt);
    }

    /**
     * Runs on a child thread. It waits PAUSE_FOR_ITEM_EFFECT and then polls every 10 ms until the
     * item activation menu is no longer in front. The item's power cost is charged from the Power
     * pool unless this is a spell-driven strike. Then either the item spell or the built-in strike
     * runs, and the turn ends the same three ways as a spell.
     */
    void RunItemEffect(final EquippableItem i, final boolean isStrike, final SpellParams spellParams, final BattleGroundPlayer battleGroundPlayer, final String itemSpell, final Object... spellExtra) {
        final BattleGroundGameLogic self = this;
        Scheduler.AddChildThread(this, new Runnable() {
            public void run() {
                // Waits until the item activation menu is closed
                try {
                    Thread.sleep(BattleGroundConstants.PAUSE_FOR_ITEM_EFFECT);
                    while (cDesktop.GetFrontMenu() == SCREENS.ItemActivationMenu()) {
                        Thread.sleep(10);
                    }
                }
                catch (InterruptedException e1) {
                }
                int actionPower = i.GetActionPower();
                if (actionPower > 0 && !isStrike) {
                    DamageMana m = (DamageMana) EventManager.Construct(EventManager.EventType.DamageMana);
                    m.amount = actionPower;
                    m.source = spellParams.source;
                    m.pool = GemType.Power;
                    EventManager.Send(m, battleGroundPlayer.state);
                }
                if (itemSpell != null && !"".equals(itemSpell)) {
                    SpellNotify notify = (SpellNotify) EventManager.Construct(EventManager.EventType.SpellNotify);
                    notify.spell = itemSpell;
                    notify.index = -1;
                    notify.request_id = -1;
                    notify.client = battleGroundPlayer;
                    EventManager.Send(notify);
                    Spell spell = SPELLS.Get(itemSpell);
                    BasicFunc result = spell.Apply(spellParams, null);
                    if (result != null) {
                        result.invoke();
                    }
                }
                else {
                    i.ApplyMagicalEffects("OnStrike", spellParams);
                    if (i.IsWeapon()) {
                        DamageHealth h = (DamageHealth) EventManager.Construct(EventManager.EventType.DamageHealth);
                        // spellExtra[0] is the damage computed in ProcessItemActivation, after
                        // bonus and critical. It passes through both sides' damage hooks like a
                        // skull match.
                        h.amount = (int)spellExtra[0];
                        h.source = spellParams.source;
                        MutateWithTable(h, activeClient.state.statusEffects, "HandleDamageGiven");
                        MutateWithTable(h, spellParams.target.state.statusEffects, "HandleDamageReceived");
                        EventManager.Send(h, spellParams.target.state);
                        spellParams.source.state.OnWeaponUsed(i, (int)spellExtra[0]);
                    }
                    else if (i.IsShield()) {
                        // The second shield value, doubled, goes in the position where
                        // ApplyStatusEffect passes its time, and the first shield value rides as
                        // the last extra parameter. A second value of 3 gives 6.
                        int defenceAmt = (int)spellExtra[0] * 2;
                        activeClient.state.AddStatusEffect(activeClient, "ModifyDefense",
                                i.GetName(), defenceAmt, i.GetName(), 0, spellExtra[1]);
                    }
                }
                if (spellParams.requiresCascade) {
                    CheckForMatches evt = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
                    evt.client = battleGroundPlayer;
                    evt.count = 1;
                    try {
                        Thread.sleep(BattleGroundConstants.PAUSE_AFTER_ITEM);
                    }
                    catch (InterruptedException ex) {
                    }
                    Cascade(evt);
                }
                else if (spellParams.requiresCheckMatches) {
                    CheckForMatches evt = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
                    evt.client = battleGroundPlayer;
                    evt.count = 1;
                    EventManager.SendDelayed(evt, self, PQ2.xGetGameTime() + BattleGroundConstants.PAUSE_AFTER_ITEM);
                }
                else {
                    try {
                        Thread.sleep(BattleGroundConstants.PAUSE_AFTER_ITEM);
                    }
                    catch (InterruptedException ex) {
                    }
                    cascading = false;
                    CheckEndOfTurn();
                }
            }

        });
    }

    /**
     * Lists every cell column by column and sends the list 1 ms later with no receiver; every cell
     * must hold a gem, since each name is read.
     */
    public void SendBoardSnapshot() {
        BoardSnapshot evt = (BoardSnapshot) EventManager.Construct(EventManager.EventType.BoardSnapshot);
        for (int x = 0; x < grid.Width; x++) {
            for (int y = 0; y < grid.Height; y++) {
                evt.x.add(x);
                evt.y.add(y);
                evt.name.add(grid.Get(x, y).getName().name());
            }
        }
        EventManager.SendDelayed(evt, null, PQ2.xGetGameTime() + 1L);
    }

    /**
     * The bonus flag travels through OnEventProcessStartMove into StartMove.
     */
    void SendBonusMove() {
        ProcessStartMove spawnEvent = (ProcessStartMove) EventManager.Construct(EventManager.EventType.ProcessStartMove);
        spawnEvent.client = activeClient;
        spawnEvent.host = this;
        spawnEvent.bonus = true;
        EventManager.Send(spawnEvent, this);
    }

    public void SetFinishedHandler(Object o) {
        handler = o;
    }

    /**
     * Bumping the ID makes any pending MoveTimeout stale.
     */
    protected void SetMoveHasBeenMade() {
        currentMoveID++;
        SCREENS.BattleGameMenu().GetWorld().SetCurrentMoveID(currentMoveID);
    }

    void SkipActivePlayerTurn() {
    }

    /**
     * Announces board size and limits, sends the full board, and initialises each client's state
     * from the options: trait, health and mana overrides indexed by client slot. It then chooses
     * who starts and either opens the configured conversation or goes straight to StartFirstMove.
     */
    public void Start(boolean ambush) {
        GameInfo evStart = (GameInfo) EventManager.Construct(EventManager.EventType.GameInfo);
        evStart.width = width;
        evStart.height = height;
        evStart.numClients = clients.length;
        if (gameOptions.turnTimer != 0) {
            evStart.turnTimer = gameOptions.turnTimer;
        }
        if (gameOptions.turnLimit != 0) {
            evStart.turnLimit = gameOptions.turnLimit;
        }
        EventManager.Send(evStart);
        SendBoardSnapshot();
        for (int i = 0; i < clients.length; i++) {
            BattleGroundPlayer client = clients[i];
            Hero hero = client.hero;
            client.state.Initialise(client, hero, gameOptions);
            if (gameOptions.addTrait != null && i < gameOptions.addTrait.length) {
                client.state.AddHeroTrait(client, gameOptions.addTrait[i]);
            }
            if (gameOptions.modifyHealth != null) {
                ModifyHealthType boost = gameOptions.modifyHealth.get(i);
                if (boost != null) {
                    // A negative startingHealth keeps the default. Max health is raised to the new
                    // health when lower: starting 150 with max 100 gives max 150, and
                    // setToMaxHealth sets both.
                    int hp = boost.startingHealth;
                    if (hp >= 0) {
                        client.state.health = hp;
                        if (boost.setToMaxHealth) {
                            client.state.max_health = hp;
                        }
                        if (client.state.max_health < client.state.health) {
                            client.state.max_health = client.state.health;
                        }
                    }
                }
            }
            if (gameOptions.modifyMana != null) {
                ModifyManaType boosts = gameOptions.modifyMana.get(i);
                if (boosts != null) {
                    for (GemType t : POOLS) {
                        // Absolute mana is applied first, then the percentage, then a clamp to
                        // base_max when that value is non-negative. For example, 20 at 50% gives
                        // 10, and a base_max of 8 lowers that to 8.
                        if (boosts.startingMana != null && boosts.startingMana.containsKey(t)) {
                            client.state.set(t, boosts.startingMana.get(t));
                        }
                        if (boosts.percentMana != null && boosts.percentMana.containsKey(t)) {
                            client.state.set(t, (int) Math.floor(client.state.get(t) * (boosts.percentMana.get(t) / 100.0f)));
                        }
                        String maxVar = String.format("base_max_%s", t);
                        if (client.state.get(maxVar) >= 0 && client.state.get(maxVar) < client.state.get(t)) {
                            client.state.set(t, client.state.get(maxVar));
                        }
                    }
                }
            }
            client.state.Broadcast();
        }
        clients[0].bonusTurnCount = clients[0].startingBonusMoves;
        clients[1].bonusTurnCount = clients[1].startingBonusMoves;
        Hero hero1 = clients[0].hero;
        Hero hero2 = clients[1].hero;
        boolean neverStart = false;
        // `first` names the client made active before StartFirstMove's StartNextTurn, which
        // normally advances to the other client. With no bonus turns, first = 1 means clients[0]
        // takes turn 1. A tie in agility picks at random.
        int first = 1;
        if (clients[0].bonusTurnCount > 0) {
            first = 1;
        }
        else if (clients[1].bonusTurnCount > 0) {
            first = 0;
        }
        else if (hero2.def != null && hero2.def.neverStarts && (hero1.def == null || hero1.def.neverStarts != true)) {
            neverStart = true;
            first = 0;
        }
        else if (hero1.def != null && hero1.def.neverStarts && (hero2.def == null || hero2.def.neverStarts != true)) {
            neverStart = true;
            first = 1;
        }
        else if (ambush) {
            first = 0;
            clients[0].state.AddStatusEffect(clients[0], "Stun", "[STUN_NOTIFY_AMBUSH]", 5, "[SURPRISED_MONSTER]", "[STUN_NOTIFY_AMBUSH]");
        }
        else if (hero2.GetStat(BaseStat.Agility).points > hero1.GetStat(BaseStat.Agility).points) {
            first = 0;
        }
        else if (hero1.GetStat(BaseStat.Agility).points == hero2.GetStat(BaseStat.Agility).points) {
            first = Global.Random(0, 2);
        }
        activeClient = clients[first];
        activeClientID = first;
        if (first == 0) {
            nextClient = clients[1];
        }
        else {
            nextClient = clients[0];
        }
        startGameTime = PQ2.xGetGameTime();
        if (gameOptions.conversation != null && !"".equals(gameOptions.conversation)) {
            final boolean never = neverStart;
            BasicFunc callback = new BasicFunc() {
                public void invoke() {
                    StartFirstMove(never);
                }

            };
            ConversationMenu.GetInstance().Open(String.format("Assets/Conversations/%s.xml", gameOptions.conversation), activeClient.hero.GetName(), activeClient.hero.GetConversationPortrait(), activeClient.hero.GetGenderForConversation(), "", "", "", callback, Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
        }
        else {
            StartFirstMove(neverStart);
        }
    }

    /**
     * With `never` set, the notify lists activeClient as the active player; otherwise the pair is
     * reversed. StartNextTurn then performs the actual switch.
     */
    public void StartFirstMove(boolean never) {
        activeClient.allowMoves = true;
        BattleStartNotify notify = (BattleStartNotify) EventManager.Construct(EventManager.EventType.BattleStartNotify);
        if (never) {
            notify.activePlayer = activeClient;
            notify.nextPlayer = nextClient;
        }
        else {
            notify.activePlayer = nextClient;
            notify.nextPlayer = activeClient;
        }
        EventManager.Send(notify);
        StartNextTurn();
    }

    /**
     * Past the turn limit the game ends with team 1 winning: with a limit of 30, the call after
     * turn 30 finishes it. Otherwise the outgoing player's effects end their turn and every state
     * updates its effects. The turn passes on unless a bonus or skipped turn keeps the same
     * player, and start-turn effects may make the new player miss the turn.
     */
    void StartNextTurn() {
        if (gameOptions.turnLimit > 0 && turnCount >= gameOptions.turnLimit) {
            FinishGame(1, 0);
            return;
        }
        if (turnCount > 0) {
            EndTurn end = (EndTurn) EventManager.Construct(EventManager.EventType.EndTurn);
            end.client = activeClient;
            end.turn = turnCount;
            EventManager.Send(end);
        }
        for (StatusEffect effect : activeClient.state.statusEffects) {
            effect.HandleEndTurn();
        }
        for (BattleGroundPlayer client : clients) {
            client.state.UpdateStatusEffects();
        }
        // A positive bonusTurnCount keeps the active player for one more turn per point. A
        // negative count on the next player also keeps the active player and moves that count
        // toward 0: -1 gives one extra turn and leaves 0.
        if (activeClient.bonusTurnCount > 0) {
            activeClient.bonusTurnCount--;
        }
        else if (nextClient.bonusTurnCount < 0) {
            nextClient.bonusTurnCount++;
        }
        else {
            activeClientID++;
            if (activeClientID >= clients.length) {
                activeClientID = 0;
            }
        }
        turnCount++;
        // The outgoing player is blocked before activeClient is switched;
        // OnEventContinueStartNextTurn re-enables moves for the new one.
        activeClient.allowMoves = false;
        activeClient = clients[activeClientID];
        activeClient.turnCount++;
        nextClientID = activeClientID + 1;
        if (nextClientID >= clients.length) {
            nextClientID = 0;
        }
        nextClient = clients[nextClientID];
        boolean missTurn = false;
        String missTurnReason = "";
        for (StatusEffect effect : activeClient.state.statusEffects) {
            EffectResult result = effect.HandleStartTurn(activeClient);
            // 1: the player misses this turn, 2: the player's state changed
            if (result.ret == BattleGroundConstants.MISS_TURN) {
                missTurn = true;
                missTurnReason = result.reason;
                // A missed turn skips this effect's state-change check, but the remaining effects
                // still run.
                continue;
            }
            if (result.ret == BattleGroundConstants.UPDATE_HERO_STATE) {
                activeClient.state.Broadcast();
            }
        }
        ContinueStartNextTurn continueStartNextTurn = (ContinueStartNextTurn) EventManager.Construct(EventManager.EventType.ContinueStartNextTurn);
        continueStartNextTurn.missTurn = missTurn;
        continueStartNextTurn.missTurnReason = missTurnReason;
        EventManager.Send(continueStartNextTurn, this);
    }

    /**
     * Replaces the gem without an explosion event and reports it as a "transform" snapshot.
     */
    public void TransformGem(int x, int y, GemType g) {
        DestroyGem(grid.Get(x, y));
        grid.Set(x, y, CreateGem(g));
        BoardSnapshot evt = (BoardSnapshot) EventManager.Construct(EventManager.EventType.BoardSnapshot);
        evt.x.add(x);
        evt.y.add(y);
        evt.name.add(g.toString());
        evt.type = "transform";
        EventManager.Send(evt);
    }

    /**
     * Linear search over every gem of every match for the given cell.
     */
    boolean isMatchedGem(ArrayList<Match> matches, int x, int y) {
        for (Match m : matches) {
            for (MatchGem mg : m.gems) {
                if ((x != mg.x || y != mg.y)) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }
}
