/*
 * Defines a spell costing 12 black that explodes every non-blocking gem on the board in random
 * order and then awards a bonus move. Apply lists and shuffles the cells right away, then returns
 * a function that performs the explosions later. Notify plays a large purple skull effect over the
 * board before the standard header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;

import java.util.ArrayList;
import java.util.HashMap;

public class BellowingCrow extends Spell
{
	public BellowingCrow()
	{
		id = "BELLOWINGCROW";
		icon = "img_spell_ghastly_shriek";
		sound = "sp_bellowingcrow";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 12);
		effects = new String[] { "[BELLOWINGCROW_EFFECT0_HEAD]", "[BELLOWINGCROW_EFFECT0_BODY]" };
		title = this.GetTitleTag();
		subtitles = new String[] {this.GetEffectTag(0)};
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{		
		// Despite the list's name, it collects every non-blocking cell, whatever the gem type in
		// it.
		ArrayList<GemAt> skulls = new ArrayList<GemAt>();
		for (int x = 0; x < params.grid.Width; ++x)
		{
			for (int y = 0; y < params.grid.Height; ++y)
			{
				if (!params.grid.Get(x, y).getDef().blocking)
				{
					skulls.add(new GemAt(x, y, null));
				}
			}	
		}
		
		final ArrayList<GemAt> shuffledGems = new ArrayList<GemAt>();
		// Shuffle by repeatedly moving a random element into the new list, so each cell appears
		// exactly once. This relies on Global.Random returning an index below skulls.size(). An
		// all-blocking board leaves both lists empty.
		while (skulls.size() > 0)
		{
			int index = Global.Random(0, skulls.size());
			shuffledGems.add(skulls.get(index));
			skulls.remove(index);
		}
		
		return new BasicFunc()
		{			
			@Override
			public void invoke()
			{
				Pause(500);

				//Explode every non-blocking gem in shuffled order
				for (GemAt skull : shuffledGems)
				{
					ExplodeGemByPos(params, skull.x, skull.y, false, 20);
				}

				// The bonus move is awarded on every cast, even when there was nothing to explode.
				AwardBonusMove(params);

				Pause(500);
			}
		};
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{
		ShowSpellInfo spellInfo = this.ShowStandardSpellHeader(title);
		
		// Both path points are at the same offset, so the effect stays fixed on the board widget.
		WidgetInfo[] info = new WidgetInfo[] { 
			new WidgetInfo(3, "icon_board", new Point(0, 0)),
			new WidgetInfo(3, "icon_board", new Point(0, 0))
		};
		
		RoundedNonuniformSplineMovement movement = WidgetPath(null, notify, info, 0, 0, null);
		
		ParticleDescription pdesc = Global.CloneDescription("FearSkulls");
		pdesc.rgbaColor = new Color(109, 43, 191);
		// The target color is the same object as the start color, so the color never changes;
		// alpha is also held at 1.
		pdesc.rgbaTargetColor = pdesc.rgbaColor;
		pdesc.SetSize(15 + 1.0f);
		pdesc.SetAlpha(1.0f);
		pdesc.SetTargetAlpha(1.0f);
		
		AttachParticleMotionFragments(movement, pdesc, 0, 0);

		this.Pause(500);
		this.ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
		this.Pause(500);
		this.RemoveStandardSpellHeader(spellInfo);
	}
}
