/*
 * Defines a spell costing three green gems, with a nine-turn cooldown for both players and the AI,
 * that gives its caster a status effect. Calling Apply does no game work. It returns a BasicFunc
 * whose invoke applies "BonusTurnWhileMatching" between pauses. Notify separately plays the
 * presentation: the title banner, three yellow particle trails and the effect subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Luck extends Spell
{

	public Luck()
	{
		id = "LUCK";
		icon = "img_spell_luck";
		sound = "sp_luck";
	
		cooldownForAI = 9;
		cooldown = 9;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 3);
		
		effects = new String[]
		{
			"[LUCK_EFFECT0_HEAD]",
			"[LUCK_EFFECT0_BODY]"
		};		
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}	
	
	
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// We are copying this in order to use it in an embedded class method call
		final Spell spell = this;
		
		return new BasicFunc() 
		{ 
			public void invoke() 
			{
				Pause(500);
																																	
				// The effect is placed on params.source, the caster, rather than on params.target.
				// Yellow is passed as its gem type, and the spell captured above is passed along
				// with params.
				ApplyStatusEffectTo(params.source, params, spell, "BonusTurnWhileMatching", 17, GemType.Yellow);
				
				Pause(1000);
								
				Pause(500);
			}
		};
	}

	
	public void Notify(final Grid grid, final SpellNotify notify)
	{		
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		// The three trails use different path names with the same particle effect and the same
		// 1500 ms duration.
		AddParticleTrail("Paths.Yellow1", "LongPathYellow", 0, 0, 1500);
		AddParticleTrail("Paths.Yellow2", "LongPathYellow", 0, 0, 1500);
		AddParticleTrail("Paths.Yellow3", "LongPathYellow", 0, 0, 1500);
		
		Pause(500);				
		
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);				
	}	
}
