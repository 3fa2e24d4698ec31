/*
 * Eight battle rule kinds, the values a BattleRule keeps in its name field.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum BattleType
	{
		RuleGameTurnLimit, RuleModifyHealth, RuleModifyGemProbabilityTable, RuleModifyHintArrowScore, RuleDisableStealth, RuleReplaceItem, RuleReplaceSpell, RuleAddTrait,
	}
