/*
 * Defines a spell costing 20 black, 15 red and 10 green gems. It explodes every power gem on the
 * board together with the cells around it. Apply returns a deferred function that does this when
 * invoked. Notify plays a header, a single yellow beam and a subtitle, and does not look at where
 * the power gems are.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class HeavensWrath extends Spell
{
    
	public HeavensWrath()
	{
		id = "HEAVENSWRATH";
        this.icon = "img_spell_heavens_wrath";
        sound = "sp_heavenswrath";

		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 20);
		cost.put(GemType.Red, 15);
		cost.put(GemType.Green, 10);

		effects = new String[]
                { "[HEAVENSWRATH_EFFECT0_HEAD]",
                  "[HEAVENSWRATH_EFFECT0_BODY]" };

		title = this.GetTitleTag();

		subtitles = new String[]
                { this.GetEffectTag(0) };
	}

	@Override
	public BasicFunc Apply(final SpellParams params_, SpellNotify notify)
	{
		return new BasicFunc()
		{
			@Override
			public void invoke()
			{
				// The power gem positions are gathered once, before the pause, so the loop works
				// from the board as it stood when invoke began. The grid is reached through the
				// host here, not through params_.grid.
				ArrayList<GemAt> gems = params_.host.grid.GetAllGemsByName(GemType.Power);
				Pause(500);
				
				// Each power gem and its eight neighbours
				Point[] neighbour = new Point[]
                        {	new Point(-1,1),new Point(0,0),new Point(0,1),
							new Point(-1,0),new Point(1,1),new Point(-1,-1),
							new Point(1,0),new Point(0,-1),new Point(1,-1)	};
				
				for(GemAt gem : gems)
				{
					int x = gem.x;
					int y = gem.y;
					for(Point p: neighbour)
					{
						// Offsets are added as they are, so a power gem at (0,0) also yields
						// (-1,-1). Adjacent power gems have overlapping neighbourhoods and pass
						// the same cell to ExplodeGemByPos more than once.
						int tx = x+p.x;
						int ty = y+p.y;
						ExplodeGemByPos(params_, tx, ty, true, 100);
					}
				}
				Pause(1000);
                Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify)
	{
		//Standard header with spell's picture and title
		ShowSpellInfo presentation = ShowStandardSpellHeader(title);
		
		// A straight path from (150, 5) to (150, 20) with zero velocity at both ends, running over
		// 3000.
		RoundedNonuniformSplineMovement movStart = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		PushPosition(movStart, 150.0F, 5.0F);
		PushVelocity(movStart, 0.0F, 0.0F);
		PushPosition(movStart, 150.0F, 20.0F);
		PushVelocity(movStart, 0.0F, 0.0F);
		movStart.Duration = 3000;
		
		// The particle size grows from 1 to 8 while the colour moves toward a target with alpha 0.
		// The lifetime of 3500 is longer than the 3000 of the path.
		ParticleDescription pathDesc = Global.CloneDescription("YellowBeam");
		pathDesc.SetSize(1.0f);
    	pathDesc.SetTargetSize(8.0f);
    	pathDesc.SetMaxParticles(500);
    	pathDesc.SetAnimateSize(true);
    	pathDesc.SetAnimationStart(10);
    	pathDesc.SetReleaseInterval(3);
    	pathDesc.SetNumParticlesToRelease(1);
    	pathDesc.SetColor(0.5f, 0.5f, 0.0f, 0.16f);
    	pathDesc.SetTargetColor(0.5f, 0.0f, 0.0f, 0.0f);
    	pathDesc.SetVelocity(3f, 3.5f, 0.0f);
    	pathDesc.SetLifetime(3500);
    	pathDesc.SetLifeCycle(3000);
		
		AttachParticleMotionFragments(movStart, pathDesc, 0, 0);
		
		// Only 1000 of pauses follow in this method, so the beam keeps running after the header is
		// removed.
		Pause(500);
		//Show effect subtitle
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
				
		//Remove standard spell header
		RemoveStandardSpellHeader(presentation);
	}
}
