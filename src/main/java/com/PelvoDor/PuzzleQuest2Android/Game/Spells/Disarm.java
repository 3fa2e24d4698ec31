/*
 * Defines a spell that costs 5 green and 5 blue gems, with a cooldown of 6 (12 for the AI). It
 * puts a NoItems status effect on the opponent and then awards a bonus move. Apply sizes the
 * effect from the caster's green count at the moment Apply is called, and returns a deferred
 * action that applies it between pauses. Notify animates the spell in three stages. Purple
 * lightning circles the caster's spell button, lock particles slide onto the opponent's two weapon
 * icons from their horizontal midpoint, and sparks flicker on each icon once the locks arrive.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Disarm extends Spell{
    public Disarm() {
        this.id = "DISARM";
        this.icon = "img_spell_disarm";
        this.sound = "sp_disarm";
        this.cost = new HashMap<>();
        this.cost.put(GemType.Green, 5);
        this.cost.put(GemType.Blue, 5);
        this.effects = new String[]{"[DISARM_EFFECT0_HEAD]", "[DISARM_EFFECT0_BODY]"};
        this.title = GetTitleTag();
        this.subtitles = new String[]{GetEffectTag(0)};
        this.cooldownForAI = 12;
        this.cooldown = 6;
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify spellNotify) {
        // Duration is floor(green / 8) + 4, and it is doubled when applied. For example, 20 green
        // gives floor(2.5) + 4 = 6, so NoItems is applied with 12. The caster's state is read
        // here, before the returned action runs.
        final int duration = (int) Math.floor(params.source.state.green / 8.0d) + 4;
        final Disarm disarm = this;
        return new BasicFunc() {
            @Override
            public void invoke() {
                Spell.Pause(500);
                Spell.ApplyStatusEffectTo(params.target, params, disarm, "NoItems", duration * 2);
                Spell.Pause(1000);
                Spell.AwardBonusMove(params);
                Spell.Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify spellNotify) {
        ShowSpellInfo header = ShowStandardSpellHeader(this.title);
        // The notifying client is the caster, and the lock and spark animation targets its
        // opponent's widgets.
        BattleGroundPlayer setter = (BattleGroundPlayer) spellNotify.client;
        BattleGroundPlayer target = GetOpposingClient(setter);
        ParticleDescription weapon = Global.CloneDescription("LightningPathPurple");
        weapon.SetReleaseInterval(1);
        weapon.SetLifetime(400);
        weapon.SetColor(0.5f, 0.05f, 0.7f, 0.2f);
        weapon.SetTargetColor(0.5f, 0.05f, 0.7f, 0.05f);
        weapon.SetAnimationStart(200);
        CircleWidget(
                setter,
                GetSpellButtonWidgetName(spellNotify),
                weapon,
                800,
                12);
        ParticleDescription lockParts = Global.CloneDescription("Lock");
        lockParts.SetColor(0.5f, 0.05f, 0.9f, 0.7f);
        lockParts.SetAnimateColor(false);
        lockParts.SetSize(5.0f);
        lockParts.SetTargetSize(1.5f);
        lockParts.SetNumParticlesToRelease(10);
        lockParts.SetMaxParticles(10);
        lockParts.SetOffsetVariation(0.0f);
        lockParts.SetVelocityVariation(0.0f);
        lockParts.SetLifeCycle(1200);
        lockParts.SetLifetime(1200);
        Point weapon1 = GetWidgetTargetPosition(target, "icon_weapon1");
        Point weapon2 = GetWidgetTargetPosition(target, "icon_weapon2");
        // Half the vector from the first weapon icon to the second. lockStep divides it by 52 with
        // integer division, so a 104-pixel half-gap gives a step of 2 and anything under 52 pixels
        // gives 0.
        Point midweapons = new Point((weapon2.x - weapon1.x) / 2, (weapon2.y - weapon1.y) / 2);
        Point lockStep = new Point(midweapons.x / 52, midweapons.y / 52);
        // The negated step matches the first path, which moves by -midweapons.x from the midpoint
        // back to weapon1.
        lockParts.SetVelocity(0 - lockStep.x, 0 - lockStep.y, 0.0f);
        RoundedNonuniformSplineMovement spline = WidgetPath(null, spellNotify,
                new WidgetInfo[]{
                        new WidgetInfo(2, "icon_weapon1", new Point(midweapons.x, 0)),
                        new WidgetInfo(2, "icon_weapon1", new Point(0, 0)),
                },
                3, 1.0f, null);
        spline.Duration = 1200;
        AttachParticleMotionFragments(spline, lockParts, 0, 0);
        // The sign is flipped for the second path, which moves by +midweapons.x from the midpoint
        // to weapon2. The y component is set to zero here, unlike the first velocity.
        lockParts.SetVelocity(lockStep.x, 0.0f, 0.0f);
        spline = WidgetPath(null, spellNotify,
                new WidgetInfo[]{
                        new WidgetInfo(2, "icon_weapon2", new Point(0 - midweapons.x, 0)),
                        new WidgetInfo(2, "icon_weapon2", new Point(0, 0)),
                },
                3, 1.0f, null);
        spline.Duration = 1200;
        AttachParticleMotionFragments(spline, lockParts, 0, 0);
        // The sparks live for the 400 ms gap between 800 ms and the end of the 1200 ms lock paths.
        int lt = 1200 - 800;
        ParticleDescription sparks = Global.CloneDescription("Lock");
        sparks.SetColor(0.5f, 0.05f, 0.9f, 0.7f);
        sparks.SetAnimateColor(false);
        sparks.SetSize(1.5f);
        sparks.SetTargetSize(1.5f);
        sparks.SetNumParticlesToRelease(10);
        sparks.SetReleaseInterval(100);
        sparks.SetOffsetVariation(0.0f);
        sparks.SetVelocityVariation(0.0f);
        sparks.SetLifeCycle(50);
        sparks.SetLifetime(lt);
        // One jittering path per weapon icon: 20 waypoints on the same icon, each at offsets drawn
        // from Global.Random(-10, 11) on both axes, traversed in lt ms.
        for (int i = 1; i <= 2; i++) {
            WidgetInfo[] widgets = new WidgetInfo[20];
            // Formatting i yields "icon_weapon1" and then "icon_weapon2", the same widgets the
            // lock paths end on.
            String weaponWidget = String.format("icon_weapon%s", new Object[]{Integer.valueOf(i)});
            for (int j = 0; j < 20; j++) {
                widgets[j] = new WidgetInfo();
                widgets[j].id = 2;
                widgets[j].name = weaponWidget;
                widgets[j].offset = new Point(Global.Random(-10, 11), Global.Random(-10, 11));
            }
            spline = WidgetPath(null, spellNotify, widgets, 0, 0.0f, 0);
            spline.Duration = lt;
            // The start offset 800 + lt works out to 1200, which matches the length of the lock
            // paths.
            AttachParticleMotionFragments(spline, sparks, 0, 800 + lt);
        }
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        Pause(500);
        RemoveStandardSpellHeader(header);
    }
}
