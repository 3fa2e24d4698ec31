/*
 * Defines a spell costing 6 yellow gems that destroys six randomly chosen gems on the board. Apply
 * picks the gems at once and records their coordinates in notify.gemx and notify.gemy. It returns
 * a BasicFunc that explodes them later. Notify reads those same lists to aim its effects, so it
 * relies on Apply having filled that notify object first. The visuals are one black trail from the
 * spell button to the board icon, a blocking wait of about its flight time, then one
 * eel-and-explosion effect per recorded gem.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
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

public class PackRat extends Spell
{
	/**
	 * The number of gems picked by Apply, and through notify.gemx, the number of eels Notify
	 * shoots.
	 */
	protected static final int PACKRAT_GEMS_NUM = 6;
	
	public PackRat()
	{
		id = "PACKRAT";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 6);
		
		effects = new String[] { "[PACKRAT_EFFECT0_HEAD]", "[PACKRAT_EFFECT0_BODY]" };
		
		icon = "img_spell_pack_rat";
		sound = "sp_packrat";

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	/**
	 * Spawns one child thread that draws a 200 ms black trail from the board icon to the gem's
	 * on-screen pixel. It then places a yellow explosion there after a 600 ms delay. The gem
	 * position is converted from grid coordinates to world pixels and then to screen coordinates.
	 */
	private void ShootElectricEel(final int gemx, final int gemy, final int endx, final int endy)
	{
		Runnable fx = new Runnable()
		{
			public void run()
			{
		        RoundedNonuniformSplineMovement motion = (RoundedNonuniformSplineMovement)(MovementManager.Construct(MovementType.RoundedNonuniformSpline));
		        Vector2 pnt = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel(gemx, gemy));
		        PushPosition(motion, endx, endy);
		        PushVelocity(motion, Global.Random(-1, 2), Global.Random(-1, 2));
		        PushPosition(motion, (int)pnt.x, (int)pnt.y);
		        PushVelocity(motion, Global.Random(-1, 2), Global.Random(-1, 2));
		        motion.Duration = 200;
		        motion.Smoothing = true;
		        AttachParticleMotionFragments(motion, Global.CloneDescription("LongPathBlack"), 0, 0);
		        
		        RoundedNonuniformSplineMovement motion2 = (RoundedNonuniformSplineMovement)(MovementManager.Construct(MovementType.RoundedNonuniformSpline));
		        PushPosition(motion2, (int)pnt.x, (int)pnt.y);
		        PushVelocity(motion2, 0, 0);
		        // Two positions one pixel apart with zero velocity keep the explosion essentially
		        // stationary on the gem.
		        PushPosition(motion2, (int)pnt.x, (int)pnt.y + 1);
		        PushVelocity(motion2, 0, 0);
		        AttachParticleMotionFragments(motion2, Global.CloneDescription("YellowExplosion"), 0, 600);
			}
		};
		
		Scheduler.AddChildThread(this, fx, "FX");
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// Each chosen entry is removed from this list before the next draw, so the six gems are
		// always distinct.
		ArrayList<GemAt> gems = params.grid.GetAllGems();
		final ArrayList<GemAt> finalExpGems = new ArrayList<GemAt>();
        for (int i = 0; i < PACKRAT_GEMS_NUM; ++i)
        {
        	int gemIndex = Global.Random(0, gems.size());
        	GemAt gem = gems.get(gemIndex);
        	gems.remove(gemIndex);
        	finalExpGems.add(gem);
        	
        	// Coordinates go into the notify object in the same order as finalExpGems, so the eels
        	// in Notify match the gems that explode.
        	notify.gemx.add(gem.x);
        	notify.gemy.add(gem.y);
        }

        return new BasicFunc() { public void invoke() {
        	// Timing of the invoked action: 1500 ms, then six explosions 100 ms apart, then 500
        	// ms, about 2600 ms in total.
        	Pause(1500);
	               
	        for (GemAt gem: finalExpGems)
	        {
	        	ExplodeGemByPos(params, gem.x, gem.y, true, null);
	        	Pause(100);
	        }
	        Pause(500);
        }};
	}

	public void Notify(Grid grid, SpellNotify notify)
	{
        ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);
        
		final Point start = GetWidgetTargetPosition((BattleGroundPlayer)notify.client, GetSpellButtonWidgetName(notify));
        final Point end = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, "icon_board");
        
        // The trail's alpha fades to 0 over a 260 ms life cycle, and the path itself lasts 1000
        // ms.
        final ParticleDescription particle = Global.CloneDescription("LongPathBlack");
        particle.SetLifeCycle(260);
        particle.SetTargetAlpha(0);
        Runnable fx = new Runnable()
		{
			public void run()
			{
		        RoundedNonuniformSplineMovement motion = (RoundedNonuniformSplineMovement)(MovementManager.Construct(MovementType.RoundedNonuniformSpline));
		        PushPosition(motion, start.x, start.y);
		        PushVelocity(motion, Global.Random(-1, 2), Global.Random(-1, 2));
		        PushPosition(motion, end.x, end.y);
		        PushVelocity(motion, Global.Random(-1, 2), Global.Random(-1, 2));
		        motion.Duration = 1000;
		        motion.Smoothing = true;
		        AttachParticleMotionFragments(motion, particle, 0, 0);
			}
		};
		Scheduler.AddChildThread(this, fx, "FX");
		
		try 
		{
			// Blocks the notifying thread for 980 ms, just under the 1000 ms trail, so the eels
			// leave the board icon as the trail arrives. An interruption only prints a stack trace
			// and then continues.
			Thread.sleep(980);
		} catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		
		int size = notify.gemx.size();
		for (int i = 0; i < size; ++i) ShootElectricEel(notify.gemx.get(i), notify.gemy.get(i), end.x, end.y);
		
		
		ShowStandardEffectSubtitle(subtitles[0], 600, null);
		
		RemoveStandardSpellHeader(spellInfo);		
	}
}
