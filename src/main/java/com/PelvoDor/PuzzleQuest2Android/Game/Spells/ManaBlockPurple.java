/*
 * A spell costing seven black gems, with a nine-turn cooldown for both players and the AI, that
 * puts a "ManaMutate" status effect on the opponent with black as its gem type. Apply returns a
 * BasicFunc that applies the effect between pauses. Notify shows the banner, plays a dense purple
 * burst held on the "icon_black" widget for two seconds, and then shows the subtitle.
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

public class ManaBlockPurple extends Spell
{

	public ManaBlockPurple()
	{
		id = "MANABLOCKPURPLE";
		icon = "img_spell_mana_block_purple";
		sound = "sp_manablock";		 
	
		cooldownForAI = 9;
		cooldown = 9;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 7);
		
		effects = new String[]
		{
			"[MANABLOCKPURPLE_EFFECT0_HEAD]",
			"[MANABLOCKPURPLE_EFFECT0_BODY]"
		};		
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}	

	
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// We are copying this in order to use it in an embedded class method call
		final Spell spell = this;
		
		return new BasicFunc() 
		{ 
			public void invoke() 
			{
				Pause(500);
																																	
				// The effect is placed on params.target with black as the gem type, while the
				// visuals below use the purple explosion and the black icon.
				ApplyStatusEffectTo(params.target, params, spell, "ManaMutate", 17, 50, 0, GemType.Black);
				
				Pause(1000);
								
				Pause(500);
			}
		};
	}

	
	public void Notify(final Grid grid, final SpellNotify notify)
	{		
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		ParticleDescription desc = Global.CloneDescription("PurpleExplosion");
		
		// The burst is tuned as a short, dense spray: 20 particles released every 10 ms, capped at
		// 500, each lasting 2000.
		desc.SetNumParticlesToRelease(20);
		desc.SetReleaseInterval(10);
		desc.SetLifeCycle(900);
		desc.SetMaxParticles(500);
		desc.SetAnimationStart(0);
		desc.SetVelocityVariation(5.0f);
		desc.SetLifetime(2000);

		// Both path points are the same icon at zero offset, so the mover stays in place and the
		// burst plays on the icon.
		RoundedNonuniformSplineMovement rns = WidgetPath(null, notify, new WidgetInfo[]
				{
					new WidgetInfo(2, "icon_black", new Point(0, 0)),
					new WidgetInfo(2, "icon_black", new Point(0, 0))
				}, null, null, null);
		
		rns.Duration = 2000;
				
		// The attach time matches the mover's 2000 ms duration.
		AttachParticleMotionFragments(rns, desc, 2000, 0);		
		
		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		RemoveStandardSpellHeader(info);	
	}		
}
