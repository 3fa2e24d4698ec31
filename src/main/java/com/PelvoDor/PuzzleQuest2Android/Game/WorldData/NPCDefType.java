package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

/**
 * Sprite metrics for an NPC. There is no serialization here, and spriteHeight starts at 0.
 */
public class NPCDefType
	{
		/* Should be uniformly sized so we can set one world position
		 * intelligently and have all directions work.
		 */
		public int baseWidth;
		/* To keep track of how tall an NPC is for collision detection.
		 */
		public int spriteHeight = 0;

		public String sprite = null;
		public String polysprite;
		public String voice;
	}
