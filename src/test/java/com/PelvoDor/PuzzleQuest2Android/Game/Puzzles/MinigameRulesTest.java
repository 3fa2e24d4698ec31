package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.IPuzzleGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Leaderboards;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.host.Host;
import com.PelvoDor.PuzzleQuest2Android.host.MinigameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

/**
 * Each minigame's end-of-turn rules: the win and the loss it decides, and which wins when both hold.
 * The games are opened as the world opens them (difficulty, end callback), so the result shows on
 * the results screen and comes back through the callback. Then the score records' way to the score
 * service and back. Last, Hoard on a world chest won with gold and no item: the gold shown reaches the hero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MinigameRulesTest
{
	Host host = new Host(System.out);
	Boolean result;

	/** Opens the game, sets its state, ends the turn; returns the results heading after Done, with the callback's answer in result. */
	<T extends Puzzle> String endTurn(SCREENS.MenuLabel label, Consumer<T> setup) throws Exception
	{
		result = null;
		IPuzzleGameMenu menu = (IPuzzleGameMenu) SCREENS.Get(label);
		menu.SetDifficulty(0);
		menu.SetEndMinigame(won -> result = won);
		menu.Open();
		host.frames(60);
		MinigameView.awaitIntro();
		@SuppressWarnings("unchecked")
		T puzzle = (T) ((IGameMenu) menu).GetWorld();
		for (int i = 0; i < 300 && puzzle.isMoving; i++)
			host.frames(1);
		setup.accept(puzzle);
		puzzle.CheckEndOfTurn();
		assertTrue(host.waitFor("MinigameResultsMenu", 3000));
		Menu results = cDesktop.GetFrontMenu();
		String heading = results.FindWidgetFromName("str_heading").xGetText();
		host.press("butt_done");
		// the callback comes after a loading screen, whose loader runs in real time
		host.until(() -> result != null, 5000);
		host.frames(30);
		return heading;
	}

	@Test
	public void eachGameEndsInTheWinOrLossItsRulesGive() throws Exception
	{
		MinigameView.saves("src/test/resources/saves-world", System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 5000));

		// Bash: the door broken on the last turn is still a win; turns out with health left a loss
		assertEquals("Victory", this.<Bash>endTurn(SCREENS.MenuLabel.BASH, p -> { p.State().HealthLeft = 0; p.turnsLeft = 0; }));
		assertEquals(Boolean.TRUE, result);
		assertEquals("Defeat", this.<Bash>endTurn(SCREENS.MenuLabel.BASH, p -> p.turnsLeft = 0));
		assertEquals(Boolean.FALSE, result);

		// Disarm: all counters at zero wins even with no chances left; no chances, or no turns, loses
		assertEquals("Victory", this.<Disarm>endTurn(SCREENS.MenuLabel.DISARM, p -> { p.collection.replaceAll((k, v) -> 0); p.State().ChancesLeft = 0; }));
		assertEquals(Boolean.TRUE, result);
		assertEquals("Defeat", this.<Disarm>endTurn(SCREENS.MenuLabel.DISARM, p -> p.State().ChancesLeft = 0));
		assertEquals(Boolean.FALSE, result);
		assertEquals("Defeat", this.<Disarm>endTurn(SCREENS.MenuLabel.DISARM, p -> p.turnsLeft = 0));
		assertEquals(Boolean.FALSE, result);
		// a layout's symbols (as the games read their grids): each gem reads back as itself, Disarm's locks included
		for (GemType type : GemType.values())
			if (Gems.Get(type) != null)
				assertEquals(type, Gems.GetNameFromSymbol(Gems.Get(type).symbol));

		// Knock: every lock knocked wins on the last turn; turns out first loses
		assertEquals("Victory", this.<Knock>endTurn(SCREENS.MenuLabel.KNOCK, p -> { p.lockCount = p.State().Locks(); p.turnsLeft = 0; }));
		assertEquals(Boolean.TRUE, result);
		assertEquals("Defeat", this.<Knock>endTurn(SCREENS.MenuLabel.KNOCK, p -> p.turnsLeft = 0));
		assertEquals(Boolean.FALSE, result);

		// Pick: the last tumbler on the last turn wins; turns out with tumblers left loses
		assertEquals("Victory", this.<Pick>endTurn(SCREENS.MenuLabel.PICK, p -> { p.keysLeft = 0; p.turnsLeft = 0; }));
		assertEquals(Boolean.TRUE, result);
		assertEquals("Defeat", this.<Pick>endTurn(SCREENS.MenuLabel.PICK, p -> p.turnsLeft = 0));
		assertEquals(Boolean.FALSE, result);

		// Search: the last square on the last turn wins; turns out with squares left loses
		assertEquals("Victory", this.<Search>endTurn(SCREENS.MenuLabel.SEARCH, p -> { p.numSquares = p.State().Squares(); p.turnsLeft = 0; }));
		assertEquals(Boolean.TRUE, result);
		assertEquals("Defeat", this.<Search>endTurn(SCREENS.MenuLabel.SEARCH, p -> p.turnsLeft = 0));
		assertEquals(Boolean.FALSE, result);

		// Capture: an empty board wins; a board left with no move loses
		assertEquals("Victory", this.<Capture>endTurn(SCREENS.MenuLabel.CAPTURE, p -> clear(p, GemType.Empty)));
		assertEquals(Boolean.TRUE, result);
		assertEquals("Defeat", this.<Capture>endTurn(SCREENS.MenuLabel.CAPTURE, p -> { clear(p, GemType.Empty); p.grid.Set(0, 0, p.CreateGem(GemType.Red, 0, 0, true)); }));
		assertEquals(Boolean.FALSE, result);

		// Scores: XP (what a results screen's Done awards a hero) goes into the records; the push after
		// a battle sends them to the score service, and Init at the next start reads them back
		Leaderboards boards = Leaderboards.getInstance();
		boards.Init();
		boards.UpdateXPGained("ASSASSIN", 50);
		boards.UpdateBattleWinLoss(true, "ASSASSIN");
		boards.PushLeaderboardData();
		boards.Init();
		assertEquals("W/L: 1/0 | Fav. Class: Assassin | XP: 50 | Gold: 0", boards.buildDisplayString(Leaderboards.m_OLB));

		// Hoard on Wren's chest (saves-world), ended won with 30 gold matched and no chest: Ok gives the gold shown
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.until(() -> "Wren".equals(SCREENS.SelectHeroMenu().FindWidgetFromName("str_name_value").xGetText()), 300);
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);
		Hero wren = HeroManager.GetActiveHero();
		int gold = wren.gold;
		host.command("node id0011 Loot");
		assertTrue(host.waitFor("HoardGameMenu", 3000));
		MinigameView.awaitIntro();
		for (int i = 0; i < 20 && ConversationMenu.GetInstance().IsOpen(); i++)
			host.press("pad_click"); // Wren's first Hoard: its tutorial
		Hoard hoard = (Hoard) ((IGameMenu) SCREENS.Get(SCREENS.MenuLabel.HOARD)).GetWorld();
		host.until(() -> !hoard.isMoving, 300);
		// a chest match scores by its chest: Chest5 above zero and above Chest1
		int chest1 = hoard.CalculateMatchScore(new Match(GemType.Chest1, 3, 3, 1, new ArrayList<>()), 0, 0, 0, 0);
		int chest5 = hoard.CalculateMatchScore(new Match(GemType.Chest5, 3, 3, 1, new ArrayList<>()), 0, 0, 0, 0);
		assertTrue("Chest5 " + chest5 + ", Chest1 " + chest1, chest5 > 0 && chest5 > chest1);
		// a weight-0 entry is never drawn, even first; Wren's Chest5 item draws its rarity from Normal alone, at weight 0
		HashMap<String, Integer> weights = new LinkedHashMap<>();
		weights.put("never", 0);
		weights.put("always", 1);
		assertEquals("always", new ProbabilityTable<>(weights).RandomItem());
		hoard.collection.put(GemType.Chest5, 3);
		hoard.RefreshUI();
		HoardResult chest = SCREENS.HoardGameMenu().GetGoldAndItems();
		assertEquals(1, chest.items.size());
		assertEquals(Items.ITEM_RARITY.Normal, chest.items.get(0).GetRarity());
		// the world's end callback runs once
		BooleanFunc worldEnd = hoard.endMiniGame;
		int[] ends = { 0 };
		hoard.endMiniGame = won -> { ends[0]++; worldEnd.invoke(won); };
		hoard.collection.clear();
		hoard.collection.put(GemType.Gold50, 10);
		hoard.RefreshUI();
		hoard.numTurns = hoard.cycle * hoard.height;
		hoard.CheckEndOfTurn();
		assertTrue(host.waitFor("HoardResultsMenu", 3000));
		host.frames(30);
		assertEquals("30", cDesktop.GetFrontMenu().FindWidgetFromName("str_gold").xGetText());
		assertTrue(host.press("butt_ok"));
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		assertEquals(gold + 30, wren.gold);
		host.until(() -> ends[0] > 0 && !SCREENS.IsOpen(SCREENS.MenuLabel.EMPTY_LOAD), 5000);
		host.frames(30);
		assertEquals(1, ends[0]);
	}

	static void clear(Puzzle p, GemType type)
	{
		for (int x = 0; x < p.width; x++)
			for (int y = 0; y < p.height; y++)
			{
				p.DestroyGemAt(x, y);
				p.grid.Set(x, y, p.CreateGem(type, x, y, true));
			}
	}
}
