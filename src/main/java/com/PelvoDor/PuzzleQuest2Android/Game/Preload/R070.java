/*
 * Constructor adds torch, candle and campfire particles with torch, camp and portal sounds, a
 * south door, and one character's conversation set plus its field sprite.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R070 extends PreloadData
{
	public R070()
	{
		super();
		Particles.add("Assets/Particles/CandleHalo_Small");
Particles.add("Assets/Particles/Torch");
Particles.add("Assets/Particles/Torch_Embers");
Particles.add("Assets/Particles/CmpFire_Embers");
Particles.add("Assets/Particles/CmpFire_Halo");
Particles.add("Assets/Particles/CmpFire_Flame");
Particles.add("Assets/Particles/CmpFire_Flame2");
Sounds.add("env_fire_torch");
Sounds.add("env_fire_camp");
Sounds.add("env_portal");
PolySprites.add("Door_08_South");
// Conversation group: preload name, backdrop, portrait and talk sound, in the same order as in the
// other conversation files.
Preloads.add("Conversation");
Sprites.add("img_backdrop_conversation");
Sprites.add("portrait_Brek_C");
Sounds.add("vox_brek_talk");
Sounds.add("N0DA");
// The same character also gets a field sprite and voice, separate from the portrait used in
// conversation.
PolySprites.add("Brek");
Sounds.add("vox_brek");
Preloads.add("RoomType");
AssetGroups.add("Minimaps/LVL2_assets");
	}
}
