/*
 * Constructor adds dying-torch particles with their fire sound, one east door, and a single
 * creature sprite paired with its voice sound.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R066 extends PreloadData
{
	public R066()
	{
		super();
		Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_01_East");
PolySprites.add("Orc");
Sounds.add("vox_orc");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
