/*
 * Lists candle and dying-torch particles, a Door_03_South sprite, and a SkeletonWarrior with its
 * voice, then RoomType and the LVL0 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R912  extends PreloadData
{
	public R912()
	{
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");
		Particles.add("Assets/Particles/TorchDying");
		Particles.add("Assets/Particles/TorchDying_Halo");
		Particles.add("Assets/Particles/TorchDying_Embers");
		PolySprites.add("Door_03_South");
		PolySprites.add("SkeletonWarrior");
		Sounds.add("vox_skeletonwarrior");		
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
