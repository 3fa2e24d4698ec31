/*
 * Holds the tuning values for the battle board: render sorting offsets, timings, gem sizes and
 * scales, spin rates, the arena origin, and three lookup tables. The tables stay null until init()
 * runs, so it must be called before anything reads WILDCARD_DIST, MANA_POOL_NAMES or
 * ITEM_SLOT_NAMES. MakeDropTimeCalculator builds the function that gives each falling gem its
 * landing time. AI_MOVE_DELAY is in milliseconds, since the NPC passes it to Thread.sleep.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.HashMap;

public class BattleGroundConstants {
    public static HashMap<GemType, Integer> WILDCARD_DIST;
    public static GemType[] MANA_POOL_NAMES;
    public static String[] ITEM_SLOT_NAMES;

    /**
     * The sorting values are offsets from BASE_SORTING_VALUE: 17 for gem selection, 18 for hint
     * arrows, 24 for falling numbers and 25 for the effects container.
     */
    public static final int BASE_SORTING_VALUE = 15;
    public static final int GEM_SELECTION_SORTING_VALUE = BASE_SORTING_VALUE + 2;
    public static final int HINT_ARROW_SORTING_VALUE = BASE_SORTING_VALUE + 3;
    public static final int FX_CONTAINER_SORTING_VALUE = BASE_SORTING_VALUE + 10;
    public static final int FALLING_NUMBERS_SORTING_VALUE = BASE_SORTING_VALUE + 9;

    public static final int GEM_SWAP_TIME = 400;

    public static final int DROP_XDELAY = 5;
    public static final int DROP_DELAY = 10;

    public static final float HINT_ARROW_ALPHA_VALUE = 0.8f;

    public static final int NO_EFFECT = 0;
    public static final int MISS_TURN = 1;
    public static final int UPDATE_HERO_STATE = 2;
    public static final int REANIMATE = 3;

    public static final int BONUS_TURN_COUNT = 4;
    public static final int HEROIC_EFFORT_COUNT = 5;
    public static final int HEROIC_EFFORT_XP = 100;

    public static final int AI_MOVE_DELAY = 900;
    public static final int PAUSE_AFTER_MOVE = 400;
    public static final int PAUSE_AFTER_ITEM = 400;
    public static final int PAUSE_AFTER_SPELL = 400;
    public static final int PAUSE_BETWEEN_CASCADES = 100;
    public static final int PAUSE_FOR_ITEM_EFFECT = 2000;
    public static final int PAUSE_AFTER_MISS_MOVE = 2000;

    /**
     * FAST_SPIN_RATE is three times SPIN_RATE, which is pi.
     */
    public static final float SPIN_RATE = 3.1415927f;
    public static final float FAST_SPIN_RATE = 9.424778f;

    public static final int FALL_ACCELERATION = 2000;

    /**
     * Sizes and scales are not final, so other code can change them at run time.
     */
    public static int LARGE_GEM_SIZE = 60;
    public static int MEDIUM_GEM_SIZE = 48;
    public static int SMALL_GEM_SIZE = 40;
    public static int SPELL_WIDTH = 117;

    public static float LARGE_GEM_OVERLAY_SCALE = 1f;
    public static float MEDIUM_GEM_OVERLAY_SCALE = 0.8f;
    public static float SMALL_GEM_OVERLAY_SCALE = 0.67f;

    public static float SELECTION_ALPHA = 1f;
    public static float LARGE_GEM_SCALE = 1f;
    public static float MEDIUM_GEM_SCALE = 1f;
    public static float SMALL_GEM_SCALE = 1f;

    public static int PUZZLE_GEM_SIZE = 48;
    public static float PUZZLE_GEM_SCALE = 1f;
    public static int PUZZLE_GEM_STEP = 48;
    public static int PICK_GEM_STEP = 53;
    public static float PICK_GEM_SCALE = 1.10417f;

    public static int ARENA_LOWERLEFT_X = 161;
    public static int ARENA_LOWERLEFT_Y = 0;

    /**
     * The result adds a stagger of 10 per target row (less the offset) and 10 per target column to
     * the free-fall time sqrt(2d/a) in milliseconds. For example, with gem_step 48, falling from
     * (2,0) to (2,5) with offset 0: d = 240, sqrt(0.24) * 1000 ≈ 489.9, plus 50 + 20, which gives
     * 559.
     */
    public static DropTimeCalculator MakeDropTimeCalculator(final int gem_step) {
        return new DropTimeCalculator() {
            @Override
            public int invoke(int x, int y, int target_x, int target_y, int offset) {
                int dx = (Math.abs(x - target_x) * gem_step);
                int dy = Math.abs(y - target_y) * gem_step;

                return (int) (10 * (target_y - offset) + 10 * target_x + java.lang.Math.sqrt(2.0 * java.lang.Math.sqrt(dx * dx + dy * dy) / FALL_ACCELERATION) * 1000);
            }
        };
    }

    public static void init() {
        // Each call to init() replaces all three tables with new instances.
        WILDCARD_DIST = new HashMap();

        WILDCARD_DIST.put(GemType.Wildcard2, 7);
        WILDCARD_DIST.put(GemType.Wildcard3, 6);
        WILDCARD_DIST.put(GemType.Wildcard4, 5);
        WILDCARD_DIST.put(GemType.Wildcard5, 4);
        WILDCARD_DIST.put(GemType.Wildcard6, 3);
        WILDCARD_DIST.put(GemType.Wildcard7, 2);

        // GetAvailableSpells in the NPC checks spell costs only against the colours listed here.
        MANA_POOL_NAMES = new GemType[6];

        MANA_POOL_NAMES[0] = GemType.Red;
        MANA_POOL_NAMES[1] = GemType.Green;
        MANA_POOL_NAMES[2] = GemType.Blue;
        MANA_POOL_NAMES[3] = GemType.Yellow;
        MANA_POOL_NAMES[4] = GemType.Black;
        MANA_POOL_NAMES[5] = GemType.Power;


        ITEM_SLOT_NAMES = new String[6];

        ITEM_SLOT_NAMES[0] = "mainHand";
        ITEM_SLOT_NAMES[1] = "offHand";
        ITEM_SLOT_NAMES[2] = "helm";
        ITEM_SLOT_NAMES[3] = "armour";
        ITEM_SLOT_NAMES[4] = "jewellery";
        ITEM_SLOT_NAMES[5] = "feet";
    }
}
