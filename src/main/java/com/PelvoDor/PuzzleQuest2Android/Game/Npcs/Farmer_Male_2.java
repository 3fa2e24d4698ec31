package com.PelvoDor.PuzzleQuest2Android.Game.Npcs;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;

/**
 * Map sprite of the NPC Farmer_Male_2 (WorldMapNode.SetupNPC loads it as "Npcs." + avatar): the polysprite of the same name.
 */
public class Farmer_Male_2 extends NPCDefType
{
	public Farmer_Male_2()
	{
		polysprite = "Farmer_Male_2";
	}
}
