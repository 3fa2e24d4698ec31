/*
 * Holds per-battle rule settings as public fields that callers fill in directly. The constructor
 * sets nothing, so the conversation string, every map and the trait array stay null until
 * assigned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;

import java.util.HashMap;

public class GameOptions
{
    public String conversation;

    public HashMap<Hero, HashMap<String,String>> replaceSpell;
    public HashMap<Hero, Boolean> disableStealth;
    public HashMap<Hero, RuleReplaceItemType> replaceItem;

    public HashMap<GemType, Integer> modifyGemProbability;
    /**
     * These maps are keyed by an int, not by Hero as the maps above are.
     */
    public HashMap<Integer, ModifyHealthType> modifyHealth;
    public HashMap<Integer, ModifyManaType> modifyMana;
    public HashMap<Integer, RuleModifyHintArrowScoreType> hintArrowRules;

    /**
     * Both limits start at -1 rather than 0.
     */
    public int turnTimer = -1;
    public int turnLimit = -1;

    public Trait.Name [] addTrait;

    public GameOptions()
    {

    }
}
