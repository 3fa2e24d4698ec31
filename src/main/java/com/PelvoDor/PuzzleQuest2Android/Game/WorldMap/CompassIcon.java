/*
 * A world-map quest icon that opens a popup with the quest's translated name, plus its current log
 * text when one is set, while the cursor is over it, and closes that popup when the cursor leaves.
 * Call one setter before any hover: SetStartQuestData for a quest that has not begun, or
 * SetStepQuestData for one in progress.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class CompassIcon extends GameObject implements EventReceiver
{
    String name_tag;
    String log;
    int index;

    public CompassIcon()
    {
        super(new ClassID(GameObjectType.CICN));
    }

    /**
     * The popup is keyed by index, so the exit handler closes this same one; with log null the
     * body is only the name.
     */
    public void OnEventCursorEntered(GameEvent event)
    {  cPopupMenu.OpenCustomPopupMenu( "//TITLE/0/font_uitext//", (log != null) ? String.format("//%s: %s//",name_tag,log) : String.format("//%s//",name_tag), (int)GetX(), (int)GetY(), 3, 16, "WorldMapMenu", index); }

    public void OnEventCursorExited (GameEvent event)
    {  cPopupMenu.CloseCustomPopupMenu(index); }


    public void SetStartQuestData(int index, String current_name_tag)
    {
        this.index = index;
        this.name_tag = cTextSystem.translate_text(current_name_tag);
        // Clearing log drops any step text the icon held before, so the popup shows only the name.
        this.log = null;
    }
    public void SetStepQuestData(QuestState this_quest)
    {
        this.index = this_quest.GetQuestData().index;
        this.name_tag = cTextSystem.translate_text(this_quest.GetQuestData().name_tag);
        this.log = this_quest.GetCurrentState().log;
    }


}
