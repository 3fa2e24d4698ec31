/*
 * Constructor adds three creature sprites, each with its voice sound, dying-torch and campfire
 * particle names, one fire sound, and an east door.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R071 extends PreloadData
{
	public R071()
	{
		super();
		PolySprites.add("OrcBerzerker");
Sounds.add("vox_orcberserker");
PolySprites.add("OrcWolfMaster");
Sounds.add("vox_orcwolfmaster");
PolySprites.add("Orc");
Sounds.add("vox_orc");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
// The campfire effect takes four particle names, embers, halo and two flame layers, and only the
// torch fire sound follows.
Particles.add("Assets/Particles/CmpFire_Embers");
Particles.add("Assets/Particles/CmpFire_Halo");
Particles.add("Assets/Particles/CmpFire_Flame");
Particles.add("Assets/Particles/CmpFire_Flame2");
Sounds.add("env_fire_torch");
PolySprites.add("Door_13_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
