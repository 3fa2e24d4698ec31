/*
 * Defines a spell, costing 6 red and 8 yellow, that turns yellow gems on the board into power
 * gems. GetScore withholds the base score unless the grid holds at least 6 yellow gems. Apply
 * returns a deferred step that pauses, runs the replacement and pauses again. Notify plays the
 * visuals: lightning circling the spell button, then a growing fist and glow near the power value
 * label that ends in a yellow burst.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FistOfLight extends Spell
{
	public FistOfLight()
	{
		id = "FISTOFLIGHT";
		
		icon = "img_spell_fist_of_light";
		sound = "sp_fistoflight";
		cooldownForAI = 3;
		warmageSpellIndex = 8;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 6);
		cost.put(GemType.Yellow, 8);
		
		effects = new String[] 
		{
			"[FISTOFLIGHT_EFFECT0_HEAD]",
			"[FISTOFLIGHT_EFFECT0_BODY]"
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public SpellScore GetScore(final SpellParams sp)
	{
		if (sp == null || sp.grid == null)
			return new SpellScore();
		
		// With 5 or fewer yellow gems on the grid, an empty score is returned instead of the base
		// score.
		if (sp.grid.CountByName(GemType.Yellow) < 6)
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
				Pause(500);
				// Yellow gems are replaced with power gems, and the pauses on either side give the
				// board time to animate.
				ReplaceGems(sp, GemType.Yellow, GemType.Power, 100);
				Pause(1000);
				Pause(500);
			} 
		};
	}
	
	@Override
	public void Notify(Grid g, SpellNotify sn)
	{
		ShowSpellInfo ssi = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer target = (BattleGroundPlayer)sn.client;
		
		ParticleDescription pd = Global.CloneDescription("LightningPathYellow");
		// The lightning timings are set against the 2200 ms used for both the circle and the fist
		// path below.
		pd.SetLifetime(1100);
		pd.SetColor(0.5f, 0.05f, 0.7f, 0.2f);
		pd.SetTargetColor(0.5f, 0.05f, 0.7f, 0.05f);
		pd.SetAnimationStart(550);
		
		CircleWidget(target, GetSpellButtonWidgetName(sn), pd, 2200, 12);
		
		// The fist grows from 0.6 to 2 and releases all 20 particles within one 2200 ms interval,
		// so it lasts exactly as long as its path.
		ParticleDescription fp = Global.CloneDescription("Fist");
		fp.SetSize(0.6f);
		fp.SetTargetSize(2f);
		fp.SetNumParticlesToRelease(20);
		fp.SetMaxParticles(20);
		fp.SetReleaseInterval(2200);
		fp.SetOffsetVariation(0);
		fp.SetVelocityVariation(0);
		fp.SetLifetime(2200);
		fp.SetLifeCycle(2200);
		
		ParticleDescription gp = Global.CloneDescription("QuestActionAvailable1");
		gp.SetColor(0.8f, 0.8f, 0.1f, 0.9f);
		gp.SetTargetColor(0.8f, 0.8f, 0.1f, 0.9f);
		gp.SetSize(3f);
		gp.SetTargetSize(6f);
		gp.SetLifetime(2200);
		gp.SetLifeCycle(2200);
		
		// The path joins two points 2 pixels apart just above the power value widget, so the fist
		// and glow hover there rather than travel.
		RoundedNonuniformSplineMovement mm = WidgetPath(null, sn, 
			new WidgetInfo[] { new WidgetInfo(1, ("str_power_value"), new Point(0, -30)), new WidgetInfo(1, ("str_power_value"), new Point(0, -32)), }, 
			null, null, null);
		mm.Duration = 2200;
		AttachParticleMotionFragments(mm, new ParticleDescription[] { fp, gp }, 2200, 0);
		
		// A second, identical path is built so the explosion has its own movement object.
		mm = WidgetPath(null, sn, 
			new WidgetInfo[] { new WidgetInfo(1, ("str_power_value"), new Point(0, -30)), new WidgetInfo(1, ("str_power_value"), new Point(0, -32)), }, 
			null, null, null);
		mm.Duration = 2200;
		
		ParticleDescription exp = Global.CloneDescription("YellowExplosion");
		exp.SetNumParticlesToRelease(300);
		exp.SetMaxParticles(300);
		exp.SetLifeCycle(2000);
		exp.SetLifetime(0);
		exp.SetVelocityVariation(8);
		
		// The last argument, 2050, times the 300-particle burst to the end of the 2200 ms path.
		AttachParticleMotionFragments(mm, exp, 0, 2050);
		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		Pause(500);
		
		RemoveStandardSpellHeader(ssi);
	}
}
