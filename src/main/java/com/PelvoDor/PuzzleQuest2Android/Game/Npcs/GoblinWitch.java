package com.PelvoDor.PuzzleQuest2Android.Game.Npcs;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;

/**
 * Map sprite of the NPC GoblinWitch (WorldMapNode.SetupNPC loads it as "Npcs." + avatar): the polysprite of the same name.
 */
public class GoblinWitch extends NPCDefType
{
	public GoblinWitch()
	{
		polysprite = "GoblinWitch";
	}
}
