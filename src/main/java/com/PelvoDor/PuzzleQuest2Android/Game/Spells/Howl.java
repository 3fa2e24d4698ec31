/*
 * Defines a spell costing 8 yellow gems that puts a defense-modifying status effect on the target.
 * Its cooldown is 6 for players and 5 for the AI. Apply returns a deferred function that only
 * applies that effect between pauses. Notify builds a timed particle show aimed at the defense
 * value widget: yellow paths thrown at it, a shield that drops in and then jitters in yellow and
 * red, and a run of break and skull frames. Each stage is scheduled by its own start delay, not by
 * pauses.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Howl extends Spell
{
    public Howl()
    {
        id = "HOWL";
        this.icon = "img_spell_howl";
        sound = "sp_howl";

        super.cooldownForAI = 5;
        super.cooldown = 6;

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Yellow, 8);

        effects = new String[]
                { "[HOWL_EFFECT0_HEAD]",
                  "[HOWL_EFFECT0_BODY]" };

        title = this.GetTitleTag();

        subtitles = new String[]
                { this.GetEffectTag(0) };
    }

    @Override
    public BasicFunc Apply(final SpellParams params_, SpellNotify notify)
    {
        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
                Pause(500);
                // Applied to params_.target, whereas HoldTheLine and IceShield put their effects
                // on params_.source.
                ApplyStatusEffectTo(params_.target, params_, Howl.this, "ModifyDefense", 11, 0, -25);
                Pause(500);
                Pause(500);
            }
        };
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify)
    {
        // Standard header with spell's picture and title
        ShowSpellInfo presentation = ShowStandardSpellHeader(title);

        // One path is thrown at once over 700; ten more follow below.
        ThrowParticle(notify, "LongPathYellow", new WidgetInfo(2, "str_def_value", new Point(0, 0)), 2, 1.0f, 700, null);

        int n = 10;
        for (int i = 0; i < n; i++)
        {
            // Each extra path starts 100 after the previous one, so the ten start at 0 through
            // 900. Each gets its value from Global.Random(2, 5) where the first path uses a fixed
            // 2.
            ThrowParticle(notify, "LongPathYellow", new WidgetInfo(2, "str_def_value", new Point(0, 0)), Global.Random(2, 5), 1.0f, 800,
                    i * 100);
        }

        // Bouncing paths
        ParticleDescription pathDesc = Global.CloneDescription("Shield");
        pathDesc.SetColor(0.8f, 0.8f, 0.0f, 0.7f);
        pathDesc.SetTargetColor(0.8f, 0.8f, 0.0f, 0.7f);
        pathDesc.SetSize(0.6f);
        pathDesc.SetTargetSize(1.5f);
        pathDesc.SetNumParticlesToRelease(10);
        pathDesc.SetMaxParticles(10);
        pathDesc.SetOffsetVariation(0.0f);
        pathDesc.SetVelocityVariation(0.0f);
        pathDesc.SetLifeCycle(200);

        // The shield moves from 10 units above the widget point down to it over 200, starting at
        // 600.
        RoundedNonuniformSplineMovement movement = WidgetPath(null, notify, new WidgetInfo[]
                { new WidgetInfo(2, "str_def_value", new Point(-2, 10)),
                      new WidgetInfo(2, "str_def_value", new Point(-2, 0))
                }, 0, 0.0f, null);
        movement.Duration = 200;

        AttachParticleMotionFragments(movement, pathDesc, 0, 600);

        // Reassigning the variable does not touch the description already attached above; from
        // here it refers to a fresh clone with its own settings.
        pathDesc = Global.CloneDescription("Shield");
        pathDesc.SetColor(0.8f, 0.8f, 0.0f, 0.7f);
        pathDesc.SetTargetColor(0.8f, 0.8f, 0.0f, 0.7f);
        pathDesc.SetSize(1.5f);
        pathDesc.SetTargetSize(1.5f);
        pathDesc.SetNumParticlesToRelease(10);
        pathDesc.SetReleaseInterval(100);
        pathDesc.SetOffsetVariation(0.0f);
        pathDesc.SetVelocityVariation(0.0f);
        pathDesc.SetLifeCycle(100);
        pathDesc.SetLifetime(1000);

        ParticleDescription pathDesc2 = Global.CloneDescription("Shield");
        pathDesc2.SetColor(0.8f, 0.0f, 0.0f, 0.7f);
        pathDesc2.SetTargetColor(0.8f, 0.0f, 0.0f, 0.7f);
        pathDesc2.SetSize(1.55f);
        pathDesc2.SetTargetSize(1.55f);
        pathDesc2.SetNumParticlesToRelease(2);
        pathDesc2.SetReleaseInterval(200);
        pathDesc2.SetOffsetVariation(0.05f);
        pathDesc2.SetVelocityVariation(0.0f);
        pathDesc2.SetLifeCycle(20);
        pathDesc2.SetLifetime(1000);

        // Twenty random points near the widget make a jitter path lasting 1000.
        WidgetInfo[] w = new WidgetInfo[20];
        for (int i = 0; i < 20; i++)
        {
            w[i] = new WidgetInfo(2, "str_def_value", new Point(Global.Random(-4, 1), Global.Random(-2, 3)));
        }

        movement = WidgetPath(null, notify, w, 0, 0.0f, null);
        movement.Duration = 1000;

        // Both the yellow and the red description ride the jitter path from 800, which is when the
        // drop ends (600 + 200).
        AttachParticleMotionFragments(movement, pathDesc, 0, 800);
        AttachParticleMotionFragments(movement, pathDesc2, 0, 800);

        String[] effFrames = new String[]
                { "ShieldBroken1",
                      "ShieldBroken2",
                      "SkullExp03",
                      "SkullExp04",
                      "SkullExp03",
                      "SkullExp04"
                };

        // One description per frame name, in the same order, so the indices used below match
        // effFrames.
        ParticleDescription[] mainParticles = new ParticleDescription[effFrames.length];
        for (int i = 0; i < effFrames.length; i++)
        {
            mainParticles[i] = Global.CloneDescription(effFrames[i]);
        }

        // Only the two shield-break frames are tinted yellow; the skull frames keep the colours of
        // their cloned descriptions.
        mainParticles[0].SetColor(0.8f, 0.8f, 0.0f, 0.7f);
        mainParticles[0].SetTargetColor(0.8f, 0.8f, 0.0f, 0.7f);

        mainParticles[1].SetColor(0.8f, 0.8f, 0.0f, 0.7f);
        mainParticles[1].SetTargetColor(0.8f, 0.8f, 0.0f, 0.7f);

        // The two trailing skull frames are shifted by +50 and -50 in the second coordinate, so
        // they sit on either side of the others.
        mainParticles[4].SetOffset(0, 50, 0.0f);
        mainParticles[5].SetOffset(0, -50, 0.0f);

        movement = WidgetPath(null, notify, new WidgetInfo[]
                { new WidgetInfo(2, "str_def_value", new Point(0, 10)),
                      new WidgetInfo(2, "str_def_value", new Point(0, 0)) }, 0, 0.0f, null);
        movement.Duration = 800;

        // Starts at 1800, after the jitter ends at 800 + 1000. This method has no Pause calls, so
        // the header is removed right after the subtitle while the delayed effects still play.
        AttachParticleMotionFragments(movement, mainParticles, 0, 1800);

        // Show effect subtitle
        ShowStandardEffectSubtitle(subtitles[0], 500);

        // Remove standard spell header
        RemoveStandardSpellHeader(presentation);
    }
}
