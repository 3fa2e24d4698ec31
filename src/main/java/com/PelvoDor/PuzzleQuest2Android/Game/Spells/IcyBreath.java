/*
 * Defines a spell that costs 5 green and 8 blue mana and turns up to 14 non-blue gems on the board
 * into blue gems. Apply returns a deferred BasicFunc that pauses, calls ReplaceGems with the
 * candidate types, and pauses again. Notify plays the visuals on its own. It shows the standard
 * header and launches two mirrored particle arcs from beside the caster's portrait toward the
 * board. It then shows the effect subtitle and removes the header it opened. Notify reads DURATION
 * and Apply reads ICYBREATH_TRANSFORM_COUNT, so subclasses can retune both.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class IcyBreath extends Spell
{	
	/**
	 * Life cycle of every breath particle in both arcs; it is shorter than the 2000 duration given
	 * to each arc's path.
	 */
	protected int DURATION = 1200;
	/**
	 * Upper bound on gems converted per cast, passed as the last argument of ReplaceGems.
	 */
	protected int ICYBREATH_TRANSFORM_COUNT = 14;
	public IcyBreath()
	{
		id = "ICYBREATH";
		icon = "img_spell_icy_breath";
		sound = "sp_icybreath";
		
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Green, 5);
		cost.put(GemType.Blue, 8);
		
		effects = new String[]{"[ICYBREATH_EFFECT0_HEAD]", "[ICYBREATH_EFFECT0_BODY]"};
		
		title = GetTitleTag();
		subtitles = new String[]{GetEffectTag(0)};
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		return(
			new BasicFunc()
			{
				public void invoke()
				{
                    Pause(500);
				    // Blue and the wildcard types are not listed, so they are not candidates for
				    // conversion.
				    ArrayList<GemType> gemTypesToReplace=new ArrayList<GemType>();
				    gemTypesToReplace.add(GemType.Black);
				    gemTypesToReplace.add(GemType.Green);
				    gemTypesToReplace.add(GemType.Yellow);
				    gemTypesToReplace.add(GemType.Red);
				    gemTypesToReplace.add(GemType.Skull);
				    gemTypesToReplace.add(GemType.Skull5);
				    gemTypesToReplace.add(GemType.Power);
				    
				    // Turn up to ICYBREATH_TRANSFORM_COUNT of these gems into blue gems
				    ReplaceGems(params, gemTypesToReplace, GemType.Blue, 100, ICYBREATH_TRANSFORM_COUNT);
				    Pause(500);
				}
			}		   
		);
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo settings = ShowStandardSpellHeader(title);
		
		// Two arcs of breath starting beside the caster's portrait
		BattleGroundPlayer caster = (BattleGroundPlayer) notify.client;
		Point target = GetWidgetTargetPosition(caster, "icon_portrait");
		// Direction is -1 when the portrait sits right of screen centre, so the start point is
		// pushed toward the middle; e.g. on an 800-wide screen a portrait at x=700 gives -1 and
		// the start moves left by one portrait width.
		int direction = (target.x > Global.GetScreenWidth() / 2) ? -1 : 1;
		target.x += Menu.get_widget_w(SCREENS.Get(caster), "icon_portrait") * direction;
		// Raises the start by half the portrait height minus 30, e.g. a 100-high portrait lifts it
		// by 20.
		target.y -= Menu.get_widget_h(SCREENS.Get(caster), "icon_portrait") / 2 - 30;
		
		Point dest = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, "icon_board");
		
		Point diff = new Point(dest.x - target.x, dest.y - target.y);
		double angle;
		
		// atan2 gives the heading from start to board; velocity is that direction scaled to 8 and
		// truncated to ints, e.g. a heading straight right yields (8, 0).
		angle = Math.atan2(diff.y, diff.x);
		Point velocity = new Point((int)(8 * Math.cos(angle)), (int)(8 * Math.sin(angle)));
		for(int i = 0; i < 2; i++) {
		    // sign flips the spin and vertical gravity between the two arcs, so they curl in
		    // opposite directions.
		    int sign = (i == 0) ? 1 : -1;
		    
		    ParticleDescription PD = Global.CloneDescription("Arc");
		    PD.SetReleaseInterval(5);
		    PD.SetNumParticlesToRelease(1);
		    PD.SetMaxParticles(100);
		    PD.SetVelocityVariation(2);
		    PD.SetVelocity(velocity.x, velocity.y, 0);
		    
		    PD.SetLifeCycle(DURATION);
		    PD.SetSize(.5f);
		    PD.SetTargetSize(2.5f);
		    PD.SetAngularVelocity(-0.01f * sign);
		    PD.SetGravity(0, 3*sign, 0);
		    
		    // Path
		    RoundedNonuniformSplineMovement mover = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		    
		    // Two points one pixel apart with zero velocities keep the emitter nearly fixed at the
		    // start while particles travel with their own velocity.
		    PushPosition(mover, target.x, target.y);
		    PushVelocity(mover, 0, 0);
		    PushPosition(mover, target.x, target.y + 1);
		    PushVelocity(mover, 0, 0);
		    
		    mover.Duration = 2000;
		    AttachParticleMotionFragments(mover, PD, 0, 0);
		    
		    AttachParticleMotionFragments(mover, PD, 0, 0);
		    AttachParticleMotionFragments(mover, PD, 0, 0);
		    AttachParticleMotionFragments(mover, PD, 0, 0);
		}
		// The header stays up through the subtitle and is removed only after the last pause, using
		// the settings returned when it was shown.
		Pause(500);
		ShowStandardEffectSubtitle(this.GetEffectTag(0), 1000);
		Pause(500);
		
		RemoveStandardSpellHeader(settings);
	}
}
