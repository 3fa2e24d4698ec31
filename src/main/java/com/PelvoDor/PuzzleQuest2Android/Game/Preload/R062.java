/*
 * Constructor adds one room's asset names to inherited collections: lit-torch particles and their
 * sound, a south and an east door, and two creatures with their voice sounds.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R062 extends PreloadData
{
	public R062()
	{
		super();
		Particles.add("Assets/Particles/Torch_Halo");
Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_11_South");
PolySprites.add("Door_11_East");
PolySprites.add("OrcWolfMaster");
Sounds.add("vox_orcwolfmaster");
Sounds.add("vox_orcwolfmaster_talk");
// This second creature has only a voice sound, while the one above also has a talk sound.
PolySprites.add("RabidTundraWolf");
Sounds.add("vox_rabidtundrawolf");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
