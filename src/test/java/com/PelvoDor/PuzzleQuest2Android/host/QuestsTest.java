package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * From the main menu, a new hero's first quest: Rhan offers it, its conversation, message box and
 * banner show, the quest log lists it, the quest marker moves from Rhan to the rats; the battle
 * against the rats on node 9095 is won (Rhan's alert calls the hero back), and back at Rhan the
 * closing conversation, the quest-complete banner, the goddess's message, the next quest's banner
 * and the gold and experience floating over the map follow; the quest log lists it as completed, the
 * marker moves on to the next quest's door; saved from the pause menu and loaded again, the quest
 * state is kept and the map shows the next quest's step and marker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class QuestsTest
{
	private Host host;

	@Test
	public void firstQuestTakenAdvancedAndFinished() throws Exception
	{
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("CreateHeroMenu", 1000));
		host.press("butt_barbarianm");
		host.press("butt_ok");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quest");
		assertTrue(host.waitFor("ConversationMenu", 3000));
		talk();
		Hero hero = HeroManager.GetActiveHero();
		assertEquals(Arrays.asList("id9091 start"), QuestView.markers());

		// taken at Rhan: conversation, the goddess's message, the new quest's banner
		host.command("node id9091 [Q001_NAME]");
		talk();
		assertTrue(host.waitFor("QuestFeedbackMenu", 2000));
		assertEquals("[1_START_2_MESSAGEBOXTEXT_2]", text("str_message"));
		host.press("pad_click");
		assertTrue(host.waitFor("QuestBanner", 2000));
		assertEquals("[Q001_NAME]", text("str_subhead"));
		host.press("pad_click");
		assertTrue(QuestView.feedback(host, 3000, System.out));
		assertTrue(Quest.IsQuestAtState(hero, 1, "kill_rats"));
		assertEquals(Arrays.asList("id9095 objective"), QuestView.markers());

		// the quest log lists it, its box checked, its first step
		tapOnMap("butt_questlog");
		assertTrue(host.waitFor("QuestlogMenu", 1000));
		talk();
		Menu log = SCREENS.QuestLogMenu();
		assertEquals("[Q001_NAME]", Menu.get_text(log, "str_quest1"));
		assertEquals(1, Menu.get_widget_value(log, "check_quest1"));
		assertEquals("[Q001_1_LOG]", Menu.get_text(log, "str_quest_step1"));
		host.press("butt_close");
		host.frames(30);

		// the rats on node 9095
		host.command("node id9095 [Q001_1_1_ACTION]");
		assertTrue(host.waitFor("PreBattleMenu", 2000));
		host.press("butt_fight");
		assertTrue(host.waitFor("ConversationMenu", 3000));
		talk();
		while (BattleView.waitForTurn(host, 20000, System.out))
			move();
		assertTrue(host.waitFor("CombatResultsMenu", 3000));
		assertEquals(cTextSystem.translate_text("[WON_HEAD]"), text("str_heading"));
		host.press("butt_ok");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		assertTrue(floating("[9091_2A_TEXT]")); // Rhan's alert for the quest's next step
		assertTrue(QuestView.feedback(host, 3000, System.out));
		assertTrue(Quest.IsQuestAtState(hero, 1, "return_for_reward"));
		assertEquals(Arrays.asList("id9091 objective"), QuestView.markers());
		int gold = hero.gold, xp = hero.xp;

		// back at Rhan: the closing conversation, the quest complete, its rewards
		host.command("node id9091 [Q001_2_1_ACTION]");
		talk();
		assertTrue(Quest.IsQuestCompleted(hero, 1));
		assertTrue(host.waitFor("QuestBanner", 2000));
		assertEquals("[Q001_NAME]", text("str_subhead"));
		host.press("pad_click");
		assertTrue(host.waitFor("QuestFeedbackMenu", 2000));
		assertEquals("[1_COMPLETE_3_MESSAGEBOXTEXT_3]", text("str_message"));
		host.press("pad_click");
		assertTrue(host.waitFor("QuestBanner", 2000));
		assertEquals("[Q002_NAME]", text("str_subhead"));
		host.press("pad_click");
		assertTrue(floating("50 gold"));
		assertTrue(floating("300 experience"));
		assertEquals(gold + 50, hero.gold);
		assertEquals(xp + 300, hero.xp);
		assertTrue(QuestView.feedback(host, 3000, System.out));
		assertEquals(Arrays.asList("id9092 objective"), QuestView.markers());

		// the quest log: quest 2 active, quest 1 on the completed tab
		tapOnMap("butt_questlog");
		assertTrue(host.waitFor("QuestlogMenu", 1000));
		log = SCREENS.QuestLogMenu();
		assertEquals("[Q002_NAME]", Menu.get_text(log, "str_quest1"));
		host.press("butt_complete_quests");
		host.frames(30);
		assertEquals("[Q001_NAME]", Menu.get_text(log, "str_quest1"));
		assertEquals("[Q001_2_LOG]", Menu.get_text(log, "str_quest_step1"));
		assertEquals("[Q001_1_LOG]", Menu.get_text(log, "str_quest_step2"));
		assertTrue(log.FindWidgetFromName("icon_step1_strikethrough").xIsVisible());
		host.press("butt_close");
		host.frames(30);

		// saved from the pause menu, quit, loaded again: the quest state is kept
		host.back();
		assertTrue(host.waitFor("PauseMenu", 100));
		host.press("butt_save");
		assertTrue(host.waitFor("YesNoMenu", 100));
		host.press("butt_yes");
		assertTrue(host.waitFor("SinglePlayerMenu", 3000));
		host.press("butt_back");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.press("butt_continue");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero loaded = HeroManager.GetActiveHero();
		assertNotSame(hero, loaded);
		assertTrue(Quest.IsQuestCompleted(loaded, 1));
		assertTrue(Quest.IsQuestAtState(loaded, 2, "rescue_the_farmers_start"));
		assertEquals(2, loaded.GetActiveQuest());
		assertEquals(hero.gold, loaded.gold);
		assertEquals(hero.xp, loaded.xp);
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 5000));
		assertEquals("[Q002_NAME]: [Q002_1_LOG]", Menu.get_text(SCREENS.WorldMapMenu(), "str_questtext"));
		assertEquals(Arrays.asList("id9092 objective"), QuestView.markers());
	}

	/** Frames until the text floats over the map (quest feedback), at most 3000. */
	private boolean floating(String text) throws InterruptedException
	{
		return host.until(() -> QuestView.effectTexts().contains(text), 3000);
	}

	/** Taps a button of the map's own menu (the compass menu lies in front of it). */
	private void tapOnMap(String widget)
	{
		Menu map = SCREENS.WorldMapMenu();
		cWindow w = map.FindWidgetFromName(widget);
		host.tap(map.GetX() + w.xGetLeft() + w.xGetWidth() / 2f, map.GetY() + w.xGetTop() + w.xGetHeight() / 2f);
	}

	/** Taps through the conversation that opens. */
	private void talk() throws InterruptedException
	{
		for (int i = 0; i < 20 && host.waitFor("ConversationMenu", i == 0 ? 2000 : 100); i++)
			host.press("pad_click");
		host.frames(30);
	}

	/** Swaps two neighbouring gems that make a line of three, skulls first. */
	private void move() throws InterruptedException
	{
		BattleGroundGameLogic logic = Battles.GetHost();
		int[] best = null;
		boolean bestSkull = false;
		for (int x = 0; x < logic.width; x++)
			for (int y = 0; y < logic.height; y++)
				for (int[] d : new int[][] { { 1, 0 }, { 0, 1 } })
				{
					int x2 = x + d[0], y2 = y + d[1];
					if (x2 >= logic.width || y2 >= logic.height)
						continue;
					String[][] g = names(logic);
					String t = g[x][y]; g[x][y] = g[x2][y2]; g[x2][y2] = t;
					boolean skull = false, line = false;
					for (int[] c : new int[][] { { x, y }, { x2, y2 } })
						if (g[c[0]][c[1]] != null && run(g, c[0], c[1]))
						{
							line = true;
							skull |= g[c[0]][c[1]].equals("Skull");
						}
					if (line && (best == null || skull && !bestSkull))
					{
						best = new int[] { x, y, x2, y2 };
						bestSkull = skull;
					}
				}
		BattleView.command(host, "swap", best[0] + " " + best[1] + " " + best[2] + " " + best[3], System.out);
	}

	private static String[][] names(BattleGroundGameLogic logic)
	{
		String[][] g = new String[logic.width][logic.height];
		for (int x = 0; x < logic.width; x++)
			for (int y = 0; y < logic.height; y++)
			{
				IGridGem gem = logic.grid.Get(x, y);
				g[x][y] = gem == null ? null : gem.getName().toString();
			}
		return g;
	}

	/** Whether the gem at x,y is in a row or column of three alike. */
	private static boolean run(String[][] g, int x, int y)
	{
		int h = 1, v = 1;
		for (int i = x - 1; i >= 0 && g[x][y].equals(g[i][y]); i--) h++;
		for (int i = x + 1; i < g.length && g[x][y].equals(g[i][y]); i++) h++;
		for (int i = y - 1; i >= 0 && g[x][y].equals(g[x][i]); i--) v++;
		for (int i = y + 1; i < g[x].length && g[x][y].equals(g[x][i]); i++) v++;
		return h >= 3 || v >= 3;
	}

	private static String text(String widget)
	{
		return Menu.get_text(cDesktop.GetFrontMenu(), widget);
	}
}
