/*
 * Constructor adds four creature sprites, each paired with its voice sound, dying-torch particles
 * and their sound, one east door, and the shared room and minimap entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R079 extends PreloadData
{
	public R079()
	{
		super();
		PolySprites.add("GoblinBoss");
Sounds.add("vox_goblinboss");
PolySprites.add("GoblinRatKeeper");
Sounds.add("vox_goblinratkeeper");
PolySprites.add("GoblinWizard");
Sounds.add("vox_goblinwizard");
PolySprites.add("GoblinWitch");
Sounds.add("vox_goblinwitch");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_01_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
