/*
 * SwiftStrike turns every yellow gem black and deals damage equal to the yellow count times a
 * status-based multiplier. Apply fixes the damage from the board and the status effects when it is
 * called, and returns a deferred action that swaps the gems and then deals the damage. GetScore
 * tells the AI to ignore the spell while the board has fewer than 6 yellow gems. Notify shows the
 * header, sends particles from every third yellow gem to the portrait, shows the subtitle and
 * removes the header.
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

public class SwiftStrike extends Spell
{
	/**
	 * Costs 4 red and 8 yellow mana; the AI waits 3 turns between casts.
	 */
	public SwiftStrike()
	{
		id = "SWIFTSTRIKE";

		cost = new HashMap<>();
		cost.put( GemType.Red, 4 );
		cost.put( GemType.Yellow, 8 );

		effects = new String[] 
		{ 
			"[SWIFTSTRIKE_EFFECT0_HEAD]",
			"[SWIFTSTRIKE_EFFECT0_BODY]",
		};

		cooldownForAI = 3;
		icon = "img_spell_swift_strike";
		sound = "sp_swiftstrike";

		title = GetTitleTag(); 
		subtitles = new String[] 	{
										GetEffectTag(0),
									};


	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// Counted before the deferred swap turns the yellows black, so the damage uses the count
		// taken at cast time.
		int yellows = params.grid.CountByName(GemType.Yellow);
		// Stealth on the caster, stun on the target and disarm on the target each double this, for
		// a factor of up to 8.
		int damage = 1;
	
		// buffs should go here
		if(params.source.state.FindStatusEffect("DamageBuffer", "STEALTH"))
			damage *= 2;
		if((params.target.state.FindStatusEffectType("Stun")))
			damage *= 2;
		if( (params.target.state.FindStatusEffect("NoItems", "DISARM")))
			damage *= 2;

		// Example: 7 yellows against a target that is both stunned and disarmed gives 4 * 7 = 28.
		final int finalDamage = damage*yellows;

		return new BasicFunc()
		{	
			@Override
			public void invoke()
			{
				// turn yellow gems black, then deal the damage
    		    Pause(500);
    		    ReplaceGems(params, GemType.Yellow, GemType.Black, 100, -1);
    		    Pause(1000);
    		    DamageHealth(params, finalDamage);
    		    Pause(500);
			}
		};
	}
	
	@Override
	public SpellScore GetScore(SpellParams params)
	{
		// A missing params or grid gives the default score and skips the count.
		if(params != null && params.grid != null)
		{
			int gems = params.grid.CountByName(GemType.Yellow);
			// Below 6 yellow gems the default score is returned; at 6 or more the base spell's
			// scoring applies.
			if(gems < 6)
				return new SpellScore();
			else
				return super.GetScore(params);
		}
		else
			return new SpellScore();
	}

	@Override
	public void Notify(Grid grid, SpellNotify data)
	{
	    ShowSpellInfo targetSpellInfo = ShowStandardSpellHeader(title);

	    // pull out the centre location, we will need it later for widget projections.
	    short widgetHalfSize = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
	    
	    // a particle path from every third yellow gem to the portrait
	    ArrayList<GemAt> found = grid.GetAllGemsByName(GemType.Yellow);
	    for(int i = 0; i < found.size(); i++)
	    {
	    	GemAt gemLoc = found.get(i);
	    	// Computed before the skip, so the paths actually shown start at 300, 600 and 900 ms
	    	// for gems 0, 3 and 6.
	    	int delay = 200+(i+1)*100;
	    	if(i%3 != 0)
	    		continue;

    		IGridGem val = grid.Get(gemLoc.x, gemLoc.y);
    		// The portrait point is an empty Point, which is the origin offset.
    		RoundedNonuniformSplineMovement movement = WidgetPath(null, data, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(val.getX()-widgetHalfSize, val.getY()-widgetHalfSize)), new WidgetInfo(2, "icon_portrait", new Point())},
	    			2, 1.5f, null);
    		movement.Duration = 1500;
    		AttachParticleMotionFragments(movement, Global.CloneDescription("LongPathYellow"), 0, delay);
	    	
	    	
	    }


	    Pause(500);
	    ShowStandardEffectSubtitle(subtitles[0], 1000, null); 
	    Pause(500);

	    RemoveStandardSpellHeader( targetSpellInfo );
	}
}
