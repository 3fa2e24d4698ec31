/*
 * Constructor adds one creature and its voice, dying-torch particles and their sound, a south
 * door, and the room and minimap entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R090 extends PreloadData
{
	public R090()
	{
		super();
		PolySprites.add("Goblin");
Sounds.add("vox_goblin");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_13_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
