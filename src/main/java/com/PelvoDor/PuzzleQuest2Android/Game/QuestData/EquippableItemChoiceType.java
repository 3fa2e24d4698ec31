/*
 * Describes an equippable item choice by base type, race and rarity strings, filled by the
 * constructor but left public and mutable.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class EquippableItemChoiceType {
	public String		baseType;
	public String		race;
	public String		rarity;

	public EquippableItemChoiceType(String baseType, String race, String rarity) {
		this.baseType = baseType;
		this.race = race;
		this.rarity = rarity;
	}
}
