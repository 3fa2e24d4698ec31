package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A saved hero (test data src/test/resources/saves-challenge: Mira of saves-map, quests 7 and 10 started by the
 * completion of 3 and 4, back in R906 at id9063 after quest 7's first step) loaded through the select-hero
 * screen: quest 7's fire at id9066 is a challenge fight, so it opens ChallengeMenu; Flee takes her back to the
 * map and walks her to id9061, the last node she passed, and the second time Fight goes on to the battle
 * (BattleGameMenu, with quest 7's conversation over it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ChallengeTest
{
	@Test
	public void challengeFleeThenFight() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		for (String f : new String[] { "saves", "000" })
			Files.copy(Paths.get("src/test/resources/saves-challenge", f), files.resolve(f));
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);
		host.command("node id9066 [Q007_2_1_ACTION]"); // the encounter's popup entry is the quest's action
		assertTrue(host.waitFor("ChallengeMenu", 600));
		assertEquals("Challenge", text("str_heading"));
		assertEquals(cTextSystem.translate_text("[Q007_2_1_ACTION]"), text("str_subtitle"));
		assertEquals("Fight", text("butt_fight"));
		assertEquals("Flee", text("butt_flee"));

		host.press("butt_flee");
		assertTrue(host.until(() -> SCREENS.WorldMapMenu().hero.IsMoving(), 600)); // the walk back, after the flee's loading screen
		assertTrue(host.until(() -> !SCREENS.IsOpen(SCREENS.MenuLabel.CHALLENGE) && MapView.heroFree(), 600));
		assertEquals("id9061", SCREENS.WorldMapMenu().hero.location.GetRoomID().toString()); // the last node passed
		host.command("node id9066 [Q007_2_1_ACTION]");
		assertTrue(host.waitFor("ChallengeMenu", 600));
		host.press("butt_fight");
		assertTrue(host.waitFor("BattleGameMenu", 5000));
	}

	private static String text(String widget)
	{
		return SCREENS.ChallengeMenu().FindWidgetFromName(widget).xGetText();
	}

	private Host host;
}
