/*
 * Holds a plain set of hero statistics as public int and String fields, with get and set giving
 * access to the six gem counters by GemType. Callers read and write every other field directly.
 * Neither method clamps a counter to its Base or Actual maximum.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

public class HeroSnapshot {

    /**
     * Maps a GemType to its matching counter field. Any other enum value falls to default and
     * returns -1, which callers can use to tell an unsupported type from a real count. A null type
     * throws NullPointerException from the switch.
     */
    public int get(GemType type) {
        switch (type) {
            case Red:
                return Red;
            case Blue:
                return Blue;
            case Green:
                return Green;
            case Yellow:
                return Yellow;
            case Black:
                return Black;
            case Power:
                return Power;
            default:
                return -1;
        }
    }

    /**
     * Writes value into the counter that type selects, mirroring get. Types outside the six are
     * ignored without error. The value is stored as given, so Red can exceed ActualMaxRed.
     */
    public void set(GemType type, int value) {
        switch (type) {
            case Red:
                Red = value;
                break;
            case Blue:
                Blue = value;
                break;
            case Green:
                Green = value;
                break;
            case Yellow:
                Yellow = value;
                break;
            case Black:
                Black = value;
                break;
            case Power:
                Power = value;
                break;
            default:
                break;
        }
    }

    public int WeaponBonusDamage;
    public int ShieldCriticalChance;
    public int Level;
    public int XP;

    public int Health, MaxHealth;

    public int Gold;
    /**
     * Each colour has a current amount plus a base and an actual maximum, while Power has only a
     * current value.
     */
    public int Red, BaseMaxRed, ActualMaxRed;
    public int Blue, BaseMaxBlue, ActualMaxBlue;
    public int Green, BaseMaxGreen, ActualMaxGreen;
    public int Yellow, BaseMaxYellow, ActualMaxYellow;
    public int Black, BaseMaxBlack, ActualMaxBlack;
    public int Power;

    public int BaseAttackRating, ActualAttackRating;
    public int BaseDefenceRating, ActualDefenceRating;
    public int WeaponCriticalChance;

    public int BaseSpellCostModifier, ActualSpellCostModifier;
    public int SpellPenetration;
    public int SpellResistChance;
    public int BlockingEffectiveness;

    public int Strength;
    public int Stamina;
    public int Intelligence;
    public int Agility;

    public int Morale;
    public String Class;
    public String Name;
    public String DescTag;
}
