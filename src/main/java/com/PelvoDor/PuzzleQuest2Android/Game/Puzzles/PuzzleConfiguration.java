/*
 * Builds the rules for one puzzle game from its name: a new PuzzleConfiguration holding five
 * difficulty settings, a map from gem type to an integer, an optional trade distribution, and turn
 * bonuses for four-gem, five-gem and heroic matches. Get is the only code that fills these public
 * fields, and callers then read them directly. Each call builds new lists and maps, so a caller's
 * changes to one result do not reach the next call. TradeDistribution is the exception, because it
 * refers to the shared ItemConfiguration map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.BashDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.DifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.DisarmDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.KnockDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.PickDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.SearchDifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class PuzzleConfiguration {

	/**
	 * The name is upper-cased first, so "bash" and "Bash" both select the BASH branch. The method
	 * returns null for CAPTURE and for any name not listed. A null name throws
	 * NullPointerException, so callers must check the result before reading its fields.
	 */
	public static PuzzleConfiguration Get(String name) 
	{
		PuzzleConfiguration ret = null;
		
		
		name = name.toUpperCase();
		
		if(name.equals("BASH"))
		{
			ret = new PuzzleConfiguration();
			
			ret.Match4TurnBonus = 1;
			ret.Match5TurnBonus = 2;
			
			ret.DifficultySettings = new ArrayList<DifficultySetting>();
			// The first argument rises by 10, from 20 to 60, and the string switches from wood to
			// metal at the fourth entry.
			ret.DifficultySettings.add(new BashDifficultySetting(20, "wood"));
			ret.DifficultySettings.add(new BashDifficultySetting(30, "wood"));
			ret.DifficultySettings.add(new BashDifficultySetting(40, "wood"));
			ret.DifficultySettings.add(new BashDifficultySetting(50, "metal"));
			ret.DifficultySettings.add(new BashDifficultySetting(60, "metal"));
			
			// The six basic colours each get 10. Search lists the same six plus Brown, at 20 each.
			ret.GemDistribution = new HashMap<GemType, Integer>();
			ret.GemDistribution.put(GemType.Red, 10);
			ret.GemDistribution.put(GemType.Green, 10);
			ret.GemDistribution.put(GemType.Blue, 10);
			ret.GemDistribution.put(GemType.Yellow, 10);
			ret.GemDistribution.put(GemType.Black, 10);
			ret.GemDistribution.put(GemType.White, 10);
			
		}
		else if(name.equals("CAPTURE"))
		{
			
		}
		else if(name.equals("DISARM"))
		{
			ret = new PuzzleConfiguration();
			
			ret.Match4TurnBonus = 1;
			ret.Match5TurnBonus = 2;
			
			ret.DifficultySettings = new ArrayList<DifficultySetting>();
			// The second argument stays at 20 while the first rises by 4 and the third falls by 1
			// from entry to entry.
			ret.DifficultySettings.add(new DisarmDifficultySetting( 8,20,5));
			ret.DifficultySettings.add(new DisarmDifficultySetting(12,20,4));
			ret.DifficultySettings.add(new DisarmDifficultySetting(16,20,3));
			ret.DifficultySettings.add(new DisarmDifficultySetting(20,20,2));
			ret.DifficultySettings.add(new DisarmDifficultySetting(24,20,1));
			
			
			// Lock3 is left out, and Lock7 gets 5 against 20 for the other five locks. Pick uses
			// Lock1 to Lock5 instead.
			ret.GemDistribution = new HashMap<GemType, Integer>();
			ret.GemDistribution.put(GemType.Lock1, 20);
			ret.GemDistribution.put(GemType.Lock2, 20);
			ret.GemDistribution.put(GemType.Lock4, 20);
			ret.GemDistribution.put(GemType.Lock5, 20);
			ret.GemDistribution.put(GemType.Lock6, 20);
			ret.GemDistribution.put(GemType.Lock7,  5);
		}
		else if(name.equals("HOARD"))
		{
			ret = new PuzzleConfiguration();
			
			// Hoard sets no turn bonuses and no DifficultySettings, so the bonuses stay 0 and
			// DifficultySettings stays null. Any code that reads difficulty levels for Hoard must
			// allow for that.
			ret.GemDistribution = new HashMap<GemType, Integer>();
			ret.GemDistribution.put(GemType.Gold5, 60);
			ret.GemDistribution.put(GemType.Gold50, 48);
			ret.GemDistribution.put(GemType.Gold500, 36);
			ret.GemDistribution.put(GemType.Chest1,  3);
			ret.GemDistribution.put(GemType.Chest5,  1);
			
			// This assigns the shared static map itself, not a copy, so any write through it
			// changes ItemConfiguration.TRADE_DISTRIBUTION for every holder.
			ret.TradeDistribution = ItemConfiguration.TRADE_DISTRIBUTION;
					
					
		}
		else if(name.equals("KNOCK"))
		{
			ret = new PuzzleConfiguration();
			
			ret.Match4TurnBonus = 1;
			ret.Match5TurnBonus = 2;
			// Only Knock, Pick and Search set HeroicTurnBonus. Bash and Disarm leave it at the int
			// default of 0.
			ret.HeroicTurnBonus = 5;
			
			ret.DifficultySettings = new ArrayList<DifficultySetting>();
			// The first argument equals the number of Vector2 positions that follow: 2 with two
			// positions, up to 6 with six. Every level keeps (2,2) and (5,2).
			ret.DifficultySettings.add(new KnockDifficultySetting(2,new Vector2(2,2),new Vector2(5,2)));
			ret.DifficultySettings.add(new KnockDifficultySetting(3,new Vector2(2,2),new Vector2(5,2),new Vector2(2,5)));
			ret.DifficultySettings.add(new KnockDifficultySetting(4,new Vector2(2,2),new Vector2(5,2),new Vector2(2,5),new Vector2(6,5)));
			ret.DifficultySettings.add(new KnockDifficultySetting(5,new Vector2(2,2),new Vector2(5,2),new Vector2(2,4),new Vector2(6,4),new Vector2(0,6)));
			ret.DifficultySettings.add(new KnockDifficultySetting(6,new Vector2(2,2),new Vector2(5,2),new Vector2(2,4),new Vector2(6,4),new Vector2(0,6),new Vector2(7,6)));
			
			ret.GemDistribution = new HashMap<GemType, Integer>();
			ret.GemDistribution.put(GemType.KnockRed, 25);
			ret.GemDistribution.put(GemType.KnockGreen, 25);
			ret.GemDistribution.put(GemType.KnockBlue, 25);
			ret.GemDistribution.put(GemType.KnockYellow, 25);
			ret.GemDistribution.put(GemType.KnockBlack, 20);
		}
		else if(name.equals("PICK"))
		{
			ret = new PuzzleConfiguration();
			
			ret.Match4TurnBonus = 1;
			ret.Match5TurnBonus = 2;		
			ret.HeroicTurnBonus = 5;
			
			ret.DifficultySettings = new ArrayList<DifficultySetting>();
			// The second and third entries both use 4.
			ret.DifficultySettings.add(new PickDifficultySetting(2));
			ret.DifficultySettings.add(new PickDifficultySetting(4));
			ret.DifficultySettings.add(new PickDifficultySetting(4));
			ret.DifficultySettings.add(new PickDifficultySetting(6));
			ret.DifficultySettings.add(new PickDifficultySetting(8));
			
			ret.GemDistribution = new HashMap<GemType, Integer>();
			ret.GemDistribution.put(GemType.Lock1, 20);
			ret.GemDistribution.put(GemType.Lock2, 20);
			ret.GemDistribution.put(GemType.Lock3, 20);
			ret.GemDistribution.put(GemType.Lock4, 20);
			ret.GemDistribution.put(GemType.Lock5, 20);
		
		}
		else if(name.equals("SEARCH"))
		{
			ret = new PuzzleConfiguration();
			
			ret.Match4TurnBonus = 1;
			ret.Match5TurnBonus = 2;
			ret.HeroicTurnBonus = 5;
			
			ret.DifficultySettings = new ArrayList<DifficultySetting>();
			ret.DifficultySettings.add(new SearchDifficultySetting(40));
			ret.DifficultySettings.add(new SearchDifficultySetting(45));
			ret.DifficultySettings.add(new SearchDifficultySetting(50));
			ret.DifficultySettings.add(new SearchDifficultySetting(55));
			ret.DifficultySettings.add(new SearchDifficultySetting(60));
			
			ret.GemDistribution = new HashMap<GemType, Integer>();
			ret.GemDistribution.put(GemType.Red, 20);
			ret.GemDistribution.put(GemType.Green, 20);
			ret.GemDistribution.put(GemType.Blue, 20);
			ret.GemDistribution.put(GemType.Yellow, 20);
			ret.GemDistribution.put(GemType.Black, 20);
			ret.GemDistribution.put(GemType.White, 20);
			ret.GemDistribution.put(GemType.Brown, 20);
			
		}
		
		// The result is still null here when no branch created a configuration.
		return ret;
	}

	/**
	 * These fields stay null unless the chosen branch assigns them.
	 */
	public ArrayList<DifficultySetting> DifficultySettings;
	public HashMap<GemType, Integer> GemDistribution;
	public HashMap<String, Integer> TradeDistribution;
	
	public int Match4TurnBonus;
	public int Match5TurnBonus;
	public int HeroicTurnBonus;
}
