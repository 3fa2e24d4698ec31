/*
 * Constructor adds one creature and its voice, both the dying and the lit torch particle sets
 * sharing one fire sound, an east door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R068 extends PreloadData
{
	public R068()
	{
		super();
		PolySprites.add("Orc");
Sounds.add("vox_orc");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_06_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
