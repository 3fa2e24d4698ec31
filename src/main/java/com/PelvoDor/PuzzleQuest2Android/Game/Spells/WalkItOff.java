/*
 * Consumes the board's blue gems to heal, for a spell costing 6 green. Apply counts the blue gems,
 * publishes the count in the notify data and selects them for replacement. Its deferred effect
 * explodes them with evenly spaced pauses and restores two health per gem. GetScore rates the
 * spell only when the source's health differs from its maximum. Notify bursts blood at the spell
 * button, then sends a blue rune along a curve from the button, through each listed gem position,
 * to the portrait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class WalkItOff extends Spell {
    public WalkItOff() {
        this.id = "WALKITOFF";
        this.icon = "img_spell_eat_brains";
        this.sound = "sp_walkitoff";
        this.effectDuration = 2000;
        this.cost = new HashMap<>();
        this.cost.put(GemType.Green, 6);
        this.effects = new String[]{"[WALKITOFF_EFFECT0_HEAD]", "[WALKITOFF_EFFECT0_BODY]"};
        this.title = this.GetTitleTag();
        this.subtitles = new String[]{this.GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        final int numBlue = params.grid.CountByName(GemType.Blue);
        // Two health per blue gem. For example, 5 blue gems heal 10.
        final int healing = numBlue * 2;
        params.notify.iparams.add(numBlue);
        ArrayList<GemType> gems = new ArrayList<>();
        gems.add(GemType.Blue);
        SelectGemsToReplace(params, GemType.Blue, gems, numBlue);
        // The 2000 ms effect is split into numBlue + 1 slices, and the +1 keeps the divisor above
        // zero when there are no blue gems. For example, 4 blue gems give 2000 / 5 = 400 ms, and 0
        // gems give 2000.
        final int pause = this.effectDuration / (numBlue + 1);
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                // The pause computed above is passed here as the spacing of the explosions.
                ExplodeGemByName(params, GemType.Blue, false, pause);
                RestoreHealth(params, healing);
                Pause(500);
            }
        };
    }

    public SpellScore GetScore(SpellParams params) {
        // The source must be non-null and its health must differ from max_health. At full health a
        // default-constructed score comes back, so the spell is not rated.
        return params != null && params.source != null && params.source.state != null && params.source.state.health != params.source.state.max_health ? super.GetScore(params) : new SpellScore();
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = this.ShowStandardSpellHeader(this.title);
        BattleGroundPlayer player = (BattleGroundPlayer)notify.client;
        // Each rune's path runs from the spell button to the portrait, passing through one gem.
        Point from = this.GetWidgetTargetPosition(player, this.GetSpellButtonWidgetName(notify));
        Point to = this.GetWidgetTargetPosition(player, "icon_portrait");
        this.AttachParticleMotionFragment(from, Global.CloneDescription("Bloodsplosion"), 500);
        int duration = this.effectDuration;
        int offset = Global.GetScreenOffset();

        // One rune is drawn for each position in gemx and gemy. The two lists are read by the same
        // index, so they must have equal length.
        for(int g = 0; g < notify.gemx.size(); ++g) {
            int x = notify.gemx.get(g);
            int y = notify.gemy.get(g);
            RoundedNonuniformSplineMovement mov = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            // Grid coordinates become world pixels and then screen coordinates. The x value is
            // shifted left by the screen offset when it is pushed below.
            Vector2 mypos = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel(x, y));
            this.PushPosition(mov, from.x, from.y);
            // Random velocities at each control point bend every rune's curve differently.
            this.PushVelocity(mov, Global.Random(-1, 2), Global.Random(-1, 2));
            this.PushPosition(mov, mypos.x - offset, mypos.y);
            this.PushVelocity(mov, Global.Random(-1, 2), Global.Random(-1, 2));
            this.PushPosition(mov, to.x, to.y);
            this.PushVelocity(mov, Global.Random(-1, 2), Global.Random(-1, 2));
            // The runes use effectDuration, the same length as the subtitle below, so both end
            // together.
            mov.Duration = duration;
            this.AttachParticleMotionFragments(mov, Global.CloneDescription("RuneSpellBlue"), 0, 0);
        }

        this.Pause(500);
        this.ShowStandardEffectSubtitle(this.subtitles[0], duration, null);
        this.Pause(500);
        this.RemoveStandardSpellHeader(spellinfo);
    }
}
