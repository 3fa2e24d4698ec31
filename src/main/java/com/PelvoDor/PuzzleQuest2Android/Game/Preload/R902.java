/*
 * The only room list with Images entries: two portal-base bitmaps, plus snow particles, portal and
 * stone sounds, RoomType and the LVL0 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R902 extends PreloadData
{
	public R902()
	{
		Images.add("bmp_PortalBase_Ring");
		Images.add("bmp_PortalBase_Backing");
		
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		
		Sounds.add("env_portal");
		Sounds.add("env_stone");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
