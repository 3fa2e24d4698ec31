/*
 * Constructor adds a skeleton sprite and its voice, lit-torch particles with the fire sound, an
 * east door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R077 extends PreloadData
{
	public R077()
	{
		super();
		PolySprites.add("Skeleton");
Sounds.add("vox_skeleton");
Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_13_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
