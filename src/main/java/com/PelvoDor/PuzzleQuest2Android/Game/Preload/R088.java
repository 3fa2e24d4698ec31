/*
 * Constructor adds three creatures with their voices, a caged-fire particle with the camp fire
 * sound, an east door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R088 extends PreloadData
{
	public R088()
	{
		super();
		PolySprites.add("GoblinBoss");
Sounds.add("vox_goblinboss");
PolySprites.add("OrcShaman");
Sounds.add("vox_orcshaman");
PolySprites.add("Goblin");
Sounds.add("vox_goblin");
Particles.add("Assets/Particles/Caged_Torchfire3");
Sounds.add("env_fire_camp");
PolySprites.add("Door_13_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
