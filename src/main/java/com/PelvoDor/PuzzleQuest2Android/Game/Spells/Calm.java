/*
 * Defines a spell that costs 10 black gems, has a cooldown of 5 (3 for the AI), and strips every
 * status effect from both the caster and the target. Apply returns a deferred action that pauses,
 * clears both sides and pauses again. Notify shows the header, three yellow trails and the
 * subtitle, then removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Calm extends Spell
{
	public Calm()
	{
		id = "CALM";
		icon = "img_spell_dispel";
		sound = "sp_dispel";
		cooldownForAI = 3;
		cooldown = 5;
		cost = new HashMap<>();
		cost.put(GemType.Black, 	10);
		effects	= new String[] 
		{
				"[CALM_EFFECT0_HEAD]",
				"[CALM_EFFECT0_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		return(
				new BasicFunc()
				{
					public void invoke()
					{
						final int STARTDELAY = 500;
						final int ANIMATIONDELAY = 1000;
						final int ENDDELAY = 500;
						
						Pause(STARTDELAY);						
						
						// Both sides are cleared, so the caster also loses any buffs it had.
						params.source.state.RemoveAllStatusEffects();
						params.target.state.RemoveAllStatusEffects();
						
						// Nothing runs between these two pauses; together they give a 1500 ms hold
						// after the effects are removed.
						Pause(ANIMATIONDELAY);
						
						Pause(ENDDELAY);
					}
				});
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{			
		// show spell title, icon, etc.
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		// Three preset paths with the same particle type and a 1500 ms duration, all starting with
		// no offset.
		AddParticleTrail("Paths.Yellow1", "LongPathYellow",0,0,1500);
		AddParticleTrail("Paths.Yellow2", "LongPathYellow",0,0,1500);
		AddParticleTrail("Paths.Yellow3", "LongPathYellow",0,0,1500);
		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0],1000,null);
		
		Pause(500);		
		
		RemoveStandardSpellHeader(info);
	}
}
