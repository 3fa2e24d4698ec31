/*
 * Lists ten particle effects, campfire and flies sounds, and a Gorgon1 conversation with its
 * creature, then RoomType and the LVL8 minimap group rather than the LVL7 one used by R278 to
 * R283.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R284 extends PreloadData
{
	public R284()
	{
		Particles.add("Assets/Particles/Caged_Torchfire");
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Candle_Small");
		Particles.add("Assets/Particles/Candle_Smaller");
		Particles.add("Assets/Particles/CmpFireP_Embers");
		Particles.add("Assets/Particles/CmpFireP_Halo");
		Particles.add("Assets/Particles/CmpFireP_Flame");
		Particles.add("Assets/Particles/CmpFireP_Flame2");
		Particles.add("Assets/Particles/Food_Steam");
		Particles.add("Assets/Particles/Flies");
		
		Sounds.add("env_fire_camp");
		Sounds.add("env_flies");
		
		Sounds.add("N0JA");		
		// As in R281, the Conversation entry comes with the backdrop, a portrait and a _talk
		// voice, and the PolySprite's voice key drops the _talk suffix.
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_Gorgon1_C");
		Sounds.add("vox_gorgon1_talk");
		PolySprites.add("Gorgon1");
		Sounds.add("vox_gorgon1");
	
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL8_assets");
	}
}
