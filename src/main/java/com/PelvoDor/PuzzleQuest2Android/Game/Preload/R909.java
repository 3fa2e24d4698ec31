/*
 * Lists snow particles, Rhan and Zombie sprites each with plain and _talk voices, a conversation
 * with Rhan's portrait, and a RatSwarm sprite and voice, then RoomType and the LVL0 minimaps.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R909  extends PreloadData
{
	public R909()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		PolySprites.add("Rhan");
		Sounds.add("vox_rhan");	
		Sounds.add("vox_rhan_talk");
		PolySprites.add("Zombie");
		Sounds.add("vox_zombie");
		Sounds.add("vox_zombie_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_Rhan_C");
		PolySprites.add("RatSwarm");
		Sounds.add("vox_ratswarm");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
