/*
 * Defines a spell that costs 6 blue and 7 yellow gems. It destroys every Skull and Skull5 gem and
 * heals the caster by how many were destroyed. GetScore requires at least four skulls of either
 * kind. Notify sends a particle from each skull to the health bar, first scaling the particles to
 * the gem size.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Charm extends Spell
{
	public Charm()
	{
		id = "CHARM";
		cost = new HashMap<>();
		cost.put(GemType.Blue,   6);
		cost.put(GemType.Yellow, 7);
		icon = "img_spell_charm";
		sound = "sp_charm";
		effects	= new String[] 
		{
				"[CHARM_EFFECT0_HEAD]",
				"[CHARM_EFFECT0_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0),GetEffectTag(1) };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{		
		// Counted before the explosions run in the deferred action, so the heal reflects the board
		// as it was. Each Skull5 counts as one, the same as a Skull. Example: 3 Skull and 2 Skull5
		// heal 5.
		int numSkulls = params.grid.CountByName(GemType.Skull) + params.grid.CountByName(GemType.Skull5);
		
		return(
				new BasicFunc()
				{
					public void invoke()
					{
						final int STARTDELAY = 500;
						final int ANIMATIONDELAY = 1000;
						final int ENDDELAY = 500;
						
						Pause(STARTDELAY);
						
						ExplodeGemByName(params,GemType.Skull,false,100);
						ExplodeGemByName(params,GemType.Skull5,false,100);
						
						// Runs after both explode calls, but uses the count captured earlier
						// rather than recounting.
						RestoreHealth(params,numSkulls);
						
						Pause(ANIMATIONDELAY);
						
						Pause(ENDDELAY);
					}
				});
	}
	
	@Override
	public SpellScore GetScore(SpellParams params)
	{
		// if we're not connected to a board, throw back a dummy score (make spell unselectable)
		if ((params == null) || (params.grid == null))
			return(new SpellScore());

		int skulls = params.grid.CountByName(GemType.Skull) + params.grid.CountByName(GemType.Skull5);
		
		// only cast with enough skulls on the board
		if (skulls < 4)
			return(new SpellScore());
				
		// return bone score
		return(super.GetScore(params));
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{			
		// show spell title, icon, etc.
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		// Stays 0 until the first gem is read, so the scale is computed once and reused for every
		// skull.
		float s = 0;
		
		// show animations of skull gems moving to the health bar
		ArrayList<GemAt> pos = grid.GetAllGemsByName(GemType.Skull);
		ArrayList<GemAt> pos5 = grid.GetAllGemsByName(GemType.Skull5);
		
		// Skull5 positions are appended to the Skull list, so both kinds animate in one loop with
		// continuous indexes for the staggered timing.
		for(GemAt g : pos5)
			pos.add(g);
		
		int overlay = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board")/2;
		
		for(int i=0;i<pos.size();i++)
		{
			IGridGem gem = grid.Get(pos.get(i).x,pos.get(i).y);
			
			// get gem scale to adjust part fx accordingly
			if (s == 0)
			{
				// The first gem's width is divided by 72, so a 72-wide gem gives 1.0 and a
				// particle size of 1.3 below.
				s = ((GameObject)gem).GetView().GetBoundingBoxLocal().Width/72.0f;
			}
			float sc = 1.3f*s;
									
			RoundedNonuniformSplineMovement m = WidgetPath(null,notify,
					new WidgetInfo[]{
							new WidgetInfo(3,"icon_board",new Point(gem.getX()-overlay,gem.getY()-overlay)),
							new WidgetInfo(1,"prog_health",new Point(0,0)),
					},1,1.1f,1);
				m.Duration = 700;
				
				// Example: index 0 gives 1000 and index 3 gives 1300. The same value sets the
				// particle lifetime, the life cycle and the first timing argument of the attach
				// call.
				int dur = 1000 + (i*100);
				ParticleDescription desc = Global.CloneDescription("FearSkulls");
				desc.SetOffset(0.0f,0.0f,100.0f);
				desc.SetColor(				0.8f,0.8f,0.0f,0.0f);
				desc.SetTargetColor(		0.8f,0.8f,0.0f,0.3f);
				desc.SetNumParticlesToRelease(10);
				desc.SetMaxParticles(10);
				desc.SetLifetime(dur);
				desc.SetLifeCycle(dur);
				desc.SetVelocityVariation(0.05f);
				desc.SetSize(sc);
				desc.SetAnimateSize(false);
				AttachParticleMotionFragments(m,desc,dur,0);
				
				// A second, yellow trail follows the same path, staggered by 100 per gem starting
				// at 0.
				AttachParticleMotionFragments(m,Global.CloneDescription("ManaPathYellow"),0,i*100);
		}
		
		// Unlike the sibling spells, there is no pause around the subtitle, so the header is
		// removed as soon as the subtitle call returns.
		ShowStandardEffectSubtitle(subtitles[0],1000);
		
		RemoveStandardSpellHeader(info);
	}
}
