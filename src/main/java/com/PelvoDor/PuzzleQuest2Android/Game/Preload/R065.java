/*
 * Constructor adds dying-torch particles and their sound, an east door, and a character sprite
 * with voice and talk sounds but no conversation preload.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R065 extends PreloadData
{
	public R065()
	{
		super();
		Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_06_East");
PolySprites.add("Crye");
Sounds.add("vox_crye");
Sounds.add("vox_crye_talk");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
