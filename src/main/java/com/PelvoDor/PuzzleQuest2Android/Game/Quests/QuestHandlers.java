package com.PelvoDor.PuzzleQuest2Android.Game.Quests;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Stats;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;

public class QuestHandlers
{
    public static final int index_complete = 61;
    
    /**
     * A shorter play time gives a larger stat: play_time 3600 gives 99999999-3600 = 99996400.
     * GATEHACKER is awarded only when both knock and pick counts are zero.
     */
    public static void OnComplete()
    {
        Hero hero = HeroManager.GetActiveHero();
        
        //Playthrough stat: a shorter play time gives a higher value.
        Stats.AdjustSPStat(hero.GetClassForStats(), "MINPLAYTHROUGH", 99999999-hero.play_time);
        
        //Achievement for finishing with 0 lockpick and 0 knock games (gatehacker)
        if(hero.knockGameCount == 0 && hero.pickGameCount == 0)
            Achievement.AwardAchievement("GATEHACKER");
    }
    
    
}
