/*
 * Drives the quest log screen, which pages through the hero's running and completed quests in two
 * tabs, six rows at a time, and shows the logged steps of one quest. OnOpen reads the active hero
 * and builds both sorted lists. OnRefresh or a tab button then calls ShowActiveQuests or
 * ShowCompletedQuests, which clear the widgets, scroll to the top and fill the rows through
 * UpdateQuestLogList. Each tab keeps its own first-row and selected-row positions. Some helpers
 * pick a list by the name "active_quests" or "completed_quests", others by active_tab. Ticking a
 * row's checkbox makes that quest the hero's tracked quest, and OnClose refreshes the world map's
 * quest directions when that choice changed.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticString;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class QuestLogMenu extends Menu {
    /**
     * Quest index of the tracked quest, compared with QuestState.index; -1 after the player
     * unticks it, and ShowActiveQuests treats any value of 0 or less as no tracked quest.
     */
    int active_quest;
    ArrayList<QuestState> active_quests;
    /**
     * Position in active_quests of the selected row.
     */
    int active_currIndex;
    /**
     * Position in active_quests shown in row 1; rows 1 to 6 show positions active_firstIndex to
     * active_firstIndex + 5.
     */
    int active_firstIndex;
    /**
     * Selected tab; OnOpen does not reset it, so OnRefresh reopens the log on the tab that was
     * last shown.
     */
    public int active_tab = TAB_ACTIVE;
    ArrayList<QuestState> completed_quests;
    int completed_currIndex;
    int completed_firstIndex;
    Hero hero;
    /**
     * Tracked quest as read in OnOpen, so OnClose can tell whether the player changed it.
     */
    int orig_active_quest = -1;
    public static final int LIST_SIZE = 6; //Number of items to show in the list.
    public static final int QUESTSTEP_LIST_SIZE = 4; //Number of quest steps to show.
    public static final int TAB_ACTIVE = 1;
    public static final int TAB_COMPLETE = 2;

    public QuestLogMenu() {
        // The widget names used below, such as str_quest1 to str_quest6 and check_quest1 to
        // check_quest6, are looked up in the layout loaded here.
        Initialize("Assets\\Screens\\QuestlogMenu.xml");
    }

    /**
     * Returns the 1-based screen row of the selection: with first index 6 and selected index 8 it
     * gives 8 - 6 + 1 = 3. Any name but "active_quests", or a negative active selection, reads the
     * completed indices, and -1 comes back when the chosen selected index is negative.
     */
    private int GetCurrentField(String i_list_name) {
        int i_draw_field;
        int i_first_index;
        int i_curr_index;

        if (i_list_name.equals("active_quests") && active_currIndex >= 0) {
            i_first_index = active_firstIndex;
            i_curr_index = active_currIndex;
        } else if (completed_currIndex >= 0) {
            i_first_index = completed_firstIndex;
            i_curr_index = completed_currIndex;
        } else {
            return -1;
        }

        i_draw_field = (i_curr_index - i_first_index) + 1;
        return i_draw_field;
    }

    /**
     * Any tab value other than TAB_ACTIVE yields the completed list.
     */
    private ArrayList<QuestState> GetCurrentList() {
        ArrayList<QuestState> i_list;

        if (active_tab == TAB_ACTIVE) {
            i_list = active_quests;
        } else {
            i_list = completed_quests;
        }

        return i_list;
    }

    /**
     * First visible position of the list for the selected tab, chosen the same way as
     * GetCurrentList.
     */
    private int GetCurrentListFirstIndex() {
        int i_first_index;

        if (active_tab == TAB_ACTIVE) {
            i_first_index = active_firstIndex;
        } else {
            i_first_index = completed_firstIndex;
        }

        return i_first_index;
    }

    /**
     * Maps active_tab to the list name the name-based helpers expect.
     */
    private String GetCurrentListName() {
        String i_list;

        if (active_tab == TAB_ACTIVE) {
            i_list = "active_quests";
        } else {
            i_list = "completed_quests";
        }

        return i_list;
    }

    /**
     * Any name other than "active_quests" selects the completed list.
     */
    private ArrayList<QuestState> GetList(String i_list_name) {
        ArrayList<QuestState> list;

        if (i_list_name.equals("active_quests")) {
            list = active_quests;
        } else {
            list = completed_quests;
        }

        return list;
    }

    /**
     * Same name rule as GetList, returning that list's first visible position.
     */
    private int GetListFirstIndex(String i_list_name) {
        int i_first_index;

        if (i_list_name.equals("active_quests")) {
            i_first_index = active_firstIndex;
        } else {
            i_first_index = completed_firstIndex;
        }

        return i_first_index;
    }

    /**
     * Selects position i_index. An out-of-range index only logs a warning and changes nothing.
     * When the index lies outside the six visible rows, the list first scrolls by the distance
     * from the current selection: with first index 0, selection 0 and index 8, 8 - 0 >= 6, so
     * ScrollList moves the first index to 8, and the selection is then set to 8.
     */
    private void NavigateTo(String i_list_name, int i_index) {
        ArrayList<QuestState> list;

        list = GetList(i_list_name);

        if (i_index < 0 || i_index >= list.size()) {
            Global.WRITELINE(String.format("WARNING! QuestLogMenu.NavigateTo() called but index=%s. (List for %s has %s entries)", i_index, i_list_name, list.size()));
            Global.WRITELINE("(Did you forget to pass the name of the listbox?)");
            return;
        }

        if (i_list_name.equals("active_quests")) {
            if (i_index - active_firstIndex >= LIST_SIZE || i_index < active_firstIndex) {
                Global.WRITELINE("QuestLogMenu.NavigateTo: Edge condition hit, index=%s", i_index);
                ScrollList(i_list_name, i_index - active_currIndex);
                active_currIndex = Math.min(Math.max(i_index, 0), list.size() - 1);
            } else {
                active_currIndex = Math.min(Math.max(i_index, 0), list.size() - 1);
            }
        } else {
            if (i_index - completed_firstIndex >= LIST_SIZE || i_index < completed_firstIndex) {
                Global.WRITELINE("QuestLogMenu.NavigateTo: Edge condition hit, index=%s", i_index);
                ScrollList(i_list_name, i_index - completed_currIndex);
                completed_currIndex = Math.min(Math.max(i_index, 0), list.size() - 1);
            } else {
                completed_currIndex = Math.min(Math.max(i_index, 0), list.size() - 1);
            }
        }

        return;
    }

    /**
     * Blanks a 1-based row by hiding its text and pad and clearing its type icon. On the active
     * list the checkbox is also unticked and hidden, so an empty row shows no leftover tick.
     */
    private void NoData(String i_list_name, int i_widget_index) {
        if (i_list_name.equals("active_quests")) {
            hide_widget(this, String.format("str_quest%s", i_widget_index));
            String i_check = String.format("check_quest%s", i_widget_index);
            set_widget_value(this, i_check, 0);
            set_image(this, String.format("icon_quest%s_type", i_widget_index), "");
            hide_widget(this, i_check);
            hide_widget(this, String.format("pad_quest%s", i_widget_index));
        } else {
            hide_widget(this, String.format("str_quest%s", i_widget_index));
            hide_widget(this, String.format("pad_quest%s", i_widget_index));
            set_image(this, String.format("icon_quest%s_type", i_widget_index), "");
        }

        return;
    }

    /**
     * Relative scroll from the list's current first index; the prev and next buttons pass minus
     * and plus LIST_SIZE.
     */
    private void ScrollList(String i_list_name, int i_offset) {
        ScrollTo(i_list_name, GetListFirstIndex(i_list_name) + i_offset);
    }

    /**
     * Sets the first visible position and keeps the selection on the same screen row. The selected
     * row is read before the first index changes: with row 3 selected at first index 0, scrolling
     * to 6 sets the selection to 6 + 3 - 1 = 8.
     */
    private void ScrollTo(String i_list_name, int i_first_index) {
        int i_index;
        int i_old_first_index;
        int i_active_field;
        ArrayList<QuestState> list;

        list = GetList(i_list_name);

        // Clamps the target to 0 through size - 1. For an empty list this gives -1, and the next
        // clamp raises the stored first index back to 0.
        i_index = Math.min(Math.max(0, i_first_index), list.size() - 1);
        i_old_first_index = GetListFirstIndex(i_list_name);
        i_active_field = GetCurrentField(i_list_name);

        if (i_list_name.equals("active_quests")) {
            active_firstIndex = Math.max(Math.min(i_index, active_quests.size()), 0);
        } else {
            completed_firstIndex = Math.max(Math.min(i_index, completed_quests.size()), 0);
        }

        // Rows are redrawn only when the first index actually moved, so callers that scroll to the
        // current position must redraw themselves.
        if (i_old_first_index != GetListFirstIndex(i_list_name)) {
            UpdateQuestLogList(i_list_name);
        }

        // The two values differ only when the clamp above gave -1 for an empty list; in that case
        // the selection is set to that value.
        if (i_list_name.equals("active_quests")) {
            if (active_firstIndex == i_index) {
                active_currIndex = active_firstIndex + i_active_field - 1;
            } else {
                active_currIndex = i_index;
            }
        } else {
            if (completed_firstIndex == i_index) {
                completed_currIndex = completed_firstIndex + i_active_field - 1;
            } else {
                completed_currIndex = i_index;
            }
        }

        // The prev button is hidden on the first page.
        if (i_index == 0) {
            hide_widget(this, "butt_prev");
        } else {
            activate_widget(this, "butt_prev");
        }

        // The next button is hidden when no rows follow the visible ones: with 10 quests, first
        // index 3 shows positions 3 to 8 and keeps the button, while first index 4 gives 4 > 10 -
        // 1 - 6 and hides it.
        if (i_index > (list.size() - 1) - LIST_SIZE) {
            hide_widget(this, "butt_next");
        } else {
            activate_widget(this, "butt_next");
        }

    }

    /**
     * Fills one 1-based row with the quest name and a main or side type icon. For the active list
     * it also shows the pad and a checkbox that is ticked only for the tracked quest. The checkbox
     * is not clickable, so clicks reach it through the pad in OnMouseLeftButton.
     */
    private void SetData(String i_list_name, QuestState i_data, int i_widget_index)
    {
        if (i_list_name.equals("active_quests")) {
            activate_widget(this, String.format("str_quest%s", i_widget_index));
            set_text(this, String.format("str_quest%s", i_widget_index), Quest.GetQuestName(i_data.index));

            // Drawing the active list while the completed tab is selected hides the checkbox and
            // leaves the pad as it was.
            if (active_tab == TAB_COMPLETE) {
                hide_widget(this, String.format("check_quest%s", i_widget_index));
            } else {
                activate_widget_nonclickable(this, String.format("check_quest%s", i_widget_index));

                if (i_data.index == active_quest)
                    set_widget_value(this, String.format("check_quest%s", i_widget_index), 1);
                else
                    set_widget_value(this, String.format("check_quest%s", i_widget_index), 0);

                activate_widget(this, String.format("pad_quest%s", i_widget_index));
            }
            String i_type = String.format("icon_quest%s_type", i_widget_index);

            if (i_data.GetQuestData().type == QuestTypeType.main) {
                set_image(this, i_type, "img_questlog_type_main");
            } else {
                set_image(this, i_type, "img_questlog_type_side");
            }

        } else {
            activate_widget(this, String.format("str_quest%s", i_widget_index));
            set_text(this, String.format("str_quest%s", i_widget_index), Quest.GetQuestName(i_data.index));
            activate_widget(this, String.format("pad_quest%s", i_widget_index));
            String i_type = String.format("icon_quest%s_type", i_widget_index);

            if (i_data.GetQuestData().type == QuestTypeType.main) {
                set_image(this, i_type, "img_questlog_type_main");
            } else {
                set_image(this, i_type, "img_questlog_type_side");
            }
        }

        return;
    }

    /**
     * Redraws all six rows from the list's first visible position. With 8 quests and first index
     * 6, rows 1 and 2 show positions 6 and 7, and rows 3 to 6 are blanked by NoData.
     */
    private void UpdateQuestLogList(String i_list_name) {
        ArrayList<QuestState> list;
        int i_startIndex;

        list = GetList(i_list_name);
        i_startIndex = GetListFirstIndex(i_list_name);

        for (int i_field = 0; i_field < LIST_SIZE; i_field++) {
            if (i_field + i_startIndex < list.size()) {
                SetData(i_list_name, list.get(i_startIndex + i_field), i_field + 1);
            } else {
                NoData(i_list_name, i_field + 1);
            }
        }
    }

    /**
     * Empties the text of the six rows and four step lines and hides the step strikethroughs.
     * Checkbox values are reset only for the active tab. Rows are not hidden here; the following
     * UpdateQuestLogList decides that.
     */
    public void ClearQuestLists(int i_tab_id) {
        for (int i_field = 1; i_field <= LIST_SIZE; i_field++) {
            set_text_raw(this, String.format("str_quest%s", i_field), "");
            if (i_tab_id == TAB_ACTIVE) {
                set_widget_value(this, String.format("check_quest%s", i_field), 0);

            }
        }

        for (int i_field = 1; i_field <= QUESTSTEP_LIST_SIZE; i_field++) {
            set_text_raw(this, String.format("str_quest_step%s", i_field), "");
            hide_widget(this, String.format("icon_step%s_strikethrough", i_field));
        }
    }

    /**
     * Matches the widget id against ids looked up by name on each call. Any other id on the active
     * tab goes to ProcessCheckBoxes, whose result decides whether the click counts as handled. On
     * the completed tab an unmatched id is still reported as handled.
     */
    @Override
    public MessageStatus OnButton(long i_widgetid, short x, short y) {
        String i_list;

        boolean handled = true;


        i_list = GetCurrentListName();

        if (i_widgetid == get_widget_id(this, "butt_close")) {
            SCREENS.Close(SCREENS.MenuLabel.QUESTLOG);
        }
        else if (i_widgetid == get_widget_id(this, "butt_prev")) {
            // Pages by a full screen; ScrollTo clamps the result to the list bounds.
            ScrollList(i_list, -(LIST_SIZE));
        }
        else if (i_widgetid == get_widget_id(this, "butt_next")) {
            ScrollList(i_list, LIST_SIZE);
        }
        else if (i_widgetid == get_widget_id(this, "butt_quests")) {
            // The tab is set before redrawing because ShowActiveQuests, SetData and ShowQuestInfo
            // read active_tab.
            active_tab = TAB_ACTIVE;
            ShowActiveQuests();
        }
        else if (i_widgetid == get_widget_id(this, "butt_complete_quests")) {
            active_tab = TAB_COMPLETE;
            ShowCompletedQuests();
        }
        else if (i_list.equals("active_quests")) {
            handled = ProcessCheckBoxes(i_widgetid);
        }

        return handled ? MessageStatus.MESSAGE_HANDLED : MessageStatus.MESSAGE_NOT_HANDLED;
    }

    @Override
    public MessageStatus OnClose() {
        // Directions are refreshed only when the tracked quest changed and the world map screen
        // exists and is open.
        if (active_quest != orig_active_quest && SCREENS.RawGet(SCREENS.MenuLabel.WORLDMAP) && SCREENS.WorldMapMenu().IsOpen()) {
            WorldMapView i_view;

            i_view = SCREENS.WorldMapMenu().GetWorld();

            if (i_view != null) {
                i_view.UpdateQuestDirections(hero);
            }
        }

        ((cStaticString) GetWidget("str_description")).setLocalScale(1.0f);

        // The lists and hero stay null until OnOpen runs again, so the list methods cannot be used
        // on a closed log.
        active_quests = null;
        completed_quests = null;
        hero = null;

        // A quest banner left open by this screen is closed with it.
        if (SCREENS.QuestBanner().IsOpen()) {
            SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER);
        }

        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * The back button closes the log; other keys go to the base menu.
     */
    @Override
    public MessageStatus OnKey(long i_keycode) {
        if (i_keycode == SageInterface.BACK_BUTTON) {
            Close();
            return MessageStatus.MESSAGE_HANDLED;
        } else {
            return super.OnKey(i_keycode);
        }

    }

    @Override
    public MessageStatus OnMouseLeave(long i_resolved_id, short x, short y) {
        // The row highlight is hidden when the pointer leaves.
        hide_widget(this, "icon_quest_highlight");
        return MessageStatus.MESSAGE_HANDLED;
    }

    @Override
    public MessageStatus OnMouseLeftButton(long i_widgetid, short x, short y, boolean released) {
        // Runs the hover logic first, so the clicked row is highlighted and its quest details are
        // shown.
        OnMouseMove(i_widgetid, x, y, released);

        // Only the press toggles a checkbox. A press on pad N is forwarded as a click on
        // check_quest N, and a release returns not handled.
        if (!released) {
            for (int i_field = 1; i_field <= LIST_SIZE; i_field++) {
                if (i_widgetid == get_widget_id(this, String.format("pad_quest%s", i_field))) {
                    ProcessCheckBoxes(get_widget_id(this, String.format("check_quest%s", i_field)));
                    break;
                }
            }

            return MessageStatus.MESSAGE_HANDLED;
        }

        return MessageStatus.MESSAGE_NOT_HANDLED;
    }


    /**
     * When the pointer is over pad N, moves the highlight to 5 pixels above that pad and shows the
     * details of the quest at first index + N - 1. For example, row 2 at first index 6 is position
     * 7. Any other widget leaves the display unchanged and still reports handled.
     */
    @Override
    public MessageStatus OnMouseMove(long i_widgetid, short x, short y, boolean hover) {
        ArrayList<QuestState> list;

        list = GetCurrentList();

        for (int i_field = 1; i_field <= LIST_SIZE; i_field++) {
            String i_pad = String.format("pad_quest%s", i_field);

            if (i_widgetid == get_widget_id(this, i_pad)) {
                activate_widget(this, "icon_quest_highlight");
                set_widget_position(this, "icon_quest_highlight", get_widget_x(this, i_pad), (short) (get_widget_y(this, i_pad) - 5));
                QuestState i_data = (i_field > GetCurrentListFirstIndex() + LIST_SIZE) ? null : list.get(GetCurrentListFirstIndex() + (i_field - 1));
                ShowQuestInfo(i_data != null ? i_data.index : -1);
                break;
            }
        }

        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * Shrinks the description text to 0.84, which OnClose sets back to 1.0. It then reads the hero
     * and tracked quest, remembers the tracked quest for OnClose and rebuilds the sorted lists. It
     * draws no rows itself; OnRefresh fills them from active_tab.
     */
    @Override
    public MessageStatus OnOpen() {
        ((cStaticString) GetWidget("str_description")).setLocalScale(0.84f);

        hero = HeroManager.GetActiveHero();
        active_quest = hero.GetActiveQuest();
        orig_active_quest = active_quest;

        SetupQuestLists();

        // Show tutorial...
        if (!hero.questLogTutorialShown && !ConversationMenu.IsConversationMenuOpen()) {
            // The tutorial is skipped while another conversation is open. The callback passed here
            // sets questLogTutorialShown, which stops the tutorial from being offered again.
            ConversationMenu.GetInstance().Open("Assets/Conversations/QUEST_LOG_TUTORIAL.xml", hero.GetName(), hero.GetConversationPortrait(), hero.GetGenderForConversation(), "", "", "", new BasicFunc() {
                                                    public void invoke() {
                                                        hero.questLogTutorialShown = true;
                                                    }
                                                }
                    , Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
        }

        hide_widget(this, "icon_gp_bg");

        return super.OnOpen();
    }

    @Override
    public void OnRefresh() {

        // Resets the hover highlight, hides the gamepad help and shows the pointer widgets before
        // redrawing the selected tab.
        hide_widget(this, "icon_quest_highlight");
        hide_widget(this, "grp_gp_help");
        activate_widget(this, "grp_pc_widgets");

        if (active_tab == TAB_COMPLETE) ShowCompletedQuests();
        else if (active_tab == TAB_ACTIVE) ShowActiveQuests();

    }

    @Override
    public MessageStatus OnTimer(long tick) {
        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * Acts only on the active tab and plays the menu sound on each call there, even when no
     * checkbox matches. Row N maps to position first index + N - 1. Returns true only when the id
     * matched a row's checkbox.
     */
    public boolean ProcessCheckBoxes(long i_widgetid) {
        ArrayList<QuestState> list;

        if (active_tab == TAB_ACTIVE) {
            SoundSystem.GetInstance().Play("pq2audio/ui/menu_open");

            list = GetCurrentList();
            int i_first_index;
            i_first_index = GetCurrentListFirstIndex();

            for (int i_field = 1; i_field <= Math.min((list.size() - i_first_index) + 1, LIST_SIZE); i_field++) {
                int i_index = (i_field + i_first_index) - 1;
                String i_checkbox = String.format("check_quest%s", i_field);

                if (i_widgetid == get_widget_id(this, i_checkbox)) {
                    // Clicking a ticked box clears tracking: the hero gets 0 and active_quest gets
                    // -1.
                    if (get_widget_value(this, i_checkbox) != 0) {
                        set_widget_value(this, i_checkbox, 0);
                        hero.SetActiveQuest(0);
                        active_quest = -1;
                    } else {
                        int i_quest_id;

                        // Clicking an unticked box makes its quest the tracked one for the hero
                        // and the open world map.
                        i_quest_id = list.get(i_index).index;
                        set_widget_value(this, i_checkbox, 1);

                        hero.SetActiveQuest(i_quest_id);
                        if (SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
                            SCREENS.WorldMapMenu().ShowActiveQuest(hero, i_quest_id, true);
                        }
                        active_quest = i_quest_id;

                        // The other five rows are unticked, so at most one box stays ticked.
                        for (int i_check_field = 1; i_check_field <= LIST_SIZE; i_check_field++) {
                            if (i_check_field != i_field) {
                                set_widget_value(this, String.format("check_quest%s", i_check_field), 0);
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs hero to be set. Both lists are sorted with QuestLogListCompare, which puts main quests
     * before side quests and orders each group by quest index.
     */
    public void SetupQuestLists() {
        // Retrieve...
        QuestLogListCompare comparer = new QuestLogListCompare();
        active_quests = Quest.GetRunningQuests(hero);
        Collections.sort(active_quests, comparer);
        completed_quests = Quest.GetCompletedQuests(hero);
        Collections.sort(completed_quests, comparer);
    }

    /**
     * Switches the overlays, tab images and buttons to the active tab. It then clears the rows,
     * scrolls to the top and selects or describes the tracked quest, or the first quest when none
     * is tracked.
     */
    public void ShowActiveQuests() {
        hide_widget(this, "icon_questlog_overlay_completed");
        activate_widget(this, "icon_questlog_overlay_active");
        activate_widget_nonclickable(this, "grp_checkboxes");

        set_image(this, "icon_quests", "img_questlog_active_hi");
        set_image(this, "icon_complete_quests", "img_questlog_completed");
        deactivate_widget(this, "butt_quests");
        activate_widget(this, "butt_complete_quests");

        ClearQuestLists(TAB_ACTIVE);
        active_tab = TAB_ACTIVE;

        ScrollTo("active_quests", 0);
        // An explicit redraw is needed because ScrollTo redraws only when the first index changes,
        // and it is often already 0.
        UpdateQuestLogList("active_quests");

        ArrayList<QuestState> list;
        list = GetCurrentList();

        if (active_quest > 0) {
            ShowQuestInfo(active_quest);

            // With one page or less, the list stays at the top; otherwise the page holding the
            // tracked quest is found and the quest is selected.
            if (list.size() > LIST_SIZE) {
                for (int i_quest_idx = 0; i_quest_idx < list.size(); i_quest_idx++) {

                    if (active_quest == list.get(i_quest_idx).index) {
                        // The integer division rounds down, so this is the start of the
                        // page that holds the quest. Position 8 gives 8 / 6 = 1, so the page
                        // starts at 6.
                        ScrollTo("active_quests", ((i_quest_idx / LIST_SIZE) * LIST_SIZE));
                        NavigateTo("active_quests", i_quest_idx);
                        break;
                    }
                }
            }

            // Ticks the visible row whose quest is the tracked one; row N holds position first
            // index + N - 1.
            int i_first_index;
            i_first_index = GetListFirstIndex("active_quests");

            for (int i_field = 1; i_field <= Math.min(active_quests.size(), LIST_SIZE); i_field++) {
                if (active_quest == list.get((i_field + i_first_index) - 1).index) {
                    set_widget_value(this, String.format("check_quest%s", i_field), 1);
                    break;
                }
            }
        } else {
            // With nothing tracked, the first quest is described, or the selection prompt is shown
            // for an empty list.
            if (list.size() != 0) {
                ShowQuestInfo(list.get(0).index);
            } else {
                ShowQuestInfo(-1);
            }
        }

        set_text(this, "str_quests_title", "[QUESTLOG_ACTIVEQUESTS]");

        return;
    }

    /**
     * Switches the overlays, tab images and buttons to the completed tab and hides all checkboxes.
     * It then shows the first page, selects the first quest and shows its details, or shows the
     * prompt when the list is empty.
     */
    public void ShowCompletedQuests() {
        hide_widget(this, "icon_questlog_overlay_active");
        activate_widget(this, "icon_questlog_overlay_completed");
        hide_widget(this, "grp_checkboxes");

        set_image(this, "icon_quests", "img_questlog_active");
        set_image(this, "icon_complete_quests", "img_questlog_completed_hi");
        deactivate_widget(this, "butt_complete_quests");
        activate_widget(this, "butt_quests");

        ClearQuestLists(TAB_COMPLETE);

        active_tab = TAB_COMPLETE;
        ScrollTo("completed_quests", 0);
        // An explicit redraw is needed for the same reason as in ShowActiveQuests.
        UpdateQuestLogList("completed_quests");
        if (completed_quests.size() > 0) {
            NavigateTo("completed_quests", 0);
            ShowQuestInfo(completed_quests.get(0).index);
        } else {
            ShowQuestInfo(-1);
        }

        set_text(this, "str_quests_title", "[QUESTLOG_COMPLETEQUESTS]");

        return;
    }

    /**
     * A negative index hides all step lines and shows the selection prompt. Otherwise the
     * description key uses the index padded to three digits, so quest 7 gives "[Q007_DESC]". The
     * step lines show the logged steps the quest has reached, newest first.
     */
    public void ShowQuestInfo(int i_quest_idx) {
        if (i_quest_idx < 0) {
            for (int i_step_index = 1; i_step_index <= QUESTSTEP_LIST_SIZE; i_step_index++) {
                hide_widget(this, String.format("str_quest_step%s", i_step_index));
                hide_widget(this, String.format("icon_step%s_strikethrough", i_step_index));
            }

            activate_widget(this, "str_description");
            set_text(this, "str_description", "[SELECT_QUEST_FOR_INFO]");
            return;
        }

        Quest.GetQuestName(i_quest_idx);

        activate_widget(this, "grp_description");
        set_text(this, "str_description", String.format("[Q%s_DESC]", String.format("%03d", i_quest_idx)));

        for (int i_step_index = 1; i_step_index <= QUESTSTEP_LIST_SIZE; i_step_index++) {
            hide_widget(this, String.format("str_quest_step%s", i_step_index));
        }

        QuestState i_quest_state = null;
        i_quest_state = Quest.GetQuestStateFromIndex(hero, i_quest_idx);

        // The step code below reads this state, so an unknown quest index is caught here with the
        // padded id in the message.
        Global.SAGE_ASSERT(i_quest_state != null, String.format("quest_id:%s",String.format("%03d", i_quest_idx)));

        ArrayList<String> i_stages = new ArrayList<String>();
        Quest i_quest_data;
        i_quest_data = i_quest_state.GetQuestData();

        QuestState state = null;

        // Collect the log texts of the steps reached so far
        for (int step_index = 0; step_index < i_quest_data.states.length && step_index < i_quest_state.state; step_index++) {
            state = i_quest_data.states[step_index];
            // Null entries and entries without log text are skipped, so fewer lines can be
            // collected than the state number.
            if (state == null || state.log == null || "".equals(state.log)) {
                continue;
            }

            i_stages.add(state.log);
        }

        int i_num_quest_steps = i_stages.size();
        String i_step_text;

        // Newest step first; older steps are struck through
        for (int i_step_index = 1; i_step_index <= QUESTSTEP_LIST_SIZE; i_step_index++) {

            int i_field_index = (i_num_quest_steps - i_step_index) + 1;
            i_step_text = String.format("str_quest_step%s", i_step_index);
            
            if (i_field_index < 1) {
                hide_widget(this, i_step_text);
                hide_widget(this, String.format("icon_step%s_strikethrough", i_step_index));
                
            } else if (i_field_index == i_num_quest_steps && active_tab == TAB_ACTIVE) {
                activate_widget(this, i_step_text);
                set_text(this, i_step_text, i_stages.get(i_field_index - 1));
                hide_widget(this, String.format("icon_step%s_strikethrough", i_step_index));
                
            } else {
                activate_widget(this, i_step_text);
                set_text(this, i_step_text, i_stages.get(i_field_index - 1));
                activate_widget(this, String.format("icon_step%s_strikethrough", i_step_index));
            }
        }

        return;
    }

    /**
     * Orders quest states with nulls last and main quests before side quests, then by ascending
     * quest index. For example, main 12 against side 3 gives -1, so the main quest comes first,
     * while side 3 against side 9 gives 3 - 9 = -6.
     */
    private class QuestLogListCompare implements Comparator<QuestState> {
        @Override
        public int compare(QuestState obj1, QuestState obj2) {
            int rval;

            if (obj1 == null) {
                rval = obj2 == null ? 0 : 1;
            }
            else if (obj2 == null) {
                rval = -1;
            }
            else {

                boolean first_is_main;
                boolean second_is_main;

                first_is_main = obj1.GetQuestData().type == QuestTypeType.main;
                second_is_main = obj2.GetQuestData().type == QuestTypeType.main;

                if(first_is_main && !second_is_main) {
                    rval = -1;
                }else if(!first_is_main && second_is_main) {
                    rval = 1;
                } else {
                    rval = obj1.index - obj2.index;
                }

            }

            return rval;
        }
    }

}
