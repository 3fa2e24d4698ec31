/*
 * A spell costing three of each of the five gem types that turns the caster's mana against the
 * opponent. Apply reads both players' mana once, at the moment it is called. It then returns a
 * BasicFunc whose invoke handles the colours in a fixed order. For each colour it calls DamageMana
 * and ReduceMana with the caster's full amount, and DamageHealth with the caster's surplus over
 * the target. Notify only shows the banner and the subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Maelstrom extends Spell
{

	public Maelstrom()
	{
		id = "MAELSTROM";
		icon = "img__maelstom";
		sound = "sp_maelstrom";
									
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 3);
		cost.put(GemType.Blue, 3);
		cost.put(GemType.Black, 3);
		cost.put(GemType.Red, 3);
		cost.put(GemType.Green, 3);
		
		effects = new String[]
		{
			"[MAELSTROM_EFFECT0_HEAD]",
			"[MAELSTROM_EFFECT0_BODY]"
		};	
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}	
	
	
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{		
		// We are copying this in order to use it in an embedded class method call
		int red = params.source.state.red;
		// All amounts are taken at Apply time. invoke therefore uses these snapshots and does not
		// follow any change to either player's pools made before or during its run.
		int green = params.source.state.green;
		int blue = params.source.state.blue;
		int yellow = params.source.state.yellow;
		int black = params.source.state.black;
		
		// Health damage per colour is the caster's lead over the target, floored at zero. A caster
		// with red 10 against a target with red 4 deals 6. Against a target with red 12 the result
		// is 0, not -6.
		final int redDamage = Math.max(0, red - params.target.state.red);
		final int greenDamage = Math.max(0, green - params.target.state.green);
		final int blueDamage = Math.max(0, blue - params.target.state.blue);
		final int yellowDamage = Math.max(0, yellow - params.target.state.yellow);
		final int blackDamage = Math.max(0, black - params.target.state.black);
		
		return new BasicFunc() 
		{ 
			public void invoke() 
			{
				// Colours are processed green, red, yellow, blue, black, with 150 ms between them.
				// Reordering them changes only the sequence of hits, because every amount was
				// fixed before invoke runs.
				Pause(500);

				DamageMana(params, GemType.Green, green);								
				ReduceMana(params, GemType.Green, green);
				DamageHealth(params, greenDamage);
				
				Pause(150);
				
				DamageMana(params, GemType.Red, red);								
				ReduceMana(params, GemType.Red, red);
				DamageHealth(params, redDamage);				
				
				Pause(150);
				
				DamageMana(params, GemType.Yellow, yellow);								
				ReduceMana(params, GemType.Yellow, yellow);
				DamageHealth(params, yellowDamage);				
				
				Pause(150);
				
				DamageMana(params, GemType.Blue, blue);								
				ReduceMana(params, GemType.Blue, blue);
				DamageHealth(params, blueDamage);
				
				Pause(150);
				
				DamageMana(params, GemType.Black, black);								
				ReduceMana(params, GemType.Black, black);
				DamageHealth(params, blackDamage);								
				
				Pause(500);
			}
		};
	}
	
	
	public void Notify(final Grid grid, final SpellNotify notify)
	{
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 750);

		Pause(1000);
		
		RemoveStandardSpellHeader(info);				
	}	
}
