/*
 * Lists snow particles, DraylePerden's sprite with plain and _talk voices, and a conversation
 * backdrop and portrait, then RoomType and the LVL0 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R901 extends PreloadData
{
	public R901()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		
		PolySprites.add("DraylePerden");
		
		Sounds.add("vox_drayleperden");
		Sounds.add("vox_drayleperden_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_DraylePerden_C");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
