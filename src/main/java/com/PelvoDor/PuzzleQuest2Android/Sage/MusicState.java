/*
 * Declares the music states as enum constants, grouped as menu, battle, world, minigame and
 * loading.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

public enum MusicState
{
	NIS,
	
	MENU,

	PREBATTLE,
	BATTLE_START,
	BATTLE_IDLE,
	BATTLE_VICTORY,
	BATTLE_DEFEAT,
	BATTLE_WINNING,
	BATTLE_LOSING,
	BATTLE_FINISH,

	WORLD_BEGIN,
	WORLD_IDLE,
	WORLD_IDLE_TOWNINDANGER,
	
	MINIGAME,
	MINIGAME_VICTORY,
	MINIGAME_DEFEAT,
	
	LOADING	//used for loading screen music management
};
