/*
 * Constructor adds a portal sound, an east door, and one creature with its voice, and adds no
 * particles.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R083 extends PreloadData
{
	public R083()
	{
		super();
		Sounds.add("env_portal");
PolySprites.add("Door_05_East");
PolySprites.add("CorruptedOrcShaman");
Sounds.add("vox_corruptedorcshaman");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
