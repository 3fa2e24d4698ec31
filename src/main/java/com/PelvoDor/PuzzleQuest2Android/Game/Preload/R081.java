/*
 * Constructor adds P-suffixed dying-torch particles and the fire sound, a south and an east door,
 * and one creature sprite with both voice and talk sounds.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R081 extends PreloadData
{
	public R081()
	{
		super();
		Particles.add("Assets/Particles/TorchDyingP");
Particles.add("Assets/Particles/TorchDyingP_Halo");
Particles.add("Assets/Particles/TorchDyingP_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_27_South");
PolySprites.add("Door_27_East");
PolySprites.add("Goblin");
Sounds.add("vox_goblin");
Sounds.add("vox_goblin_talk");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
