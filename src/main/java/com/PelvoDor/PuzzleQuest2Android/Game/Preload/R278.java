/*
 * Fills the inherited PreloadData collections with asset keys: the GreaterDemon sprite and voice,
 * candle particles, two pew sprites, an LVL7 minimap group, and a Preloads entry naming RoomType,
 * whose own list is in this package.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R278 extends PreloadData
{
	public R278()
	{
		PolySprites.add("GreaterDemon");
		
		Sounds.add("vox_greaterdemon");		
		
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");				
		
		PolySprites.add("Pew_01");
		PolySprites.add("Pew_02");
				
		Preloads.add("RoomType");
		
		AssetGroups.add("Minimaps/LVL7_assets");
	}
}
