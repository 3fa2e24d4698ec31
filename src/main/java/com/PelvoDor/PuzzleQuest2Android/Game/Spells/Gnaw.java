/*
 * Defines the Gnaw spell, which costs 9 green gems. Apply returns a deferred action that deals 6
 * health damage and then restores 6 red mana, with pauses between the steps. Notify plays the
 * matching visuals. It sends six red lightning bolts from the spell button to the caster's
 * portrait and six more toward the red mana icon, then shows the effect subtitle and removes the
 * header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Gnaw extends Spell
{
	
	public Gnaw()
	{
		this.id = "GNAW";
		this.icon = "img_spell_gnaw";
		this.sound = "sp_gnaw";
		this.cost = new HashMap<GemType, Integer>();
		this.cost.put(GemType.Green, 9);
		this.effects = new String[] { "[GNAW_EFFECT0_HEAD]", "[GNAW_EFFECT0_BODY]" };

		title = this.GetTitleTag();
		subtitles = new String[] { this.GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);
				Spell.DamageHealth(params, 6);
				Spell.Pause(1000);
				Spell.RestoreMana(params, GemType.Red, 6);
				Spell.Pause(1000);
				Spell.Pause(500);
			}
		};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo spell = ShowStandardSpellHeader(title);
		
		// Each of the six passes staggers its bolts. The portrait bolt starts at i*200 ms and the
		// red-icon bolt at (i+1)*200/2 ms, so for i=2 they start at 400 and 300 ms.
		for(int i = 0; i < 6; ++i)
		{
			WidgetInfo[] waypoints = new WidgetInfo[] 
			{
				new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0, 0)),
				new WidgetInfo(2, "icon_portrait", new Point(0, 0))
			};
			
			GameObjectMovement toPlayer = WidgetPath(null, notify, waypoints, 3, 1f, null);
			toPlayer.Duration = 2500;

			AttachParticleMotionFragments(toPlayer, Global.CloneDescription("LightningPathRed"), 0, i * 200);
			
			waypoints[1] = new WidgetInfo(1, "icon_red", new Point(0, -10));
	
			GameObjectMovement toEnemy = WidgetPath(null, notify, waypoints, 1, 2.7f, -1);
			toEnemy.Duration = 2500;

			AttachParticleMotionFragments(toEnemy, Global.CloneDescription("LightningPathRed"), 0, (i + 1) * 200 / 2);
		}
		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		RemoveStandardSpellHeader(spell);
	}

}
