/*
 * Mutable record of descriptive strings, paired with a callback that performs the effect.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

public class MagicalEffect
{
	public String category;
	public String categoryName;
	public String name;
	public String categoryIcon;
	public String categoryTitle;
	public String from;
	public String when;
	public MagicalEffectMethod method;
}
