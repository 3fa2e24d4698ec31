/*
 * Defines the Seek Shadows spell, which costs 3 green, 3 blue and 3 yellow mana. Its constructor
 * sets no cooldown. Apply returns a deferred action that restores 5 black mana and grants a bonus
 * move. Notify pulses purple lightning around the spell's button. It then places a copy of the
 * caster's portrait over the real one, layered with a purple beam trail, a mask copy of the
 * portrait and a darkness emitter. The copy is held in place for two seconds. The standard header
 * and subtitle are shown around these effects.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.ParticleView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class SeekShadows extends Spell {

	public SeekShadows() {
		super();
		id = "SEEKSHADOWS";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 3);
		cost.put(GemType.Blue, 3);
		cost.put(GemType.Yellow, 3);
		icon = "img_spell_seek_shadows";
		sound = "sp_seekshadows";
		effects = new String[] 
			{ 
				"[SEEKSHADOWS_EFFECT0_HEAD]",
				"[SEEKSHADOWS_EFFECT0_BODY]",
			};
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0), };
	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {
		return new BasicFunc() {
			public void invoke() {
				 
				// The half-second pause happens before the mana change and the bonus move, and the
				// longer pauses come after them, so the animation has time to play.
				Pause(500);	
				
				// Restore black mana
				RestoreMana(params, GemType.Black, 5);
				
				// Grant a bonus move
				AwardBonusMove(params);
				
				Pause(1000);
				
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer p = (BattleGroundPlayer) notify.client;
		
		ParticleDescription pulse = Global.CloneDescription("LightningPathPurple");
			pulse.SetReleaseInterval(1);
			pulse.SetLifetime(1000);
			pulse.SetColor(.5f, .05f, .7f, .2f);
			pulse.SetTargetColor(.5f, .05f, .7f, .05f);
			pulse.SetAnimationStart(500);
		// The pulse circles the button of the spell being cast, not the portrait.
		CircleWidget(p, GetSpellButtonWidgetName(notify), pulse, 2000, 12); 
		
		Point pos = GetWidgetTargetPosition(p, "icon_portrait");
		// As in Rush, a portrait right of centre is mirrored.
		int flipHead = pos.x > (Global.GetScreenWidth()/2)? 1 : 0;
		
		// Both control points are the portrait's own position with zero velocity, so the copy
		// stays still for the path's 2000 ms.
		RoundedNonuniformSplineMovement pathFragment = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			pathFragment.Duration = 2000;
			PushPosition(pathFragment, pos.x, pos.y);
			PushVelocity(pathFragment, 0, 0);
			PushPosition(pathFragment, pos.x, pos.y);
			PushVelocity(pathFragment, 0, 0);
			// The beam trail releases one particle every 50 ms, at most five at a time, and fades
			// from purple to transparent.
			ParticleDescription trail = Global.CloneDescription("PurpleBeam");
				trail.SetColor(.4f, 0, .8f, .8f);
				trail.SetTargetColor(.4f, 0, 0, 0);
				trail.SetSize(5);
			trail.SetTargetSize(.5f);
			trail.SetNumParticlesToRelease(1);
			trail.SetReleaseInterval(50);
			trail.SetLifeCycle(2000);
			trail.SetMaxParticles(5);
			trail.SetAnimationStart(1000);
			
		BattleGemFragment frag = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);
			SCREENS.EffectsMenu().GetWorld().AddChild(frag);
			frag.SetPos(pos.x, pos.y);
		GameObjectView fragv = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, p.hero.GetSmallPortrait());
		frag.SetView(fragv);
		fragv.SetScale(1f);
		// Sorting values layer the pieces: the portrait copy at -3, the mask at 0, the beam at 1
		// and the darkness at 2.
		fragv.SetSortingValue(-3);
		frag.SetMovementController(pathFragment);
		
		ParticleView v = new ParticleView(trail);
			v.SetSortingValue(1);
		Vector2.Zero.zero();
		frag.AddOverlay("purple_beam", v, Vector2.Zero);
		
		// The second portrait copy is attached with stencil 1, the same stencil value given to the
		// darkness view below. Both copies are flipped together, so the mask always matches the
		// visible portrait.
		GameObjectView maskv = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, p.hero.GetSmallPortrait());
		if (flipHead == 1) {
			fragv.SetFlip(true);
			maskv.SetFlip(true);
		}
		Vector2.Zero.zero();
		frag.AddOverlay("mask", maskv, Vector2.Zero);
		
		maskv.SetScale(1f);
		maskv.SetStencil(1);
		maskv.SetSortingValue(0);
		
		// The darkness fades from full alpha to 0.1 over two seconds, with the same release rate
		// and particle limit as the beam.
		ParticleDescription neg = Global.CloneDescription("Darkness");
			neg.SetAlpha(1);
			neg.SetTargetAlpha(.1f);
			neg.SetSize(5);
			neg.SetNumParticlesToRelease(1);
			neg.SetReleaseInterval(50);
			neg.SetLifeCycle(2000);
			neg.SetMaxParticles(5);
			neg.SetAnimationStart(1000);
		ParticleView vr = new ParticleView(neg);
			vr.SetSortingValue(2);
			vr.SetStencil(1);
		Vector2.Zero.zero();
		frag.AddOverlay("black_explosion", vr, Vector2.Zero);
		
		// The subtitle appears half a second into the effects, and the header is removed half a
		// second after that.
		Pause(500);
		
		// Status Effect Icon activate
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);
	}

}
