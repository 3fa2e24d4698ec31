/*
 * Makes an assassin hero by passing a ClassID built from GameObjectType.HASS to Hero's
 * constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class HeroAssassin extends Hero {
	public HeroAssassin() {
		super(new ClassID(GameObjectType.HASS));
	}
}
