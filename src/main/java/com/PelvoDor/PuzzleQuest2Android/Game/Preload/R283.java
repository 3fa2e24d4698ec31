/*
 * Holds the R278 entries without the pew sprites: GreaterDemon, candle particles, RoomType and the
 * LVL7 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R283  extends PreloadData
{
	public R283()
	{
		PolySprites.add("GreaterDemon");
		
		Sounds.add("vox_greaterdemon");
		
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");
				
		Preloads.add("RoomType");
		
		AssetGroups.add("Minimaps/LVL7_assets");
	}
}
