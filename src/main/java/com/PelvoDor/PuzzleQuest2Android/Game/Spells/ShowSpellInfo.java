/*
 * A plain holder for heading, text and start time, returned by ShowStandardSpellHeader and handed
 * back to RemoveStandardSpellHeader.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

public class ShowSpellInfo {
    public int heading;
    public int text;
    public long startTime;

    public ShowSpellInfo() {}
    public ShowSpellInfo(int h, int t, long s) {
        heading = h;
        text = t;
        startTime = s;
    }
}
