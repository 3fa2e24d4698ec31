/*
 * A gem type definition holding its behaviour flags, type values, image keys and scoring numbers,
 * with Attribute reading a flag by name.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

import java.util.ArrayList;

public class Gem {
	
	public boolean blocking, canCascade, canSwap, givesDamage, givesMana, wildcard;
	
	public GemType name, lockedGemType;
	
	public String colourEffect, image, image_overlay, symbol;
	
	/**
	 * Both start at -1 rather than 0 until assigned.
	 */
	public int matchBonus = -1, score = -1;
	
	public ArrayList<String> particleEffects = new ArrayList<String>();

	/**
	 * An unrecognized name returns false, the same as an unset flag; a null name throws
	 * NullPointerException.
	 */
	public boolean Attribute(String attributeName) {
		if(attributeName.equals("canCascade"))
		{
			return canCascade;
		}
		else if(attributeName.equals("canSwap"))
		{
			return canSwap;
		}
		else if(attributeName.equals("givesMana"))
		{
			return givesMana;
		}
		else if(attributeName.equals("blocking"))
		{
			return blocking;
		}
		else if(attributeName.equals("givesDamage"))
		{
			return givesDamage;
		}
		else if(attributeName.equals("wildcard"))
		{
			return wildcard;
		}
		else
		{
			return false;
		}
	}
}
