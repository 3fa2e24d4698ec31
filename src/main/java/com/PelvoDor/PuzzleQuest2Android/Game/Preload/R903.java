/*
 * Lists snow particles, the JarrumBlackstone sprite with plain and _talk voices, and a
 * conversation backdrop and portrait, then RoomType and the LVL0 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R903  extends PreloadData
{
	public R903()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		
		PolySprites.add("JarrumBlackstone");
		
		Sounds.add("vox_jarrumblackstone");
		Sounds.add("vox_jarrumblackstone_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_JarrumBlackstone_C");
		Sounds.add("vox_jarrumblackstone_talk");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
