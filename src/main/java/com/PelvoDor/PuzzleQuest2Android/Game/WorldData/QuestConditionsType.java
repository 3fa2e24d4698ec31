/*
 * Groups a list of QuestConditionType entries under one ConditionsOperationType and serializes the
 * group. The stream holds the operation name, an int count, and then that many condition records,
 * each written by QuestConditionType. readIn always builds a fresh list, so reading into an
 * existing object discards any earlier conditions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class QuestConditionsType
{
    public ConditionsOperationType operation;
    public ArrayList<QuestConditionType> conditions;

    /**
     * Leaves both fields null, so readIn must run before writeOut, which dereferences operation
     * and conditions.
     */
    public QuestConditionsType()
    {
    }

    public QuestConditionsType(ConditionsOperationType operation, int quest, QuestPredicateType questState)
    {
        this.operation = operation;
        this.conditions = new ArrayList<QuestConditionType>();
        this.conditions.add(new QuestConditionType(quest, questState));
    }

    public QuestConditionsType(ConditionsOperationType operation, ArrayList<QuestConditionType> conditions)
    {
        this.operation = operation;
        // ArrayList.clone is shallow, so adding to or removing from the caller's list afterwards
        // does not change this one, but the condition objects themselves are shared.
        this.conditions = (ArrayList<QuestConditionType>)conditions.clone();
    }

    public void readIn(DataInputStream inStream) throws IOException
    {
        operation = ConditionsOperationType.valueOf(Global.readString(inStream));
        conditions = new ArrayList<QuestConditionType>();
        // The count prefix drives the loop; a count of zero or less yields an empty list.
        int conditionCount = inStream.readInt();
        for (int i = 0; i < conditionCount; ++i)
        {
            QuestConditionType condition = new QuestConditionType();
            condition.ReadQuestConditionType(inStream);
            conditions.add(condition);
        }
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        Global.writeString(outStream, operation.toString());
        outStream.writeInt(conditions.size());
        for (QuestConditionType condition : conditions)
        {
            condition.WriteQuestConditionType(outStream);
        }
    }
}
