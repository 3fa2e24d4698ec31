/*
 * Constructor adds torch, candle, caged-fire and steam particles, an east door, and one character
 * with both a sprite and a conversation set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R064 extends PreloadData
{
	public R064()
	{
		super();
		Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Particles.add("Assets/Particles/CandleHalo_Small");
Particles.add("Assets/Particles/Candle_Small");
Particles.add("Assets/Particles/Caged_Torchfire2");
Particles.add("Assets/Particles/Food_Steam");
Sounds.add("env_fire_torch");
PolySprites.add("Door_05_East");
PolySprites.add("Crye");
Sounds.add("vox_crye");
// The conversation entries go together: the preload name, a backdrop sprite, the character's
// portrait, and the talk sound added below.
Preloads.add("Conversation");
Sprites.add("img_backdrop_conversation");
Sprites.add("portrait_Crye_C");
Sounds.add("vox_crye_talk");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
