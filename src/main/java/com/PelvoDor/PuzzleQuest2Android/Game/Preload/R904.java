/*
 * Lists snow particles, MattDerrell's sprite, voices and conversation portrait, and a Troll sprite
 * with its voice added after the Conversation entry, then RoomType and the LVL0 minimaps.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R904 extends PreloadData
{
	public R904()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");
		
		PolySprites.add("MattDerrell");
		Sounds.add("vox_mattderrell");
		Sounds.add("vox_mattderrell_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_MattDerrell_C");
		PolySprites.add("Troll");
		Sounds.add("vox_troll");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
