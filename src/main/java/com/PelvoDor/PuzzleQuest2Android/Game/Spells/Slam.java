/*
 * Defines a 6-red, 7-black spell whose closure applies DamageMana of 10 to each of the five
 * colours in turn, with half-second gaps. GetScore returns an empty score unless the target holds
 * at least 20 mana in total. Notify throws red fireballs and plays a coloured jet over each of the
 * opposing player's mana icons.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Slam extends Spell {
	public Slam () {
		id = "SLAM";
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Red, 6);
        cost.put(GemType.Black, 7);
        cooldown = 2;
        icon = "img_spell_slam";
        sound = "sp_slam";
        effects = new String[] {
                "[SLAM_EFFECT0_HEAD]",
                "[SLAM_EFFECT0_BODY]"
        };

        title = GetTitleTag();
        subtitles = new String[] {
                GetEffectTag(0)
        };
        cooldownForAI = 4;
        cooldown = 4;
	}
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {

        return (new BasicFunc() {
            @Override
            public void invoke() {
                Pause(500);

                // Colours are hit in the fixed order red, yellow, blue, green, black, each 500 ms
                // apart.
                DamageMana(params, GemType.Red, 10);
                Pause(500);
                DamageMana(params, GemType.Yellow, 10);
                Pause(500);
                DamageMana(params, GemType.Blue, 10);
                Pause(500);
                DamageMana(params, GemType.Green, 10);
                Pause(500);
                DamageMana(params, GemType.Black, 10);

                Pause(1000);
                Pause(500);
            }
        });
	}

    @Override
    public SpellScore GetScore(SpellParams params) {
        if (params == null || params.target == null || params.target.state == null) {
            return (new SpellScore());
        }

        // Sums the target's five mana values: 5 + 5 + 4 + 3 + 2 = 19 is under 20 and gets a
        // default SpellScore, while 20 or more uses the base class scoring.
        if (params.target.state.red + params.target.state.green + params.target.state.blue
                + params.target.state.yellow + params.target.state.black < 20) {
            return (new SpellScore());
        }

        return(super.GetScore(params));
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);
        RoundedNonuniformSplineMovement m;
        int duration = 500;

        BattleGroundPlayer player = GetOpposingClient((BattleGroundPlayer) notify.client);
        Point p;

        // Fireballs are thrown only toward the green, blue and black icons, each with a 64-unit y
        // offset.
        ThrowParticle(notify,"FireBallRed", new WidgetInfo(2, "icon_green", new android.graphics.Point(0,64)), 3, 1.0f, 1000, 0);
        ThrowParticle(notify,"FireBallRed", new WidgetInfo(2, "icon_blue", new android.graphics.Point(0,64)), 3, 1.0f, 1000, 0);
        ThrowParticle(notify,"FireBallRed", new WidgetInfo(2, "icon_black", new android.graphics.Point(0,64)), 3, 1.0f, 1000, 0);

        String gems[] = new String[] {
            "Red", "Yellow", "Blue", "Green", "Black"
        };
        String jetdescriptionname;

        for (String gname : gems) {
            // The widget name is built from the lower-cased colour, so Red gives icon_red, and the
            // same name gives the jet description JetRed.
            p = GetWidgetTargetPosition(player, String.format("icon_%s", gname.toLowerCase()));

            m = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            // Two stationary points one unit apart hold the jet over the icon, shifted 5 units in
            // y from its target position.
            PushPosition(m, p.x, p.y + 5);
            PushVelocity(m, 0, 0);
            PushPosition(m, p.x, p.y + 6);
            PushVelocity(m, 0, 0);

            jetdescriptionname = String.format("Jet%s", gname);
            AttachParticleMotionFragments(m, jetdescriptionname, 0, duration);

            // Each colour's jet lasts 500 ms longer than the one before: 500, 1000, 1500, 2000,
            // 2500.
            duration += 500;
        }

        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 3000);
        Pause(500);

        RemoveStandardSpellHeader(spellinfo);
    }
}
