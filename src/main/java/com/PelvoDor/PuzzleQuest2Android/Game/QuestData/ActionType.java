/*
 * Enumerates the nineteen kinds of quest action, from showing message boxes, conversations and
 * cutscenes to giving rewards, moving the hero, awarding achievements and starting mini-games or
 * encounters.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public enum ActionType {
	ActionShowMessageBox,
	ActionShowConversation,
	ActionShowCutscene,
	ActionGiveExperience,
	ActionGiveGold,
	ActionStartQuest,
	ActionGiveQuestItem,
	ActionTakeQuestItem,
	ActionGiveFriend,
	ActionGiveItemChoice,
	ActionSetActiveQuest,
	ActionTeleportHero,
	ActionAwardAchievement,
	ActionStartLootGame,
	ActionStartTrainingGame,
	ActionStartSearchGame,
	ActionStartDisarmGame,
	ActionStartUnlockGame,
	ActionStartEncounter
}
