/*
 * Makes a barbarian hero by passing a ClassID built from GameObjectType.HBAR to Hero's
 * constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class HeroBarbarian extends Hero {
	public HeroBarbarian() {
		super(new ClassID(GameObjectType.HBAR));
	}
}
