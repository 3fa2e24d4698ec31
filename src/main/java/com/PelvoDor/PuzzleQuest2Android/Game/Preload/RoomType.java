/*
 * Shared entry that every room list here names through Preloads: chevron and node-marker sprites,
 * three UI bitmaps, a UI sound bank, and twelve quest-action particles.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class RoomType extends PreloadData
{
	public RoomType()
	{
		PolySprites.add("Chevron");
		PolySprites.add("NodeMarker");
		Images.add("bmp_icons");
		Images.add("bmp_skin_worldmap_ui");		
		Images.add("bmp_skin_round_buttons");
		Sounds.add("BANK_UI_BASE");
		
		// These particle keys are bare names rather than Assets/Particles paths; the six
		// QuestActionAvailable keys are repeated below with a _2 suffix.
		Particles.add("QuestActionAvailable1");
		Particles.add("QuestActionAvailable2");
		Particles.add("QuestActionAvailable3");
		Particles.add("QuestActionAvailable4");
		Particles.add("QuestActionAvailable5");
		Particles.add("QuestActionAvailable6");
		
		Particles.add("QuestActionAvailable1_2");
		Particles.add("QuestActionAvailable2_2");
		Particles.add("QuestActionAvailable3_2");
		Particles.add("QuestActionAvailable4_2");
		Particles.add("QuestActionAvailable5_2");
		Particles.add("QuestActionAvailable6_2");
	}
}
