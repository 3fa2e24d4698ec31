/*
 * SwarmOfBites explodes every red gem and deals damage equal to half the red count, rounded down.
 * Apply counts the red gems, records that count in the notify data, and spreads the explosions
 * over the effect duration. It then returns a deferred action that explodes the gems and applies
 * the damage. Notify shows the header, sends particles from every second red gem to the portrait,
 * and holds the subtitle for the whole effect duration.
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

public class SwarmOfBites extends Spell
{
	public SwarmOfBites()
	{
		id = "SWARMOFBITES";

		cost = new HashMap<>();
		cost.put( GemType.Red, 9 );
		icon = "img_spell_swarm_of_bites";
		sound = "sp_swarmofbites";

		effects = new String[] 
		{ 
			"[SWARMOFBITES_EFFECT0_HEAD]",
			"[SWARMOFBITES_EFFECT0_BODY]",
		};

		title = GetTitleTag(); 
		subtitles = new String[] 	
		{
			GetEffectTag(0),
		};

		// The player and the AI both wait 4 turns between casts.
		cooldown = 4;
		cooldownForAI = 4;
		// Sets both the explosion spread in Apply and how long the subtitle stays on screen.
		effectDuration = 2000;
	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		int redGems = params.grid.CountByName(GemType.Red);
		// Example: 9 red gems give floor(4.5) = 4 damage; a single red gem gives 0.
		final int damage = (int) Math.floor( redGems/2.0 );
		// Adds the red count to the notify parameters, so the count is carried along with the
		// cast's notification.
		params.notify.iparams.add(redGems);
		
		// spread the explosions over the effect duration
		final int pauseTime = effectDuration/(redGems+1);

		
		
		// Example: 9 reds gives 2000 / 10 = 200 ms between explosions; with no reds the +1 stops a
		// division by zero and gives 2000.
		return new BasicFunc()
		{	
    		@Override
    		public void invoke()
    		{
			    Pause(500);
			    ExplodeGemByName(params, GemType.Red, false, pauseTime);
			    DamageHealth(params, damage);
			    Pause(500);
    		}
		};
	}
	

	@Override
	public void Notify(Grid grid, SpellNotify data)
	{
	    ShowSpellInfo targetSpellInfo = ShowStandardSpellHeader(title);

	    // pull out the centre location, we will need it later for widget projections.
	    short widgetHalfSize = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
	    
	    // a particle path from every second red gem to the portrait
	    ArrayList<GemAt> found = grid.GetAllGemsByName(GemType.Red);
	    // A single description is cloned once and shared by every path in the loop.
	    ParticleDescription descr = Global.CloneDescription("RuneSpellRed");
	    for(int i = 0; i < found.size(); i ++)
	    {
	    	// Computed before the skip, so only even indexes use it: gem 0 starts at 300 ms, gem 2
	    	// at 500 ms, gem 4 at 700 ms.
	    	int delay = 200+(i+1)*100;
	    	if(i%2 != 0)
	    		continue;
	    	GemAt gemLoc = found.get(i);
	    	IGridGem val = grid.Get(gemLoc.x, gemLoc.y);
	    	RoundedNonuniformSplineMovement movement = WidgetPath(null, data, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(val.getX()-widgetHalfSize, val.getY()-widgetHalfSize)), new WidgetInfo(2, "icon_portrait", new Point(0,0))},
	    			2, 1.2f, null);
	    	movement.Duration = 1000;
	    	AttachParticleMotionFragments(movement, descr, 0, delay);
	    }



	    Pause(500);
	    ShowStandardEffectSubtitle( subtitles[0], effectDuration, null);
	    Pause(500);

	    RemoveStandardSpellHeader(targetSpellInfo);
	}
}
