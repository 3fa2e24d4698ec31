/*
 * Makes an inquisitor hero by passing a ClassID built from GameObjectType.HINQ to Hero's
 * constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class HeroInquisitor extends Hero {
	public HeroInquisitor() {
		super(new ClassID(GameObjectType.HINQ));
	}
}
