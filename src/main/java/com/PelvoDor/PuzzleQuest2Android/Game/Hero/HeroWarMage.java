/*
 * Hero subclass whose constructor hands the parent a ClassID built from GameObjectType.HWAR.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class HeroWarMage extends Hero{
	public HeroWarMage(){
		super(new ClassID(GameObjectType.HWAR));
	}
}
