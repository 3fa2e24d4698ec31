/*
 * Abstract base carrying one mutable BattleType tag in its public name field.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public abstract class BattleRule
	{

		public BattleType	name;
	}
