/*
 * Lists snow particles, a Market_Table sprite, and two farmer sprites that use the trader voice
 * keys, then RoomType and the LVL0 minimap group; it has no Conversation entry.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R905 extends PreloadData
{
	public R905()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		PolySprites.add("Market_Table");
		PolySprites.add("Farmer_Male_1");
		Sounds.add("vox_tradermale");
		Sounds.add("vox_tradermale_talk");
		PolySprites.add("Farmer_Female_2");
		Sounds.add("vox_traderfemale");
		Sounds.add("vox_traderfemale_talk");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
