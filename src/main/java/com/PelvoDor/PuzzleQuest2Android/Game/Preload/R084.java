/*
 * Constructor adds a skeleton sprite and its voice, P-suffixed lit-torch particles with the fire
 * sound, a south door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R084 extends PreloadData
{
	public R084()
	{
		super();
		PolySprites.add("Skeleton");
Sounds.add("vox_skeleton");
Particles.add("Assets/Particles/TorchP_Halo");
Particles.add("Assets/Particles/TorchP");
Particles.add("Assets/Particles/TorchP_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_15_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
