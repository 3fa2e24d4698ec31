/*
 * Defines the Darkness spell, which costs 15 each of Yellow, Green, Red and Blue. Its deferred
 * action turns every non-blocking Red or Yellow gem black, one at a time in random order. GetScore
 * leaves the AI's score at default unless at least eight Red and Yellow gems are present. Notify
 * plays a particle trail and the subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Darkness extends Spell {
	public Darkness() {
		id = "DARKNESS";
		icon = "img_spell_darkness";
		sound = "sp_darkness";
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Yellow,15);
		cost.put(GemType.Green,15);
		cost.put(GemType.Red,15);
		cost.put(GemType.Blue,15);
		effects = new String[] {
      "[DARKNESS_EFFECT0_HEAD]",
      "[DARKNESS_EFFECT0_BODY]"
    };

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
				
		return new BasicFunc() {
			public void invoke() {
				Pause(500);

				ArrayList<GemAt> list = new ArrayList<GemAt>();

				// Build a list of valid gems
				for (int x = 0; x < params.grid.Width; ++x) {
					for (int y = 0; y < params.grid.Height; ++y) {
						// Blocking cells are skipped, and only Red and Yellow gems are collected.
						if (!params.grid.Get(x, y).getDef().blocking && (params.grid.Get(x, y).getDef().name.equals(GemType.Red) || params.grid.Get(x, y).getDef().name.equals(GemType.Yellow)))
							list.add(new GemAt(x, y, null));
					}
				}

				// Convert valid gems to black in random order
				while (list.size() > 0) {
					// A random pick followed by removal means each collected gem is transformed
					// exactly once. Using the value as an index relies on Global.Random(0, size)
					// returning less than size.
					int index = Global.Random(0, list.size());
					GemAt gem = list.get(index);
					list.remove(index);
					TransformGem(params, gem.x, gem.y, GemType.Black);
					// Each transform is followed by its own pause, so the conversions play out one
					// after another.
					Pause(SPELL_TRANSFORM_PAUSE);
				}

				Pause(500);
			}
		};
	}
	
	public SpellScore GetScore(final SpellParams params) {
		if (params == null || params.grid == null)
			return new SpellScore();
		
		// For example, 5 Red + 2 Yellow = 7 is below the threshold, so a default score is
		// returned.
		if (params.grid.CountByName(GemType.Red) + params.grid.CountByName(GemType.Yellow) < 8)
			return new SpellScore();
		
		return super.GetScore(params);
	}

	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		AddParticleTrail("Paths.Cross2","Darkness",0,0,4000);

		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		
		Pause(500);

		RemoveStandardSpellHeader(info);
	}
}
