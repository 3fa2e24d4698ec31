/*
 * Strength explodes every power gem on the board and restores that many power mana. Apply counts
 * the power gems when it is called and returns a deferred action that explodes them and grants the
 * mana. Notify sends one particle path from each power gem to the power value display, each
 * starting 100 ms after the last. A skull burst at that display starts once all the paths are
 * under way, followed by the header and two subtitles.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Strength extends Spell
{
	public Strength()
	{
		id = "STRENGTH";
		icon = "img_spell_strength";
		sound = "sp_strength";
        
		// Position in the warmage spell list.
		warmageSpellIndex = 13;

		cost = new HashMap<>();
		cost.put( GemType.Red, 5 );
		cost.put( GemType.Black, 8 );

		effects = new String[] 
		{ 
			"[STRENGTH_EFFECT0_HEAD]",
			"[STRENGTH_EFFECT0_BODY]",
		};

		title = GetTitleTag(); 
		subtitles = new String[] 	{
										GetEffectTag(0),
										GetEffectTag(1),
									};


	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// Taken before the explosion in invoke removes the gems, so the mana restored equals the
		// power gems present at cast time.
		final int powerGems = params.grid.CountByName(GemType.Power);
		return new BasicFunc()
		{	
			@Override
			public void invoke()
			{
				// explode the power gems and restore that much power mana
			    Pause(500);
			    // Power gems explode in 100 ms steps; the mana is restored right after, using the
			    // earlier count.
			    ExplodeGemByName(params, GemType.Power, false, 100);
			    RestoreMana(params, GemType.Power, powerGems);
			    Pause(1000);
			    Pause(500);
			}
		};
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify data)
	{
	    ArrayList<GemAt> found = grid.GetAllGemsByName(GemType.Power);
	    short delay = 100;
	    int duration = 700;
	    // Half of the board widget width, subtracted from both gem coordinates to make the path's
	    // start offset on the board widget.
	    short widgetSize = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
	    for(int i = 0; i < found.size(); i ++)
	    {
	    	GemAt gemLoc = found.get(i);
	    	IGridGem val = grid.Get(gemLoc.x, gemLoc.y);
	    	RoundedNonuniformSplineMovement movement = WidgetPath(null, data, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(val.getX() - widgetSize, val.getY() - widgetSize)), new WidgetInfo(1, "str_power_value", new Point(0,0))},
	    			2, 1.5f, 1);
	    	movement.Duration = duration;
	    	// Each gem gets a rune trail plus an explosion, with starts spaced 100 ms apart: 0,
	    	// 100, 200 ms and so on.
	    	AttachParticleMotionFragments(movement, new ParticleDescription[]{Global.CloneDescription("RuneSpellBlue"), Global.CloneDescription("BlueExplosion")}, 0, i*delay);
	    }
	    // A blue-tinted skull that shrinks from size 1.8 to 0.6 and fades from alpha 0.7 to 0.3.
	    ParticleDescription descr = Global.CloneDescription("Skull");
	    descr.SetColor(0.2f, 0.2f, 0.8f, 0.7f);
	    descr.SetTargetColor(0.2f, 0.2f, 0.8f, 0.3f);
	    descr.SetSize(1.8f);
	    descr.SetTargetSize(0.6f);
	    descr.SetNumParticlesToRelease(20);
	    descr.SetMaxParticles(20);
	    descr.SetOffsetVariation(0);
	    descr.SetVelocityVariation(0);
	    descr.SetLifeCycle(700);
	    
	    
	    // A short path that rises 10 units above the power value, holding the skull on the
	    // display.
	    RoundedNonuniformSplineMovement movement = WidgetPath(null, data, new WidgetInfo[]{new WidgetInfo(1, "str_power_value", new Point(0,0)), new WidgetInfo(1, "str_power_value", new Point(0,-10))},
    			0, 0, null);
	    movement.Duration = 2700;
	    // Starts one step after the last gem path; with 4 power gems that is 4 * 100 + 100 = 500
	    // ms.
	    AttachParticleMotionFragments(movement, descr, 0, found.size()*delay+delay);
	    // The header is shown only after all particles are scheduled.
	    ShowSpellInfo targetSpellInfo = ShowStandardSpellHeader(title);
	    
	    Pause(500);
	    ShowStandardEffectSubtitle(subtitles[0], 1000); 
	    Pause(500);
	    ShowStandardEffectSubtitle(subtitles[1], 1000); 
	    Pause(500);

	    RemoveStandardSpellHeader(targetSpellInfo);  
	  
	}
}
