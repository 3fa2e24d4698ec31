/*
 * Defines Hand of Ice, which costs 3 blue and 5 green gems. Its deferred action calls ReplaceGems
 * with Power and Blue between pauses. GetScore returns the default score unless the board holds at
 * least 10 Power gems, in which case it defers to the base class. Notify launches five snow trails
 * from the spell button that curve onto one Power gem, then shows the subtitle and removes the
 * header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class HandOfIce extends Spell
{
	public HandOfIce()
	{
		this.id = "HANDOFICE";
		this.icon = "img_spell_hand_of_ice";
		this.sound = "sp_handofice";
		warmageSpellIndex = 9;
		this.cost = new HashMap<GemType, Integer>();
		this.cost.put(GemType.Blue, 3);
		this.cost.put(GemType.Green, 5);
		this.effects = new String[] { "[HANDOFICE_EFFECT0_HEAD]", "[HANDOFICE_EFFECT0_BODY]" };

		title = this.GetTitleTag();
		subtitles = new String[] { this.GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// The Red gem count is taken from the board at Apply time and appended to params.notify's
		// iparams before the action is built.
		params.notify.iparams.add(params.grid.CountByName(GemType.Red));
		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);
				Spell.Pause(1000);
				Spell.ReplaceGems(params, GemType.Power, GemType.Blue, 100);
				Spell.Pause(1000);
				Spell.Pause(500);
			}
		};
	}
	
	@Override
	public SpellScore GetScore(SpellParams params)
	{
		if (params == null || params.grid == null)
		{
			return new SpellScore();
		}
		else
		{
			if (params.grid.CountByName(GemType.Power) < 10)
			{
				return new SpellScore();
			}
			else
			{
				return super.GetScore(params);
			}
		}
	}

	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo spell = ShowStandardSpellHeader(title);
		String name = this.GetSpellButtonWidgetName(notify);
		
		Point buttonPos = this.GetWidgetTargetPosition(((BattleGroundPlayer) notify.client), name);
		int onRightSide = 0;
		
		// The side of the screen the button is on picks the target gem below: the right side uses
		// the first Power gem and the left side uses the last.
		if (buttonPos.x > Global.GetScreenWidth() / 2)
		{
			onRightSide = 1;
		}
		
		// Screen position of the world origin. It is added to the gem's coordinates to place the
		// trail end point in screen coordinates.
		Vector2 notch = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(0, 0);
		
		ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Power);
		
		// When there are no Power gems, no trails are drawn, but the subtitle still plays.
		if (gems.size() > 0)
		{
			// Five snow trails. delays is each trail's start delay in ms. angoff rotates the launch
			// direction in radians away from the straight line to the gem. speed scales the launch
			// velocity. All three arrays must be the same length.
			int[] delays = new int[] { 180, 120, 0, 180, 240 };
			float[] angoff = new float[] { 2.1f, 1.3f, 0.6f, 0f, -1.2f };
			float[] speed = new float[] { 1.4f, 1.1f, 1.0f, 1.0f, 1.4f };
			
			ParticleDescription desc = Global.CloneDescription("SnowTrail");
			
			GemAt gem = gems.get(gems.size() - 1);
			
			if (onRightSide == 1)
			{
				gem = gems.get(0);
			}
			IGridGem gemref = grid.Get(gem.x, gem.y);
			
			Vector2 end = new Vector2(gemref.getX() + notch.x, gemref.getY() + notch.y);
			
			for(int i = 0; i < delays.length; ++i)
			{
				int d = delays[i];
				float ao = angoff[i];
				// Each trail launches along the button-to-gem direction, rotated by its angle
				// offset. Trail 3 (offset 0, speed 1) leaves straight toward the gem, while trail
				// 0 turns 2.1 rad away at 1.4 times the speed and starts 180 ms late.
				float ang = ao + (float) Math.atan2(end.y - buttonPos.y, end.x - buttonPos.x);
				float sp = speed[i];
				float velx = sp * (float) Math.cos(ang);
				float vely = sp * (float) Math.sin(ang);
				
				RoundedNonuniformSplineMovement move = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
				
				move.Duration = 2500;
				
				// The start and end points each pair a position with a velocity. The zero end
				// velocity makes each trail settle onto the gem at the end of its 2500 ms curve.
				PushPosition(move, buttonPos.x, buttonPos.y);
				PushVelocity(move, velx, vely);
				PushPosition(move, end.x, end.y);
				PushVelocity(move, 0, 0);
				
				AttachParticleMotionFragments(move, desc, 0, d);
			}
		}
		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		RemoveStandardSpellHeader(spell);
	}
}
