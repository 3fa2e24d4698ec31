/*
 * Three encounter categories, random_, static_ and quest_; declaration order fixes their ordinals.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum EncounterClassType {

	random_,
	static_,
	quest_,

	}
