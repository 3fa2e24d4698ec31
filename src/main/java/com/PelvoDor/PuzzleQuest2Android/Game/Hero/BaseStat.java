/*
 * Lists the five base stats as enum constants, from Strength to Morale.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public enum BaseStat {
	Strength,
	Agility,
	Intelligence,
	Stamina,
	Morale
};
