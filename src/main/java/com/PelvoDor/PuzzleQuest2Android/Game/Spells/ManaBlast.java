/*
 * A spell costing 20 each of green, blue, yellow and red that destroys every mana-giving gem on
 * the board and deals 2 health damage per gem. Apply collects the gems and records their count,
 * lower-case names and grid coordinates in the notify lists. Notify reads those same lists to draw
 * a blast from the spell button to the board, then one lightning bolt from the board to each
 * recorded gem. Notify therefore depends on Apply having filled the lists first. The BasicFunc
 * returned by Apply performs the damage and the explosions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundView;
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

public class ManaBlast extends Spell
{

	public ManaBlast()
	{
		id = "MANABLAST";
		icon = "img_spell_mana_blast";
		sound = "sp_manablast";
	
		cooldownForAI = 3;
		warmageSpellIndex = 17;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 20);
		cost.put(GemType.Blue, 20);
		cost.put(GemType.Yellow, 20);
		cost.put(GemType.Red, 20);
		
		effects = new String[]
		{
			"[MANABLAST_EFFECT0_HEAD]",
			"[MANABLAST_EFFECT0_BODY]"
		};		
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}	

	
	/**
	 * Builds a smoothed spline from a screen point to one grid cell. The cell is turned into
	 * pixels by the battle view and then into screen coordinates. A lightning effect named after
	 * the gem's colour is attached to the spline.
	 */
	private void ShootElectricEel(int msecs, int beginx, int beginy, int toGemx, int toGemy, String gemName)
	{
		RoundedNonuniformSplineMovement mover = 
				(RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		
		BattleGroundView g = SCREENS.BattleGameMenu().GetWorld();
		
		Point p = g.GemCoordToPixel(toGemx, toGemy);
		
		Vector2 worldend = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(p);
				
		PushPosition(mover, beginx, beginy);
		PushVelocity(mover, Global.Random(-1, 2), Global.Random(-1, 2));
		PushPosition(mover, worldend.x, worldend.y);
		PushVelocity(mover, Global.Random(-1, 2), Global.Random(-1, 2));
		
		mover.Duration = msecs;
		mover.Smoothing = true;					

		// Capitalises the name to build the description name, so "red" becomes "Red". An empty
		// name would throw at the array index.
		char first = gemName.toCharArray()[0];
		gemName = Character.toUpperCase(first) + gemName.substring(1);			
				
		String gemType;
		
		// black gems use the purple lightning effect
		if ("Black".equals(gemName))
			gemType = "Purple";
		else
			gemType = gemName;
		
		ParticleDescription desc = Global.CloneDescription(String.format("LightningPath%s", gemType));				
		desc.SetAlpha(1.0f);				
						
		// The last timing value is 20 ms short of the mover's duration, for example 580 for a 600
		// ms shot.
		AttachParticleMotionFragments(mover, desc, 0, msecs - 20);
	}										
	
	
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		final ArrayList<GemAt> gems = params.grid.GetAllGemsByAttribute("givesMana");
		
		// iparams is cleared and then holds only the gem count; Notify reads index 0 of it. The
		// per-gem lists are appended in the same order, so index i of sparams, gemx and gemy
		// describes one gem.
		notify.iparams.clear();		
		notify.iparams.add(gems.size());

		for (GemAt at : gems)
		{												
			params.notify.sparams.add(params.grid.Get(at.x, at.y).getName().toString().toLowerCase());
			
			params.notify.gemx.add(at.x);
			params.notify.gemy.add(at.y);
		}
		
		return new BasicFunc() 
		{ 
			public void invoke() 
			{
				// Waits 80 ms per gem before any damage, so 12 gems give 960 ms. With no gems
				// there is no wait and no damage, only the final pause.
				try { Thread.sleep(gems.size() * 80); } catch(InterruptedException e) { e.printStackTrace(); }
				
				for (GemAt at : gems)
				{										
					// Damage is applied once per gem, so 12 gems deal 24 in twelve 2-point hits.
					DamageHealth(params, 2);	
					ExplodeGemByPos(params,  at.x,  at.y,  false, 0);					
				}
				
				Pause(500);
			}
		};
	}

	
	public void Notify(final Grid grid, final SpellNotify notify)
	{
			
        Point explodeat = GetWidgetTargetPosition((BattleGroundPlayer) notify.client, GetSpellButtonWidgetName(notify));
        Point gridat = GetWidgetTargetPosition(SCREENS.MenuLabel.BATTLEGAME, "icon_board");
  
        String[] colors = 
        	{
        	   "Red", "Green", "Yellow", "Blue"
        	};
         
        // A single mover from the spell button to the board point carries all four coloured
        // ManaBlast streams over 600 ms.
        RoundedNonuniformSplineMovement mover = 
        		(RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        
        PushPosition(mover, explodeat.x, explodeat.y);
        PushVelocity(mover, Global.Random(-1, 2), Global.Random(-1, 2));
        PushPosition(mover, gridat.x, gridat.y);
        PushVelocity(mover, Global.Random(-1, 2), Global.Random(-1, 2));
			
        mover.Duration = 600;
        mover.Smoothing = true;
					
        for (int i = 0; i < colors.length; i++)
        {
	        ParticleDescription desc = Global.CloneDescription(String.format("ManaBlast%s", colors[i]));				
	        desc.SetAlpha(1.0f);				
						
	        AttachParticleMotionFragments(mover, desc, 600, 0);
        }			
		
		final int size = notify.gemx.size();
				
		// Draws one bolt per recorded gem, each starting from the board point the blast above
		// travels to.
		for (int i = 0; i < size; i++)
			ShootElectricEel(600, gridat.x, gridat.y, notify.gemx.get(i), notify.gemy.get(i), notify.sparams.get(i));
		
		// This read assumes Apply has already stored the count; an empty iparams would throw here.
		Integer count = notify.iparams.get(0);
		
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		Pause(500);
		
		// Subtitle time scales at 100 ms per gem. Twelve gems show it for 1200 ms, and no gems
		// gives 0.
		ShowStandardEffectSubtitle(subtitles[0], count * 100);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);				
	}	
}
