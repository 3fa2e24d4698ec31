/*
 * Defines a spell that costs 3 black mana and works on power mana. Apply reads the target's power,
 * capped at 5, when Apply is called rather than when the effect runs. Its deferred BasicFunc calls
 * DamageMana with that amount and, if it is positive, RestoreMana with the same GemType.Power
 * amount. Notify circles the caster's portrait with blue lightning and shrinks message particles
 * over one power value. It then sends three staggered lightning paths to the other power value,
 * shows the subtitle and removes the header.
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

public class Intimidate extends Spell
{
	public Intimidate()
	{
		id = "INTIMIDATE";
		icon = "img_spell_intimidate";
		sound = "sp_intimidate";
		cost = new HashMap<GemType,Integer>();  // mana cost per gem colour
		cost.put(GemType.Black, 3);
		
		effects = new String[]{"[INTIMIDATE_EFFECT0_HEAD]", "[INTIMIDATE_EFFECT0_BODY]"};
		
		title = GetTitleTag();
		subtitles = new String[]{GetEffectTag(0)};
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// Fixed before invoke runs; e.g. a target with 8 power gives 5, one with 2 gives 2, and 0
		// leaves RestoreMana uncalled.
		final int powerTotal=Math.min(params.target.state.power, 5);
		return(
			new BasicFunc()
			{
				public void invoke()
				{
					Pause(500);
					DamageMana(params, GemType.Power, powerTotal);
					if(powerTotal>0){
						RestoreMana(params, GemType.Power, powerTotal);
					}
					Pause(1000);
					Pause(500);
				}
			}		   
		);
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo settings = ShowStandardSpellHeader(title);
		BattleGroundPlayer client = (BattleGroundPlayer) notify.client;
		
		// Lightning circling the caster's portrait
		ParticleDescription IntimidateLight = Global.CloneDescription("LightningPathBlue");
		// Life cycle 1250 is half the 2500 circling duration, and the animation start of 625 is
		// half the life cycle.
		IntimidateLight.SetReleaseInterval(1);
		IntimidateLight.SetLifeCycle(1250);
		IntimidateLight.SetAlpha(1.0f);
		IntimidateLight.SetTargetAlpha(0.1f);
		IntimidateLight.SetSize(.5f);
		IntimidateLight.SetAnimateSize(false);
		IntimidateLight.SetAnimationStart(625);
		
		CircleWidget(client, "icon_portrait", IntimidateLight, 2500, 8);
		
		// Shrinking messages over the power value
		ParticleDescription postTrail = Global.CloneDescription("MessageBlue");

        // Six particles released together fade in from 0 to 0.6 alpha while shrinking from size 10
        // to 1, closing in on the value.
        postTrail.SetAlpha(0);
		postTrail.SetTargetAlpha(0.6f);
        postTrail.SetNumParticlesToRelease(6);
        postTrail.SetMaxParticles(6);

        postTrail.SetLifetime(3000);
        postTrail.SetLifeCycle(1500);
        postTrail.SetVelocityVariation(0);

        postTrail.SetSize(10);
		postTrail.SetTargetSize(1);
		
		// Path from the index-2 str_power_value widget to a point 2 pixels below it, timed to 1500
		// to match the particle life cycle.
		RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]{
		    new WidgetInfo(2, "str_power_value", new Point(0, 0)),
		    new WidgetInfo(2, "str_power_value", new Point(0, 2))
		    }, null, 1, null);
		
		mover.Duration = 1500;
		AttachParticleMotionFragments(mover, postTrail, 0, 0);
		
		// Lightning from one power value to the other
		
		int flyDuration=1500-500;
		ParticleDescription lightningTrail = Global.CloneDescription("LightningPathBlue");
		lightningTrail.SetReleaseInterval(1);
		
		// Three bolts from the index-2 power value to the index-1 one start at 1000, 1050 and 1100
		// via (i - 1) * 50 + 1000; each pass builds a fresh path in the reused mover variable.
		for(int i = 1; i <= 3; i++)
		{
		    mover = WidgetPath(null, notify, new WidgetInfo[]{
		        new WidgetInfo(2, "str_power_value", new Point(0, 0)),
		        new WidgetInfo(1, "str_power_value", new Point(0, 2))
		        }, 3, 1, null);
		    
            mover.Duration = 1200;
		    AttachParticleMotionFragments(mover, lightningTrail, 0, (i - 1) * 50 + 1000);
		}
		
		Pause(500);
		ShowStandardEffectSubtitle(this.subtitles[0], 1000);
		Pause(500);
		
		RemoveStandardSpellHeader(settings);
	}
}
