/*
 * Lists heavy-snow particles, four characters each with a plain and a _talk voice, and a
 * conversation, then RoomType and the LVL0 minimap group shared by R900 to R912.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R900  extends PreloadData
{
	public R900()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		
		PolySprites.add("Farmer_Male_3");
		Sounds.add("vox_farmermale");
		Sounds.add("vox_farmermale_talk");
		PolySprites.add("Farmer_Female_1");
		Sounds.add("vox_farmerfemale");
		Sounds.add("vox_farmerfemale_talk");
		PolySprites.add("Gess");
		Sounds.add("vox_gess");
		Sounds.add("vox_gess_talk");

		PolySprites.add("Rhan");
		Sounds.add("vox_rhan");	
		Sounds.add("vox_rhan_talk");
		
		// This conversation loads two portrait sprites, where every other room here loads one, and
		// adds a Goblin sprite and voice after them.
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_Gess_C");
		Sprites.add("portrait_Goddess_Tutorial_C");
		PolySprites.add("Goblin");
		Sounds.add("vox_goblin");		
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
