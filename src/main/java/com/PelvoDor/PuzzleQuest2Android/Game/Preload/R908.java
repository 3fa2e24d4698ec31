/*
 * Lists snow particles, HeraldtBram's sprite and voices, a Farmer_Female_2 sprite using the
 * trader-female voices as in R905, a conversation portrait, and a GoblinWitch, then RoomType and
 * the LVL0 minimaps.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R908 extends PreloadData
{
	public R908()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		
		PolySprites.add("HeraldtBram");
		Sounds.add("vox_heraldtbram");
		Sounds.add("vox_heraldtbram_talk");
		PolySprites.add("Farmer_Female_2");
		Sounds.add("vox_traderfemale");
		Sounds.add("vox_traderfemale_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_HeraldtBram_C");
		PolySprites.add("GoblinWitch");
		Sounds.add("vox_goblinwitch");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
