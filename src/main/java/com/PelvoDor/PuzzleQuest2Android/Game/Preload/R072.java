/*
 * Constructor adds two creatures with their voices, dying-torch and campfire particles, the torch
 * fire sound, two doors, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R072 extends PreloadData
{
	public R072()
	{
		super();
		PolySprites.add("OrcBerzerker");
Sounds.add("vox_orcberserker");
PolySprites.add("OrcShaman");
Sounds.add("vox_orcshaman");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Particles.add("Assets/Particles/CmpFire_Embers");
Particles.add("Assets/Particles/CmpFire_Halo");
Particles.add("Assets/Particles/CmpFire_Flame");
Particles.add("Assets/Particles/CmpFire_Flame2");
Sounds.add("env_fire_torch");
// The two door sprites differ in both number and side, so each one is listed by its own name.
PolySprites.add("Door_08_South");
PolySprites.add("Door_27_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
