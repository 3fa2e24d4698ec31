/*
 * Defines a spell costing 14 yellow and 6 blue gems that stuns the target and applies a
 * ModifyDefense effect with value 100 to it. Apply returns a BasicFunc that applies both effects
 * with 500 ms pauses around them. GetScore removes the spell from AI consideration in some cases
 * and otherwise defers to the base score. Notify animates six blue and yellow lightning paths
 * swinging between the portraits, plus an expanding shield ring on the defence value, then removes
 * the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class PetrifyingGaze extends Spell
{
	public PetrifyingGaze()
	{
		id = "PETRIFYINGGAZE";
		icon = "img_spell_petrifying_gaze";
		sound = "sp_petrifyinggaze";
		cooldownForAI = 16;
		cooldown = 5;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 14);
		cost.put(GemType.Blue, 6);
		
		effects = new String[] { "[PETRIFYINGGAZE_EFFECT0_HEAD]", "[PETRIFYINGGAZE_EFFECT0_BODY]" };

		title = GetTitleTag();		
		subtitles = new String[] { GetEffectTag(0) };
		
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		final Spell spell = this;
		
        return new BasicFunc() { public void invoke() {
        	Pause(500);
	        ApplyStatusEffectTo(params.target, params, spell, "Stun", 8, 0, 0);
	        Pause(500);
	        ApplyStatusEffectTo(params.target, params, spell, "ModifyDefense", 8, 0, 100);
	        Pause(500);        	
        }};
	}
	
	public SpellScore GetScore(SpellParams params)
	{
		SpellScore res;
		// A missing params, target or target state yields a default SpellScore instead of throwing
		// when the state is read.
		if (params == null || params.target == null || params.target.state == null) res = new SpellScore();
		else 
		{
			HeroState state = params.target.state; 
			
			//if opponent is immune to stun, or already has a stun effect, don't add to AI objectives:
			if (state.IsImmuneToStun() || state.FindStatusEffect("Stun", "PETRIFYINGGAZE")) res = new SpellScore();
			else res = super.GetScore(params);
		}
		
		return res;
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
        ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

		Point start = 
				GetWidgetTargetPosition((BattleGroundPlayer)notify.client, GetSpellButtonWidgetName(notify));
		
		// Spell buttons on the right half of the screen start the swing leftward (-1), and those
		// on the left start it rightward (1). The sign sets both the first point's 100-pixel
		// offset and the colour.
		int direction = 1; if (start.x > Global.GetScreenWidth()/2) direction = -1;
        ParticleDescription[] spark = new ParticleDescription[]
        {
        		Global.CloneDescription("LightningPathBlue"),
        		Global.CloneDescription("LightningPathYellow")
	    };
        WidgetInfo[] wi = new WidgetInfo[]
       	     {
					new WidgetInfo(1, "icon_portrait", new Point(direction * 100, 0)),
	        		new WidgetInfo(2, "icon_portrait", new Point(0, 0))
        	};
        // Direction flips every pass, so the six paths alternate blue for positive and yellow for
        // negative. Their delays run from -200 ms to 800 ms in 200 ms steps.
        for (int i = 0; i < 6; ++i)
        {
	        GameObjectMovement motion = WidgetPath(null, notify, wi, 4, 1.3f, direction);
	        motion.Duration = 4 * 550 + 200;
	        AttachParticleMotionFragments(motion, spark[direction < 0 ? 1 : 0], 0, (i - 1) * 200);
	        direction *= -1;
        }
        // 4 * 550 + 200 = 2400 ms per path, so the shield ring starts 1200 ms in, halfway through
        // the lightning.
        int spwnDelay = (4 * 550 + 200)/2;
        ParticleDescription descr1 = Global.CloneDescription("Shield");
        descr1.SetColor(0, 0.2f, 1, 0.7f);
        descr1.SetTargetColor(0, 0.2f, 1, 0);
        // Ten shield particles released together grow from size 0.6 to 3 while their final colour
        // component fades to 0. They move from 10 pixels below the defence value to the value
        // itself.
        descr1.SetSize(0.6f);
        descr1.SetTargetSize(3);
        descr1.SetNumParticlesToRelease(10);
        descr1.SetMaxParticles(10);
        descr1.SetOffsetVariation(0);
        descr1.SetVelocityVariation(0);
        descr1.SetLifeCycle(4 * 550 + 200);
        GameObjectMovement motion1 = WidgetPath(null, notify, new WidgetInfo[]
       	     {
					new WidgetInfo(2, "str_def_value", new Point(0, 10)),
	        		new WidgetInfo(2, "str_def_value", new Point(0, 0))
        	}, 0, 0, null);
        motion1.Duration = 4 * 550 + 200;
        AttachParticleMotionFragments(motion1, descr1, 0, spwnDelay);

		// Only 500 ms is paused before the header is removed, shorter than the 2400 ms particle
		// motions that were attached above.
		Pause(500);		

		RemoveStandardSpellHeader(spellInfo);
	}
}
