/*
 * Static registry of heroes backed by the save-game system: a list of HeroData entries, an
 * active-hero reference into that list, and flags that gate saving. LoadHeroes fills the list with
 * one entry per enumerated save and leaves each hero unloaded; RetrieveHero or ReloadActiveHero
 * then loads a hero from its handle, and SetActiveHero chooses an entry. Saving, deleting and the
 * load enumeration open SaveGameManager with Init and close it afterwards, reporting through
 * callbacks. All state is static, so every caller shares the same list and active hero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGameManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Central manager class for loading Hero objects from the Hero saving system.
 *
 */
public class HeroManager
{
    /**
     * Default maximum number of saves.
     */
    static final int DEFAULT_MAX_NUMBER_OF_SAVES = 256;

    /**
     * List of all Hero Saved game information including data for retrieving heroes (unloaded heroes will be null)
     */
    protected static ArrayList<HeroData> heroList;

    /**
     * Whether hero saving is enabled
     */
    protected static boolean saveHeroEnabled;

    /**
     * Whether to allow saving of heroes to the savegame system
     */
    protected static boolean saveSystemEnabled;

    /**
     * The maximum number of saves.
     */
    protected static int maxSaves = DEFAULT_MAX_NUMBER_OF_SAVES;

    /**
     * Whether the loaded saves have been invalidated
     */
    protected static boolean savesInvalidated;

    /**
     * Boolean to keep track of whether the device has changed since
     * the time of load
     */
    protected static boolean deviceChangedSinceLoad;

    /**
     * The current hero, it is really just a pointer to the appropriate HeroData in HeroList
     */
    protected static HeroData activeHero;

    /**
     * Creates the list on first use, so this works before LoadHeroes; the entry has no save handle
     * until SaveActiveHero creates one, and it is not made active.
     */
    public static HeroData AddNewHero(Hero blankHero)
    {
        if(heroList == null)
        {
            heroList = new ArrayList<HeroData>();
        }

        HeroData tempHeroData = new HeroData(blankHero);
        heroList.add(tempHeroData);
        return tempHeroData;
    }

    public static boolean AreSavesInvalid()
    {
        return savesInvalidated;
    }

    /**
     * Empties the list in place, so any reference obtained from GetHeroList also becomes empty;
     * the list itself stays non-null if it existed.
     */
    public static void ClearHeroes()
    {
        if(heroList != null)
        {
            for(HeroData data : heroList)
            {
                if(data.hero != null)
                {
                    GameObjectManager.Destroy(data.hero);
                }
            }

            heroList.clear();
        }

        savesInvalidated = false;
        SetDeviceChangedSinceLoad(false);
        activeHero = null;
    }

    /**
     * Requires an active hero; afterwards the list holds only that entry at index 0, so indexes
     * taken before the call no longer apply.
     */
    public static void ClearNonActiveHeroes()
    {
        Global.SAGE_ASSERT(activeHero != null, "");

        if(heroList != null)
        {
            if(heroList.size() > 0)
            {
                for(HeroData data : heroList)
                {
                    if((activeHero != data) && (data.hero != null))
                    {
                        GameObjectManager.Destroy(data.hero);
                    }
                }
            }
        }

        // A new list is assigned rather than clearing the old one, so a list obtained earlier from
        // GetHeroList still holds the old entries.
        heroList = new ArrayList<HeroData>();
        heroList.add(activeHero);
    }

    /**
     * Deletes the save first, if there is one, and only on success removes the entry and destroys
     * its hero; with no save handle the entry is removed directly. ContinueCallback runs in both
     * cases but is not told the outcome.
     */
    public static void DeleteHero(final int index, final BasicFunc ContinueCallback)
    {
        // index must be valid; the callback fetches the same index again, which DeleteSave reaches
        // before returning, so the list must not change in between.
        final SaveGame saveHandle = heroList.get(index).saveHandle;

        Global.WRITELINE("[HeroSaveManager] DeleteHero at index=%s, saveHandle.FileName=%s", index, saveHandle != null ? saveHandle.FileName() : null);

        final BooleanFunc continueFunc = new BooleanFunc()
        {
            @Override
            public void invoke(boolean success)
            {
                if(success)
                {
                    // Taken before removal so its hero can still be destroyed once the entry is
                    // out of the list.
                    HeroData hd = heroList.get(index);
                    heroList.remove(index);
                    if(hd.hero != null)
                    {
                        GameObjectManager.Destroy(hd.hero);
                    }
                }

                ContinueCallback.invoke();
            }
        };

        if(saveHandle != null)
        {
            DeleteSave(saveHandle, continueFunc);
        }
        else
        {
            continueFunc.invoke(true);
        }
    }

    /**
     * Same flow as the BasicFunc overload, but the success flag is passed on to the caller.
     */
    public static void DeleteHero(final int index, final BooleanFunc ContinueCallback)
    {
        SaveGame saveHandle = heroList.get(index).saveHandle;

        BooleanFunc tempFunc = new BooleanFunc()
        {
            @Override
            public void invoke(boolean success)
            {
                if(success)
                {
                    HeroData hd = heroList.get(index);
                    heroList.remove(index);
                    if(hd.hero != null)
                    {
                        GameObjectManager.Destroy(hd.hero);
                    }
                }

                ContinueCallback.invoke(success);
            }
        };

        if(saveHandle != null)
        {
            DeleteSave(saveHandle, tempFunc);
        }
        else
        {
            tempFunc.invoke(true);
        }
    }

    /**
     * Runs synchronously: Init, delete, Close, then onComplete with the result, so the caller's
     * callback finishes before DeleteHero returns.
     */
    protected static void DeleteSave(SaveGame sg, BooleanFunc onComplete)
    {
        SaveGameManager.Init();

        boolean deleted = SaveGameManager.Delete(sg);

        SaveGameManager.Close();

        if(deleted)
        {
            onComplete.invoke(true);
        }
        else
        {
            onComplete.invoke(false);
        }
    }

    /**
     * Also turns hero saving off, while saveSystemEnabled keeps its value.
     */
    public static void Destroy()
    {
        ClearHeroes();
        ResetActiveHero();
        saveHeroEnabled = false;
    }

    /**
     * Null when no entry is active, and also when the active entry has not been loaded yet.
     */
    public static Hero GetActiveHero()
    {
        if(activeHero != null)
        {
            return activeHero.hero;
        }
        return null;
    }

    /**
     * Returns the live list, not a copy; later removals through this class show up in it.
     */
    public static ArrayList<HeroData> GetHeroList()
    {
        Global.SAGE_ASSERT(heroList != null, "[HeroSaveManager] Error: Hero list is not currently loaded, you need to call LoadHeroes first.");
        Global.SAGE_ASSERT(!savesInvalidated, "[HeroSaveManager] Error: Saves have been invalidated, you need to check HeroSaveManager:AreSavesInvalid() before calling GetHeroList, and reload if AreSavesInvalid is true");
        return heroList;
    }

    public static int GetMaxNumberOfSaves()
    {
        return maxSaves;
    }

    /**
     * Reports 0 while the save system is disabled even if entries exist, e.g. after AddNewHero.
     */
    public static int GetNumHeroes()
    {
        if(IsSaveSystemEnabled() && (heroList != null))
        {
            return heroList.size();
        }
        else
        {
            return 0;
        }
    }

    public static boolean HasDeviceChangedSinceLoad()
    {
        return deviceChangedSinceLoad;
    }

    public static boolean IsHeroSaveEnabled()
    {
        return saveHeroEnabled;
    }

    public static boolean IsSaveEnabled()
    {
        return saveHeroEnabled && saveSystemEnabled;
    }

    public static boolean IsSaveSystemEnabled()
    {
        return saveSystemEnabled;
    }

    /**
     * When the save system is disabled nothing happens and ContinueCallback is never invoked;
     * otherwise it is invoked from inside the Runnable given to Scheduler.StartThread, after the
     * list is rebuilt.
     */
    public static void LoadHeroes(final BasicFunc ContinueCallback)
    {
        if(IsSaveSystemEnabled())
        {
            Scheduler.StartThread(new Runnable()
            {
                @Override
                public void run()
                {
                    long startTime = PQ2.xGetSystemTime();

                    // Destroys loaded heroes and drops the active hero, so any entry chosen before
                    // loading is gone.
                    ClearHeroes();

                    // Entries hold only a save handle; each hero stays null until RetrieveHero
                    // loads it.
                    heroList = new ArrayList<HeroData>();

                    SaveGameManager.Init();

                    Iterator<SaveGame> saves = SaveGameManager.EnumerateSaves();

                    while(saves.hasNext())
                    {
                        SaveGame sg = saves.next();
                        heroList.add(new HeroData(sg));

                        long endTime = PQ2.xGetSystemTime();

                        // after every 30 ms of loading, pause briefly
                        if((endTime - startTime) > 30)
                        {
                            // startTime is taken before the sleep, so the 30 ms spent sleeping
                            // counts toward the next interval.
                            startTime = endTime;

                            try
                            {
                                Thread.sleep(30);
                            }
                            catch(InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Closed before the callback so the save system is released by the time
                    // callers continue.
                    SaveGameManager.Close();

                    ContinueCallback.invoke();
                }
            });
        }
    }

    /**
     * Removes the first entry whose hero is the same object by identity; the hero is not
     * destroyed, activeHero is untouched, and no match leaves the list unchanged.
     */
    public static void ReleaseHero(Hero hero)
    {
        Global.SAGE_ASSERT(heroList != null, "[HeroSaveManager:ReleaseHero] Error, no heroes currently loaded, nothing to release.");

        for(int i = 0; i < heroList.size(); i++)
        {
            HeroData hd = heroList.get(i);
            if(hero == hd.hero)
            {
                heroList.remove(i);
                break;
            }
        }
    }

    /**
     * Removes without destroying the hero; entries after index shift down by one.
     */
    public static void ReleaseHeroByIndex(int index)
    {
        Global.SAGE_ASSERT(heroList != null, "[HeroSaveManager:ReleaseHeroByIndex] Error, no heroes currently loaded, nothing to release.");
        heroList.remove(index);
    }

    // reloads the active hero from its save
    public static void ReloadActiveHero()
    {
        // Requires an active hero. Because the old hero is destroyed before Load, a null result
        // leaves the entry with no hero.
        HeroData hd = activeHero;
        if(hd.saveHandle == null)
        {
            return;
        }
        if(hd.hero != null)
        {
            GameObjectManager.Destroy(hd.hero);
            hd.hero = null;
        }
        Hero hero = hd.saveHandle.Load();
        if(hero != null)
        {
            hd.hero = hero;
        }
    }

    public static void ResetActiveHero()
    {
        activeHero = null;
    }

    public static void ResetSaving()
    {
        SetHeroSaveEnabled(true);
        SetSaveSystemEnabled(true);
    }

    /**
     * For an entry with a handle and no hero yet; a failed load only prints a message and leaves
     * hero null.
     */
    public static void RetrieveHero(int index)
    {
        Global.SAGE_ASSERT(heroList != null, "Hero list has not been loaded");
        HeroData hd = heroList.get(index);
        Global.SAGE_ASSERT(hd.saveHandle != null, "No save handle for this position.  This really should not happen!");
        Global.SAGE_ASSERT(hd.hero == null, "Hero has already been retrieved!");

        Hero hero = hd.saveHandle.Load();
        if(hero != null)
        {
            hd.hero = hero;
        }
        else
        {
            Global.DPRINT("An error occurred while loading");
        }
    }

    /**
     * With saving off, the callback runs at once. With saving on, an active hero is required, a
     * missing handle is created and kept on the entry for later saves and deletes, and after a
     * failed save the callback is not called.
     */
    public static void SaveActiveHero(final BasicFunc continueCallback)
    {
        if(IsHeroSaveEnabled() && IsSaveSystemEnabled())
        {
            Global.WRITELINE("[HeroSaveManager:SaveActiveHero] Saving currently enabled, attempting save.");
            SaveGameManager.Init();
            HeroData hd = activeHero;
            if(hd.saveHandle == null)
            {
                hd.saveHandle = SaveGameManager.Create();
            }

            boolean saved = hd.saveHandle.Save(hd.hero);

            SaveGameManager.Close();

            if(saved)
            {
                continueCallback.invoke();
            }
            else
            {
                Global.DPRINT("An error occurred during the save process.");
            }
        }
        else
        {
            Global.WRITELINE("[HeroSaveManager:SaveActiveHero] Saving currently disabled.  Just calling continueCallback");

            continueCallback.invoke();
        }
    }

    /**
     * Ignores both enabled flags and only needs an active hero; here the callback runs before
     * SaveGameManager.Close.
     */
    public static void SaveActiveHeroDebug(final BasicFunc continueCallback)
    {
        if(activeHero != null)
        {
            SaveGameManager.Init();
            HeroData hd = activeHero;
            if(hd.saveHandle == null)
            {
                hd.saveHandle = SaveGameManager.Create();
            }

            if(hd.saveHandle.SaveDebug(hd.hero))
            {
                continueCallback.invoke();
            }
            else
            {
                Global.DPRINT("An error occurred during the save process.");
            }

            SaveGameManager.Close();
        }
        else
        {
            continueCallback.invoke();
        }
    }

    /**
     * Stores the list entry itself, so a hero later loaded into that entry is seen through
     * GetActiveHero.
     */
    public static void SetActiveHero(int heroIndex)
    {
        activeHero = heroList.get(heroIndex);
    }

    /**
     * Matches by object identity and takes the first hit; with no match the active hero stays as
     * it was.
     */
    public static void SetActiveHero(Hero hero)
    {
        int heroIndex = 0;
        for(HeroData hd : heroList)
        {
            if((hd.hero != null) && (hd.hero == hero))
            {
                SetActiveHero(heroIndex);
                break;
            }
            ++heroIndex;
        }
    }

    public static void SetDeviceChangedSinceLoad(boolean value)
    {
        deviceChangedSinceLoad = value;
    }

    public static void SetHeroSaveEnabled(boolean value)
    {
        saveHeroEnabled = value;
    }

    /**
     * Only stored and returned here; nothing in this class checks the list size against it.
     */
    public static void SetMaxNumberOfSaves(int value)
    {
        maxSaves = value;
    }

    public static void SetSaveSystemEnabled(boolean value)
    {
        saveSystemEnabled = value;
    }
}
