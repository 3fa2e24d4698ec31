/*
 * Constructor adds one creature and its voice, two firepit particle names, a south door, and the
 * shared room entries, with no sound for the firepit.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R073 extends PreloadData
{
	public R073()
	{
		super();
		PolySprites.add("OrcBerzerker");
Sounds.add("vox_orcberserker");
Particles.add("Assets/Particles/Mask_Firepit_Embers");
Particles.add("Assets/Particles/Mask_Firepit_Flames2");
PolySprites.add("Door_11_South");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
