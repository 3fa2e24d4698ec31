/*
 * Defines a spell that costs 14 red and 7 yellow mana and deals health damage scaled by the
 * caster's yellow mana. Apply fixes the amount when it is called; its deferred BasicFunc pauses,
 * calls DamageHealth and pauses again. GetScore returns a default SpellScore when the caster state
 * is missing or yellow is below 5, and otherwise defers to Spell's scoring. Notify circles the
 * spell button with lightning and lines up smoke clouds above the opponent's portrait. It then
 * drops three lightning strikes near that portrait at staggered times.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class LightningBolt extends Spell
{
	public LightningBolt()
	{
		id = "LIGHTNINGBOLT";
		icon = "img_spell_lightning";
		sound = "sp_lightningbolt";
		
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Red, 14);
		cost.put(GemType.Yellow, 7);
		
		effects = new String[]{"[LIGHTNINGBOLT_EFFECT0_HEAD]", "[LIGHTNINGBOLT_EFFECT0_BODY]"};
		
		title = GetTitleTag();
		subtitles = new String[]{GetEffectTag(0)};
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// 8 damage plus 1 per 5 yellow mana
		int damage = (int) (8 + Math.floor(params.source.state.yellow / 5.0f));
        // The amount is fixed before invoke runs, so yellow gained or spent in between does not
        // change it; e.g. 17 yellow gives 8 + floor(3.4) = 11, and under 5 yellow gives the base
        // 8.
        return(
			new BasicFunc()
			{
				public void invoke()
				{
					Pause(500);
					DamageHealth(params, damage);
					Pause(1000);
					Pause(500);
				}
			}		   
		);
	}
	
	@Override
	public SpellScore GetScore(SpellParams params)
	{
		// A null params, source or state gives a default score rather than a NullPointerException.
		if(params==null || params.source==null || params.source.state==null){
			return new SpellScore();
		}
		// Below 5 yellow the bonus term is 0 and only the base 8 damage applies.
		if(params.source.state.yellow<5){
			return new SpellScore();
		}
		return super.GetScore(params);
	}
	
	public void Notify(Grid grid, SpellNotify notify)	//animation when doing the spell
	{
		ShowSpellInfo settings = ShowStandardSpellHeader(this.title);
		
		BattleGroundPlayer client = (BattleGroundPlayer) notify.client;	//source portrait
		BattleGroundPlayer target = GetOpposingClient(client);		
		String source_widget = GetSpellButtonWidgetName(notify);
		
		// zero vector
		Point target_position = new Point(0, 0);
		// The strikes and clouds are placed around the opponent's portrait, not the caster's.
		Point portrait_position = GetWidgetTargetPosition(target, "icon_portrait");
		
		// Yellow lightning around the spell button
		ParticleDescription Flash = Global.CloneDescription("LightningPathYellow");
		Flash.SetReleaseInterval(1);
		Flash.SetLifeCycle(1200);
		Flash.SetAlpha(.8f);
		Flash.SetTargetAlpha(0.1f);
		Flash.SetAnimationStart(600);
		
		CircleWidget(client, source_widget, Flash, 2400, 4);
		
		// Storm clouds in a row above the opponent's portrait
		int y = portrait_position.y - GetWidgetTargetBounds(target, "icon_portrait").Height / 2 - 10;
		// y sits 10 pixels above the top edge of the opponent's portrait.
		int x = portrait_position.x;
		// The offsets accumulate into x rather than being absolute, so the clouds sit at portrait
		// x -60, 0, -40, 0, +20, 0, +80, 0, 0, -100, 0.
		int[] Offsets=new int[]{-60,60,-40,40,20,-20,80,-80,0,-100,100};
		for(int i=0; i<Offsets.length; i++) {
		    x += Offsets[i];
		    RoundedNonuniformSplineMovement pathMover = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		    
		    // Two points one pixel apart with zero velocities hold each smoke emitter in place for
		    // the 2500 duration.
		    PushPosition(pathMover, x, y);
		    PushVelocity(pathMover, 0, 0);
		    PushPosition(pathMover, x, y + 1);
		    PushVelocity(pathMover, 0, 0);
		    
		    pathMover.Duration = 2500;
		    
		    ParticleDescription smokeTrailD = Global.CloneDescription("FearSmoke");
			smokeTrailD.SetColor(0.8f, 0.8f, 0.8f, 0.1f);
			smokeTrailD.SetTargetColor(0.8f, 0.8f, 0.8f, 0);
			smokeTrailD.SetSize(1);
			smokeTrailD.SetTargetSize(2);
			smokeTrailD.SetLifeCycle(2500);
			
			// Each cloud gets its own vertical speed, Global.Random(1, 31) divided by 100.
			smokeTrailD.SetVelocity(0, Global.Random(1, 31) / 100.0f, 0);
			smokeTrailD.SetVelocityVariation(.8f);
			smokeTrailD.SetNumParticlesToRelease(2);
			smokeTrailD.SetReleaseInterval(40);
			smokeTrailD.SetAngularVelocity(.4f);
			
		    AttachParticleMotionFragments(pathMover, smokeTrailD, 0, 0);
		}
		
		int boltDelay=1000;
		ParticleDescription lightningFlash = Global.CloneDescription("LightningFlash");
		ParticleDescription growDescription = Global.CloneDescription("YellowExplosion");
		growDescription.SetAlpha(0.3f);
		
		// Only target_position.x is read below; strike points take their y from the portrait
		// position moved down by 5.
		target_position.y = y;
		portrait_position.y = portrait_position.y + 5;
		
		// Three bolts striking at random spots around the portrait
		for(int bolt=0; bolt<3; bolt++){
			// The middle bolt (bolt 1) lands left of the portrait centre and the other two land
			// right of it, each offset by Global.Random(2, 75).
			target_position.x = (bolt==1 ? -1 : 1) * Global.Random(2, 75) + portrait_position.x;
			Point strikePoint=new Point(target_position.x, portrait_position.y);
			AttachParticleMotionFragment(strikePoint, lightningFlash, boltDelay);
			AttachParticleMotionFragment(strikePoint, growDescription, boltDelay);
			// Delays start at 1000 and grow by Global.Random(200, 701) per bolt; e.g. draws of 300
			// and 500 give strikes at 1000, 1300 and 1800.
			boltDelay+=Global.Random(200, 701);
		}
		
		Pause(500);
		ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
		Pause(500);
		
		RemoveStandardSpellHeader(settings);
	}
}
