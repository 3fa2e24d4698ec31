/*
 * Pairs a quest number with a predicate value and an extra name string, and serializes them as an
 * int followed by two strings. The predicate is stored by its enum text and read back by name, so
 * the write and read orders must stay aligned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class QuestConditionType
{
    public int quest;
    public QuestPredicateType questState;
    /**
     * Starts as an empty string rather than null, so objects built with the two-argument
     * constructor still hold a string for writeOut.
     */
    public String questStateName = "";

    public QuestConditionType()
    {
    }

    public QuestConditionType(int quest, QuestPredicateType questState)
    {
        this.quest = quest;
        this.questState = questState;
    }

    public QuestConditionType(int quest, QuestPredicateType questState, String questStateName)
    {
        this.quest = quest;
        this.questState = questState;
        this.questStateName = questStateName;
    }

    public void ReadQuestConditionType(DataInputStream inStream) throws IOException
    {
        quest = inStream.readInt();
        // Enum.valueOf throws IllegalArgumentException when the stored text names no
        // QuestPredicateType constant.
        questState = QuestPredicateType.valueOf(Global.readString(inStream));
        questStateName = Global.readString(inStream);
    }

    public void WriteQuestConditionType(DataOutputStream outStream) throws IOException
    {
        outStream.writeInt(quest);
        // questState must be set before writing; calling toString on a null field throws
        // NullPointerException.
        Global.writeString(outStream, questState.toString());
        Global.writeString(outStream, questStateName);
    }
}
