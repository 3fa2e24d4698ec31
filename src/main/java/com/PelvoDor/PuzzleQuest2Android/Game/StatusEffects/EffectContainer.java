/*
 * Record bundling a status effect instance with its name, display name, reason, ids and turn
 * counters.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class EffectContainer
{
	public String name;
	public String prettyName;
	public String reason;
	public int index;
	public int id;
	public int turns;
	public int turnsLeft;
	public StatusEffect def;
}
