/*
 * StoneStrike turns every green gem black and deals damage equal to the green count times a
 * multiplier. Apply reads the board and the status effects of both players when it is called, then
 * returns a deferred action that swaps the gems and applies the damage. Notify runs the cast
 * presentation: the spell header, particle paths from green gems to the portrait, the effect
 * subtitle, and then removal of the header. Notify reads the green gems from the grid it is given,
 * so it shows them as they are before the action swaps them.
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
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class StoneStrike extends Spell
{
	/**
	 * Costs 4 red and 8 green mana; the AI waits 3 turns between casts.
	 */
	public StoneStrike()
	{
		id = "STONESTRIKE";

		cost = new HashMap<>();
		cost.put( GemType.Red, 4 );
		cost.put( GemType.Green, 8 );

		effects = new String[] 
		{ 
			"[STONESTRIKE_EFFECT0_HEAD]",
			"[STONESTRIKE_EFFECT0_BODY]",
		};

		cooldownForAI = 3;
		icon = "img_spell_stone_strike";
		sound = "sp_stonestrike";

		title = GetTitleTag(); 
		subtitles = new String[] 	{
										GetEffectTag(0),
									};


	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// Counted now rather than inside invoke, so the damage reflects the greens present before
		// they are turned black.
		int greens = params.grid.CountByName(GemType.Green);
		// Each matching condition below doubles this, so the multiplier is 1, 2, 4 or 8.
		int damage = 1;
	
		// buffs should go here
		if(params.source.state.FindStatusEffect("DamageBuffer", "STEALTH"))
			damage *= 2;
		if((params.target.state.FindStatusEffectType("Stun")))
			damage *= 2;
		if( (params.target.state.FindStatusEffect("NoItems", "DISARM")))
			damage *= 2;

		// Example: 5 greens on a stunned target gives 2 * 5 = 10; with no greens the damage is 0
		// whatever the buffs.
		final int finalDamage = damage*greens;

		return new BasicFunc()
		{	
			@Override
			public void invoke()
			{
				// turn green gems black, then deal the damage
			    Pause(500);
			    // Green gems must be replaced before the damage; the damage is already fixed, so
			    // the swap cannot change it.
			    ReplaceGems(params, GemType.Green, GemType.Black, 100, -1);
			    Pause(1000);
			    DamageHealth(params, finalDamage);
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
	    
	    // a particle path from every second green gem to the portrait
	    ArrayList<GemAt> found = grid.GetAllGemsByName(GemType.Green);
	    for(int i = 0; i < found.size(); i++)
	    {
	    	GemAt gemLoc = found.get(i);
	    	// The delay is computed before the skip, so it still grows with every index: gem 0
	    	// starts at 300 ms and gem 2 at 500 ms.
	    	int delay = 200+(i+1)*100;
	    	if(i%2 != 0)
	    		continue;

    		IGridGem val = grid.Get(gemLoc.x, gemLoc.y);
    		// The gem's board coordinates are shifted by half the board widget width on both axes
    		// before being used as an offset from that widget.
    		RoundedNonuniformSplineMovement movement = WidgetPath(null, data, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(val.getX()-widgetHalfSize, val.getY()-widgetHalfSize)), new WidgetInfo(2, "icon_portrait", new Point(0,0))},
	    			2, 1.5f, null);
    		movement.Duration = 1500;
    		AttachParticleMotionFragments(movement, Global.CloneDescription("LongPathGreen"), 0, delay);
	    	
	    }


	    Pause(500);
	    ShowStandardEffectSubtitle(subtitles[0], 1000); 
	    Pause(500);

	    RemoveStandardSpellHeader(targetSpellInfo);  
	  
	}
}
