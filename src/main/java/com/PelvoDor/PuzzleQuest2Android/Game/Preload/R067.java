/*
 * Constructor adds two doors, a conversation set for one character, and four creature sprites,
 * each followed by its voice sound.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R067 extends PreloadData
{
	public R067()
	{
		super();
		PolySprites.add("Door_01_South");
PolySprites.add("Door_13_East");
PolySprites.add("Gibbins");
Sounds.add("vox_gibbins");
Sounds.add("vox_gibbins_talk");
Preloads.add("Conversation");
Sprites.add("img_backdrop_conversation");
Sprites.add("portrait_Gibbins_C");
// This talk sound is also added above, next to the sprite, and appears again as part of the
// conversation group.
Sounds.add("vox_gibbins_talk");
PolySprites.add("Orc");
Sounds.add("vox_orc");
PolySprites.add("OrcWolfMaster");
Sounds.add("vox_orcwolfmaster");
PolySprites.add("OrcShaman");
Sounds.add("vox_orcshaman");
PolySprites.add("OrcChieftan");
Sounds.add("vox_orcchieftan");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
