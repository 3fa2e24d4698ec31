/*
 * Lists dust-mote, candle and water-sparkle particles, a Door_40_South sprite, JarrumBlackstone
 * with plain and _talk voices, and a Goblin sprite and voice, with no Conversation entry, then
 * RoomType and the LVL0 minimaps.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R911 extends PreloadData
{
	public R911()
	{
		Particles.add("Assets/Particles/DustMotes_DownRight");
		Particles.add("Assets/Particles/Candle_Small");
		Particles.add("Assets/Particles/WaterSparkle_Small");
		Particles.add("Assets/Particles/CandleHalo2_Small");
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");
		PolySprites.add("Door_40_South");
		PolySprites.add("JarrumBlackstone");
		Sounds.add("vox_jarrumblackstone");
		Sounds.add("vox_jarrumblackstone_talk");
		PolySprites.add("Goblin");
		Sounds.add("vox_goblin");		
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
