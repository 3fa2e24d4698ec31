/*
 * Turns an array of battle rule records into fields of the GameOptions held by the given
 * BattleParams, creating GameOptions on first need and returning the same params object. Each rule
 * kind fills its own field. Rule player numbers start at 1 and are turned into 0-based indexes;
 * item, stealth and spell rules use the hero at that index in params.heroes as the map key.
 * Repeated rules either overwrite or merge, except hint-arrow rules, where the first one for a
 * player is kept.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleAddTraitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleDisableStealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleGameTurnLimitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyGemProbabilityTableType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceSpellType;

import java.util.HashMap;

public class BattleRules
{
	/**
	 * Also sizes the per-slot spell arrays in BattleGroundPlayer.
	 */
	public static final int MAX_ACTIVE_SPELLS = 5;


    /**
     * Same conversion with no conversation set.
     */
    public static BattleParams ConvertBattleRulesToGameOptions(BattleRule[] battleRules, BattleParams params)
    {
        return ConvertBattleRulesToGameOptions(battleRules, params, null);
    }
	
    /**
     * The conversation is stored even when the rule array is empty.
     */
    public static BattleParams ConvertBattleRulesToGameOptions(BattleRule[] battleRules, BattleParams params, String conversation)
    {
        if (conversation != null)
        {
            if (params.gameOptions == null)
                params.gameOptions = new GameOptions();

            params.gameOptions.conversation = conversation;
        }

        // With an empty array and no conversation, gameOptions is left as it was, possibly null.
        for (BattleRule rule : battleRules)
        {
            if (params.gameOptions == null)
                params.gameOptions = new GameOptions();

            if (rule.name == BattleType.RuleGameTurnLimit)
            {
                // A later turn-limit rule overwrites an earlier one.
                params.gameOptions.turnLimit = ((RuleGameTurnLimitType)rule).maxTurns;
            }
            else if (rule.name == BattleType.RuleModifyGemProbabilityTable)
            {
                if (params.gameOptions.modifyGemProbability == null)
                    params.gameOptions.modifyGemProbability = new HashMap<>();

                // The rule's own map replaces the one just created, so the last such rule's table
                // is used whole rather than merged.
                params.gameOptions.modifyGemProbability = ((RuleModifyGemProbabilityTableType)rule).gemweights;
            }
            else if (rule.name == BattleType.RuleModifyHintArrowScore)
            {
                // Entries for keys 1 and 2 start as null. Get also returns null for a key that is
                // absent, so the null test below behaves the same for any player index.
                if (params.gameOptions.hintArrowRules == null)
                {
                    params.gameOptions.hintArrowRules = new HashMap<>();
                    params.gameOptions.hintArrowRules.put(1, null);
                    params.gameOptions.hintArrowRules.put(2, null);
                }

                // only the first hint arrow rule for a player is kept
                if (params.gameOptions.hintArrowRules.get(((RuleModifyHintArrowScoreType)rule).player - 1) == null)
                    params.gameOptions.hintArrowRules.put(((RuleModifyHintArrowScoreType)rule).player - 1, ((RuleModifyHintArrowScoreType)rule));
            }
            else if (rule.name == BattleType.RuleModifyHealth)
			{
				// One ModifyHealthType is created per player index, even for a rule whose starting
				// health is 0.
				if (params.gameOptions.modifyHealth == null)
                    params.gameOptions.modifyHealth = new HashMap<>();
				
                if (!params.gameOptions.modifyHealth.containsKey(((RuleModifyHealthType)rule).player - 1))
                    params.gameOptions.modifyHealth.put(((RuleModifyHealthType)rule).player - 1, new ModifyHealthType());
                
                // Only positive values are copied, so a later rule with 0 keeps the health set by
                // an earlier rule.
                if (((RuleModifyHealthType)rule).startingHealth > 0)
                    params.gameOptions.modifyHealth.get(((RuleModifyHealthType)rule).player - 1).startingHealth = ((RuleModifyHealthType)rule).startingHealth;
			}
            else if (rule.name == BattleType.RuleReplaceItem)
			{
				//	treat rule for player one and two
				if (params.gameOptions.replaceItem == null)
                    params.gameOptions.replaceItem = new HashMap<>();
				
                // Keyed by hero object. Only non-null hands are copied, so several rules for one
                // hero merge, and a later non-null hand overwrites an earlier one.
                if (!params.gameOptions.replaceItem.containsKey(params.heroes[((RuleReplaceItemType)rule).player - 1]))
                    params.gameOptions.replaceItem.put(params.heroes[((RuleReplaceItemType)rule).player - 1], new RuleReplaceItemType());
                
                if (((RuleReplaceItemType)rule).replaceMainHand != null)
                    params.gameOptions.replaceItem.get(params.heroes[((RuleReplaceItemType)rule).player - 1]).replaceMainHand = ((RuleReplaceItemType)rule).replaceMainHand;

                if (((RuleReplaceItemType)rule).replaceOffHand != null)
                    params.gameOptions.replaceItem.get(params.heroes[((RuleReplaceItemType)rule).player - 1]).replaceOffHand = ((RuleReplaceItemType)rule).replaceOffHand;
			}
            else if (rule.name == BattleType.RuleDisableStealth)
			{
				//treat stealth rule for player one and two
				if (params.gameOptions.disableStealth == null)
                    params.gameOptions.disableStealth = new HashMap<>();
				
                // The last rule for a given hero decides its stealth flag.
                params.gameOptions.disableStealth.put(params.heroes[((RuleDisableStealthType)rule).player - 1], ((RuleDisableStealthType)rule).disable);
			}
            else if (rule.name == BattleType.RuleReplaceSpell)
			{
				if (params.gameOptions.replaceSpell == null)
                    params.gameOptions.replaceSpell = new HashMap<>();
				
                // Each hero gets a map with keys "replace1" to "replace5". Null replacements are
                // skipped, so rules merge slot by slot.
                if (!params.gameOptions.replaceSpell.containsKey((params.heroes[((RuleReplaceSpellType)rule).player - 1])))
                    params.gameOptions.replaceSpell.put(params.heroes[((RuleReplaceSpellType)rule).player - 1], new HashMap<String, String>());
                
                if (((RuleReplaceSpellType)rule).replace1 != null)
                    params.gameOptions.replaceSpell.get(params.heroes[((RuleReplaceSpellType)rule).player - 1]).put("replace1", ((RuleReplaceSpellType)rule).replace1);
                
                if (((RuleReplaceSpellType)rule).replace2 != null)
                    params.gameOptions.replaceSpell.get(params.heroes[((RuleReplaceSpellType)rule).player - 1]).put("replace2", ((RuleReplaceSpellType)rule).replace2);

                if (((RuleReplaceSpellType)rule).replace3 != null)
                    params.gameOptions.replaceSpell.get(params.heroes[((RuleReplaceSpellType)rule).player - 1]).put("replace3", ((RuleReplaceSpellType)rule).replace3);

                if (((RuleReplaceSpellType)rule).replace4 != null)
                    params.gameOptions.replaceSpell.get(params.heroes[((RuleReplaceSpellType)rule).player - 1]).put("replace4", ((RuleReplaceSpellType)rule).replace4);
                
                if (((RuleReplaceSpellType)rule).replace5 != null)
                    params.gameOptions.replaceSpell.get(params.heroes[((RuleReplaceSpellType)rule).player - 1]).put("replace5", ((RuleReplaceSpellType)rule).replace5);
			}
            else if (rule.name == BattleType.RuleAddTrait)
			{	
				// Two entries: player 1 maps to index 0 and player 2 to index 1. Any other player
				// number throws ArrayIndexOutOfBoundsException. A later rule for the same player
				// overwrites the earlier trait.
				if (params.gameOptions.addTrait == null)
					params.gameOptions.addTrait = new Trait.Name[2];
				
				params.gameOptions.addTrait[((RuleAddTraitType)rule).player - 1] = ((RuleAddTraitType)rule).trait;
			}
        }

        // The params object passed in is modified in place and returned.
        return params;
    }
}
