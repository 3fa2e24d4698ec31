/*
 * Static game tables for hero stats: the rank ladder keyed 1 to 11, per-class starting and
 * per-interval stat sets, and the base stat and multiplier behind mana start, mana maximum, match
 * score and each derived stat in StatBonus. The tables are filled by static initializers when the
 * class loads, and every public static field is shared and writable by any caller. The three gem
 * methods build new PointValue arrays on each call and return an empty array for gem types they do
 * not list. ClassBonusTable builds a new ClassStat on every call.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Global;

import java.util.HashMap;

public class StatsConstants {


//**************************************************************
// Rank Constants
//**************************************************************



public static HashMap<Integer,Rank> Ranks = new HashMap<Integer,Rank>();

static {
	// Keys run 1 to 11 with max_points rising at each step (2, 5, 9 up to 65), then jumping to
	// 9999 for rank 11.
	Ranks.put(1, new Rank("Low",2));
	Ranks.put(2, new Rank("Average",5));
	Ranks.put(3, new Rank("Good",9));
	Ranks.put(4, new Rank("VeryGood",14));
	Ranks.put(5, new Rank("Excellent",20));
	Ranks.put(6, new Rank("Superior",27));
	Ranks.put(7, new Rank("Heroic",35));
	Ranks.put(8, new Rank("Legendary",44));
	Ranks.put(9, new Rank("Epic",54));
	Ranks.put(10, new Rank("Paragon",65));
	Ranks.put(11, new Rank("Godlike",9999));
}

//**************************************************************
// Class Constants
//**************************************************************

public static ClassStat ClassBonusTable(String c)
{
	// Built fresh on each call, so a caller may change the returned sets without touching other
	// results.
	ClassStat L = new ClassStat();
	
	//Looks the class name up in the enum, falling back to CLASS
	HeroClassTypes t = null;
	try
	{
		// The name is upper-cased before lookup, so "warmage" finds WARMAGE; an unknown name makes
		// valueOf throw, and a null c throws from toUpperCase, so both land in the catch.
		t = HeroClassTypes.valueOf(c.toUpperCase());
		
		//Just in case null is the result, don't want a NPE
		if (t == null)
		{
			t = HeroClassTypes.CLASS;
		}	
	}
	catch (Exception e)
	{
		// The exception is logged and swallowed, leaving t null for the finally block.
		Global.WRITELINE("ClassBonusTable - Exception Caught: %s is not a type in HeroClassTypes",c);
	}
	finally
	{
		// Runs after either path, so t is set at the switch and an unmatched name gets CLASS's
		// all-zero tables.
		if (t == null)
			t = HeroClassTypes.CLASS;
	}
	
	
	// StatSet arguments run Agility, Intelligence, Morale, Stamina, Strength; e.g. BARBARIAN
	// starts with Strength 4 and Stamina 3 and gains one Stamina and one Strength per interval.
	switch(t)
	{
	case WARMAGE:
		L.Start = new StatSet(3,4,2,1,1);
		L.PerLevelInterval = new StatSet(1,1,0,0,0);
		break;
	case ASSASSIN:
		L.Start = new StatSet(4,2,3,1,1);
		L.PerLevelInterval = new StatSet(1,0,1,0,0);
		break;
	case BARBARIAN:
		L.Start = new StatSet(1,1,2,3,4);
		L.PerLevelInterval = new StatSet(0,0,0,1,1);
		break;
	case INQUISITOR:
		L.Start = new StatSet(1,1,3,4,2);	
		L.PerLevelInterval = new StatSet(0,0,1,1,0);
		break;
	case CLASS:
		L.Start = new StatSet(0,0,0,0,0);
		L.PerLevelInterval = new StatSet(0,0,0,0,0);
		break;
	}
	return L;
}

//**************************************************************
// Character Constants
//**************************************************************       

public static int levelBonusInterval = 5;
public static int blockingEffectivenessBase = 50;


//Mana Mechanic
public static float mana_start_multiplier=0.5f;
public static int mana_earn_multiplier=1;
public static int mana_max_multiplier=2;
/**
 * Each coloured gem maps to one base stat at mana_start_multiplier (0.5): Blue to Intelligence,
 * Red to Strength, Green to Stamina, Yellow to Agility, Black to Morale; a null g throws from the
 * switch.
 */
public static PointValue[] ManaStart(GemType g)
{
	PointValue[] h;
	switch(g)
	{
	case Blue:
		h= new PointValue[1];
		h[0] = new PointValue(BaseStat.Intelligence,mana_start_multiplier);
		break;
	case Red:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Strength,mana_start_multiplier);
		break;
	case Green:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Stamina,mana_start_multiplier);
		break;
	case Yellow:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Agility,mana_start_multiplier);
		break;
	case Black:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Morale,mana_start_multiplier);
		break;
	default:
		h=new PointValue[0];
		break;
	}
	return h;
}
/**
 * Same colour-to-stat mapping as ManaStart, but weighted by mana_max_multiplier (2) instead of
 * 0.5.
 */
public static PointValue[] ManaMaximum(GemType g)
{
	PointValue[] h;
	switch(g)
	{
	case Blue:
		h= new PointValue[1];
		h[0] = new PointValue(BaseStat.Intelligence,mana_max_multiplier);
		break;
	case Red:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Strength,mana_max_multiplier);
		break;
	case Green:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Stamina,mana_max_multiplier);
		break;
	case Yellow:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Agility,mana_max_multiplier);
		break;
	case Black:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Morale,mana_max_multiplier);
		break;
	default:
		h=new PointValue[0];
		break;
	}
	return h;	
}
/**
 * Extends the colour mapping with Skull and Skull5 scoring against Strength and Power against
 * Agility, all at mana_earn_multiplier (1).
 */
public static PointValue[] MatchScore(GemType g)
{
	PointValue[] h;
	switch(g)
	{
	case Blue:
		h= new PointValue[1];
		h[0] = new PointValue(BaseStat.Intelligence,mana_earn_multiplier);
		break;
	case Red:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Strength,mana_earn_multiplier);
		break;
	case Green:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Stamina,mana_earn_multiplier);
		break;
	case Yellow:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Agility,mana_earn_multiplier);
		break;
	case Black:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Morale,mana_earn_multiplier);
		break;
	case Skull:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Strength,mana_earn_multiplier);
		break;
	case Skull5:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Strength,mana_earn_multiplier);
		break;
	case Power:
		h=new PointValue[1];
		h[0]=new PointValue(BaseStat.Agility,mana_earn_multiplier);
		break;
	default:
		h=new PointValue[0];
		break;
	}
	return h;
}


//**************************************************************
// StatBonus - the Point values for the per stat formulas
//**************************************************************
public static HeroStatsTable StatBonus = new HeroStatsTable();

// defenseRating = base stat [0]
static
{
	// Each StatBonus entry is a one-element array naming the base stat that drives it at weight 1;
	// e.g. defenseRating reads Agility. These blocks run in source order after StatBonus is
	// created above, which they depend on.
	StatBonus.defenseRating = new PointValue[1];
	StatBonus.defenseRating[0] = new PointValue(BaseStat.Agility,1f);
}
//shieldCritical base stat [0]
static
{
	StatBonus.shieldCritical = new PointValue[1];
	StatBonus.shieldCritical[0] = new PointValue(BaseStat.Stamina,1f);
}
//minigameBonusTurns base stat [0]
static
{
	// Intelligence feeds both minigameBonusTurns and spellPenetration, as Stamina feeds both
	// shieldCritical and healthPerLevel.
	StatBonus.minigameBonusTurns = new PointValue[1];
	StatBonus.minigameBonusTurns[0] = new PointValue(BaseStat.Intelligence,1f);
}
//spellResist base stat [0]
static
{
	StatBonus.spellResist = new PointValue[1];
	StatBonus.spellResist[0] = new PointValue(BaseStat.Morale,1f);
}
//spellPenetration base stat [0]
static
{
	StatBonus.spellPenetration = new PointValue[1];
	StatBonus.spellPenetration[0] = new PointValue(BaseStat.Intelligence,1f);
}
//weaponCritical base stat [0]
static
{
	StatBonus.weaponCritical = new PointValue[1];
	StatBonus.weaponCritical[0] = new PointValue(BaseStat.Strength,1f);
}
//healthPerLevel base stat [0]
static
{
	StatBonus.healthPerLevel = new PointValue[1];
	StatBonus.healthPerLevel[0] = new PointValue(BaseStat.Stamina,1f);
}
//weaponDamage base stat [0]
static
{
	StatBonus.weaponDamage = new PointValue[1];
	StatBonus.weaponDamage[0] = new PointValue(BaseStat.Morale,1f);
}

}
