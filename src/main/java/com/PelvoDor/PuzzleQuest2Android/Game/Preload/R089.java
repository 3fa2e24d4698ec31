/*
 * Constructor adds one creature and its voice, dying-torch particles and four campfire particle
 * names, only the torch fire sound, an east door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R089 extends PreloadData
{
	public R089()
	{
		super();
		PolySprites.add("GoblinRatKeeper");
Sounds.add("vox_goblinratkeeper");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Particles.add("Assets/Particles/CmpFire_Embers");
Particles.add("Assets/Particles/CmpFire_Halo");
Particles.add("Assets/Particles/CmpFire_Flame");
Particles.add("Assets/Particles/CmpFire_Flame2");
Sounds.add("env_fire_torch");
PolySprites.add("Door_01_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
