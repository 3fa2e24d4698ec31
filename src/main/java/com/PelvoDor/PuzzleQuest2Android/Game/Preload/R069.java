/*
 * Constructor adds lit-torch particles, the fire sound, one south door, and the room and minimap
 * entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R069 extends PreloadData
{
	public R069()
	{
		super();
		Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_14_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
