/*
 * Defines a spell that costs 10 red gems and damages the target by the number of red gems on the
 * board. That damage doubles once for each of three conditions: the caster has the STEALTH buffer,
 * the target is stunned, or the target is disarmed. Apply works out the damage straight away and
 * returns a deferred action that turns red gems black and then deals the hit. GetScore makes the
 * spell unselectable with fewer than six red gems. Notify plays the header, gem trails and
 * subtitle.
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

public class BurningStrike extends Spell
{
	public BurningStrike()
	{
		id = "BURNINGSTRIKE";
		cost = new HashMap<>();
		cost.put(GemType.Red,   10);
		effects	= new String[] 
		{
				"[BURNINGSTRIKE_EFFECT0_HEAD]",
				"[BURNINGSTRIKE_EFFECT0_BODY]",
		};
		cooldownForAI = 3;
		icon = "img_spell_burning_strike";
		sound = "sp_burningstrike";
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// dmg = #red gems
		int multiplier = 1;		
		// The red count is taken here, before the returned action runs, so replacing red gems
		// later cannot lower the damage.
		int base = params.grid.CountByName(GemType.Red);
		
		// big hit when stealth
		if (params.source.state.FindStatusEffect("DamageBuffer", "STEALTH"))
			multiplier *= 2;
		
		// double when target stunned
		if (params.target.state.FindStatusEffectType("Stun"))
			multiplier *= 2;
			
		// extra when disarmed
		if (params.target.state.FindStatusEffect("NoItems", "DISARM"))
			multiplier *=2; 
		
		// Example: 7 red gems with a stealthed caster and a stunned target gives 7*2*2 = 28; if
		// all three conditions hold it gives 56.
		final int finalDamage = base*multiplier;

		return(
				new BasicFunc()
				{
					public void invoke()
					{
						final int STARTDELAY = 500;
						final int ANIMATIONDELAY = 1000;
						final int ENDDELAY = 500;
						
						Pause(STARTDELAY);			
						
						// finalDamage was fixed when Apply ran, so turning the red gems black here
						// does not change the hit that follows.
						ReplaceGems(params,GemType.Red,GemType.Black,100,-1);
												
						Pause(ANIMATIONDELAY);

						DamageHealth(params,finalDamage);	
						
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

		// Counted fresh from the live grid, so the threshold of 6 checks the current board: with 5
		// red gems an empty score comes back instead of the base score.
		int count = params.grid.CountByName(GemType.Red);
		
		// only cast with enough red gems on the board
		if (count < 6)
			return(new SpellScore());
				
		// return bone score
		return(super.GetScore(params));
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{			
		// show spell title, icon, etc.
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		// Half of the board icon's width, subtracted from each gem's x and y to offset where each
		// trail starts on the board widget.
		int overlay = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board")/2;
		
		// show animations of red gems moving to player
		ArrayList<GemAt> pos = grid.GetAllGemsByName(GemType.Red);
		for(int i=0;i<pos.size();i++)
		{
			IGridGem gem = grid.Get(pos.get(i).x,pos.get(i).y);
						
			// Staggered delay per gem, passed as the last timing argument: index 0 gives 300,
			// index 1 gives 400, index 4 gives 700.
			int d = ((i+1)*100)+200;
			
			// Gems at index 1, 5, 9 and so on get no trail, so about three in four red gems
			// animate.
			if (i%4 != 1)
			{
				RoundedNonuniformSplineMovement m = WidgetPath(null,notify,
						new WidgetInfo[]{
								new WidgetInfo(3,"icon_board",new Point(gem.getX()-overlay,gem.getY()-overlay)),
								new WidgetInfo(2,"icon_portrait",new Point(0,0)),
						},2,1.5f,null);
				m.Duration = 1500;
				
				AttachParticleMotionFragments(m,Global.CloneDescription("LongPathRed"),0,d);
			}
		}
		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0],1000);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);
	}

}
