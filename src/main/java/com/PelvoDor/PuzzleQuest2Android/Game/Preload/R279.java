/*
 * Holds the same asset list as R278, with Hellhound in place of GreaterDemon: its sprite and
 * voice, candle particles, pews, RoomType and the LVL7 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R279 extends PreloadData
{
	public R279()
	{
		PolySprites.add("Hellhound");
		
		Sounds.add("vox_hellhound");
		
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");				
		
		PolySprites.add("Pew_01");
		PolySprites.add("Pew_02");
				
		Preloads.add("RoomType");
		
		AssetGroups.add("Minimaps/LVL7_assets");
	}
}
