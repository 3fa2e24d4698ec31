/*
 * Lets the player pick, create or delete a saved hero from HeroManager's list. SetupAndOpen stores
 * a result callback, which OnOpen asserts, and can limit the screen to continuing by hiding the
 * new and delete buttons. When the open animation ends, OnAnimOpen reloads the saves if they are
 * invalid or the device changed, and otherwise builds the list at once; it then fades in.
 * currentHeroIndex selects from saveList, and next and prev wrap around. Continue activates the
 * chosen hero and reports true, while Back or an empty list clears the heroes and fades out, after
 * which the callback gets false.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroData;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ShortenedValue;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.ArrayList;

public class SelectHeroMenu extends Menu
{

    /**
     * Snapshot from HeroManager.GetHeroList. It is null while a reload is pending, so next and
     * prev are ignored until it is rebuilt, and OnClose clears it.
     */
    protected ArrayList<HeroData> saveList;
    /**
     * Receives true when a hero is continued and false after the fadeout animation; OnClose resets
     * it to null.
     */
    protected BooleanFunc callback;
    /**
     * Position of the shown hero in saveList; SetCurrentHero is the only method that changes it.
     */
    protected int currentHeroIndex;
    protected boolean limitToContinue;

    public SelectHeroMenu()
    {
        Initialize("Assets\\Screens\\SelectHeroMenu.xml");
    }

    /**
     * Deletes the hero at currentHeroIndex through HeroManager's callback. On success the list is
     * rebuilt: an empty list moves on to hero creation, otherwise the previous hero is shown.
     * Example: deleting index 2 of 3 shows index 1 of the remaining 2, and deleting index 0 stays
     * on 0, which now holds the former second hero.
     */
    protected void DeleteCurrentHero()
    {
        BooleanFunc deleteCallback = new BooleanFunc()
        {
            @Override
            public void invoke(boolean success)
            {
                if (success)
                {
                    cMessageMenu.OpenMessageMenu("[DELETE_HEADING]", "[DELETE_CONFIRM]", new BasicFunc()
                    {
                        @Override
                        public void invoke()
                        {
                            saveList = HeroManager.GetHeroList();

                            if (saveList.size() == 0)
                            {
                                ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.CREATE_HERO);
                            }
                            else
                            {
                                //if there are no other heroes to cycle through
                                if (saveList.size() <= 1)
                                {
                                    hide_widget(SCREENS.SelectHeroMenu(), "butt_next");
                                    hide_widget(SCREENS.SelectHeroMenu(), "butt_prev");
                                }


                                if (currentHeroIndex == 0)
                                {
                                    SetCurrentHero(0);
                                }
                                else
                                {
                                    SetCurrentHero(currentHeroIndex - 1);
                                }
                            }
                        }
                    });
                }
                else
                {
                    // On failure the player is asked whether to retry. A false answer repeats the
                    // whole delete with the same index, and true leaves the hero in place.
                    YesNoMenu.OpenYesNoMenu("[WARNING]",
                                            "[RETRY_DELETE_MSG]",
                                            new BooleanFunc()
                    {
                        @Override
                        public void invoke(boolean cancelOption)
                        {
                            if (cancelOption == false)
                            {
                                DeleteCurrentHero();
                            }
                        }
                    },
                                            "[RETRY]", "[CONTINUE]");
                }

            }
        };

        HeroManager.DeleteHero(currentHeroIndex, deleteCallback);
    }

    /**
     * Clears every loaded hero and starts the fadeout, whose end reports false through the
     * callback.
     */
    protected void HeroesLost()
    {
        HeroManager.ClearHeroes();

        StartAnimation("fadeout");
    }

    @Override
    public void OnAnimFadeout(short animState)
    {
        // Only state 1 of the fadeout animation reports back, so the callback fires once per
        // fadeout.
        if (animState == 1)
        {
            callback.invoke(false);
        }
    }

    @Override
    public void OnAnimOpen(short animState)
    {
        if (animState == 1)
        {
            // Stale or invalid saves are reloaded before the list is shown; otherwise the current
            // list is used directly. The fade-in starts in both cases.
            if (HeroManager.AreSavesInvalid() || HeroManager.HasDeviceChangedSinceLoad())
            {
                ReloadHeroSaves();
            }
            else
            {
                SetupHeroList();
            }

            StartAnimation("fadein");
            // The screen stays hidden from OnOpen until this point, so nothing shows before the
            // open animation completes.
            m_fVisible = true;
        }
    }

    @Override
    public MessageStatus OnButton(long id, short x, short y)
    {
        if (id == get_widget_id(this, "butt_back"))
        {
            // Back discards the loaded heroes before fading out, so the caller gets false.
            HeroManager.ClearHeroes();
            StartAnimation("fadeout");
        }
        else if (id == get_widget_id(this, "butt_continue"))
        {
            // The active hero is set before the other heroes are cleared, so the chosen one is
            // kept.
            HeroManager.SetActiveHero(currentHeroIndex);
            HeroManager.ClearNonActiveHeroes();
            callback.invoke(true);
        }
        else if (id == get_widget_id(this, "butt_new"))
        {
            //if there is space for a new hero to be saved
            if (HeroManager.GetNumHeroes() < HeroManager.GetMaxNumberOfSaves())
            {
                // Loaded heroes are dropped before moving on to hero creation.
                HeroManager.ClearHeroes();

                ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.CREATE_HERO);

            }
            else //if there is no space for a new hero
            {
                cMessageMenu.OpenMessageMenu("[WARNING]", "[TOO_MANY_SAVES]");
            }
        }
        else if (id == get_widget_id(this, "butt_delete"))
        {// pop up a confirmation dialogue for hero deletion
            YesNoMenu.OpenYesNoMenu("[DELETE_HEADING]",
                                    "[DELETE_MSG]",
                                    new BooleanFunc()
            {
                @Override
                public void invoke(boolean cancel)
                {
                    if (cancel == false)
                    {
                        SCREENS.SelectHeroMenu().DeleteCurrentHero();
                    }
                }
            },
                                    "[YES]",
                                    "[NO]");
        }
        else if (id == get_widget_id(this, "butt_next"))
        {
            // Wraps forward: at index 2 of 3 heroes, next goes to 0.
            if (saveList != null)
            {
                if (currentHeroIndex + 1 >= saveList.size())
                {
                    SetCurrentHero(0);
                }
                else
                {
                    SetCurrentHero(currentHeroIndex + 1);
                }
            }
        }
        else if (id == get_widget_id(this, "butt_prev"))
        {
            if (saveList != null)
            {
                // Wraps backward: at index 0 of 3 heroes, prev goes to 2.
                if (currentHeroIndex == 0)
                {
                    SetCurrentHero(saveList.size() - 1);
                }
                else
                {
                    SetCurrentHero(currentHeroIndex - 1);
                }
            }
        }
        else
        {
            return super.OnButton(id, x, y);
        }


        return MessageStatus.MESSAGE_HANDLED;
    }

    @Override
    public MessageStatus OnClose()
    {
        // Unloads the room thumbnails that OnOpen loaded for the save image.
        AssetManager.raw_assets.UnloadAssetGroup("Rooms/Thumbnails");

        callback = null;

        if (saveList != null)
        {
            saveList.clear();
        }

        return super.OnClose();
    }

    @Override
    public MessageStatus OnKey(long key)
    {
        // Starts the fadeout and hands control from SELECT_HERO to the main menu; the key is still
        // passed on to the base class.
        if (key == SageInterface.BACK_BUTTON)
        {
            StartAnimation("fadeout");
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.MAIN);
        }

        return super.OnKey(key);
    }

    @Override
    public MessageStatus OnOpen()
    {
        // Hidden until OnAnimOpen finishes, which sets it visible again.
        m_fVisible = false;

        // The callback must already be set, which is why SetupAndOpen assigns it before calling
        // Open.
        Global.SAGE_ASSERT(callback != null, "SelectHeroMenu was not opened correctly.  Please open it with SetupAndOpen");

        AssetManager.raw_assets.LoadAssetGroup("Rooms/Thumbnails");

        return super.OnOpen();
    }

    /**
     * Nulls the list so navigation is ignored, then loads the heroes. If the saves are still
     * invalid after loading, the load runs again with no retry limit; otherwise the list is built.
     */
    protected void ReloadHeroSaves()
    {
        saveList = null;

        HeroManager.LoadHeroes(new BasicFunc()
        {
            @Override
            public void invoke()
            {
                if (HeroManager.AreSavesInvalid())
                {
                    ReloadHeroSaves();
                }
                else
                {
                    SetupHeroList();
                }
            }
        });
    }

    /**
     * Shows the hero at newIndex, which must lie within saveList. If the entry has no hero object
     * yet, RetrieveHero is asked for it and the same entry is read again. If it is still null, the
     * widgets keep the previous hero and Continue is not activated.
     */
    protected void SetCurrentHero(int newIndex)
    {
        currentHeroIndex = newIndex;

        final HeroData data = saveList.get(newIndex);

        if (data.hero == null)
        {
            HeroManager.RetrieveHero(newIndex);
        }

        final Hero hero = data.hero;

        if (hero != null)
        {
            // Stats are initialised and calculated before health is read, so the shown value is
            // current.
            hero.InitializeStats();
            hero.CalculateStats();

            set_image(this, "icon_portrait", String.format("%s_M", hero.portrait));
            set_text_raw(this, "str_name_value", hero.name);
            set_text_raw(this, "str_level_value", String.valueOf(hero.level));
            set_text_raw(this, "str_health_value", String.valueOf(hero.GetHealth()));

            int gold = hero.gold;

            // When ShortenValue returns a text key, that key is translated and used as a format
            // string for the shortened value; otherwise the raw gold number is shown.
            ShortenedValue shortValue = MenuHelpers.ShortenValue(gold);

            if (shortValue.str != null && !"".equals(shortValue.str))
            {
                set_text_raw(this, "str_gold_value", String.format(cTextSystem.translate_text(shortValue.str), shortValue.val));
            }
            else
            {
                set_text_raw(this, "str_gold_value", String.valueOf(gold));
            }

            // The thumbnail name is built from the hero's current room and comes from the
            // Rooms/Thumbnails group loaded in OnOpen.
            set_image(this, "icon_save_image", String.format("image_room_thumb_%s", hero.GetCurrentRoom()));
            activate_widget(this, "butt_continue");
        }
    }

    public void SetupAndOpen(BooleanFunc callback)
    {
        SetupAndOpen(callback, false);
    }

    /**
     * Open runs after the callback is stored, so OnOpen's assertion passes. The new and delete
     * buttons are then hidden or shown according to limitToContinue.
     */
    public void SetupAndOpen(BooleanFunc callback, boolean limitToContinue)
    {
        this.callback = callback;
        this.limitToContinue = limitToContinue;
        Open();

        if (limitToContinue)
        {
            hide_widget(this, "butt_new");
            hide_widget(this, "butt_delete");
        }
        else
        {
            activate_widget(this, "butt_new");
            activate_widget(this, "butt_delete");
        }
    }

    /**
     * Reads the hero list fresh. An empty list is treated as losing every hero; otherwise the
     * first hero is shown, and the next and prev buttons appear only when there is more than one.
     */
    protected void SetupHeroList()
    {
        saveList = HeroManager.GetHeroList();

        if (saveList.size() == 0)
        {
            HeroesLost();
        }
        else
        {
            SetCurrentHero(0);

            if (saveList.size() <= 1)
            {
                hide_widget(this, "butt_next");
                hide_widget(this, "butt_prev");
            }
            else
            {
                activate_widget(this, "butt_next");
                activate_widget(this, "butt_prev");
            }
        }
    }
}
