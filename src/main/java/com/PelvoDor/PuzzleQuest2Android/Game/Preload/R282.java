/*
 * Lists two creatures, Hellhound and Rakshasa, each sprite paired with its voice, plus candle and
 * firepit particles, RoomType and the LVL7 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R282 extends PreloadData
{
	public R282()
	{
		PolySprites.add("Hellhound");
		Sounds.add("vox_hellhound");
		
		PolySprites.add("Rakshasa");
		Sounds.add("vox_rakshasa");
		
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");
		Particles.add("Assets/Particles/Mask_Firepit_Flames");
		
		Preloads.add("RoomType");
		
		AssetGroups.add("Minimaps/LVL7_assets");
	}
}
