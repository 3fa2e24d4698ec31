/*
 * Pairs tooltip text with the MessageAction to run; the empty constructor leaves both null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;

public class ToolTipAction
{
    public String      tooltip;
    public MessageAction callback;

    public ToolTipAction()
    {}

    public ToolTipAction(String tt, MessageAction cb)
    {
        tooltip  = tt;
        callback = cb;

    }
}
