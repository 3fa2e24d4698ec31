/*
 * Defines the Zap spell, which costs 3 red gems and sets no cooldown here. Apply returns a
 * deferred function. When run, it waits 500 ms, damages the target's health by 3, waits 1000 ms,
 * damages the caster by 1, and then pauses 1500 ms more. Notify builds four jittered lightning
 * paths, each lasting 1000 ms. Three paths run from the caster's spell button to the opposing
 * portrait. The fourth runs from the opposing portrait back to the caster's own portrait. All four
 * share one cloned lightning description, and the header shows for about 1500 ms of pauses.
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class Zap extends Spell
{
	public Zap()
	{
		id = "ZAP";
		cost = new HashMap<GemType, Integer>();
			cost.put(GemType.Red, 3);
		icon = "img_spell_zap";
		sound = "sp_zap";
		effects = new String[] { "[ZAP_EFFECT0_HEAD]", "[ZAP_EFFECT0_BODY]" };
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify_)
	{
		return new BasicFunc()
		{
			@Override
			public void invoke()
			{
				Pause(500);
					DamageHealth(params_,3);
				Pause(1000);
					DamageHealthSelf(params_, 1);
				Pause(1000);
				Pause(500);
			}
		};
	}
	public void Notify(Grid grid_, final SpellNotify notify_)
	{		
		final ShowSpellInfo info = ShowStandardSpellHeader(title);
	
			final BattleGroundPlayer client = (BattleGroundPlayer)notify_.client;
			final BattleGroundPlayer player = GetOpposingClient(client);
		final Point start	= GetWidgetTargetPosition(client, GetSpellButtonWidgetName(notify_));
		final Point end		= GetWidgetTargetPosition(player, "icon_portrait");
		final Point player0 = GetWidgetTargetPosition(client, "icon_portrait");
		
		// Paths p0 to p2 are the outgoing bolts, and p3 is the return bolt.
		final RoundedNonuniformSplineMovement p0 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		final RoundedNonuniformSplineMovement p1 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		final RoundedNonuniformSplineMovement p2 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		final RoundedNonuniformSplineMovement p3 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			PushPosition	(p0,start.x, start.y);
			PushVelocity	(p0,0, 0);
			PushPosition	(p1,start.x, start.y);
			PushVelocity	(p1,0, 0);
			PushPosition	(p2,start.x, start.y);
			PushVelocity	(p2,0, 0);
			PushPosition	(p3,end.x, end.y);
			PushVelocity	(p3,0, 0);
			
		final int SEGS = 4;
		// Each pass places one waypoint a fraction t = (i+1)/4 along the line, giving 0.25, 0.5,
		// 0.75 and 1.0. The last waypoint therefore lands on the target itself before jitter.
		for(int i = 0; i < SEGS; ++i)
		{
			//i + 1 to round numbers
			float val_strait = (float)(i + 1) / (float)SEGS;
			Vector2 pos = new Vector2();
			pos.zero();
				// Both branches give start + (end − start)·t. For example, start.x 100 and end.x
				// 500 at t 0.25 give 200, and with start.x 500 and end.x 100 the else branch gives
				// 400.
				if(start.x < end.x)
				{
					pos.x = start.x + (end.x - start.x) * val_strait;
					pos.y = start.y + (end.y - start.y) * val_strait;
				}
				else
				{
					pos.x = start.x - (start.x - end.x) * val_strait;
					pos.y = start.y - (start.y - end.y) * val_strait;
				}
				// Each outgoing bolt gets two points per waypoint, each moved by
				// Global.Random(-30, 30) on both axes. The second point is also 70 pixels higher,
				// which makes the path zigzag.
				PushPosition	(p0, pos.x + Global.Random(-30, 30), pos.y + Global.Random(-30, 30));
					PushVelocity	(p0,0, 0);
					PushPosition	(p0, pos.x + Global.Random(-30, 30), pos.y + Global.Random(-30, 30) - 70);
					PushVelocity	(p0,0, 0);
				PushPosition	(p1, pos.x + Global.Random(-30, 30), pos.y + Global.Random(-30, 30));
					PushVelocity	(p1,0, 0);
					PushPosition	(p1, pos.x + Global.Random(-30, 30), pos.y + Global.Random(-30, 30) - 70);
					PushVelocity	(p1,0, 0);
				PushPosition	(p2, pos.x + Global.Random(-30, 30), pos.y + Global.Random(-30, 30));
					PushVelocity	(p2,0, 0);
					PushPosition	(p2, pos.x + Global.Random(-30, 30), pos.y + Global.Random(-30, 30) - 70);
					PushVelocity	(p2,0, 0);	
					
				// This step puts p3's waypoint the same fraction t along the line from the
				// opposing portrait back to the caster's portrait, with jitter already added.
				if(end.x < player0.x)
				{
					pos.x = end.x + (player0.x - end.x) * val_strait + Global.Random(-30, 30);
					pos.y = end.y + (player0.y - end.y) * val_strait + Global.Random(-30, 30);
				}
				else
				{
					pos.x = end.x - (end.x - player0.x) * val_strait + Global.Random(-30, 30);
					pos.y = end.y - (end.y - player0.y) * val_strait + Global.Random(-30, 30);
				}
				// The return bolt alternates 35 pixels below and 35 above each waypoint, a
				// 70-pixel vertical zigzag.
				PushPosition	(p3, pos.x, pos.y + 35);
					PushVelocity	(p3, 0, 0);
					PushPosition	(p3, pos.x, pos.y - 35);
					PushVelocity	(p3, 0, 0);
		}
			// The outgoing bolts close on the opposing portrait, and the return bolt closes on the
			// caster's portrait.
			PushPosition	(p0,end.x, end.y);
			PushVelocity	(p0,0, 0);
			PushPosition	(p1,end.x, end.y);
			PushVelocity	(p1,0, 0);
			PushPosition	(p2,end.x, end.y);
			PushVelocity	(p2,0, 0);	
			PushPosition	(p3,player0.x, player0.y);
			PushVelocity	(p3,0, 0);
			
			final int DUR = 1000;
		p0.Duration = DUR;
		p1.Duration = DUR;
		p2.Duration = DUR;
		p3.Duration = DUR;
			
		final ParticleDescription _electric = Global.CloneDescription("LightningGeneric");			
		AttachParticleMotionFragments(p0, _electric, 0, 0);
		AttachParticleMotionFragments(p1, _electric, 0, 0);
		AttachParticleMotionFragments(p2, _electric, 0, 0);
		// The return bolt is the only one given a nonzero last argument, equal to the 1000 ms path
		// duration. The outgoing bolts get 0.
		AttachParticleMotionFragments(p3, _electric, 0, DUR);

		Pause(500);
			ShowStandardEffectSubtitle(subtitles[0], 1000);
		Pause(1000);
		RemoveStandardSpellHeader(info);
		
		
	}

}
