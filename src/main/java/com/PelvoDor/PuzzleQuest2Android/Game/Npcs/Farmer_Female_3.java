package com.PelvoDor.PuzzleQuest2Android.Game.Npcs;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;

/**
 * Map sprite of the NPC Farmer_Female_3 (WorldMapNode.SetupNPC loads it as "Npcs." + avatar): the polysprite of the same name.
 */
public class Farmer_Female_3 extends NPCDefType
{
	public Farmer_Female_3()
	{
		polysprite = "Farmer_Female_3";
	}
}
