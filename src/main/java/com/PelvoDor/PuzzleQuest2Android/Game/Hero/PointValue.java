package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

/**
 *Assist class to set the values of certain stats

 */
public class PointValue
{
    
    public BaseStat type;
    public float value;
    
    /**
     * Pairs one base stat with a float amount.
     */
    public PointValue(BaseStat type, float value)
    { 
        this.type = type;
        this.value = value;
    }
}
