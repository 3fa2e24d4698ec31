/*
 * ExplosiveMana picks one mana colour at random when cast, then damages the opponent, its caster
 * and the opponent's pool of that colour, all by amounts taken from how much of that colour the
 * target holds. Apply chooses the colour and stores its name in notify.sparams, so Apply must run
 * before Notify. Notify reads that name back to pick particle assets and the mana icon to animate.
 * The visual has three parts: a shaking copy of the opponent's portrait wrapped in an explosion, a
 * jet rising from the matching mana icon, and a missile of explosions looping around the portrait.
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

public class ExplosiveMana extends Spell
{
	public ExplosiveMana()
	{
	    this.id = "EXPLOSIVEMANA";
        this.icon = "img_spell_explosive_mana";
        this.sound = "sp_explosivemana";
        this.cost = new HashMap<GemType, Integer>()
	    {{
                put(GemType.Red, 12);
				put(GemType.Blue, 9);
				put(GemType.Green, 6);
	    }};
	    this.effects = new String[]
	    {
			"[EXPLOSIVEMANA_EFFECT0_HEAD]",
			"[EXPLOSIVEMANA_EFFECT0_BODY]"
	    };
        this.title = this.GetTitleTag();
        this.subtitles = new String[]
        {
	        this.GetEffectTag(0)
        };
	}
	public BasicFunc Apply(final SpellParams spellParams, SpellNotify notify)
	{
		// The index comes from Global.Random over the length of GemType.mana, so any entry of that
		// array can be chosen.
		final GemType explosivePool = GemType.mana[Global.Random(0,GemType.mana.length)];

		// Notify reads this entry back as sparams.get(0) to show the same colour that Apply will
		// damage.
		notify.sparams.add(explosivePool.toString());
		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);
				// All three amounts are read from the target's stored total of the chosen colour
				// at the moment the function runs. For example, with 15 of that mana the target
				// takes 15 damage, the caster takes 15 / 2 = 7 (integer division), and 15 of that
				// mana is drained.
				Spell.DamageHealth(spellParams,spellParams.target.state.get(explosivePool));
				Spell.DamageHealthSelf(spellParams,spellParams.target.state.get(explosivePool) / 2);
				Spell.DamageMana(spellParams,explosivePool,spellParams.target.state.get(explosivePool));
				Spell.Pause(1000);

				Spell.Pause(500);
			}
		};
	}
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo header = this.ShowStandardSpellHeader(this.title);
		String color = notify.sparams.get(0);
		BattleGroundPlayer opponent;
        Point point;
        boolean flip;

		opponent = this.GetOpposingClient((BattleGroundPlayer)notify.client);
        point = this.GetWidgetTargetPosition(opponent, "icon_portrait");

		// The small portrait is mirrored when its anchor lies in the right half of the screen.
		flip = point.x > Global.GetScreenWidth() / 2;

		RoundedNonuniformSplineMovement shaker = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		shaker.Duration = 2000;
		// The spline gets 30 random jitter points a few pixels from the portrait, then one final
		// point on the anchor. Over the 2000 ms duration this shakes the icon and leaves it where
		// it started.
		for(int i=0; i<30; i++)
		{
			PushPosition(shaker, point.x + Global.Random(0,3), point.y + Global.Random(0,3));
			PushVelocity(shaker, 0, 0);
		}
		PushPosition(shaker, point.x, point.y);
		PushVelocity(shaker, 0, 0);

		// Particle asset names use "Purple" where the gem colour is "Black". This rename also
		// feeds the mana icon widget name looked up below.
		if(color.equals("Black")) color = "Purple";

		ParticleDescription exp = Global.CloneDescription(String.format("%sExplosion",color));
		exp.SetNumParticlesToRelease(60);
		exp.SetReleaseInterval(10);
		exp.SetLifeCycle(200);
		exp.SetMaxParticles(400);
		exp.SetAnimationStart( 0);
		exp.SetVelocityVariation(10f);
		exp.SetLifetime(2000);

		// The portrait copy is a game object added to the effects menu's world, so it draws over
		// the battle screen rather than inside the grid.
		BattleGemFragment iconFrag = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);
        SCREENS.EffectsMenu().GetWorld().AddChild(iconFrag);
        iconFrag.SetPos(point.x, point.y);

        GameObjectView gv = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, opponent.hero.GetSmallPortrait());
        iconFrag.SetView(gv);
        gv.SetScale(1);
        // The portrait sorts at 25 and the explosion overlay at 24, which keeps the two layers in
        // a fixed draw order.
        gv.SetSortingValue( 25);
		iconFrag.SetMovementController(shaker);
		if(flip) gv.SetFlip(true);

		ParticleView fexp = new ParticleView(exp);
		fexp.SetSortingValue(24);

		// The shared Vector2.Zero is reset to (0,0) before it is passed as the overlay's offset.
		Vector2.Zero.zero();
		iconFrag.AddOverlay("explosion",fexp, Vector2.Zero);

		// Point is reused here. It now holds the anchor of the opponent's mana icon for the chosen
		// colour, for example "icon_red".
		point = this.GetWidgetTargetPosition(opponent, String.format("icon_%s",color.toLowerCase()));
		RoundedNonuniformSplineMovement illusion = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		PushPosition(illusion, point.x, point.y);
		PushVelocity(illusion, 0, 0);
		// The two spline points are one pixel apart, so the jet stays almost still over the icon
		// for its 2000 ms.
		PushPosition(illusion, point.x, point.y-1);
		PushVelocity(illusion, 0, 0);
		illusion.Duration = 2000;

		AttachParticleMotionFragments(illusion, Global.CloneDescription("Jet" + color), 0, 0);

		// The first and last offsets are the same, so the missile path ends where it began. It
		// circles the opponent's portrait through four corners 50 px to each side and 30 px above
		// or below.
		WidgetInfo target1 = new WidgetInfo(1, "icon_portrait", new Point(-50,30));
		WidgetInfo target2 = new WidgetInfo(1, "icon_portrait", new Point(-50,-30));
		WidgetInfo target3 = new WidgetInfo(1, "icon_portrait", new Point(50,30));
		WidgetInfo target4 = new WidgetInfo(1, "icon_portrait", new Point(50,-30));
		WidgetInfo target5 = new WidgetInfo(1, "icon_portrait", new Point(-50,30));

		RoundedNonuniformSplineMovement missile = this.WidgetPath(null, notify, new WidgetInfo[]{target1,target2,target3,target4,target5}, 1, 1.0f, null);

		missile.Duration = 1000;

		ParticleDescription dexp = Global.CloneDescription(String.format("%sExplosion",color));
		ParticleDescription dexp2 = Global.CloneDescription(String.format("Gem%sExp04",color));

		// These two descriptions use a lifetime of 0 and a 200 ms release interval. They spawn
		// bursts along the missile's path instead of one long emission.
		dexp.SetLifetime(0);
		dexp.SetReleaseInterval(200);
		dexp.SetMaxParticles(100);
		dexp2.SetNumParticlesToRelease(10);
		dexp2.SetLifetime(0);
		dexp2.SetReleaseInterval(200);
		dexp2.SetMaxParticles(100);


		AttachParticleMotionFragments(missile, dexp, 0, 1000);
		AttachParticleMotionFragments(missile, dexp2, 0, 1000);

		this.Pause(500);

		this.ShowStandardEffectSubtitle(this.subtitles[0],1000);

		this.Pause(1000);

		this.RemoveStandardSpellHeader(header);
	}
}
