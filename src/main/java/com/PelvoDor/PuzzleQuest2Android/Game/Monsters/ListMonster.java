/*
 * Pairs a monster name with optional quest conditions; the one-argument constructor leaves
 * questData null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;

public class ListMonster {
	public String name;
	public QuestConditionsType questData;
	
	public ListMonster(String name) {
		this.name = name;
	}
	
	public ListMonster(String name, QuestConditionsType questData) {
		this.name = name;
		this.questData = questData;
	}
}
