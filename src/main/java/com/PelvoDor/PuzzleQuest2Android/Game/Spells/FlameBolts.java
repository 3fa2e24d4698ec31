/*
 * Defines a spell, costing 5 red, that turns the caster's yellow mana into a volley of bolts, one
 * per full 5 yellow, each dealing 4 damage. Apply fixes the bolt count and the yellow amount when
 * called and passes the count to Notify through sn.iparams. Its deferred step drains the yellow
 * and applies the hits 500 ms apart. Notify throws one projectile per bolt at the same spacing.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FlameBolts extends Spell
{
	public FlameBolts()
	{
		id = "FLAMEBOLTS";
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 5);
		
		effects = new String[] 
		{
			"[FLAMEBOLTS_EFFECT0_HEAD]",
			"[FLAMEBOLTS_EFFECT0_BODY]",
		};
		
		cooldownForAI = 6;
		warmageSpellIndex = 5;
		
		icon = "img_spell_flame_bolts";
		sound = "sp_flamebolts";
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public SpellScore GetScore(final SpellParams sp)
	{
		if (sp == null || sp.source == null || sp.source.state == null)
			return new SpellScore();
		
		// Below 10 yellow, which means fewer than 2 bolts, an empty score is returned instead of
		// the base score.
		if (sp.source.state.yellow < 10)
			return new SpellScore();
		
		return super.GetScore(sp);
	}
	
	@Override
	public BasicFunc Apply(final SpellParams sp, SpellNotify sn)
	{
		// Example: 17 yellow gives floor(3.4) = 3 bolts and 12 damage in total, while under 5
		// yellow gives no bolts.
		final int numberOfFlameBolts = (int)Math.floor((sp.source.state.yellow) / 5.0);
				
		final int yellowMana = sp.source.state.yellow;
		
		// Clearing the list first puts the count at index 0, where Notify reads it.
		sn.iparams.clear();
		sn.iparams.add(numberOfFlameBolts);
		
		return new BasicFunc()
		{ 
			public void invoke() 
			{ 
				Pause(500);
				
				ReduceMana(sp, GemType.Yellow, yellowMana);
				
				for (int i = 0 ; i < numberOfFlameBolts ; ++i)
				{
					DamageHealth(sp, 4);
					Pause(500);
				}
				
				Pause(500);
			} 
		};
	}
	
	@Override
	public void Notify(Grid g, SpellNotify sn)
	{
		ShowSpellInfo ssi = ShowStandardSpellHeader(title);
		
		Integer numberOfFlameBolts = sn.iparams.get(0);
		
		for (int i = 0 ; i < numberOfFlameBolts ; ++i)
		{
			// Each throw starts i * 500 ms later, matching the 500 ms pauses between hits in
			// Apply.
			ThrowParticles(sn, new String[] { "FireBallRed", "ProjectileSmoke", "ProjectileFlicker" }, new WidgetInfo(2, "icon_portrait", new Point(0, 0)), 3, 1, 2500, i * 500);
		}
		
		Pause(500);
		for (int i = 0 ; i < numberOfFlameBolts ; ++i)
			ShowStandardEffectSubtitle(subtitles[0], 500);
		Pause(500);
		
		RemoveStandardSpellHeader(ssi);
	}
}
