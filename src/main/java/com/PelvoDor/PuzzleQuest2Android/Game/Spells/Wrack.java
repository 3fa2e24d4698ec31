/*
 * Defines the Wrack spell. It costs 12 black gems and has a cooldown of 21 turns for both players
 * and AI. Apply returns a deferred function. When run, it waits, then puts a "DamageOverTime"
 * status effect on the target, passing 20 and a duration constant of 6, then waits again. Notify
 * plays the visuals: a spell header, ten purple lightning loops around the opposing player's
 * portrait, and a copy of that portrait that shakes on a background thread. Then it shows the
 * subtitle and removes the header. Apply and Notify share only the fields set in the constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Wrack extends Spell
{
	public Wrack()
	{
		id = "WRACK";
		icon = "img_spell_wrack";
		sound = "sp_wrack";
		cost = new HashMap<GemType, Integer>();
			cost.put(GemType.Black	,	12);
		effects = new String[] { "[WRACK_EFFECT0_HEAD]", "[WRACK_EFFECT0_BODY]" };
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
		cooldown		= 21;
		cooldownForAI	= 21;
	}
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify_)
	{
		// The anonymous BasicFunc captures this reference so the status effect records Wrack as
		// its source spell.
		final Wrack spell = this;
		//spells only appear to deal damage over time but actually apply a status effect
		return new BasicFunc()
		{
			@Override
			public void invoke()
			{
				final int DUR = 6;
				Pause(500);
					ApplyStatusEffectTo(params_.target, params_, spell, "DamageOverTime", 20, DUR);
				Pause(1000);
				Pause(500);
			}
		};
	}
	public void Notify(Grid grid_, final SpellNotify notify_)
	{		
		final ShowSpellInfo info = ShowStandardSpellHeader(title);
			
			final int DUR = 1600;
			final BattleGroundPlayer client = (BattleGroundPlayer)notify_.client;
			final BattleGroundPlayer player = GetOpposingClient(client);
		final Point portrait = GetWidgetTargetPosition(player, "icon_portrait");
		// Ten bolts are spread evenly around a full circle, each with a velocity of magnitude 300.
		final int B = 10;
		final int R = 300;
		final double angle = (Math.PI * 2.0) / B;
		for(int i = 1; i <= B; ++i)
		{
			// The 0.7 rad offset rotates the whole fan. Bolt 1 starts at 0.7 and bolt 10 at 0.7 +
			// 9·0.628 ≈ 6.35.
			final double angle0 = (i - 1) * angle + 0.7f;
			// The exit direction is one step further round the circle plus π, so it points roughly
			// back across. For bolt 1 this is 0.7 + 0.628 + 3.14 ≈ 4.47 rad.
			final double angle1 = angle0 + angle + Math.PI;
			final double X0 = Math.cos(angle0) * R;
			final double Y0 = Math.sin(angle0) * R;
			final double X1 = Math.cos(angle1) * R;
			final double Y1 = Math.sin(angle1) * R;
			final RoundedNonuniformSplineMovement p = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
				p.Duration = DUR;
				PushPosition	(p, portrait.x, portrait.y);
				PushVelocity	(p, (float)X0, (float)Y0);
				// The end point is one pixel from the start, so the curve leaves and returns to
				// the portrait, and the opposite velocities shape the loop.
				PushPosition	(p, portrait.x + 1, portrait.y + 1);
				PushVelocity	(p, (float)X1, (float)Y1);
			
				final ParticleDescription pd = Global.CloneDescription("LightningPathPurple");
					pd.SetTargetColor(1.0f, 0.0f, 0.0f, 0.0f);
				// The last argument is 0 for the first bolt and 900 for the tenth, in steps of
				// 100.
				AttachParticleMotionFragments(p, pd, 0, (i - 1) * 100);
		}
		
		final int finalDelay = DUR - 300;
		final Point finalPoint = GetWidgetTargetPosition(player, "icon_portrait");
		// Flips the portrait copy when the opposing portrait sits on the right half of the screen.
		final boolean flip = finalPoint.x > Global.GetScreenWidth() / 2;
		final RoundedNonuniformSplineMovement finalPath = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			finalPath.Duration = DUR - 400;
		final Point[] finalPoints = { new Point(0, 1), new Point(-1,0), new Point(1,1), new Point(0,0)};
		// Pushes 30 points cycling through the four one-pixel offsets, with f wrapping from 3 back
		// to 0. Offsets (0,1) and (-1,0) are used 8 times each, and the other two 7 times each.
		for(int f = 0, p = 1; p <= 3 * 10; ++p)
		{
			Point pos = finalPoints[f];
			++f; if(f > 3) f = 0;		
			PushPosition	(finalPath, finalPoint.x + pos.x, finalPoint.y + pos.y);
			PushVelocity	(finalPath, 0, 0);
		}
		// The closing point sits exactly on the portrait, so the shake ends with the copy back in
		// place.
		PushPosition	(finalPath, finalPoint.x, finalPoint.y);
		PushVelocity	(finalPath, 0, 0);
		
		
		final GameObject fragment = GameObjectManager.Construct(GameObjectType.BGMF);
			SCREENS.EffectsMenu().GetWorld().AddChild(fragment);
			fragment.SetPos(finalPoint.x, finalPoint.y);
		final GameObjectView sp = GameObjectViewManager.Construct
		(
			GameObjectViewType.GOV_GRAPHICASSET,
			SCREENS.Get(player).portrait
		);
		fragment.SetView(sp);
			if(flip) sp.SetFlip(true);
		int w = sp.GetBoundingBoxWorld().Width;
			// Scales the sprite to the width of the caster's portrait widget. For example, a
			// widget 100 wide over a sprite 200 wide gives a scale of 0.5.
			sp.SetScale((float) Menu.get_widget_w(SCREENS.Get(client), "icon_portrait") / w);
			sp.SetSortingValue(3);
		
		Scheduler.AddChildThread
		(
			this,
			new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// Waits 1300 ms (1600 − 300), so the shake starts near the end of the
						// lightning. The shake path itself lasts 1200 ms.
						Thread.sleep(finalDelay);
					} 
					catch (InterruptedException e)
					{  e.printStackTrace(); }
					fragment.SetMovementController(finalPath);
				}
			},
			"Portrait Thread"
		);
			

		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		Pause(500);
	
		
		RemoveStandardSpellHeader(info);
		
		
	}

}
