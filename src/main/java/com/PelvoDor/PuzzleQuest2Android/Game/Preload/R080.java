/*
 * Constructor adds one creature and its voice, dying-torch particles plus a caged fire, torch and
 * camp fire sounds, a south door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R080 extends PreloadData
{
	public R080()
	{
		super();
		PolySprites.add("OrcBerzerker");
Sounds.add("vox_orcberserker");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Particles.add("Assets/Particles/Caged_Torchfire3");
Sounds.add("env_fire_torch");
Sounds.add("env_fire_camp");
PolySprites.add("Door_11_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
