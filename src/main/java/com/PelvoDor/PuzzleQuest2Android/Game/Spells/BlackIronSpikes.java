/*
 * Puts a DamageOnActivation status on the caster, carrying a damage value of a tenth of the
 * target's maximum health, and shows a ring of dark spikes at the caster's portrait. Apply returns
 * a deferred BasicFunc that computes the damage and applies the status between pauses. Notify
 * builds eighteen particle descriptions, two for each of nine spokes. It attaches them all to one
 * near-stationary movement at the portrait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class BlackIronSpikes extends Spell {
    public BlackIronSpikes() {
        id="BLACKIRONSPIKES";
        icon="img_spell_black_iron_spikes";
        sound="sp_blackironspikes";

        cooldown = 20;
        cooldownForAI = 22;

        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Black, 15);
        effects = new String[]{
                "[BLACKIRONSPIKES_EFFECT0_HEAD]",
                "[BLACKIRONSPIKES_EFFECT0_BODY]"
        };
        title = GetTitleTag();
        subtitles = new String[] {GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {

        final Spell spell = this;
        return  new BasicFunc() {
            @Override
            public void invoke() {
                // Damage is computed when invoke runs, not when Apply is called, and rounds up:
                // max_health 95 gives ceil(9.5) = 10.
                int damage = (int)Math.ceil(params.target.state.max_health * .1f);

                Pause(500);
                ApplyStatusEffectTo(params.source, params, spell, "DamageOnActivation", 20, 0, damage);
                Pause(1000);
                Pause(500);
            }
        };
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo info = ShowStandardSpellHeader(title);
        Point pos = GetWidgetTargetPosition((BattleGroundPlayer)notify.client, "icon_portrait");

        RoundedNonuniformSplineMovement movement = (RoundedNonuniformSplineMovement)
                MovementManager.Construct(MovementType.RoundedNonuniformSpline);

        // The two points sit one pixel apart, so this 3000 ms movement only anchors the particles
        // at the portrait.
        movement.Duration = 3000;

        PushPosition(movement, pos.x, pos.y);
        PushVelocity(movement, 0, 0);

        PushPosition(movement, pos.x, pos.y + 1);
        PushVelocity(movement, 0, 0);

        float angle = 0.7f;
        // Nine spokes are spaced 2π/9 radians apart, starting at 0.7 radians. Each spoke's unit
        // direction times 1.5 is used as both gravity and velocity, so the particles travel
        // outward along it.
        float step = (float)(2.0f * Math.PI) / 9f;

        ParticleDescription[] particles = new ParticleDescription[9 * 2];
        int j = 1;
        String[] strs = {"LongPathBlack",
                "LightningPathPurple"};
        for(int i = 0; i < 9; i++) {
            // j restarts at 1 for each spoke. The first string gets target alpha 1 and size 0.2;
            // the second gets target alpha 0.5 and size 0.15.
            j = 1;
            float x = (float)Math.cos(angle + (step * i)) * 1.5f;
            float y = (float)Math.sin(angle + (step * i)) * 1.5f;

            for (String str : strs) {
                ParticleDescription desc = Global.CloneDescription(str);
                desc.SetAlpha(0.0f);
                desc.SetTargetAlpha(1.0f / j);
                desc.SetSize(0.1f + (0.1f / j));
                desc.SetTargetSize(0.0f);
                desc.SetAnimationStart(500);
                desc.SetLifetime(3000);
                desc.SetLifeCycle(1000);
                desc.SetVelocityVariation(0.0f);
                desc.SetOffsetVariation(0.0f);
                desc.SetEnableResistance(false);
                desc.SetGravity(x, y, 0);
                desc.SetVelocity(x, y, 0);
                // Slot i * 2 + j - 1 fills the 18-entry array without gaps (spoke 4 uses slots 8
                // and 9), so the array size 9 * 2 must match strs.length.
                particles[i * strs.length + j - 1] = desc;
                j++;
            }
        }
        AttachParticleMotionFragments(movement, particles, 0, 0);

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
