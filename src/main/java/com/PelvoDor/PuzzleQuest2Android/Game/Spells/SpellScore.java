package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

/**
 * AI score of a spell: score >= 0 replaces the cast chance and x,y give the target cell;
 * -1 means use the spell's CastChance. The no-argument form gives score 0 (do not cast).
 */
public class SpellScore {
	public int score;
	public int x;
	public int y;
	
	public SpellScore() {
	}
	
	public SpellScore(int score, int x, int y) {
		this.score = score;
		this.x = x;
		this.y = y;
	}
}
