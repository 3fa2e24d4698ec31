/*
 * Subjugate kills the target outright when it resolves. Apply returns a deferred action that calls
 * Kill on the target's state with the subjugate message tags, between pauses. GetScore gives the
 * AI a fixed score whatever the board holds. Notify shows the header, a dark particle trail and
 * the subtitle, then removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Subjugate extends Spell
{
	public Subjugate()
	{
		id = "SUBJUGATE";
		icon = "img_spell_subjugate";
		sound = "sp_subjugate";

		// Costs 50 red mana and nothing else.
		cost = new HashMap<>();
		cost.put( GemType.Red, 50 );

		effects = new String[] 
		{ 
			"[SUBJUGATE_EFFECT0_HEAD]",
			"[SUBJUGATE_EFFECT0_BODY]",
		};

		title = GetTitleTag(); 
		subtitles = new String[] {
			GetEffectTag(0)
		};

	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{

		return new BasicFunc()
		{	

			@Override
			public void invoke()
			{
			    Pause(500);
			    params.target.state.Kill("[KILL_SUBJUGATE]", "[KILL_SUBJUGATE_INFO]");
			    Pause(1000);
			    Pause(500);
			}
		};
	}

	@Override
	public SpellScore GetScore(SpellParams params)
	{
		// The same score is returned for any params, because the outcome does not depend on the
		// grid or on either player's state.
		return new SpellScore(100, 0, 0);
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify data)
	{
	    ShowSpellInfo targetSpellInfo = ShowStandardSpellHeader(title);
	    
	    ParticleDescription descr = Global.CloneDescription("Darkness2");
	    // Plays the "Darkness2" particles along the named cross path for 4000 ms.
	    AddParticleTrail("Paths.Cross2", descr, -75, 150, 4000); 
	    Pause(500);
	    ShowStandardEffectSubtitle( subtitles[0], 1000);
	    // Unlike the other spells, this one has no pause between the subtitle and the removal of
	    // the header.
	    RemoveStandardSpellHeader(targetSpellInfo);
	}
}
