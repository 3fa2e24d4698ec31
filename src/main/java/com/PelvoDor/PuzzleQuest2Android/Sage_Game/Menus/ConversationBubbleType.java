/*
 * Declares four constant bubble kinds; their ordinals follow declaration order.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

public enum ConversationBubbleType
{
		BUBBLE_SPEECH,
		BUBBLE_ANGER,
		BUBBLE_THOUGHT,
		BUBBLE_NOTE
}
