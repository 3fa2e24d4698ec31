package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.QuestMessage;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The quest rules the quest job rests on, on a new campaign's hero (the game booted once to the main
 * menu, so its data is loaded): the first quest's states, objectives and rewards, the condition
 * lists and predicates the quests and the map read, the awards screen of a choice of items, and the
 * quest state kept in the save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class QuestRulesTest
{
	static Host host;

	static Hero newCampaignHero() throws Exception
	{
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		Hero hero = Heroes.CreateStockHero("DefaultWarMage");
		hero.InitialiseCampaign();
		hero.name = "Tester";
		hero.class_ = "WarMage";
		hero.portrait = "";
		hero.sex = "male";
		hero.InitializeStats();
		hero.CalculateStats();
		return hero;
	}

	static List<String> titles(Hero hero)
	{
		List<String> l = new ArrayList<>();
		for (QuestMessage m; (m = hero.PopQuestFeedback()) != null; )
			l.add(m.title == null ? "(action)" : m.title + " " + m.subtitle);
		return l;
	}

	@Test
	public void questRules() throws Exception
	{
		Hero hero = newCampaignHero();

		// The first quest: offered by Rhan, startable once, its two states, the kill that only a won
		// battle against its own monster advances, the return that completes it and its rewards.
		assertEquals(124, hero.quest_state.size());
		assertTrue(Quest.IsQuestStartable(hero, 1));
		assertFalse(Quest.IsQuestStarted(hero, 1));
		assertEquals(-1, hero.GetActiveQuest());
		Quest.StartQuest(hero, 1);
		assertTrue(Quest.IsQuestAtState(hero, 1, "kill_rats"));
		assertFalse(Quest.IsQuestStartable(hero, 1));
		assertEquals(1, hero.GetActiveQuest());
		assertEquals(List.of("(action)", "(action)", "[QUEST_NEW] [Q001_NAME]", "[QUEST_NEW_OBJECTIVE] [Q001_1_LOG]"), titles(hero));
		Quest.StartQuest(hero, 1);
		assertEquals(List.of(), titles(hero));
		assertEquals(1, hero.quest_state.get(1).state);

		assertEquals(List.of("[Q001_1_1_ACTION]"), Quest.GetAvailableActions(hero, RoomID.id9095));
		assertEquals(List.of(), Quest.GetAvailableActions(hero, RoomID.id9091));
		assertEquals("RatSwarmEasy", Quest.GetAvailableEncounters(hero, RoomID.id9095).get(0).monster);
		assertTrue(Quest.GetQuestObjectiveLocations(hero).containsKey(RoomID.R909));
		assertFalse(Quest.GetQuestObjectiveLocations(hero).containsKey(RoomID.id9095));
		assertTrue(Quest.GetQuestObjectiveNodesForIndex(hero, 1).containsKey(RoomID.id9095));

		assertFalse(Quest.OnQuestEvent(hero, Quest.QuestObjective.KillMonster, RoomID.id9095, "RatSwarmEasy", "IntroductionBattle", false));
		assertTrue(Quest.IsQuestAtState(hero, 1, "kill_rats"));
		Quest.OnQuestEvent(hero, Quest.QuestObjective.KillMonster, RoomID.id9091, "RatSwarmEasy", "IntroductionBattle", true);
		assertTrue(Quest.IsQuestAtState(hero, 1, "kill_rats"));
		Quest.OnQuestEvent(hero, Quest.QuestObjective.KillMonster, RoomID.id9095, "RatSwarmEasy", "IntroductionBattle", true);
		assertTrue(Quest.IsQuestAtState(hero, 1, "return_for_reward"));
		assertEquals(List.of("[QUEST_NEW_OBJECTIVE] [Q001_2_LOG]"), titles(hero));

		int gold = hero.gold, xp = hero.xp;
		Quest.OnQuestAction(hero, "[Q001_1_1_ACTION]");
		assertTrue(Quest.IsQuestAtState(hero, 1, "return_for_reward"));
		Quest.OnQuestAction(hero, "[Q001_2_1_ACTION]");
		assertTrue(Quest.IsQuestCompleted(hero, 1));
		assertFalse(Quest.IsQuestRunning(hero, 1));
		assertTrue(Quest.IsQuestStarted(hero, 1));
		assertEquals(gold + 50, hero.gold);
		assertEquals(xp + 300, hero.xp);
		assertTrue(Quest.IsQuestRunning(hero, 2));
		List<String> done = titles(hero);
		assertEquals("(action)", done.get(0));
		assertTrue(done.toString(), done.contains("[QUEST_COMPLETED] [Q001_NAME]"));
		assertTrue(done.toString(), done.contains("Quest Reward 50 gold"));
		assertTrue(done.toString(), done.contains("Quest Reward 300 experience"));
		assertTrue(done.toString(), done.contains("[QUEST_NEW] [Q002_NAME]"));
		assertEquals(List.of(hero.quest_state.get(1)), Quest.GetCompletedQuests(hero));
		assertEquals(1, Quest.GetNumCompletedQuests(hero));
		assertEquals(List.of(hero.quest_state.get(2)), Quest.GetRunningQuests(hero));

		// Condition lists of quest data: empty passes, all needs every quest done, any needs one.
		QuestState qs = hero.quest_state.get(3);
		assertTrue(qs.CheckConditionList(hero, conditions(ConditionsOperationType.any)));
		assertTrue(qs.CheckConditionList(hero, conditions(ConditionsOperationType.all, 1)));
		assertFalse(qs.CheckConditionList(hero, conditions(ConditionsOperationType.all, 1, 2)));
		assertTrue(qs.CheckConditionList(hero, conditions(ConditionsOperationType.any, 2, 1)));
		assertFalse(qs.CheckConditionList(hero, conditions(ConditionsOperationType.any, 2, 3)));

		// Predicates of map data (nodes, NPCs, alerts, barriers): Rhan's second alert and R909's
		// door barrier key on quest 1.
		assertTrue(Quest.CheckQuestPredicates(hero, predicates(ConditionsOperationType.all, new QuestConditionType(1, QuestPredicateType.completed, ""))));
		assertFalse(Quest.CheckQuestPredicates(hero, predicates(ConditionsOperationType.all, new QuestConditionType(1, QuestPredicateType.state_at, "return_for_reward"))));
		assertTrue(Quest.CheckQuestPredicates(hero, predicates(ConditionsOperationType.any,
				new QuestConditionType(2, QuestPredicateType.not_started, ""), new QuestConditionType(2, QuestPredicateType.running, ""))));
		assertFalse(Quest.CheckQuestPredicates(hero, predicates(ConditionsOperationType.all,
				new QuestConditionType(2, QuestPredicateType.running, ""), new QuestConditionType(3, QuestPredicateType.started, ""))));
		assertTrue(Quest.CheckQuestPredicates(hero, predicates(ConditionsOperationType.all,
				new QuestConditionType(66, QuestPredicateType.not_completed, ""), new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_rhan"))));

		// The quest log: running quests with the active one checked, its steps newest first; completed
		// quests with every step struck through.
		hero.SetActiveQuest(2);
		hero.questLogTutorialShown = true;
		HeroManager.AddNewHero(hero);
		HeroManager.SetActiveHero(hero);
		assertTrue(HeroManager.GetActiveHero() == hero);
		SCREENS.QuestLogMenu().Open();
		assertTrue(host.waitFor("QuestlogMenu", 200));
		Menu log = SCREENS.QuestLogMenu();
		assertEquals(cTextSystem.translate_text("[Q002_NAME]"), text(log, "str_quest1"));
		assertFalse(log.FindWidgetFromName("str_quest2").xIsVisible());
		assertEquals(1, Menu.get_widget_value(log, "check_quest1"));
		assertEquals(cTextSystem.translate_text("[Q002_1_LOG]"), text(log, "str_quest_step1"));
		assertFalse(log.FindWidgetFromName("icon_step1_strikethrough").xIsVisible());
		assertFalse(log.FindWidgetFromName("str_quest_step2").xIsVisible());
		assertTrue(host.press("butt_complete_quests"));
		assertEquals(cTextSystem.translate_text("[Q001_NAME]"), text(log, "str_quest1"));
		assertEquals(cTextSystem.translate_text("[Q001_2_LOG]"), text(log, "str_quest_step1"));
		assertEquals(cTextSystem.translate_text("[Q001_1_LOG]"), text(log, "str_quest_step2"));
		assertTrue(log.FindWidgetFromName("icon_step1_strikethrough").xIsVisible());
		assertTrue(log.FindWidgetFromName("icon_step2_strikethrough").xIsVisible());
		assertFalse(log.FindWidgetFromName("str_quest_step3").xIsVisible());
		assertTrue(host.press("butt_close"));
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.QUESTLOG));

		// The banner shows the set-active hint only for a quest; the message box pages its text and
		// closes past the last page; both close on a tap.
		SCREENS.QuestBanner().SetupAndOpen("[QUEST_NEW]", "[Q002_NAME]", 2);
		assertTrue(host.waitFor("QuestBanner", 200));
		assertTrue(SCREENS.QuestBanner().FindWidgetFromName("str_action1").xIsVisible());
		host.tap(400, 240);
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.QUEST_BANNER));
		SCREENS.QuestBanner().SetupAndOpen("[QUEST_REWARD]", "50 gold", -1);
		assertTrue(host.waitFor("QuestBanner", 200));
		assertFalse(SCREENS.QuestBanner().FindWidgetFromName("str_action1").xIsVisible());
		host.tap(400, 240);
		boolean[] closed = { false };
		SCREENS.QuestFeedbackMenu().SetupAndOpen("[Q001_NAME]", "[1_START_2_MESSAGEBOXTEXT_2]", "portrait_Goddess_Tutorial_C", () -> closed[0] = true);
		assertTrue(host.waitFor("QuestFeedbackMenu", 200));
		assertEquals("[1_START_2_MESSAGEBOXTEXT_2]", text(SCREENS.QuestFeedbackMenu(), "str_message"));
		host.tap(400, 240);
		assertTrue(closed[0]);
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.QUEST_FEEDBACK));

		// A reward with a choice of items (quest 2's) opens the awards screen with one row an item; its
		// done button waits for a choice, then the chosen item goes to the hero's inventory.
		ActionGiveItemChoiceType choice = (ActionGiveItemChoiceType) Quest.GetQuestFromIndex(2).complete_actions[2];
		titles(hero);
		hero.OnQuestActionGiveItemChoice(choice, 2);
		hero.PopQuestFeedback().action.invoke();
		assertTrue(host.waitFor("AwardsMenu", 200));
		Menu awards = SCREENS.QuestRewardsMenu();
		assertTrue(awards.FindWidgetFromName("pad_choice4").xIsVisible());
		assertFalse(awards.FindWidgetFromName("pad_choice5").xIsVisible());
		int items = hero.GetInventory().size();
		host.press("butt_done");
		assertTrue(SCREENS.IsOpen(SCREENS.MenuLabel.QUEST_REWARDS));
		host.press("pad_choice2");
		host.press("butt_done");
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.QUEST_REWARDS));
		assertEquals(items + 1, hero.GetInventory().size());
		assertEquals(Items.ITEM_BASE_TYPES.BastardSword, hero.GetInventory().get(items).GetBaseType());

		// The quest state and the active quest are kept in the hero's save.
		assertTrue(new SaveGame(90).Save(hero));
		Hero loaded = new SaveGame(90).Load();
		assertEquals(124, loaded.quest_state.size());
		for (int i = 0; i < 124; i++)
		{
			assertEquals(i, loaded.quest_state.get(i).index);
			assertEquals(hero.quest_state.get(i).state, loaded.quest_state.get(i).state);
		}
		assertTrue(Quest.IsQuestCompleted(loaded, 1));
		assertTrue(Quest.IsQuestAtState(loaded, 2, hero.quest_state.get(2).GetCurrentState().name));
		assertEquals(2, loaded.GetActiveQuest());
		assertNull(loaded.quest_state.get(5).GetCurrentState());

		// A random opponent (as the Hoard results make one with no active hero) knows its class's
		// start spells and the level-bonus spells up to its own level only, and has one random stat
		// point a level more than the stock hero of its class.
		Hero random = Heroes.CreateRandomHero();
		HeroDef def = Heroes.Get(random.class_);
		List<String> spells = new ArrayList<>(List.of(def.startData.spells));
		for (int i = 0; i < random.level; i++)
			if (!"".equals(def.levelBonuses[i].Spell))
				spells.add(def.levelBonuses[i].Spell);
		assertEquals(spells, random.knownSpells);
		Hero stock = Heroes.CreateStockHero("Default" + random.class_);
		int points = 0;
		for (BaseStat stat : BaseStat.values())
			points += random.GetIntStat(stat) - stock.GetIntStat(stat);
		assertEquals(random.level, points);
	}

	static String text(Menu m, String widget)
	{
		return m.FindWidgetFromName(widget).xGetText();
	}

	static ConditionsArray conditions(ConditionsOperationType op, int... quests)
	{
		ConditionsArray c = new ConditionsArray();
		c.operation = op;
		c.conditions = quests;
		return c;
	}

	static QuestConditionsType predicates(ConditionsOperationType op, QuestConditionType... conds)
	{
		QuestConditionsType c = new QuestConditionsType();
		c.operation = op;
		c.conditions = new ArrayList<>(List.of(conds));
		return c;
	}
}
