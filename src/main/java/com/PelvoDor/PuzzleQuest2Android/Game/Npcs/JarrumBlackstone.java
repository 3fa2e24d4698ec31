package com.PelvoDor.PuzzleQuest2Android.Game.Npcs;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;

/**
 * Map sprite of the NPC JarrumBlackstone (WorldMapNode.SetupNPC loads it as "Npcs." + avatar): the polysprite of the same name.
 */
public class JarrumBlackstone extends NPCDefType
{
	public JarrumBlackstone()
	{
		polysprite = "JarrumBlackstone";
	}
}
