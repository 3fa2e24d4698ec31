/*
 * Defines a targeted spell that costs 8 green and 4 black gems and can only target a black gem.
 * Apply counts the black gems in the target's row and column, at 6 damage each. It then explodes
 * the target cell and spreads outward one cell per 500 ms step along the row and column, and deals
 * the damage at the end. Notify shows only the header and the subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Chasm extends Spell
{
	/**
	 * Damage per black gem. The field is protected and not final, so a subclass can change it.
	 */
	protected int CHASM_DAMAGE = 6;
	
	public Chasm()
	{
		id = "CHASM";
		icon = "img_spell_chasm";
		sound = "sp_chasm";
		
		requiresTarget = true;
		warmageSpellIndex = 11;
		targetText = "[CHASM_TARGETTEXT]";
		
		targetOnly = new ArrayList<>();
		targetOnly.add(GemType.Black);
		
		cost = new HashMap<>();
		cost.put(GemType.Green, 8);
		cost.put(GemType.Black, 4);
		effects	= new String[] 
		{
				"[CHASM_EFFECT0_HEAD]",
				"[CHASM_EFFECT0_BODY]",
				"[CHASM_EFFECT1_HEAD]",
				"[CHASM_EFFECT1_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0),GetEffectTag(1) };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		final int chasmx = params.targetX;
		final int chasmy = params.targetY;
		
		int count = 0;
		
		// count black gems in the target's row and column
		ArrayList<GemAt> pos = params.host.grid.GetAllGemsByName(GemType.Black);
		for(GemAt g : pos)
		{
			if ((g.x == chasmx) || (g.y == chasmy))
				count++;
		}
		
		final int damage = count*CHASM_DAMAGE;
		
		return(
				new BasicFunc()
				{
					public void invoke()
					{
						final int STARTDELAY = 500;
						final int ENDDELAY = 500;
						
						Pause(STARTDELAY);
												
						int x = chasmx+1; int x2 = chasmx-1;
                        int y = chasmy+1; int y2 = chasmy-1;
						// The larger board side serves as the upper limit for both x and y.
						int maxDim = Math.max(params.grid.Width,params.grid.Height);
						
						ExplodeGemByPos(params,chasmx,chasmy,true,100);
						
						// spread outward from the target along its row and column
						for(int i=0;i<params.grid.Width;i++)
						{
							// Keeps negative coordinates from being passed to the explode call.
							if (x2 >= 0)
								ExplodeGemByPos(params,x2,chasmy,true,0);
							if (x <= maxDim)
								ExplodeGemByPos(params,x,chasmy,true,0);
							
							if (y2 >= 0)
								ExplodeGemByPos(params,chasmx,y2,true,0);
							if (y <= maxDim)
								ExplodeGemByPos(params,chasmx,y,true,0);
							
							x++; x2--;
							y++; y2--;
							
							// 500 ms per step, so the spread takes about Width × 500 ms before the
							// damage is dealt.
							Pause(500);
						}
						
						DamageHealth(params,damage);
						
						Pause(ENDDELAY);
					}
				});
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{			
		// show spell title, icon, etc.
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0],1000,null);
		
		Pause(500);		
		
		RemoveStandardSpellHeader(info);
	}
}
