/*
 * Defines a spell that costs 5 green and 3 yellow mana, explodes every green gem on the board and
 * raises the source's defense by two per gem through a ModifyDefense status effect. Apply counts
 * the green gems, records the count, marks them for replacement and spaces their explosions across
 * the 2000 ms effect duration. Notify recounts the green gems from its grid and sends a green rune
 * from each gem to the defense value display. It then raises a shield effect over that display
 * just after the runes start.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class TribalWard extends Spell 
{	
	public TribalWard()
	{
		id = "TRIBALWARD";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 5);
		cost.put(GemType.Yellow, 3);
		icon = "img_spell_tribal_ward";
		sound = "sp_tribalward";
		effects = new String[] {
				"[TRIBALWARD_EFFECT0_HEAD]",
				"[TRIBALWARD_EFFECT0_BODY]"
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
		effectDuration = 2000;
		cooldownForAI = 3;
	}
																	
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) 
	{	
		// Counted at cast time. The count is written to params_.notify.iparams and captured for
		// both the spacing and the boost.
		final int numgems = params_.grid.CountByName(GemType.Green);
		params_.notify.iparams.add(numgems);
		
		SelectGemsToReplace(params_, new GemType[] { GemType.Green }, GemType.Green, numgems);
		
		// The +1 guards a board without green gems. Six green gems give 2000 / 7 = 285 ms between
		// explosions.
		final int pauseTime = effectDuration / (numgems + 1);
		final TribalWard spell = this;
		
		return new BasicFunc() 
		{
			public void invoke() {
				Pause(500);
				
				ExplodeGemByName(params_, GemType.Green, false, pauseTime);

				// Six green gems give +12 defense. With none, the boost is 0 and no status effect
				// is added.
				int defense_boost = numgems * 2;
							
				if(defense_boost > 0)
					ApplyStatusEffectTo(params_.source, params_, spell, "ModifyDefense", Integer.MAX_VALUE, 0, defense_boost);
				
				Pause(500);
			}
		};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Green);
				
		// This uses this grid's count, which matches Apply only while the same number of green
		// gems is present.
		final int pauseTime = effectDuration / (gems.size() + 1);
				
		final int numGems = gems.size();

		final short bw = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
		
		for(GemAt at : gems)
		{
			IGridGem gem = grid.Get(at.x, at.y);
		
			WidgetInfo[] infos = new WidgetInfo[] {
					new WidgetInfo(3, "icon_board", new Point(gem.getX() - bw, gem.getY() - bw)),
					new WidgetInfo(1, "str_def_value", new Point(0, 0))
			};
			
			RoundedNonuniformSplineMovement spline = 
				WidgetPath(null, 
					notify, infos, 1, 1.1f, 1);
	
			spline.Duration = 700;
			
			// All runes share one delay, gem count times spacing (6 × 285 = 1710 ms), so they fly
			// together.
			AttachParticleMotionFragments(spline, Global.CloneDescription("RuneSpellGreen"), 0, gems.size() * pauseTime);
		}
		
		// The shield shrinks from size 1.8 to 0.6 and releases 20 particles with no offset or
		// velocity variation.
		ParticleDescription particle = Global.CloneDescription("Shield");
		particle.SetSize(1.8f);
		particle.SetTargetSize(0.6f);
		particle.SetNumParticlesToRelease(20);
		particle.SetMaxParticles(20);
		particle.SetOffsetVariation(0.0f);
		particle.SetVelocityVariation(0.0f);
		particle.SetLifeCycle(700);
		
		// The shield rises 10 pixels above the defense value, with both points shifted 2 pixels
		// left.
		WidgetInfo[] infos = new WidgetInfo[] {
			new WidgetInfo(1, "str_def_value", new Point(-2, 0)),
			new WidgetInfo(1, "str_def_value", new Point(-2, -10))
		};

				
		RoundedNonuniformSplineMovement spline = WidgetPath(null, notify, infos, 0, 0.0f, 0);
		spline.Duration = 2700;
		// The shield starts 100 ms after the runes (1810 ms for 6 gems). At 2700 ms, it outlasts
		// their 700 ms flight.
		AttachParticleMotionFragments(spline, particle, 0, numGems * pauseTime + 100);
		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], effectDuration);		
		
		Pause(500);
		RemoveStandardSpellHeader(info);
	}

}
