/*
 * FingerOfDeath turns the one cell the player targets into a Skull5 gem. Apply records the target
 * cell's x and y in notify.gemx and notify.gemy, so Notify receives them through the notify
 * object. Notify looks up the gem in each recorded cell and draws a skull particle over it, sized
 * from the gem's width. It then shows the first effect subtitle and removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FingerOfDeath extends Spell
{
	public FingerOfDeath()
	{
		this.id = "FINGEROFDEATH";
		this.icon = "img_spell_finger_of_death";
		this.sound = "sp_fingerofdeath";
        this.warmageSpellIndex = 10;
        this.cooldownForAI = 3;
		// Casting needs a chosen board cell, and the prompt comes from targetText. Apply reads the
		// choice from spellParams.targetX and targetY.
		this.requiresTarget = true;
        this.targetText = "[FINGEROFDEATH_TARGETTEXT]";
		this.cost = new HashMap<GemType, Integer>()
		{{
				put(GemType.Red, 5);
				put(GemType.Black, 5);
		}};
		this.effects = new String[]
		{
			"[FINGEROFDEATH_EFFECT0_HEAD]",
			"[FINGEROFDEATH_EFFECT0_BODY]"
		};
		
		this.title = this.GetTitleTag();
		this.subtitles = new String[]
        {
            this.GetEffectTag(0),
            this.GetEffectTag(1)
        };
	}

	public BasicFunc Apply(final SpellParams spellParams, SpellNotify notify)
	{
		// Notify walks these lists by index, so gemx and gemy must stay the same length.
		spellParams.notify.gemx.add(spellParams.targetX);
		spellParams.notify.gemy.add(spellParams.targetY);
		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);
				
				Spell.TransformGem(spellParams, spellParams.targetX, spellParams.targetY, GemType.Skull5);

				Spell.Pause(1000);

				Spell.Pause(500);
			}
		};
	}
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo header = this.ShowStandardSpellHeader(this.title);
        IGridGem gem;
        short dx;
		float scale = 1.3f;

		int size = notify.gemx.size();

		// dx is half the width of the board widget. It is subtracted from the gem's x and y to
		// make offsets relative to the board anchor. For example, with a width of 576, dx is 288,
		// and a gem at (72,144) maps to an offset of (-216,-144).
		dx = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);

		for(int i=0; i<size; i++)
		{
			gem = grid.Get(notify.gemx.get(i), notify.gemy.get(i));

			// Only a non-empty gem updates scale. An empty cell keeps the previous gem's value, or
			// the starting 1.3 if it is the first. A 72-wide gem gives 5.3 * 72 / 72 = 5.3, which
			// becomes a particle size of 6.3.
			if(gem.getDef().name != GemType.Empty)
			{
				scale = 5.3f * (((GameObject)gem).GetView().GetBoundingBoxLocal().Width / 72f);
			}

			// The two path points are one pixel apart, so the skulls hover over the cell.
			RoundedNonuniformSplineMovement dove = this.WidgetPath(null, notify, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(gem.getX() - dx, gem.getY() - dx)),
			new WidgetInfo(3, "icon_board", new Point(gem.getX() - dx + 1, gem.getY() - dx + 1))}, 0, 0.0f, null);

			ParticleDescription dfx = Global.CloneDescription("FearSkulls");
			dfx.SetSize(1 + scale);
			dfx.SetAlpha( 1.0f);
			dfx.SetTargetAlpha( 1.0f);

			this.AttachParticleMotionFragments(dove, dfx, 0, 0);
		}
		
		this.Pause(500);
		
		this.ShowStandardEffectSubtitle(this.subtitles[0],1000,null);
		
		this.Pause(500);

		this.RemoveStandardSpellHeader(header);
	}
}
