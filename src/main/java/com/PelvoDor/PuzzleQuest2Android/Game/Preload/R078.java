/*
 * Constructor adds the P-suffixed dying-torch particle set, torch and portal sounds, an east door,
 * and one creature sprite with its voice.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R078 extends PreloadData
{
	public R078()
	{
		super();
		Particles.add("Assets/Particles/TorchDyingP");
Particles.add("Assets/Particles/TorchDyingP_Halo");
Particles.add("Assets/Particles/TorchDyingP_Embers");
Sounds.add("env_fire_torch");
Sounds.add("env_portal");
PolySprites.add("Door_27_East");
PolySprites.add("CorruptedOrc");
Sounds.add("vox_corruptedorc");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
