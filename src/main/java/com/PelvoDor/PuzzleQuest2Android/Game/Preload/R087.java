/*
 * Constructor adds four creature sprites with matching voice sounds, dying-torch particles and
 * their sound, a south and an east door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R087 extends PreloadData
{
	public R087()
	{
		super();
		PolySprites.add("OrcChieftan");
Sounds.add("vox_orcchieftan");
PolySprites.add("GoblinWizard");
Sounds.add("vox_goblinwizard");
PolySprites.add("GoblinWitch");
Sounds.add("vox_goblinwitch");
PolySprites.add("Goblin");
Sounds.add("vox_goblin");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_08_South");
PolySprites.add("Door_08_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
