/*
 * Holds a bash door's name and health: the constructor puts the health in the inherited value,
 * which StartingHealth returns unchanged, and copies it to the public HealthLeft, which can
 * change.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings;

public class BashDifficultySetting extends DifficultySetting {
	public int HealthLeft;
	
	protected String door;
	
	public BashDifficultySetting(int health, String door) {
		value = health;
		HealthLeft = value;
		this.door = door;
	}
	
	public String Door() {
		return door;
	}
	
	public int StartingHealth() {
		return value;
	}
}
