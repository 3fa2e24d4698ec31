/*
 * Constructor adds lit-torch particles, the fire sound, one east door, and the shared room and
 * minimap entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R086 extends PreloadData
{
	public R086()
	{
		super();
		Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_01_East");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
