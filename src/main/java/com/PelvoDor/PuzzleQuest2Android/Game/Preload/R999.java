/*
 * Lists Brek's sprite and voices, a 2HeadedOgre sprite whose voice key is spelled
 * vox_twoheadedogre, and a conversation portrait, then RoomType and the LVL6 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R999  extends PreloadData
{
	public R999()
	{
		PolySprites.add("Brek");
		Sounds.add("vox_brek");
		Sounds.add("vox_brek_talk");
		PolySprites.add("2HeadedOgre");
		Sounds.add("vox_twoheadedogre");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_Brek_C");
		Sounds.add("vox_brek_talk");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL6_assets");
	}
}
