/*
 * Defines a spell costing 12 black and 8 red gems that moves half of the target's current defence
 * to the caster and then grants a bonus move. Apply reads the target's defence at the moment it is
 * called. It returns a BasicFunc that later applies a matching negative and positive ModifyDefense
 * pair. Notify plays the visuals independently: a purple spark circling the caster's portrait
 * frame, drops falling on a defence value, and three lightning paths that start as the drops end.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Overshadow extends Spell
{
	public Overshadow()
	{
		id = "OVERSHADOW";
		icon = "img_spell_overshadow";
		sound = "sp_overshadow";
		cooldownForAI = 6;
		cooldown = 6;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 12);
		cost.put(GemType.Red, 8);
		
		effects = new String[] { "[OVERSHADOW_EFFECT0_HEAD]", "[OVERSHADOW_EFFECT0_BODY]" };
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// The value is fixed when Apply runs, not when the returned action is invoked. For
		// example, a current defence of 7 gives 3, so the target gets -3 and the caster +3.
		final int enemyHalfDefense = (int)Math.floor(params.target.state.GetDefence().current / 2);
		final Spell spell  = this; 
		
        return new BasicFunc() { public void invoke() {
        	Pause(500);
        	// A defence of 0 or 1 halves to 0, so no effects are applied and no pauses run. The
        	// bonus move below is still awarded in every case.
        	if (enemyHalfDefense > 0)
        	{
        		ApplyStatusEffectTo(params.target, params, spell, "ModifyDefense", 10, 0, -enemyHalfDefense);
        	    ApplyStatusEffectTo(params.source, params, spell, "ModifyDefense", 10, 0, enemyHalfDefense);
    	    	Pause(1000);
        		
        		Pause(500);
        	}
			AwardBonusMove(params);
        }};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
        ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);
		BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		
        ParticleDescription spark = Global.CloneDescription("LightningPathPurple");
        spark.SetReleaseInterval(1);
        spark.SetLifeCycle(1250);
        spark.SetAlpha(0.3f);
        spark.SetTargetAlpha(0.05f);
        spark.SetSize(0.2f);
        spark.SetAnimateSize(false);
        spark.SetAnimationStart(625);
        // The spark is released every 1 ms with a 1250 ms life cycle and is circled around the
        // caster's portrait frame.
        CircleWidget(client, "icon_portrait_frame", spark, 2500, 8);
        ParticleDescription drops = Global.CloneDescription("MessagePurple");
        drops.SetAlpha(0);
        drops.SetTargetAlpha(0.6f);
        drops.SetNumParticlesToRelease(6);
        drops.SetMaxParticles(6);
        drops.SetLifetime(3000);
        drops.SetLifeCycle(1500);
        drops.SetVelocityVariation(0);
        drops.SetSize(10);
        drops.SetTargetSize(1);
        
        // The drops travel between two points two pixels apart on the same defence value widget
        // over 1500 ms, fading in to 0.6 alpha while shrinking from size 10 to 1.
        GameObjectMovement dropsMotion = WidgetPath( null, notify, new WidgetInfo[] {
        		new WidgetInfo(2, "str_def_value", new Point(0, 0)),
        		new WidgetInfo(2, "str_def_value", new Point(0, 2))
        	}, 0, 1, null);
        dropsMotion.Duration = 1500;
        AttachParticleMotionFragments(dropsMotion, drops, 0, 0);
        
        // lightning starts 500 ms before the drops finish
        int spwnDelay = 1500 - 500;
        ParticleDescription descr1 = Global.CloneDescription("LightningPathPurple");
        descr1.SetReleaseInterval(1);
        descr1.SetNumParticlesToRelease(6);
        // The three bolts share one description and path shape but are staggered by 50 ms, so they
        // start at 1000, 1050 and 1100 ms.
        for (int i = 0; i < 3; ++i)
        {
	        GameObjectMovement motion = WidgetPath( null, notify, new WidgetInfo[] {
	        		new WidgetInfo(2, "str_def_value", new Point(0, 0)),
	        		new WidgetInfo(1, "str_def_value", new Point(0, 0))
	        	}, 3, 1, null);
	        motion.Duration = 1200;
	        AttachParticleMotionFragments(motion, descr1, 0, i * 50 + spwnDelay);
        }

		// 500 ms, then a 1000 ms subtitle, then 500 ms more, all before the header is removed.
		Pause(500);		

		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		Pause(500);		
		
		RemoveStandardSpellHeader(spellInfo);
	}
}
