/*
 * Constructor adds dying-torch particles and their sound, a south and an east door, and one
 * creature with its voice sound.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R076 extends PreloadData
{
	public R076()
	{
		super();
		Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_01_South");
PolySprites.add("Door_08_East");
PolySprites.add("Orc");
Sounds.add("vox_orc");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
