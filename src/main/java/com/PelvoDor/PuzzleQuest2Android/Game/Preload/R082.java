/*
 * Constructor adds one creature and its voice, the P-suffixed lit-torch particle trio with the
 * halo listed first, the fire sound, an east door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R082 extends PreloadData
{
	public R082()
	{
		super();
		PolySprites.add("SkeletonWarrior");
Sounds.add("vox_skeletonwarrior");
Particles.add("Assets/Particles/TorchP_Halo");
Particles.add("Assets/Particles/TorchP");
Particles.add("Assets/Particles/TorchP_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_05_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
