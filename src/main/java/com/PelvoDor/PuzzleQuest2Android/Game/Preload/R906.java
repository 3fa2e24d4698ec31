/*
 * Lists snow particles, eight InnFire particle layers with an inn-fire sound, and SamuelAyre's
 * sprite, voices, backdrop and portrait for a conversation, then RoomType and the LVL0 minimap
 * group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R906  extends PreloadData
{
	public R906()
	{
		Particles.add("Assets/Particles/HeavySnow");
		Particles.add("Assets/Particles/HeavySnow2");		
		// The InnFire effects come as halo, smoke, roof smoke, embers and four background layers,
		// two of which are the _Big forms.
		Particles.add("Assets/Particles/InnFire_Halo");
		Particles.add("Assets/Particles/InnFire_SmokeRoof");
		Particles.add("Assets/Particles/InnFire_Smoke");
		Particles.add("Assets/Particles/InnFire_Background");
		Particles.add("Assets/Particles/InnFire_Background_Big");
		Particles.add("Assets/Particles/InnFire_Background2");
		Particles.add("Assets/Particles/InnFire_Background2_Big");
		Particles.add("Assets/Particles/InnFire_Embers");
		Sounds.add("env_fire_inn");
		
		PolySprites.add("SamuelAyre");
		
		Sounds.add("vox_samuelayre");
		Sounds.add("vox_samuelayre_talk");
		Preloads.add("Conversation");
		Sprites.add("img_backdrop_conversation");
		Sprites.add("portrait_SamuelAyre_C");
		
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL0_assets");
	}
}
