/*
 * Records one match: its gem type, how many gems it has, its score and bonus, and the gems that
 * form it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.ArrayList;

public class Match {
	public GemType name;
	public int count;
	public int score;
	public int bonus;
	public ArrayList<MatchGem> gems;
	
	public Match(GemType name, int count, int score, int bonus, ArrayList<MatchGem> gems) {
		this.name = name;
		this.count = count;
		this.score = score;
		this.bonus = bonus;
		// The caller's list is stored as is, not copied, so later edits to that list show up here.
		this.gems = gems;
	}
}
