/*
 * Constructor adds P-suffixed dying-torch particles and four campfire particle names, only the
 * torch fire sound, a south door, and one creature with its voice.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R085 extends PreloadData
{
	public R085()
	{
		super();
		Particles.add("Assets/Particles/TorchDyingP");
Particles.add("Assets/Particles/TorchDyingP_Halo");
Particles.add("Assets/Particles/TorchDyingP_Embers");
Particles.add("Assets/Particles/CmpFire_Embers");
Particles.add("Assets/Particles/CmpFire_Halo");
Particles.add("Assets/Particles/CmpFire_Flame");
Particles.add("Assets/Particles/CmpFire_Flame2");
Sounds.add("env_fire_torch");
PolySprites.add("Door_15_South");
PolySprites.add("Ogre");
Sounds.add("vox_ogre");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
