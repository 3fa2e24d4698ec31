/*
 * Defines a spell that can be cast once, for 5 black and 5 green mana, and turns board gems into
 * Skull5 gems: one per 25 points of the caster's missing health. Apply does the choosing at once.
 * It computes the count, records it in params.notify.iparams, selects gems with
 * SelectGemsToReplace and copies their coordinates into notify.gemx and gemy. The returned
 * BasicFunc later swaps exactly that fixed selection. Notify reads the count back from iparams to
 * set the subtitle's duration and circles the caster's portrait with green lightning.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class LastStand extends Spell
{
	public LastStand()
	{
		id = "LASTSTAND";
		icon = "img_spell_last_stand";
		sound = "sp_laststand";
		castLimit = 1;
		cost = new HashMap<GemType,Integer>();  // mana cost per gem colour
		cost.put(GemType.Black, 5);
		cost.put(GemType.Green,5);
		
		effects = new String[]{"[LASTSTAND_EFFECT0_HEAD]", "[LASTSTAND_EFFECT0_BODY]"};
		
		title = GetTitleTag();
		subtitles = new String[]{GetEffectTag(0)};
	}
	
	public BasicFunc Apply(SpellParams params, SpellNotify notify)
	{
		// One skull per 25 points of missing health
		int hpDifference=(int) Math.floor((params.source.state.max_health-params.source.state.health)/25f);
		// Example: max health 200 and health 140 give 60/25 = 2.4, floored to 2 skulls; a caster
		// at full health gets 0.
		params.notify.iparams.add(hpDifference);	//add to notify so animation can use
		
		// All coloured, power and wildcard types are candidates; no skull type is listed.
		ArrayList<GemType> replaceGems=new ArrayList<GemType>();
		replaceGems.add(GemType.Green);
		replaceGems.add(GemType.Blue);
		replaceGems.add(GemType.Yellow);
		replaceGems.add(GemType.Black);
		replaceGems.add(GemType.Red);
		replaceGems.add(GemType.Power);
		replaceGems.add(GemType.Wildcard2);
		replaceGems.add(GemType.Wildcard3);
		replaceGems.add(GemType.Wildcard4);
		replaceGems.add(GemType.Wildcard5);
		replaceGems.add(GemType.Wildcard6);
		replaceGems.add(GemType.Wildcard7);
		
		final ArrayList<GemAt> final_gems_to_replace;
		ArrayList<GemAt> gems_to_replace=new ArrayList<GemAt>();
		
		// With no missing health the selection stays empty, so ReplaceSelectedGems receives an
		// empty list and gemx and gemy are left untouched.
		if(hpDifference>0){
			gems_to_replace=SelectGemsToReplace(params, replaceGems, GemType.Skull5, hpDifference);
			for(GemAt gemAt:gems_to_replace){
				notify.gemx.add(gemAt.x);	//add to gemx so animation can use
				notify.gemy.add(gemAt.y);	//add to gemy
			}
		}
		
		//wrap in final variable so usable in function block
		final_gems_to_replace=gems_to_replace;
		
		return(
			new BasicFunc()
			{
				public void invoke()
				{
					Pause(1000);
					ReplaceSelectedGems(params, GemType.Skull5, final_gems_to_replace, 100);
					Pause(1000);
				}
			}		   			
		);		
	}
	

	@Override
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo settings = ShowStandardSpellHeader(title);
		
		// Defaults to 1 when no count was recorded; the subtitle lasts 100 per skull, e.g. 2
		// skulls give 200 and 0 skulls give 0.
		int hpDifference=1;
		if(notify!=null && notify.iparams!=null && notify.iparams.size()>0){
			hpDifference=notify.iparams.get(0);
		}
		
		BattleGroundPlayer client = (BattleGroundPlayer) notify.client;
		ParticleDescription lightningTrail = Global.CloneDescription("LightningPathGreen");
		lightningTrail.SetReleaseInterval(1);
		// Life cycle 1100 is half the 2200 circling duration, and the animation start of 550 is
		// half the life cycle.
		lightningTrail.SetLifeCycle(1100);
		lightningTrail.SetAlpha(1.0f);
		lightningTrail.SetTargetAlpha(0.1f);
		lightningTrail.SetSize(.5f);
		lightningTrail.SetAnimateSize(false);
		lightningTrail.SetAnimationStart(550);
		
		CircleWidget(client, "icon_portrait", lightningTrail, 2200, 8);
		
		Pause(500);
		ShowStandardEffectSubtitle(this.subtitles[0], 100*hpDifference,null);
		Pause(500);
		
		RemoveStandardSpellHeader(settings);
	}
}
