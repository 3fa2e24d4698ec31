package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Bash;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Capture;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Disarm;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Hoard;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Search;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.HoardResultsMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A lock barrier in the world from a saved hero (test data src/test/resources/saves-world: Wren, a level-1
 * assassin in R001 at id0010, the rat keeper at id0011 beaten), loaded through the select-hero screen. The
 * chest at id0011 starts Hoard; its win shows the gold (0 xp), marks the chest looted and hands gold and
 * items to the hero through the loot screen (when it won items). The locked door id0012 (lock L001) offers
 * Bash, Knock and Pick; Bash is played by its hints to its end. A win shows the results (50 xp, awarded by Done), the door is
 * unlocked and its popup leads through it; a loss (10 xp) leaves it locked, and the hero tries again. Then,
 * saved and quit, the second hero Ash (R063, the trap at id0631 detected) walks onto the trap: Disarm is
 * played; a win gives 50 xp, a loss 10 xp and the trap's 10 wounds; either way the trap is spent. Last,
 * the third hero Kell (R074, a chest hidden at id0743) plays Search from the map's Search button; a win
 * marks the room searched and exposes the chest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldMinigameTest
{
	Host host = new Host(System.out);

	@Test
	public void chestDoorAndTrap() throws Exception
	{
		MinigameView.saves("src/test/resources/saves-world", System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 5000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero wren = HeroManager.GetActiveHero();
		assertEquals("Wren", wren.name);
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);

		// the chest at id0011: Hoard, its results (gold, 0 xp), then its loot taken
		host.command("node id0011");
		assertEquals("[Loot, Cancel]", MapView.actions().toString());
		host.command("node id0011 Loot");
		assertTrue(host.waitFor("HoardGameMenu", 3000));
		Hoard hoard = (Hoard) MinigameView.openGame().GetWorld();
		for (int i = 0; i < 100 && !MinigameView.over(hoard); i++)
			host.command("move hint");
		assertEquals("won", MinigameView.result(hoard));
		assertTrue(host.waitFor("HoardResultsMenu", 3000));
		host.frames(30);
		int gold = Integer.parseInt(cDesktop.GetFrontMenu().FindWidgetFromName("str_gold").xGetText());
		assertEquals("0", cDesktop.GetFrontMenu().FindWidgetFromName("str_xp").xGetText());
		assertFalse(wren.IsTreasureLooted(RoomID.id0011));
		// the loot screen follows when the results list lootable items (none when no chest was matched)
		boolean items = ((HoardResultsMenu) cDesktop.GetFrontMenu()).items.stream().anyMatch(Item::IsLootable);
		host.press("butt_ok");
		if (items)
		{
			assertTrue(host.waitFor("LootMenu", 3000));
			settle();
			assertTrue(wren.IsTreasureLooted(RoomID.id0011));
			assertTrue(host.press("butt_take"));
			settle();
			assertTrue(host.press("butt_done"));
			settle();
			assertFalse(isOpen("LootMenu"));
			assertEquals(gold, wren.gold);
			assertFalse(wren.GetInventory().isEmpty());
		}
		else
			settle();
		assertEquals(0, wren.xp);

		// the locked door at id0012 (lock L001)
		assertFalse(wren.IsDoorUnlocked("L001"));
		int xp = 0;
		for (int game = 0; game < 3 && !wren.IsDoorUnlocked("L001"); game++)
		{
			host.command("node id0012");
			assertEquals("[Bash, Knock, Pick lock, Cancel]", MapView.actions().toString());
			host.command("node id0012 Bash");
			assertTrue(host.waitFor("BashGameMenu", 3000));
			Bash bash = (Bash) MinigameView.openGame().GetWorld();
			for (int i = 0; i < 100 && !MinigameView.over(bash); i++)
				host.command("move hint");
			boolean won = MinigameView.result(bash).equals("won");
			assertTrue(host.waitFor("MinigameResultsMenu", 3000));
			host.frames(30);
			assertEquals(won ? "Victory" : "Defeat", cDesktop.GetFrontMenu().FindWidgetFromName("str_heading").xGetText());
			assertEquals(won ? "50" : "10", cDesktop.GetFrontMenu().FindWidgetFromName("str_xp").xGetText());
			assertEquals(xp, wren.xp);
			host.press("butt_done");
			xp += won ? 50 : 10;
			assertEquals(xp, wren.xp);
			settle();
			assertFalse(isOpen("BashGameMenu"));
			assertEquals(won, wren.IsDoorUnlocked("L001"));
		}
		assertTrue(wren.IsDoorUnlocked("L001"));
		host.command("node id0012");
		assertEquals("[[0012_1_DESTNAME], Cancel]", MapView.actions().toString());
		popupAction("Cancel");

		// saved and quit from the pause menu, then Ash (R063, beside the detected trap at id0631)
		Hero ash = switchTo("Ash");

		// the trap: walking onto it asks, Disarm plays the game; won or lost, the trap is spent
		host.command("node id0631 Disarm trap");
		assertTrue(host.waitFor("YesNoMenu", 3000));
		assertEquals("A trap lies ahead. It would give you 10 wounds.", cDesktop.GetFrontMenu().FindWidgetFromName("str_message").xGetText());
		host.press("butt_yes");
		assertTrue(host.waitFor("DisarmGameMenu", 3000));
		Disarm disarm = (Disarm) MinigameView.openGame().GetWorld();
		for (int i = 0; i < 100 && !MinigameView.over(disarm); i++)
			host.command("move hint");
		boolean won = MinigameView.result(disarm).equals("won");
		assertTrue(host.waitFor("MinigameResultsMenu", 3000));
		host.frames(30);
		assertFalse(ash.IsTrapDisarmed(RoomID.id0631));
		host.press("butt_done");
		settle();
		assertEquals(won ? 50 : 10, ash.xp);
		assertEquals(won ? 0 : 10, ash.wounds);
		assertTrue(ash.IsTrapDisarmed(RoomID.id0631));

		// Kell (R074, a chest hidden at id0743): the map's Search button starts Search; a win exposes the chest
		Hero kell = switchTo("Kell");
		assertFalse(node("id0743").IsVisibleToWorldMap());
		host.command("pressin WorldMapMenu butt_search");
		assertTrue(host.waitFor("SearchGameMenu", 3000));
		Search search = (Search) MinigameView.openGame().GetWorld();
		for (int i = 0; i < 100 && !MinigameView.over(search); i++)
			host.command("move hint");
		won = MinigameView.result(search).equals("won");
		assertTrue(host.waitFor("MinigameResultsMenu", 3000));
		host.frames(30);
		host.press("butt_done");
		settle();
		assertEquals(won ? 50 : 10, kell.xp);
		assertEquals(won, kell.HasSearchedRoom(RoomID.R074));
		assertEquals(won, node("id0743").IsVisibleToWorldMap());
	}

	/** Saves and quits from the pause menu, loads the hero NAME through the select-hero screen, opens his map. */
	Hero switchTo(String name) throws InterruptedException
	{
		host.back();
		assertTrue(host.waitFor("PauseMenu", 1000));
		host.press("butt_save");
		assertTrue(host.waitFor("YesNoMenu", 1000));
		host.press("butt_yes");
		assertTrue(host.waitFor("SinglePlayerMenu", 3000));
		host.press("butt_back");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		for (int i = 0; i < 3 && !name.equals(Menu.get_text(cDesktop.GetFrontMenu(), "str_name_value")); i++)
		{
			host.press("butt_next");
			host.frames(5);
		}
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero hero = HeroManager.GetActiveHero();
		assertEquals(name, hero.name);
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);
		return hero;
	}

	static WorldMapNode node(String id)
	{
		for (node_ptr p : SCREENS.WorldMapMenu().GetWorld().graph.GetNodes())
			if (p instanceof WorldMapNode && id.equals(String.valueOf(p.GetRoomID())))
				return (WorldMapNode) p;
		return null;
	}

	/** Frames in real time while a loading screen is up (loaders run on threads of their own). */
	void settle() throws InterruptedException
	{
		for (int i = 0; i < 1000 || (i < 5000 && (isOpen("CustomLoadingMenu") || isOpen("EmptyMenu"))); i++)
		{
			Thread.sleep(1);
			host.frames(1);
		}
	}

	/** Taps an entry of the open node popup (a node tapped again would tap the popup over it). */
	void popupAction(String name)
	{
		cWindow list = SCREENS.PopupMenu().FindWidgetFromName("list_actions");
		host.tap(list.xGetLeft() + list.xGetWidth() / 2f, list.xGetTop() + 30 * MapView.actions().indexOf(name) + 15);
		host.frames(30);
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.POPUP));
	}

	static boolean isOpen(String menu)
	{
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (menu.equals(m.GetName()))
				return true;
		return false;
	}

	/**
	 * Orla (saves-world 003: level-1 assassin in R055 at id0554, quest 67 at its third step, learn_spell): the goblin
	 * witch's training action (id0553) opens CaptureGameMenu on Capture01 under the capture tutorial; its results'
	 * Done closes it and goes back to the quest on the map. Two swaps that leave no move a player can make lose
	 * (10 xp): the step fails (its message) and stays learn_spell; trained again by the host's clearing moves, the
	 * win (50 xp) completes quest 67 (its 800 xp).
	 * A sandbox (class loader) of its own, keyed by a package name no class has: the game keeps its state in
	 * static fields, and the class's other test boots it too.
	 */
	@Test
	@Config(instrumentedPackages = "captureTraining")
	public void captureTraining() throws Exception
	{
		MinigameView.saves("src/test/resources/saves-world", System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 5000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.until(() -> !Menu.get_text(cDesktop.GetFrontMenu(), "str_name_value").isEmpty(), 100);
		for (int i = 0; i < 10 && !"Orla".equals(Menu.get_text(cDesktop.GetFrontMenu(), "str_name_value")); i++)
		{
			String shown = Menu.get_text(cDesktop.GetFrontMenu(), "str_name_value");
			host.press("butt_next");
			host.until(() -> !shown.equals(Menu.get_text(cDesktop.GetFrontMenu(), "str_name_value")), 30);
		}
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero orla = HeroManager.GetActiveHero();
		assertEquals("Orla", orla.name);
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.command("feedback");
		assertEquals("learn_spell", orla.quest_state.get(67).GetCurrentState().name);

		// twice: first two swaps that leave no move a player can make (a loss), then the host's clearing moves
		for (int round = 0; round < 2; round++)
		{
			host.command("node id0553 [Q067_3_1_ACTION]");
			assertTrue(host.waitFor("CaptureGameMenu", 3000));
			for (int i = 0; i < 10 && isOpen("ConversationMenu"); i++)
			{
				host.until(() -> !isOpen("ConversationMenu") || !Menu.get_text(cDesktop.GetFrontMenu(), "str_help").isEmpty(), 300);
				host.press("pad_click");
			}
			Capture capture = (Capture) MinigameView.openGame().GetWorld();
			if (round == 0)
			{
				host.command("move 1 0 2 0");
				host.command("move 3 1 4 1");
			}
			for (int i = 0; i < 100 && !capture.m_bDone; i++)
				host.command("move hint");
			assertTrue(host.waitFor("MinigameResultsMenu", 3000));
			boolean won = "Victory".equals(cDesktop.GetFrontMenu().FindWidgetFromName("str_heading").xGetText());
			assertEquals(round == 1, won);
			host.press("butt_done");
			assertTrue(host.until(() -> !isOpen("CaptureGameMenu") && (won ? orla.IsQuestComplete(67) : isOpen("QuestFeedbackMenu")), 5000));
			assertTrue(isOpen("WorldMapMenu"));
			assertEquals(won ? 860 : 10, orla.xp);
			if (won)
			{
				// the level reached (its tutorial over it), then the quest's messages, tapped through as they come; with
				// no quest left active the map's quest text fades out
				cWindow questText = SCREENS.WorldMapMenu().FindWidgetFromName("str_questtext");
				List<String> prompts = List.of("LevelUpMenu", "ConversationMenu", "QuestFeedbackMenu", "QuestBanner");
				for (int i = 0; i < 20 && questText.xIsVisible(); i++)
				{
					host.until(() -> !questText.xIsVisible() || prompts.contains(cDesktop.GetFrontMenu().GetName())
							&& Host.isSettled(cDesktop.GetFrontMenu().GetName()), 1000);
					if ("LevelUpMenu".equals(cDesktop.GetFrontMenu().GetName()))
					{
						host.press("pad_choice1");
						host.press("butt_done");
					}
					else if (prompts.contains(cDesktop.GetFrontMenu().GetName()))
						host.press("pad_click");
				}
				assertFalse(questText.xIsVisible());
				break;
			}
			assertEquals("learn_spell", orla.quest_state.get(67).GetCurrentState().name);
			assertTrue(host.waitFor("QuestFeedbackMenu", 1000));
			host.press("pad_click");
			assertTrue(host.until(() -> !isOpen("QuestFeedbackMenu"), 1000));
		}
	}
}
