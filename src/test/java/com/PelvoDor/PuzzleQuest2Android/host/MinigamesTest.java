package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Bash;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Puzzle;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the main menu's Minigames button: Bash at the first difficulty, played by its hints to its end.
 * The board is random, so the end is a win (the door's health at 0) or a loss (the turns at 0); either
 * way the game goes back to the selection. Then Pick: a swap in its last column is taken. Waits are
 * long in frames: loaders run in real time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MinigamesTest
{
	@Test
	public void bashFromTheMainMenuIsPlayedToItsEnd() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 5000));
		host.press("butt_leaderboards");
		assertTrue(host.waitFor("MinigameSelectionMenu", 5000));
		host.press("butt_bash");
		assertTrue(host.waitFor("MinigameDifficultyMenu", 5000));
		host.press("butt_difficulty1");
		assertTrue(host.waitFor("BashGameMenu", 5000));

		IGameMenu menu = MinigameView.openGame();
		assertNotNull(menu);
		Bash bash = (Bash) menu.GetWorld();
		for (int i = 0; i < 100 && !bash.m_bDone; i++)
			host.command("move hint");
		assertTrue(bash.m_bDone);
		if (MinigameView.result(bash).equals("won"))
			assertEquals("Health: 0 of 20", shown(host, menu, "str_health", "Health: 0 of 20"));
		else
		{
			assertEquals("lost", MinigameView.result(bash));
			assertTrue(shown(host, menu, "str_turns", "Turns: 0 of ").startsWith("Turns: 0 of "));
		}
		assertTrue(host.waitFor("MinigameSelectionMenu", 5000));

		// Pick's board is 8 columns of 53 px: the last column takes taps too (its two top cells swap, or swap and back without a line)
		host.press("butt_pick");
		assertTrue(host.waitFor("MinigameDifficultyMenu", 5000));
		host.press("butt_difficulty1");
		assertTrue(host.waitFor("PickGameMenu", 5000));
		IGameMenu pick = MinigameView.openGame();
		MinigameView.awaitIntro();
		Puzzle puzzle = (Puzzle) pick.GetWorld();
		host.until(() -> !puzzle.isMoving, 300);
		MinigameView.tapCell(host, pick, 7, 5);
		MinigameView.tapCell(host, pick, 7, 4);
		assertTrue(MinigameView.under(pick, 7, 5), puzzle.isMoving);
	}

	/** The widget's text once it begins with the expected one (the screen catches up with the last move's effects), or as it stands after 600 frames. */
	private static String shown(Host host, IGameMenu menu, String widget, String expected) throws InterruptedException
	{
		host.until(() -> menu.FindWidgetFromName(widget).xGetText().startsWith(expected), 600);
		return menu.FindWidgetFromName(widget).xGetText();
	}
}
