package com.PelvoDor.PuzzleQuest2Android.Game.Npcs;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;

/**
 * Map sprite of the NPC DarkElvenWarMage (WorldMapNode.SetupNPC loads it as "Npcs." + avatar): the polysprite of the same name.
 */
public class DarkElvenWarMage extends NPCDefType
{
	public DarkElvenWarMage()
	{
		polysprite = "DarkElvenWarMage";
	}
}
