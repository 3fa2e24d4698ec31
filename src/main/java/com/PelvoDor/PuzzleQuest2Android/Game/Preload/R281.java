/*
 * Collects caged-torch, candle, water and firepit particles, portal and campfire sounds, and the
 * assets of a conversation, then RoomType and the LVL7 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R281 extends PreloadData
{
	public R281()
	{
		Particles.add("Assets/Particles/Caged_Torchfire");
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");		
		Particles.add("Assets/Particles/WaterSparkle_Small");
		Particles.add("Assets/Particles/Mask_Firepit_Flames");
		
		Sounds.add("env_portal");
		Sounds.add("env_fire_camp");
		
		Sounds.add("N0IA");		
		// The Conversation entry comes with the shared conversation backdrop, a portrait sprite, a
		// _talk voice, and a PolySprite that has its own voice key.
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_Laurella_C");
		Sounds.add("vox_laurella_talk");
		PolySprites.add("Ralthea");
		Sounds.add("vox_raltheia");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL7_assets");
	}
}
