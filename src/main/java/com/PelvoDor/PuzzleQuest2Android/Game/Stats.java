/*
 * Keeps running single-player stat counters keyed by the Board enum: per hero results, overall
 * totals and per boss records. Init seeds all 40 keys with zero, and each AdjustSPStat adds a
 * change to one counter, either by enum or by a hero and stat name joined into an enum constant
 * name.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

import android.util.Log;

import java.text.Normalizer;
import java.util.HashMap;

public class Stats {

	public enum Board {
		// per hero stats
		ASSASSIN_MINPLAYTHROUGH,
		ASSASSIN_GAMESWON,
		ASSASSIN_GAMESLOST,
		ASSASSIN_XP,
		ASSASSIN_GOLD,
	
		BARBARIAN_MINPLAYTHROUGH,
		BARBARIAN_GAMESWON,
		BARBARIAN_GAMESLOST,
		BARBARIAN_XP,
		BARBARIAN_GOLD,
	
		INQUISITOR_MINPLAYTHROUGH,
		INQUISITOR_GAMESWON,
		INQUISITOR_GAMESLOST,
		INQUISITOR_XP,
		INQUISITOR_GOLD,
	
		WARMAGE_MINPLAYTHROUGH,
		WARMAGE_GAMESWON,
		WARMAGE_GAMESLOST,
		WARMAGE_XP,
		WARMAGE_GOLD,
	
		// overall stats
		OVERALL_GAMESWON,
		OVERALL_GAMESLOST,
		OVERALL_XP,
		OVERALL_GOLD,
		OVERALL_ASSASSINKILLS,
		OVERALL_BARBARIANKILLS,
		OVERALL_INQUISITORKILLS,
		OVERALL_WARMAGEKILLS,
	
		// per boss stats
		ARCHLICHDEFEATS_NUMTIMESDEFEATED,
		ARCHLICHTURNS_MINTURNSFORWIN,
	
		GORGONDEFEATS_NUMTIMESDEFEATED,
		GORGONTURNS_MINTURNSFORWIN,
	
		GREENDRAGONDEFEATS_NUMTIMESDEFEATED,
		GREENDRAGONTURNS_MINTURNSFORWIN,
	
		SHADOWBRINGERDEFEATS_NUMTIMESDEFEATED,
		SHADOWBRINGERTURNS_MINTURNSFORWIN,
	
		TWOHEADEDOGREDEFEATS_NUMTIMESDEFEATED,
		TWOHEADEDOGRETURNS_MINTURNSFORWIN,
	
		YETIDEFEATS_NUMTIMESDEFEATED,
		YETITURNS_MINTURNSFORWIN;
	}
	
	/**
	 * Values change only by addition through AdjustSPStat; Init overwrites every key with 0, so
	 * calling it again resets all stats.
	 */
	protected static HashMap<Board, Integer> spStats = new HashMap<Board, Integer>();

	public static void AdjustSPStat(Board type, int change) {
		// Adds change to the stored value.
		Integer old = spStats.get(type);
		// A key missing from the map counts as 0, so adjusting works even before Init.
		spStats.put(type, (old == null ? 0 : old) + change);
	}
	
	/**
	 * Strips combining diacritical marks from the given text.
	 */
	public static String removeDiacriticalMarks(String string) {
		// NFD splits accented letters into a base letter plus combining marks, which the regex
		// then deletes: "É" becomes "E" followed by a combining acute accent, leaving "E".
		return Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}
	
	public static void AdjustSPStat(String hero, String statType, int change) {

		// Example: hero "Assassin" and statType "GamesWon" give "Assassin_GamesWon", cleaned to
		// "ASSASSIN_GAMESWON".
		String text = hero + "_" + statType;
		// Uppercasing runs before the marks are stripped; trim only touches the ends of the joined
		// text, not spaces around the underscore.
		String cleaned = text.trim().toUpperCase();
		cleaned = removeDiacriticalMarks(cleaned);
		
		// Every call writes the raw and cleaned text to the Android log under the DEBUG tag.
		Log.i("DEBUG", "------------------");
		Log.i("DEBUG", "AdjustSPStat - unicode issue ");
		Log.i("DEBUG", text);
		Log.i("DEBUG", cleaned);
		Log.i("DEBUG", "------------------");
		
		// valueOf throws IllegalArgumentException when the cleaned text names no Board constant,
		// so an unknown hero or stat type fails here instead of creating a new counter.
		Board type = Board.valueOf(cleaned); 
		
		AdjustSPStat(type, change);
	}

	public static void Init() {
		spStats.put(Board.ASSASSIN_MINPLAYTHROUGH, 0);
		spStats.put(Board.ASSASSIN_GAMESWON, 0);
		spStats.put(Board.ASSASSIN_GAMESLOST, 0);
		spStats.put(Board.ASSASSIN_XP, 0);
		spStats.put(Board.ASSASSIN_GOLD, 0);
	
		spStats.put(Board.BARBARIAN_MINPLAYTHROUGH, 0);
		spStats.put(Board.BARBARIAN_GAMESWON, 0);
		spStats.put(Board.BARBARIAN_GAMESLOST, 0);
		spStats.put(Board.BARBARIAN_XP, 0);
		spStats.put(Board.BARBARIAN_GOLD, 0);
	
		spStats.put(Board.INQUISITOR_MINPLAYTHROUGH, 0);
		spStats.put(Board.INQUISITOR_GAMESWON, 0);
		spStats.put(Board.INQUISITOR_GAMESLOST, 0);
		spStats.put(Board.INQUISITOR_XP, 0);
		spStats.put(Board.INQUISITOR_GOLD, 0);
	
		spStats.put(Board.WARMAGE_MINPLAYTHROUGH, 0);
		spStats.put(Board.WARMAGE_GAMESWON, 0);
		spStats.put(Board.WARMAGE_GAMESLOST, 0);
		spStats.put(Board.WARMAGE_XP, 0);
		spStats.put(Board.WARMAGE_GOLD, 0);
	
		spStats.put(Board.OVERALL_GAMESWON, 0);
		spStats.put(Board.OVERALL_GAMESLOST, 0);
		spStats.put(Board.OVERALL_XP, 0);
		spStats.put(Board.OVERALL_GOLD, 0);
		spStats.put(Board.OVERALL_ASSASSINKILLS, 0);
		spStats.put(Board.OVERALL_BARBARIANKILLS, 0);
		spStats.put(Board.OVERALL_INQUISITORKILLS, 0);
		spStats.put(Board.OVERALL_WARMAGEKILLS, 0);
	
		spStats.put(Board.ARCHLICHDEFEATS_NUMTIMESDEFEATED, 0);
		spStats.put(Board.ARCHLICHTURNS_MINTURNSFORWIN, 0);
	
		spStats.put(Board.GORGONDEFEATS_NUMTIMESDEFEATED, 0);
		spStats.put(Board.GORGONTURNS_MINTURNSFORWIN, 0);
	
		spStats.put(Board.GREENDRAGONDEFEATS_NUMTIMESDEFEATED, 0);
		spStats.put(Board.GREENDRAGONTURNS_MINTURNSFORWIN, 0);
	
		spStats.put(Board.SHADOWBRINGERDEFEATS_NUMTIMESDEFEATED, 0);
		spStats.put(Board.SHADOWBRINGERTURNS_MINTURNSFORWIN, 0);
	
		spStats.put(Board.TWOHEADEDOGREDEFEATS_NUMTIMESDEFEATED, 0);
		spStats.put(Board.TWOHEADEDOGRETURNS_MINTURNSFORWIN, 0);
	
		spStats.put(Board.YETIDEFEATS_NUMTIMESDEFEATED, 0);
		spStats.put(Board.YETITURNS_MINTURNSFORWIN, 0);
	}
}
