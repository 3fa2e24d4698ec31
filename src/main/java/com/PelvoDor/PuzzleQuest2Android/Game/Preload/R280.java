/*
 * Combines the R278 list with a second creature, Leprechaun, and adds two water-sparkle particles;
 * each creature's PolySprites key is followed by its matching vox_ sound key.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R280 extends PreloadData
{
	public R280()
	{
		PolySprites.add("GreaterDemon");
		
		Sounds.add("vox_greaterdemon");
		
		PolySprites.add("Leprechaun");
		
		Sounds.add("vox_leprechaun");
		
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");
		Particles.add("Assets/Particles/WaterSparkle_Small");
		Particles.add("Assets/Particles/WaterSparkle_Small2");
		
		PolySprites.add("Pew_01");
		PolySprites.add("Pew_02");
				
		Preloads.add("RoomType");
		
		AssetGroups.add("Minimaps/LVL7_assets");
	}
}
