/*
 * Defines the Dark Channels spell, which costs 6 Black and requires the player to target a Red,
 * Green, Blue or Yellow gem. Apply reads the targeted gem's type and pushes the type name and
 * coordinates into params.notify. It returns an action that explodes gems of that type. GetScore
 * lets the AI skip the spell when a randomly chosen allowed colour is missing from the board.
 * Notify reads the type name back and puts a fading particle over every gem of that type.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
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

import java.util.ArrayList;
import java.util.HashMap;

public class DarkChannels extends Spell {
	public DarkChannels() {
		id = "DARKCHANNELS";
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Black,6);
		effects = new String[] { "[DARKCHANNELS_EFFECT0_HEAD]", "[DARKCHANNELS_EFFECT0_BODY]" };

		warmageSpellIndex = 4;
		cooldownForAI = 3;
		
		// targetOnly limits which gem colours can be chosen as the target, and GetScore also picks
		// its sample colour from this list.
		requiresTarget = true;
		targetText = "[DARKCHANNELS_TARGETTEXT]";
		targetOnly = new ArrayList<GemType>(); 
		targetOnly.add(GemType.Red);
		targetOnly.add(GemType.Green);
		targetOnly.add(GemType.Blue);
		targetOnly.add(GemType.Yellow);
		icon = "img_spell_dark_channels";
		sound = "sp_darkchannels";
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
		// The type is captured now, so the explosion uses the colour the target had when Apply
		// ran, even if that cell changes before invoke.
		final GemType gemType = params.grid.Get(params.targetX, params.targetY).getDef().name;
		
		// This writes to params.notify rather than the notify argument. Notify later reads
		// sparams.get(0) through GemType.valueOf, so the string must be a constant name.
		params.notify.sparams.add(gemType.toString());
		params.notify.gemx.add(params.targetX);
		params.notify.gemy.add(params.targetY);

		return new BasicFunc() {
			public void invoke() {
				Pause(500);
				
				ExplodeGemByName(params, gemType, true, 100);
				
				Pause(1000);
				
				Pause(500);
			}
		};
	}
	
	public SpellScore GetScore(final SpellParams params) {
		if (params == null || params.host == null || params.host.grid == null || targetOnly == null)
			return new SpellScore();
		
		// Only one allowed colour is checked, chosen at random, so the same board can score
		// differently from call to call.
		GemType check = targetOnly.get(Global.Random(targetOnly.size()));
		
		ArrayList<GemAt> list = params.host.grid.GetAllGemsByName(check);
		
		// If none of the sampled colour is on the board, a default SpellScore is returned instead
		// of the parent's score.
		if (list.size() == 0)
			return new SpellScore();
		
		return super.GetScore(params);
	}


	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		GemType gemType = GemType.valueOf(notify.sparams.get(0));
		
		ArrayList<GemAt> cand = grid.GetAllGemsByName(gemType);
		
		// Half the board widget's width is subtracted from gem coordinates below to make them
		// relative to the board's centre.
		int wboard = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board")/2;
		
		// The particle description is chosen by colour, for example "MessageRed" for a red target.
		String path = String.format("Message%s",gemType.toString());

		for (int i = 0; i < cand.size(); ++i) {
			
			// The duration is staggered per gem: gem 0 gets 500 ms and gem 3 gets 800 ms.
			int DUR = i*100+500;

			IGridGem gem = grid.Get(cand.get(i).x, cand.get(i).y);
			
			// The particle size scales with the gem's on-screen width relative to 62, so a 62-wide
			// gem gives 1.2 and a 31-wide gem gives 0.6. The gem must be a GameObject for this
			// cast.
			float mod = 1.2f*(((GameObject)gem).GetView().GetBoundingBoxLocal().Width / 62.0f);
			
			ParticleDescription description = Global.CloneDescription(path);
			description.SetOffset(0.0f, 0.0f, 100);
    	
    	// The particles fade in from fully transparent to half opacity.
    	description.SetAlpha(0.0f);
    	description.SetTargetAlpha(0.5f);
    	
    	description.SetNumParticlesToRelease(10);
    	description.SetMaxParticles(10);
    	description.SetVelocityVariation(0.05f);
    	description.SetAnimateSize(false);
    	description.SetSize(mod);
    	description.SetLifetime(DUR);
    	description.SetLifeCycle(DUR);

			// The two waypoints differ by one pixel in y, so the particles stay over the gem
			// instead of moving.
			RoundedNonuniformSplineMovement splinepath = WidgetPath(null, notify, new WidgetInfo[] {
				new WidgetInfo(3, "icon_board", new Point(gem.getX()-wboard,gem.getY()-wboard)),
				new WidgetInfo(3, "icon_board", new Point(gem.getX()-wboard,gem.getY()-wboard+1))
	    }, 0, 0.0f, null);

			splinepath.Duration = DUR;

			AttachParticleMotionFragments(splinepath, description, 0, 0);
		}
		
		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000);

		Pause(500);

		RemoveStandardSpellHeader(info);
	}
}
