/*
 * Constructor fills inherited collections with one room's asset names: a creature sprite and its
 * voice, the dying-torch particles and their sound, and a south door.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R061 extends PreloadData
{
	public R061()
	{
		super();
		PolySprites.add("ShadowTundraWolf");
Sounds.add("vox_shadowtundrawolf");
Particles.add("Assets/Particles/TorchDying");
Particles.add("Assets/Particles/TorchDying_Halo");
Particles.add("Assets/Particles/TorchDying_Embers");
Sounds.add("env_fire_torch");
PolySprites.add("Door_27_South");
// Every file in this set ends with the same two entries: the room preload name and the minimap
// asset group.
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
