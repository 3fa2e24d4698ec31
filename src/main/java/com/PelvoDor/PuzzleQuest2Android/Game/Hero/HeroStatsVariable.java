/*
 * Builds a zeroed stat record: five base stats, each mapped to a Stat made from zeros, the text
 * "low" and its own key, and a DerivedStat whose scalar fields are zero and whose three ManaPools
 * are zeroed for selected gem types. Get is the factory, while the no-argument constructor leaves
 * both fields null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.HashMap;

public class HeroStatsVariable
{
	/**
	 * Keyed by BaseStat; each Stat that Get stores also carries the same BaseStat as its map key.
	 */
	public HashMap<BaseStat, Stat> Base;
	public DerivedStat Derived;
	
	public HeroStatsVariable()
	{
		
	}

	public static HeroStatsVariable Get()
	{
		HeroStatsVariable result = new HeroStatsVariable();

		{
			result.Base = new HashMap<BaseStat, Stat>();			
			result.Base.put(BaseStat.Agility, new Stat(0,0,"low", 0, BaseStat.Agility));
			result.Base.put(BaseStat.Intelligence, new Stat(0,0,"low", 0, BaseStat.Intelligence));
			result.Base.put(BaseStat.Morale, new Stat(0,0,"low", 0, BaseStat.Morale));
			result.Base.put(BaseStat.Stamina, new Stat(0,0,"low", 0, BaseStat.Stamina));
			result.Base.put(BaseStat.Strength, new Stat(0,0,"low", 0, BaseStat.Strength));
		}
		{	
			result.Derived = new DerivedStat();			
			result.Derived.Maximum = 0;
			result.Derived.Wounds = 0;
			{				
				// ManaPool's constructor presets its eight gem types to -1, so only the types put
				// here become 0; ManaStart zeroes the five colours and Power, leaving Skull and
				// Skull5 at -1.
				result.Derived.ManaStart = new ManaPool();				
				result.Derived.ManaStart.put(GemType.Black, 0);
				result.Derived.ManaStart.put(GemType.Blue, 0);
				result.Derived.ManaStart.put(GemType.Green, 0);
				result.Derived.ManaStart.put(GemType.Red, 0);
				result.Derived.ManaStart.put(GemType.Yellow, 0);
				result.Derived.ManaStart.put(GemType.Power, 0);
			}
			{				
				// Only the five colours are zeroed, so Power, Skull and Skull5 keep -1.
				result.Derived.ManaMaximum  = new ManaPool();				
				result.Derived.ManaMaximum.put(GemType.Black, 0);
				result.Derived.ManaMaximum.put(GemType.Blue, 0);
				result.Derived.ManaMaximum.put(GemType.Green, 0);
				result.Derived.ManaMaximum.put(GemType.Red, 0);
				result.Derived.ManaMaximum.put(GemType.Yellow, 0);
			}
			{				
				// MatchBonus zeroes all eight gem types the ManaPool constructor presets, leaving
				// none at -1.
				result.Derived.MatchBonus = new ManaPool();				
				result.Derived.MatchBonus.put(GemType.Black, 0);
				result.Derived.MatchBonus.put(GemType.Blue, 0);
				result.Derived.MatchBonus.put(GemType.Green, 0);
				result.Derived.MatchBonus.put(GemType.Power, 0);
				result.Derived.MatchBonus.put(GemType.Red, 0);
				result.Derived.MatchBonus.put(GemType.Skull, 0);
				result.Derived.MatchBonus.put(GemType.Skull5, 0);
				result.Derived.MatchBonus.put(GemType.Yellow, 0);
			}
			result.Derived.WeaponCritical = 0;
			result.Derived.ShieldCritical = 0;
			result.Derived.WeaponBonus = 0;
			result.Derived.SpellResist = 0;
			result.Derived.SpellPenetration = 0;
			result.Derived.DefenseRating = 0;
			result.Derived.BlockingEffectiveness = 0;
			result.Derived.MinigameBonusTurns = 0;
		}		
		return result;
	}
}
