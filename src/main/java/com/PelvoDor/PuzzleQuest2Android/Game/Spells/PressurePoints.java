/*
 * Defines a targeted spell that can only be cast on a blue gem and costs 5 green and 5 yellow. It
 * explodes the chosen gem and its eight neighbours, then weakens the target in proportion to how
 * many of those were blue. Apply returns a deferred action that walks the 3x3 block, counting blue
 * gems as it explodes them, and then applies defense and attack penalties. Notify only shows the
 * header, three blue particle trails and the subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class PressurePoints extends Spell
{
    public PressurePoints()
    {
        id = "PRESSUREPOINTS";
        icon = "img_spell_pressure_points";
        sound = "sp_pressurepoints";

        requiresTarget = true;

        targetOnly = new ArrayList<GemType>();
        targetOnly.add(GemType.Blue);
        targetText = "[PRESSUREPOINTS_TARGETTEXT]";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 5);
        cost.put(GemType.Yellow, 5);

        effects = new String[] { "[PRESSUREPOINTS_EFFECT0_HEAD]", "[PRESSUREPOINTS_EFFECT0_BODY]" };

        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify sn)
    {
        final Spell spell = this;

        return new BasicFunc()
        {
            public void invoke()
            {
                int rootx = params.targetX;
                int rooty = params.targetY;

                // Offsets of the centre cell and its eight neighbours. For a target at (0, 0),
                // only (0,0), (0,1), (1,1) and (1,0) fall inside the grid.
                Point[] points = new Point[]
        		{
            		new Point(0, 0),
            		new Point(0, 1),
            		new Point(1, 1),
            		new Point(1, 0),
            		new Point(1, -1),
            		new Point(0, -1),
            		new Point(-1, -1),
            		new Point(-1, 0),
            		new Point(-1, 1),
        		};

                Pause(500);

                Pause(1000);

                int numblue = 0;
                
                Grid grid = params.host.grid;
        		
        		for(Point p : points)
        		{
        			int xx = rootx + p.x;
        			int yy = rooty + p.y;
        			
        			// Cells off the board are skipped, so a target on an edge or corner explodes
        			// and counts fewer gems.
        			if(xx >= 0 && xx < grid.Width && yy >= 0 && yy < grid.Height)
        			{
        				IGridGem gem = grid.Get(xx, yy);

                        // Blue gems are counted and exploded with true; every other in-bounds gem
                        // is exploded with false. The board is read when the action runs, after
                        // the opening pauses.
                        if(gem.getName() == GemType.Blue)
                        {
                        	numblue++;

                            ExplodeGemByPos(params, xx, yy, true, 100);
                        }
                        else
                        {
                        	ExplodeGemByPos(params, xx, yy, false, 100);
                        }
        			}
        		}
        		
        		Pause(150);

            	// Both penalties last 21 and scale with numblue. With 4 blue gems, defense drops
            	// by 100 and attack by 4. With none, both statuses are still applied with a
            	// magnitude of 0.
            	ApplyStatusEffectTo(params.target, params, spell, "ModifyDefense", 21, 0, numblue * -25);
            	ApplyStatusEffectTo(params.target, params, spell, "ModifyAttack", 21, 0, numblue * -1);
                
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify sn)
    {
        ShowSpellInfo sinfo = ShowStandardSpellHeader(title);

        AddParticleTrail(
            "Paths.Blue1",
            "LongPathBlue",
            0,
            0,
            1500
        );

        AddParticleTrail(
            "Paths.Blue2",
            "LongPathBlue",
            0,
            0,
            1500
        );

        AddParticleTrail(
            "Paths.Blue3",
            "LongPathBlue",
            0,
            0,
            1500
        );

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(500);

        RemoveStandardSpellHeader(sinfo);
    }
}
