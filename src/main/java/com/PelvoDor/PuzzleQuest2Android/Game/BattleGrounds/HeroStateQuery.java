/*
 * Pairs a current int with an original int, both given at construction and publicly writable.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

public class HeroStateQuery
{
    public int current;
    public int original;

    public HeroStateQuery(int current, int original)
    {
        this.current = current;
        this.original = original;
    }
}
