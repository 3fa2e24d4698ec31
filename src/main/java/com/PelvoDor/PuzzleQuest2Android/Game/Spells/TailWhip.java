/*
 * Defines a spell that costs 13 red and 5 black mana and deals damage that grows with the source's
 * green mana. It also defines how the spell is shown on screen. Apply works out the damage when
 * the spell is cast and returns a deferred action that pauses, applies the damage and pauses
 * again. Notify finds the heading from the spell button to a point above the board icon. It builds
 * three swinging particle splines around that point, then shows the subtitle and removes the
 * header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class TailWhip extends Spell
{		
	public TailWhip()
	{
		id = "TAILWHIP"; 
		icon = "img_spell_tail_whip";
		sound = "sp_tailwhip";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 13);
		cost.put(GemType.Black, 5);
		effects = new String[] { 
				 
				"[TAILWHIP_EFFECT0_HEAD]",
				"[TAILWHIP_EFFECT0_BODY]" 
		}; 
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) 
	{
		return new BasicFunc() 
		{
			public void invoke() {
				
				// Half the source's green mana, rounded down, plus 25: green 11 gives floor(5.5) +
				// 25 = 30.
				int damage = (int)(Math.floor((float)params_.source.state.green / 2) + 25);
				
				Pause(500);
				DamageHealth(params_, damage);
				Pause(1000);
				Pause(500);
			}
		};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		int src_x = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, GetSpellButtonWidgetName(notify)).x;
		int src_y = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, GetSpellButtonWidgetName(notify)).y;
		int dst_x = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, "icon_board").x;
		// The target point sits 120 pixels above the board icon's position.
		int dst_y = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, "icon_board").y - 120;
		
		String[] paths = {"LongPathRed", "LongPathPurple", "LongPathBlue"};
		final double n = 0.5235987755982988;
		// The starting heading points from the spell button toward that point. n (π/6 radians) is
		// added before each velocity, so the nine steps over three paths turn through 9·n in all.
		double r = Math.atan2(dst_y - src_y, dst_x - src_x);
		int count = 3;
		
		// the angle keeps turning across all paths
		double angle = r;
		for(String path : paths)
		{
			RoundedNonuniformSplineMovement spline = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			// d flips between +1 and -1, so the three control points sit one pixel either side of
			// the target (+1, -1, +1). Each velocity, scaled by 180·d, reverses direction, so the
			// spline swings back and forth around one spot.
			int d = 1;
			
			for(int i = 1; i <= count; ++i)
			{
				double offset = 180;
		
				PushPosition(spline, dst_x + d, dst_y + d);
			
				angle = angle + n;
				float x = (float)(Math.cos(angle) * offset * d);
				float y = (float)(Math.sin(angle) * offset * d);
			
				d *= -1;
				PushVelocity(spline, x, y);
			}
			// Each of the three splines runs for 2500 ms.
			spline.Duration = 2500;
		
			AttachParticleMotionFragments(spline, Global.CloneDescription(path), 0, 0);
		}
					
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		Pause(500);
		
		RemoveStandardSpellHeader(info);
	}
}
