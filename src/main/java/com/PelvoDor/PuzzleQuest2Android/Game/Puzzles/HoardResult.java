/*
 * Plain mutable holder pairing a gold amount with a list of items.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;

import java.util.ArrayList;

public class HoardResult {
    public int gold;
    /**
     * Null until a caller assigns a list.
     */
    public ArrayList<Item> items;
}
