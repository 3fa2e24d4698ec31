/*
 * Defines an event reporting a player's battle statistics: skull, absorbed and blocked damage,
 * mana used, and use counts for five spell slots. On receipt, when the client is a local player
 * with a hero, it picks one figure by the hero's stats class and sends it to the matching
 * Leaderboards update as a short. Warmage heroes also send a 17-entry array of spell uses indexed
 * by each spell's warmage index.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Leaderboards;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class BattleStats extends GameEvent {
    public GameObject client = new GameObject();
    public boolean win = false;
    public int skullDamage = 0;
    public int absorbedDamage = 0;
    public int blockedDamage = 0;
    public int manaUsed = 0;
    /**
     * Each spellNUse counts uses of the spell in the hero's active slot N; do_OnReceive matches
     * them by slot position.
     */
    public int spell0Use = 0;
    public int spell1Use = 0;
    public int spell2Use = 0;
    public int spell3Use = 0;
    public int spell4Use = 0;

    public BattleStats() {
        super(EventManager.EventType.BattleStats);
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        client = null;
    }

    @Override
    protected void do_OnReceive() {
        BattleGroundPlayer player = (BattleGroundPlayer) client;
        // Statistics for a null, hero-less or remote player are ignored.
        if (player != null && player.hero != null && player.local) {
            String className = player.hero.GetClassForStats();
            if (className.equalsIgnoreCase("ASSASSIN")) {
                // The short cast keeps only the low 16 bits, so for example 40000 wraps to -25536.
                Leaderboards.getInstance().UpdateAssassinBattle((short) absorbedDamage);
            } else if (className.equalsIgnoreCase("BARBARIAN")) {
                Leaderboards.getInstance().UpdateBarbarianBattle((short) skullDamage);
            } else if (className.equalsIgnoreCase("INQUISITOR")) {
                Leaderboards.getInstance().UpdateInquisitorBattle((short) blockedDamage);
            } else if (className.equalsIgnoreCase("WARMAGE")) {
                // Entry k-1 holds uses of the spell whose WarmageSpellIndex is k, and spells with
                // an index of 0 or less are skipped. For example, if slot 2 holds a spell with
                // index 5, then spellUse[4] is spell2Use. Slots past 4 give 0 uses.
                short[] spellUse = new short[17];
                for (int i = 0; i < player.hero.activeSpells.size(); i++) {
                    String spellName = player.hero.activeSpells.get(i);
                    if (spellName != null && !spellName.equals("")) {
                        Spell spell = SPELLS.Get(spellName);
                        if (spell.WarmageSpellIndex() > 0) {
                            int doUse = 0;
                            switch (i) {
                                case 0:
                                    doUse = spell0Use;
                                    break;
                                case 1:
                                    doUse = spell1Use;
                                    break;
                                case 2:
                                    doUse = spell2Use;
                                    break;
                                case 3:
                                    doUse = spell3Use;
                                    break;
                                case 4:
                                    doUse = spell4Use;
                                    break;
                                default:
                                    break;
                            }
                            spellUse[spell.WarmageSpellIndex() - 1] = (short) doUse;
                        }
                    }
                }
                Leaderboards.getInstance().UpdateWarmageBattle((short) manaUsed, spellUse);
            } else if (className.equalsIgnoreCase("CLASS")) {

            }
        }
    }
}
