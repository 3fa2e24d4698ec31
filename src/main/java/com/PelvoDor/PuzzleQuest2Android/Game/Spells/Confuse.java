/*
 * Defines a spell that costs 6 green and 5 blue gems, has a cooldown of 5 for both player and AI,
 * and puts a ManaMutate status effect on the target. Apply returns a deferred action that applies
 * the effect between pauses. Notify circles the spell button with purple particles and spins a
 * fading symbol over the portrait for 2400 ms.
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

public class Confuse extends Spell 
{
	public Confuse()
	{
		id = "CONFUSE";
		icon = "img_spell_confuse";
		sound = "sp_confuse";
		
		cost = new HashMap<>();
		cost.put(GemType.Green,6);
		cost.put(GemType.Blue, 5);
		effects	= new String[] 
		{
				"[CONFUSE_EFFECT0_HEAD]",
				"[CONFUSE_EFFECT0_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
		
		cooldownForAI = 5;
		cooldown = 5;
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// Captured because this inside the anonymous BasicFunc would refer to the BasicFunc rather
		// than the spell passed as the effect's source.
		final Confuse spell = this; 
		
		return(
				new BasicFunc()
				{
					public void invoke()
					{
						final int STARTDELAY = 500;
						final int ANIMATIONDELAY = 1000;
						final int ENDDELAY = 500;
						
						Pause(STARTDELAY);
						
				        // The effect covers every gem type plus power, as given by
				        // GemType.AllAndPower.
				        ApplyStatusEffectTo(params.target, params, spell, "ManaMutate", 8, 0, 1, GemType.AllAndPower);

						Pause(ANIMATIONDELAY);
												
						Pause(ENDDELAY);
					}
				});
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{			
		// show spell title, icon, etc.
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		// The client is cast to BattleGroundPlayer because CircleWidget needs the player to find
		// the spell button widget.
		BattleGroundPlayer sbplayer = (BattleGroundPlayer)notify.client;
		
		ParticleDescription main = Global.CloneDescription("LightningPathPurple");
		
		main.SetLifetime(1200);
		main.SetColor(0.5f, 0.05f, 0.7f, 1.0f);
		main.SetTargetColor(0.5f, 0.05f, 0.7f, 0.2f);
		main.SetAnimationStart(600);
		
	    // 2400 matches the portrait path duration and the symbol's life cycle, so the circle and
	    // the symbol run for the same time.
	    CircleWidget(sbplayer,GetSpellButtonWidgetName(notify),main,2400,12);
	    
	    // put particle on the portrait
		RoundedNonuniformSplineMovement m = WidgetPath(null,notify,
				new WidgetInfo[]{
						new WidgetInfo(2,"icon_portrait",new Point(0,0)),
						new WidgetInfo(2,"icon_portrait",new Point(0,-4)),
				},0,0,null);
		m.Duration = 2400;
		
		// Starts 700 ms in, grows from size 3 to 5 and fades from alpha 1 to 0 while spinning.
		ParticleDescription mt = Global.CloneDescription("SpinningSymbol");
		mt.SetAnimationStart(700);
		mt.SetLifeCycle(2400);
		mt.SetSize(3f);
		mt.SetTargetSize(5f);
		mt.SetColor(0.5f, 0.05f, 0.80f, 1.0f);
		mt.SetTargetColor(0.5f, 0.05f, 0.80f, 0.0f);
		mt.SetAngularVelocity(-3.0f);
		AttachParticleMotionFragments(m,mt,0,0);
		
		Pause(500);
		
		// No pause follows the subtitle, so the header is removed as soon as the subtitle call
		// returns.
		ShowStandardEffectSubtitle(subtitles[0],1000);
		
		RemoveStandardSpellHeader(info);			
	}	 
}
