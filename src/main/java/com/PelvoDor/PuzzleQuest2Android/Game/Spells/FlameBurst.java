/*
 * Defines a spell, costing 15 red and 20 black, that spends all the caster's red mana on a single
 * hit worth 25 plus a quarter of the red spent. GetScore withholds the base score below 12 red.
 * Apply's deferred step reads red when it runs, computes the damage, drains the red and then
 * applies the damage. Notify sends ten rune particles from the spell button to scattered points
 * around a portrait widget.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FlameBurst extends Spell
{
	public FlameBurst()
	{
		id = "FLAMEBURST";
		
		icon = "img_spell_flame_burst";
		sound = "sp_flameburst";
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 15);
		cost.put(GemType.Black, 20);
		
		effects = new String[] 
		{
			"[FLAMEBURST_EFFECT0_HEAD]",
			"[FLAMEBURST_EFFECT0_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
		
	@Override
	public SpellScore GetScore(final SpellParams sp)
	{
		if (sp == null || sp.source == null || sp.source.state == null)
			return new SpellScore();
		
		if (sp.source.state.red < 12)
			return new SpellScore();
		
		return super.GetScore(sp);
	}
	
	@Override
	public BasicFunc Apply(final SpellParams sp, SpellNotify sn)
	{
		return new BasicFunc()
		{ 
			public void invoke() 
			{ 
				// Red is read when the step runs, not when Apply is called, and the damage is
				// fixed before the mana is drained.
				final int red = sp.source.state.red;
				
				// Example: 30 red gives 25 + floor(7.5) = 32 damage, and at the 12-red threshold
				// checked in GetScore it gives 28.
				int damage = (int)(25.0 + Math.floor(red / 4.0f));
				
				Pause(500);
				
				ReduceMana(sp, GemType.Red, red); 
				DamageHealth(sp, damage);
				
				Pause(1000);
				Pause(500);
			} 
		};
	}
	
	
	@Override
	public void Notify(Grid g, SpellNotify sn)
	{
		ShowSpellInfo ssi = ShowStandardSpellHeader(title);
		
		ParticleDescription pd = Global.CloneDescription("RuneSpellYellow");
		
		// Each of the ten runes aims at a random point up to 60 pixels sideways and 40 vertically
		// from the portrait and starts 100 ms after the previous one, so the volley spans about
		// 1900 ms.
		for (int i = 0 ; i < 10 ; ++i)
		{
			RoundedNonuniformSplineMovement mm = WidgetPath
				(
					null, sn, 
					new WidgetInfo[] 
					{ 
						new WidgetInfo(1, GetSpellButtonWidgetName(sn), new Point(0, 10)),
						new WidgetInfo(2, "icon_portrait", new Point(Global.Random(-60, 60), Global.Random(-40, 40))),
							
					}, 
					2, Global.Random(5, 15) / 10.0f, null
				);
			
			mm.Duration = 1000;
			
			AttachParticleMotionFragments(mm, pd, 0, i * 100);
		}
		
		// The subtitle sits between two 500 ms pauses before the header is removed.
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		
		RemoveStandardSpellHeader(ssi);
	}
}
