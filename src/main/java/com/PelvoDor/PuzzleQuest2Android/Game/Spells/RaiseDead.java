/*
 * Defines a spell that costs 6 black gems and turns one randomly chosen blocking gem into a Skull5
 * gem, then grants a bonus move. Apply picks the gem immediately and records its position in the
 * SpellNotify; if there is none, it records -1, -1. The returned action does nothing without a
 * gem, and Notify draws its skull effect only when the position is not -1. GetScore returns an
 * empty score when the host board has no blocking gems.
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

public class RaiseDead extends Spell
{
    public RaiseDead()
    {
        id = "RAISEDEAD";
        icon = "img_spell_wake_the_dead";
        sound = "sp_raisedead";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Black, 6);
        effects = new String[] { "[RAISEDEAD_EFFECT0_HEAD]", "[RAISEDEAD_EFFECT0_BODY]" };

        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify sn)
    {
        ArrayList<GemAt> blocks = params.host.grid.GetAllGemsByName(GemType.Blocking);

        final GemAt fgem;

        // The random index is checked against the list size before use. Either a gem is found or
        // fgem stays null, which the action and Notify both rely on.
        final int index = Global.Random(0, blocks.size());

        if (blocks != null && index < blocks.size() && blocks.size() > 0)
        {
            fgem = blocks.get(index);
        }
        else
        {
            fgem = null;
        }

        if (fgem != null)
        {
            sn.gemx.add(fgem.x);
            sn.gemy.add(fgem.y);
        }
        else
        {
            // -1 marks "no gem" for Notify, which always reads index 0 of these lists, so exactly
            // one entry must be added in both branches.
            sn.gemx.add(-1);
            sn.gemy.add(-1);
        }

        return new BasicFunc()
        {
            public void invoke()
            {
                if (fgem != null)
                {
                    Pause(1000);

                    TransformGem(params, fgem.x, fgem.y, GemType.Skull5);

                    // Flags a cascade after the transform, then awards the bonus move once a
                    // further second has passed.
                    params.requiresCascade = true;

                    Pause(1000);

                    AwardBonusMove(params);

                    Pause(500);
                }
            }
        };
    }

    public SpellScore GetScore(SpellParams params)
    {
        SpellScore scr = new SpellScore();

        // Missing params, host or grid, or a board with no blocking gems, gives the default
        // SpellScore; otherwise scoring falls back to the base Spell.
        if (params != null && params.host != null && params.host.grid != null)
        {
            if (params.host.grid.GetAllGemsByName(GemType.Blocking).size() <= 0)
            {
                return scr;
            }
        }
        else
        {
            return scr;
        }

        return super.GetScore(params);
    }

    public void Notify(Grid grid, SpellNotify sn)
    {
        ShowSpellInfo sinfo = ShowStandardSpellHeader(title);

        float size = 1.3f;

        // Reads the entry Apply added, so Apply must run on this SpellNotify before Notify.
        int gemx = sn.gemx.get(0);
        int gemy = sn.gemy.get(0);

        if (gemx != -1 && gemy != -1)
        {
            // w is half the board widget's width. Subtracting it from the gem's position gives an
            // offset relative to the icon_board widget.
            short w = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);

            IGridGem ggem = grid.Get(gemx, gemy);

            // Particle size scales with the gem's drawn width against 72. A 72-wide gem gives 5.3,
            // and the particle size becomes 6.3. A 36-wide gem gives 2.65, becoming 3.65. An Empty
            // gem keeps 1.3, becoming 2.3.
            size = ((ggem.getDef().name != GemType.Empty) ? 5.3f * (((GameObject)ggem).GetView().GetBoundingBoxLocal().Width / 72f) : 1.3f);
            
            // The two waypoints are one unit apart, so the skulls stay almost still over the gem.
            RoundedNonuniformSplineMovement rnsm = WidgetPath(null, sn, new WidgetInfo[] {
                new WidgetInfo(3, "icon_board", new Point(ggem.getX() - w, ggem.getY() - w)),
                new WidgetInfo(3, "icon_board", new Point(ggem.getX() - w + 1, ggem.getY() - w + 1))
            },
            0,
            0f,
            null);

            ParticleDescription pd = Global.CloneDescription("FearSkulls");

            pd.SetSize(1f + size);
            pd.SetAlpha(1f);
            pd.SetTargetAlpha(1f);

            AttachParticleMotionFragments(rnsm, pd, 0, 0);
        }

        Pause(500);
        
        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(1000);

        RemoveStandardSpellHeader(sinfo);
    }
}
