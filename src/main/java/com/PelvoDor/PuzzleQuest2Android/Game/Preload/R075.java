/*
 * Constructor adds six creature sprites, each followed at once by its voice sound, then
 * dying-torch particles, a south door, and the shared entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R075 extends PreloadData
{
	public R075()
	{
		super();
		PolySprites.add("GoblinWitch");
Sounds.add("vox_goblinwitch");
PolySprites.add("OrcShaman");
Sounds.add("vox_orcshaman");
PolySprites.add("OrcBerzerker");
Sounds.add("vox_orcberserker");
PolySprites.add("Orc");
Sounds.add("vox_orc");
PolySprites.add("GoblinRatKeeper");
Sounds.add("vox_goblinratkeeper");
PolySprites.add("GoblinWizard");
Sounds.add("vox_goblinwizard");
// The particle trio is a base effect, a halo and embers, served by the single torch sound on the
// following line.
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_13_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
