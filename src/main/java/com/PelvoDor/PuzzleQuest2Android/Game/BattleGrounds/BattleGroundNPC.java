/*
 * Plays a battle as the computer. When a StartMove reaches this NPC, it schedules a child thread.
 * That thread finds the best swap on the host grid, waits AI_MOVE_DELAY ms, and then sends at most
 * one request: an item activation, a spell, or that swap. Random rolls against a skill threshold
 * make the choice, and the thread always finishes by calling EndMove on the screen.
 * GetAvailableSpells filters the equipped spells by use count, mana, cooldown and a cast-chance
 * roll. Cooldowns set at cast time drop by one at the start of each opponent turn.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MoveScore;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellScore;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

import java.util.ArrayList;

public class BattleGroundNPC extends BattleGroundPlayer implements EventReceiver {
    /**
     * The item is chosen only while this is null, so the same choice carries over to later moves.
     * The index holds Items.MAIN_HAND or Items.OFF_HAND.
     */
    protected Item nextItemToUse;
    protected int nextItemToUseIndex;
    protected int currentTurnNumber;

    public BattleGroundNPC(){
        super();
        currentTurnNumber = 0;
        Class_ID = new ClassID(GameObjectType.BNPC);
    }

    private Item CheckItem(Item item){
        if (item == null){return null;}

        return item;
    }

    /**
     * Walks the spell slots in order and stops at the first null key, so only the slots before the
     * first gap count. A spell is kept only if the host allows more uses, every cost colour in
     * MANA_POOL_NAMES is covered by the current mana, its slot cooldown is 0, and the cast-chance
     * roll passes.
     */
    public ArrayList<SpellInfo> GetAvailableSpells() {
        ArrayList<SpellInfo> available = new ArrayList<SpellInfo>();

        for (int i = 0; i < state.spells.length; ++i) {
            String key = state.spells[i];

            if (key == null) {
                break;
            }

            Spell spell = SPELLS.Get(key);

            if (this.host.IsSpellUseCountExceeded(this, key, spell)) {
                continue;
            }

            boolean hasEnoughMana = true;

            for (GemType color : BattleGroundConstants.MANA_POOL_NAMES) {
                if (spell.Cost().containsKey(color) && spell.Cost().get(color) > state.get(color)) {
                    hasEnoughMana = false;
                    break;
                }
            }

            if (!hasEnoughMana) {
                continue;
            }

            // Cooldowns are indexed by slot, and this same index is later sent as the spell
            // request index.
            if (spellCoolDowns[i] != 0) {
                continue;
            }

            int cast_chance = spell.CastChance();
            // (4,4) is the target used when the spell's score gives none.
            int x = 4;
            int y = 4;
            SpellScore score = spell.GetScore(new SpellParams(this.host.GetOpposingClient(this), this, this.host, this.host.grid));

            // A non-negative score replaces the cast chance and supplies the target. A negative
            // score falls back to the spell's own CastChance with the default target.
            if (score.score >= 0) {
                cast_chance = score.score;
                x = score.x;
                y = score.y;
            } else {
                cast_chance = spell.CastChance();
            }

            // The roll must come in below the chance. With a chance of 30, a roll of 29 adds the
            // spell and a roll of 30 does not.
            if (Global.Random(1, 100) < cast_chance) {
                available.add(new SpellInfo(key, spell, x, y, i));
            }
        }

        return available;
    }

    @Override
    public void HandleEvent(GameEvent obj) {
        // Handles only move, turn and rejection events here and passes every other event to the
        // parent class.
        switch (obj.GetName()) {
            case StartMove:
                OnEventStartMove((StartMove) obj);
                break;
            case StartTurn:
                OnEventStartTurn(obj);
                break;
            case SwapRejected:
                OnEventSwapRejected(obj);
                break;
            case ItemActivationRejected:
                OnEventItemActivationRejected(obj);
                break;
            default:
                super.HandleEvent(obj);
                break;
        }
    }

    public void OnEventItemActivationRejected(GameEvent obj) {
    }

    @Override
    public void OnEventStartMove(final StartMove move) {
        // If the move belongs to another client, this NPC only takes it when the host lists it as
        // the active client. Otherwise it asks the host to check for end of turn and stops.
        if (move.client != this) {
            if (host == null || host.activeClient != this) {
                if (host != null) {
                    host.CheckEndOfTurn();
                }

                return;
            }

            move.client = host.activeClient;
        }

        // The AI thread starts only when there is no host or no victory yet.
        if (host == null || host.CheckVictoryConditions() == false) {
            // self is static, so it names whichever NPC last started a move, and the thread sends
            // its requests in that NPC's name.
            self = this;

            // The thread is registered under this object, which lets PreDestroy stop it.
            Scheduler.AddChildThread(this, new Runnable() {
                @Override
                public void run() {
                    // Only the first entry of the list returned by FindBestMove is used.
                    MoveScore best_move = FindBestMove(host.grid, randomMoveBias).get(0);
                    EquippableItem main_hand = state.mainHandItem;
                    EquippableItem off_hand = state.offHandItem;

                    // If only one hand holds an item, that item is chosen. If both do, the main
                    // hand is chosen when Random(1, 3) returns 1, and the off hand otherwise.
                    if (nextItemToUse == null) {
                        // Negative indices select the main hand (-1) or off hand (-2) item
                        if (main_hand != null && off_hand == null) {
                            nextItemToUse = main_hand;
                            nextItemToUseIndex = Items.MAIN_HAND;
                        } else if (off_hand != null && main_hand == null) {
                            nextItemToUse = off_hand;
                            nextItemToUseIndex = Items.OFF_HAND;
                        } else if (off_hand != null || main_hand != null) {
                            if (Global.Random(1, 3) == 1) {
                                nextItemToUse = main_hand;
                                nextItemToUseIndex = Items.MAIN_HAND;
                            } else {
                                nextItemToUse = off_hand;
                                nextItemToUseIndex = Items.OFF_HAND;
                            }
                        }

                        if (nextItemToUse != null) {
                            Global.WRITELINE("NPC will use item %s next (needing %s action points)", nextItemToUse, nextItemToUse.GetActionPower());
                        }
                    }

                    // An interruption of the pause is ignored, and the move goes ahead.
                    try {
                        Thread.sleep(BattleGroundConstants.AI_MOVE_DELAY);
                    } catch (Exception ex) {
                    }

                    if (best_move != null) {
                        try {
                            ArrayList<SpellInfo> available_spells = GetAvailableSpells();


                            // NOTE: Artificial skill
                            int skill = 50;

                            // Both sides are interned string literals, so this test is false and
                            // the next one is true: skill always becomes 25, and a move scoring
                            // under 50 counts as weak.
                            if ("medium" == "easy") {
                                skill = (int) (skill * 1.0);
                            } else if ("medium" == "medium") {
                                skill = (int) (skill * 0.5);
                            }

                            // An item is used when the best move scores under 50, the roll is
                            // above 25, the chosen item is useable, and the host allows weapons.
                            // For example, a move scoring 40 with a roll of 60 uses the item.
                            int item_hit = Global.Random(-100, 100);

                            if ((best_move.score < (skill * 2)) && (item_hit > skill) && (nextItemToUse != null) && (nextItemToUse.IsUseable(state)) && host.CanUseWeapons(self)) {
                                ItemActivationRequest request = (ItemActivationRequest) EventManager.Construct(EventManager.EventType.ItemActivationRequest);
                                request.index = nextItemToUseIndex;
                                request.request_id = 0;
                                request.client = self;

                                EventManager.Send(request);
                            } else {
                                // Otherwise a spell is picked at random from the available ones
                                // under the same weak-move test, a roll above 25, and host
                                // permission for spells.
                                int spell_hit = Global.Random(0, 100);

                                if ((best_move.score < (skill * 2)) && (available_spells.size() > 0) && (spell_hit > skill) && host.CanUseSpells(self)) {
                                    SpellInfo spell = available_spells.get(Global.Random(available_spells.size()));
                                    SpellRequest request = (SpellRequest) EventManager.Construct(EventManager.EventType.SpellRequest);

                                    request.index = spell.index;
                                    request.request_id = 0;
                                    request.client = self;
                                    request.targetX = spell.x;
                                    request.targetY = spell.y;

                                    EventManager.Send(request);

                                    // The slot is blocked for the larger of the spell's normal
                                    // cooldown and its AI cooldown.
                                    spellCoolDowns[spell.index] = Math.max(spell.info.Cooldown(), spell.info.CooldownForAI());
                                } else {
                                    // Every remaining case makes the best swap.
                                    SwapRequest request = (SwapRequest) EventManager.Construct(EventManager.EventType.SwapRequest);

                                    request.source_x = best_move.x;
                                    request.source_y = best_move.y;

                                    request.target_x = best_move.x2;
                                    request.target_y = best_move.y2;
                                    request.request_id = 1;
                                    request.client = self;

                                    EventManager.Send(request);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    } else {
                        Global.WRITELINE("NPC could ! find best move!");
                    }

                    // Runs on every path, including a caught exception or no best move, so the
                    // screen's move always ends.
                    SCREENS.Get(self).EndMove();
                }
            }, "NPC. Find best move");

            // Runs on the calling thread right after scheduling, so it can run before the AI
            // thread acts.
            super.OnEventStartMove(move);
        }
    }

    @Override
    public void OnEventStartOpponentsTurn(StartTurn turn) {
        // For example, a cooldown of 3 reaches 0 after three opponent turn starts and never goes
        // below 0.
        for (int i = 0; i < BattleRules.MAX_ACTIVE_SPELLS; i++) {
            spellCoolDowns[i] = Math.max(0, spellCoolDowns[i] - 1);
        }
    }

    public void OnEventStartTurn(StartTurn turn) {
        currentTurnNumber = turn.turn;
    }

    public void OnEventSwapRejected(GameEvent evt) {
    }

    @Override
    public void PreDestroy() {
        // Stops the move thread registered under this object before the parent's teardown.
        Scheduler.StopAllThreadsForObject(this);
        super.PreDestroy();
    }

    static BattleGroundNPC self = null;
}
