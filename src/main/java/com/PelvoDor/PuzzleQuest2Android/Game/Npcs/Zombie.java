package com.PelvoDor.PuzzleQuest2Android.Game.Npcs;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;

/**
 * Map sprite of the NPC Zombie (WorldMapNode.SetupNPC loads it as "Npcs." + avatar): the polysprite of the same name.
 */
public class Zombie extends NPCDefType
{
	public Zombie()
	{
		polysprite = "Zombie";
	}
}
