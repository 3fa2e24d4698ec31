/*
 * Swaps snow for candle and torch particles; DraylePerden, Farmer_Female_1 and Zombie each bring
 * plain and _talk voices, and the conversation adds a portrait and a Goblin sprite and voice.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R910 extends PreloadData
{
	public R910()
	{
		Particles.add("Assets/Particles/CandleHalo_Small");
		Particles.add("Assets/Particles/Torch");
		Particles.add("Assets/Particles/Torch_Embers");
		// Door sprites appear only in R910 to R912, each key naming a number and a direction.
		PolySprites.add("Door_40_East");
		PolySprites.add("DraylePerden");
		Sounds.add("vox_drayleperden");
		Sounds.add("vox_drayleperden_talk");
		PolySprites.add("Farmer_Female_1");
		Sounds.add("vox_farmerfemale");
		Sounds.add("vox_farmerfemale_talk");
		PolySprites.add("Zombie");
		Sounds.add("vox_zombie");
		Sounds.add("vox_zombie_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_DraylePerden_C");
		PolySprites.add("Goblin");
		Sounds.add("vox_goblin");		
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
