/*
 * Constructor adds the dying-torch particle trio, its fire sound, one south door, and the room and
 * minimap entries that every file here shares.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R063 extends PreloadData
{
	public R063()
	{
		super();
		Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_12_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
