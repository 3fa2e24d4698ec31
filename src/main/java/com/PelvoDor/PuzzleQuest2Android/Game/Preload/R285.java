/*
 * Lists firepit, cinder and fire particles in small and medium sizes, a portal sound, two
 * GorgonSteps sprites and a conversation, then RoomType and the LVL9 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R285 extends PreloadData
{
	public R285()
	{
		Particles.add("Assets/Particles/Mask_Firepit_Flames");
		Particles.add("Assets/Particles/Mask_Firepit_Embers");
		Particles.add("Assets/Particles/Cinders");
		Particles.add("Assets/Particles/Cinders2");		
		Particles.add("Assets/Particles/Fire_Small");
		Particles.add("Assets/Particles/Fire2_Small");		
		Particles.add("Assets/Particles/Fire_Med");
		Particles.add("Assets/Particles/Fire2_Med");
		
		Sounds.add("env_portal");
		
		PolySprites.add("GorgonSteps_1");
		PolySprites.add("GorgonSteps_2");
		
		// Unlike R284, no raw sound key precedes the Conversation entry, and the portrait and
		// _talk voice belong to JarrumBlackstone while the PolySprite is Gorgon2.
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_JarrumBlackstone_C");
		Sounds.add("vox_jarrumblackstone_talk");
		PolySprites.add("Gorgon2");
		Sounds.add("vox_gorgon2");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL9_assets");
	}
}
