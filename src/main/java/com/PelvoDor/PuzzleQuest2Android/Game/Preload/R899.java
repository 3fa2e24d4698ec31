/*
 * Lists three slime-drip and four mist particles, a portal sound, and the Shadowbringer sprite
 * with the vox_cukur voice, then RoomType and the LVL4 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R899 extends PreloadData
{
	public R899()
	{
		Particles.add("Assets/Particles/Slime_Drip");
		Particles.add("Assets/Particles/Slime_Drip2");
		Particles.add("Assets/Particles/Slime_Drip3");
		
		Particles.add("Assets/Particles/Mist1");
		Particles.add("Assets/Particles/Mist2");
		Particles.add("Assets/Particles/Mist3");
		Particles.add("Assets/Particles/Mist4");
		
		Sounds.add("env_portal");
		
		PolySprites.add("Shadowbringer");
		Sounds.add("vox_cukur");
		
		Preloads.add("RoomType");
		
		AssetGroups.add("Minimaps/LVL4_assets");
	}
}
