/*
 * Constructor adds the dying-torch particle trio and its fire sound, one south door, and the room
 * and minimap entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R074 extends PreloadData
{
	public R074()
	{
		super();
		Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_11_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
