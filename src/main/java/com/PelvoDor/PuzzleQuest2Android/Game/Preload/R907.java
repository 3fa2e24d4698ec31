/*
 * Lists snow particles, Crye's sprite and voices, a conversation with Crye's portrait, and a
 * Goblin sprite and voice, then RoomType and the LVL0 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R907  extends PreloadData
{
	public R907()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		PolySprites.add("Crye");
		Sounds.add("vox_crye");
		Sounds.add("vox_crye_talk");

		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_Crye_C");
		Sounds.add("vox_crye_talk");
		PolySprites.add("Goblin");
		Sounds.add("vox_goblin");		
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
