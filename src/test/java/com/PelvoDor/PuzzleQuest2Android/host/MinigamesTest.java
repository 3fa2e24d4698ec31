package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Bash;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the main menu's Minigames button: Bash at the first difficulty, played by its hints to the door's fall, back to the selection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MinigamesTest
{
	@Test
	public void bashFromTheMainMenuIsPlayedToAWin() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_leaderboards");
		assertTrue(host.waitFor("MinigameSelectionMenu", 100));
		host.press("butt_bash");
		assertTrue(host.waitFor("MinigameDifficultyMenu", 100));
		host.press("butt_difficulty1");
		assertTrue(host.waitFor("BashGameMenu", 3000));

		IGameMenu menu = MinigameView.openGame();
		assertNotNull(menu);
		Bash bash = (Bash) menu.GetWorld();
		for (int i = 0; i < 20 && !bash.m_bDone; i++)
			host.command("move hint");
		assertTrue(bash.m_bDone);
		host.frames(30);
		assertEquals("Health: 0 of 20", menu.FindWidgetFromName("str_health").xGetText());
		assertTrue(host.waitFor("MinigameSelectionMenu", 3000));
	}
}
