/*
 * Defines a targeted fire spell that blows up the 3x3 block of gems around a chosen cell and deals
 * damage that doubles for each extra red gem in that block. GetScore only defers to the base
 * scoring when the host grid yields a red-gem list. Apply fixes the damage when it is called and
 * returns a deferred step that explodes the nine cells and then applies that damage. Notify plays
 * the matching projectile and explosion. Apply appends the target cell to the notify lists on sp,
 * and Notify reads the first entry of sn's lists as the landing cell.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class Fireball extends Spell
{
	public Fireball()
	{
		id = "FIREBALL";
		
		icon = "img_spell_fire_ball";
		sound = "sp_fireball";
		warmageSpellIndex = 14;
		cooldownForAI = 3;
		// The spell needs a chosen cell, and targetOnly holds red as the only listed target type.
		requiresTarget = true;
		targetText = "[FIREBALL_TARGETTEXT]";
		
		targetOnly = new ArrayList<GemType>();
		targetOnly.add(GemType.Red);
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 12);
		cost.put(GemType.Red, 12);
		
		effects = new String[] 
		{
			"[FIREBALL_EFFECT0_HEAD]",
			"[FIREBALL_EFFECT0_BODY]",
			"[FIREBALL_EFFECT1_HEAD]",
			"[FIREBALL_EFFECT1_BODY]"
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public SpellScore GetScore(final SpellParams sp)
	{
		// Without a host grid, or when the grid gives no red-gem list, an empty SpellScore is
		// returned instead of the base score.
		if (sp == null || sp.host == null || sp.host.grid == null)
			return new SpellScore();
		
		if (sp.host.grid.GetAllGemsByName(GemType.Red) == null)
			return new SpellScore();
		
		return super.GetScore(sp);
	}
	
	@Override
	public BasicFunc Apply(final SpellParams sp, SpellNotify sn)
	{
		final int x = sp.targetX;
		final int y = sp.targetY;
		
		// The target cell is recorded here so the visuals in Notify can aim at it.
		sp.notify.gemx.add(sp.targetX);
		sp.notify.gemy.add(sp.targetY);
		
		short gems = 0;
		
		// Counts red gems within one row and one column of the target, the target itself included,
		// before any gem is exploded.
		for (GemAt ga : sp.host.grid.GetAllGemsByName(GemType.Red))
		{
			if (Math.abs(ga.x - x) <= 1 && Math.abs(ga.y - y) <= 1)
				++gems;
		}
		
		// Damage is 6 doubled once per red gem beyond the first: with 3 red gems the loop runs for
		// i = 1 and 2, giving 6 * 2 * 2 = 24, and with 0 or 1 gem it stays 6.
		int damage = 6;
		
		for (int i = 1 ; i <= gems - 1 ; ++i)
			damage *= 2;
		
		// The anonymous class can only capture effectively final locals, so damage is copied here.
		final int finalDamage = damage;
		
		return new BasicFunc()
		{ 
			public void invoke() 
			{ 
				Pause(1000);
				
				Pause(500);
				// The centre cell explodes first, then the eight neighbours are walked in a ring.
				ExplodeGemByPos(sp, x, y, true, 0);
				ExplodeGemByPos(sp, x, y+1, true, 0);
				ExplodeGemByPos(sp, x+1, y+1, true, 0);
				ExplodeGemByPos(sp, x+1, y, true, 0);
				ExplodeGemByPos(sp, x+1, y-1, true, 0);
				ExplodeGemByPos(sp, x, y-1, true, 0);
				ExplodeGemByPos(sp, x-1, y-1, true, 0);
				ExplodeGemByPos(sp, x-1, y, true, 0);
				ExplodeGemByPos(sp, x-1, y+1, true, 0);
				// Damage comes after all nine explosions and uses the value fixed when Apply ran,
				// not a recount of the board.
				DamageHealth(sp, finalDamage);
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
		GetOpposingClient(target);
		
		Point p = GetWidgetTargetPosition(target, GetSpellButtonWidgetName(sn));
		
		int gemx = sn.gemx.get(0);
		int gemy = sn.gemy.get(0);
		
		// The gem's world pixel position is converted to screen coordinates and shifted by the
		// global screen offset so it can be compared with the spell button position p.
		Vector2 pos = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel(gemx, gemy));
		pos.x -= Global.GetScreenOffset();
		// Sign of the horizontal distance from the button to the gem: +1 when the gem lies to the
		// right, -1 when it lies to the left. It feeds the random x velocity at both ends of each
		// path.
		float dir = (pos.x - p.x) / Math.abs(pos.x - p.x);
		
		ParticleDescription[] descs = new ParticleDescription[] 
		{
			Global.CloneDescription("FireBallRed"),
			Global.CloneDescription("ProjectileSmoke")
		};
		
		// First pass: a red fireball and its smoke trail fly from the spell button to the gem over
		// 1000 ms along a smoothed spline.
		for (ParticleDescription desc : descs)
		{
			RoundedNonuniformSplineMovement mm = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			
			PushPosition(mm, p.x, p.y);
			PushVelocity(mm, Global.Random(0, dir), Global.Random(-1.0f, 1.0f));
		
			PushPosition(mm, pos.x, pos.y);
			PushVelocity(mm, Global.Random(0, dir), Global.Random(-1.0f, 1.0f));
			
			mm.Duration = 1000;
			mm.Smoothing = true;
			
			AttachParticleMotionFragments(mm, desc, 0, 0);
		}
		
		descs = new ParticleDescription[] 
		{
			Global.CloneDescription("FireBall"),
			Global.CloneDescription("RedExplosion")
		};
		
		// Second pass: the fireball and a red explosion play at the gem itself, their path moving
		// only one unit in y.
		for (ParticleDescription desc : descs)
		{
			RoundedNonuniformSplineMovement mm = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			
			PushPosition(mm, pos.x, pos.y);
			PushVelocity(mm, Global.Random(0, dir), Global.Random(-1.0f, 1.0f));
			
			PushPosition(mm, pos.x, pos.y + 1.0f);
			PushVelocity(mm, Global.Random(0, dir), Global.Random(-1.0f, 1.0f));
			
			mm.Duration = 1000;
			
			AttachParticleMotionFragments(mm, desc, 0, 0);
		}
		
		
		
		// The subtitle sits between two 500 ms pauses before the header is removed.
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		
		RemoveStandardSpellHeader(ssi);
	}
}
