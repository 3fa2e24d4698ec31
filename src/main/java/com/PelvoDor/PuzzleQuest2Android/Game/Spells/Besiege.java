/*
 * Explodes a 3x3 block of gems centred on a randomly chosen non-empty cell. Apply picks the centre
 * and records it in the notification's gemx and gemy lists. It returns a deferred BasicFunc that
 * explodes the centre and its eight neighbours. Notify reads the same centre back. For each
 * neighbour that lies on the board and is not empty, it draws a lightning path from just outside
 * that neighbour into the centre: green for orthogonal neighbours, yellow for diagonal ones.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.DummyGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Besiege extends Spell {
    public Besiege() {
        id="BESIEGE";
        icon="img_spell_beseige";
        sound="sp_besiege";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 6);
        cost.put(GemType.Yellow, 6);
        effects = new String[]{
                "[BESIEGE_EFFECT0_HEAD]",
                "[BESIEGE_EFFECT0_BODY]"
        };
        title = GetTitleTag();
        subtitles = new String[] {GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {

        int randX;
        int randY;

        // Coordinates are drawn from Global.Random(2, Width - 1) and Global.Random(2, Height - 1)
        // until the cell is not Empty; the loop ends only once such a cell is drawn, and the cast
        // requires each drawn cell to hold a DummyGem.
        do {
            randX = Global.Random(2, params.grid.Width - 1);
            randY = Global.Random(2, params.grid.Height - 1);
        } while (((DummyGem) params.grid.Get(randX, randY)).getName() == GemType.Empty);

        final int x = randX;
        final int y = randY;

        // Notify reads the centre back from index 0 of these two lists.
        notify.gemx.add(x);
        notify.gemy.add(y);

        return new BasicFunc() {
            public void invoke() {
                Pause(500);

                // Nine explosions cover the whole 3x3 block: the centre and the four diagonal
                // cells here, then the four orthogonal cells below.
                ExplodeGemByPos(params, x - 1,y-1, true, 100);
                ExplodeGemByPos(params, x, y, true, 100);
                ExplodeGemByPos(params, x + 1,y+1, true, 100);
                ExplodeGemByPos(params, x + 1, y - 1, true, 100);
                ExplodeGemByPos(params, x - 1, y + 1, true, 100);

                ExplodeGemByPos(params, x, y-1, true, 100);
                ExplodeGemByPos(params, x, y+1, true, 100);
                ExplodeGemByPos(params, x + 1, y, true, 100);
                ExplodeGemByPos(params, x - 1, y, true, 100);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        final int WIDTH = grid.Width;
        int x = notify.gemx.get(0);
        int y = notify.gemy.get(0);

        int gap = SCREENS.BattleGameMenu().GetWorld().gemStep;
        // Half a gem step is the distance each path's start is pushed out beyond its neighbour
        // gem.
        gap = gap / 2;

        ArrayList<Point> points = new ArrayList<Point>();
        ArrayList<GemType> types = new ArrayList<GemType>();
        for(int i = -1; i < 2; i++) {
            for(int j = -1; j < 2; j++) {
                int gx = x + i;
                int gy = y + j;

                // Cells at index 0 or below, cells past WIDTH and the centre itself are skipped,
                // which leaves at most eight paths.
                if(gx <= 0 || gx > WIDTH || gy <= 0 || gy > WIDTH || (gx == x && gy == y))
                    continue;

                IGridGem gem = grid.Get(gx, gy);
                GemType type = GemType.Yellow;

                // Orthogonal neighbours (i or j zero) get green and diagonal ones yellow; the
                // colour picks the LightningPath particle variant used below.
                if (i == 0 || j == 0)
                    type = GemType.Green;

                if(gem == null || gem.getName() == GemType.Empty)
                    continue;
                // x shifts by i*gap and y by -j*gap; for example, i=1, j=-1 with gap 40 adds 40 to
                // both coordinates of the neighbour gem's position.
                points.add(new Point((int)(gem.getX() + (i * (gap))), (int)(gem.getY() - (j * (gap)))));
                types.add(type);
            }
        }

        BattleGem gem = (BattleGem) grid.Get(x, y);

        // The horizontal shift is half the icon_board widget width minus two and a half gaps; with
        // gap 40 and a 640-wide widget that is 320 - 100 = 220.
        int offset = (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2) -
                ((gap * 2) + gap / 2);
        int startx = (int)gem.GetX();
        int starty = (int)gem.GetY();

        for (int i=0; i<points.size(); i++) {
            RoundedNonuniformSplineMovement movement = (RoundedNonuniformSplineMovement)
                    MovementManager.Construct(MovementType.RoundedNonuniformSpline);

            PushPosition(movement, points.get(i).x + offset, points.get(i).y);
            PushVelocity(movement, 0.0f, 0.0f);

            PushPosition(movement,startx + offset, starty);
            PushVelocity(movement, 0.0f, 0.0f);

            // The description name is built from the type's string, giving LightningPathGreen or
            // LightningPathYellow.
            ParticleDescription desc = Global.CloneDescription("LightningPath" + types.get(i).toString());
            desc.SetSize(0.7f);

            AttachParticleMotionFragments(movement, desc, 1000, 0);
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
