/*
 * Copies a saved game into the app's files, boots the game and continues that hero onto the world
 * map, then sends her to a portal node. It checks that she is still there after a pause-menu
 * resume, and again after save-and-quit and a fresh load. The test method and the private load
 * helper share the host field, so host must be set before load runs. Both location checks compare
 * the string that at() builds.
 */
package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A saved hero (Mira, see DoorsAndPortalsTest) walks to the portal node; the pause menu resumes, then saves and
 * quits; back to the main menu and loaded again, she stands where she saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PauseAndSaveTest
{
	@Test
	public void pauseResumeSaveQuitAndLoad() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		// Copies the saves list and slot 000 before the game starts; Files.copy with no options
		// throws if a target file already exists.
		for (String f : new String[] { "saves", "000" })
			Files.copy(Paths.get("src/test/resources/saves-map", f), files.resolve(f));
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		load();
		assertTrue(host.waitFor("ConversationMenu", 3000)); // the portal tutorial
		host.press("pad_click");
		host.command("node id902D Teleport");
		assertTrue(host.waitFor("PortalMenu", 300));
		host.press("butt_close");
		// Leaves frames for the map to settle after the portal menu closes, before the location is
		// read.
		host.frames(30);
		assertEquals("R902 id902D", at());

		host.back();
		assertTrue(host.waitFor("PauseMenu", 100));
		host.press("butt_resume");
		host.frames(10);
		assertTrue(Host.isSettled("WorldMapMenu") && !SCREENS.IsOpen(SCREENS.MenuLabel.PAUSE));
		host.back();
		assertTrue(host.waitFor("PauseMenu", 100));
		host.press("butt_save");
		assertTrue(host.waitFor("YesNoMenu", 100));
		// Confirming the save quits to the single-player menu; the test backs out twice to the
		// main menu so that the second load starts from the saved file.
		host.press("butt_yes");
		assertTrue(host.waitFor("SinglePlayerMenu", 3000));
		host.press("butt_back");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.press("butt_back");
		assertTrue(host.waitFor("MainMenu", 1000));
		load();
		assertEquals("R902 id902D", at());
	}

	private Host host;

	/** Main menu to the saved hero's map through the select-hero screen. */
	private void load() throws Exception
	{
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
	}

	/**
	 * The map's location and the hero's room, separated by a space, e.g. R902 id902D at the portal
	 * node.
	 */
	private String at()
	{
		return SCREENS.WorldMapMenu().GetWorld().location + " " + SCREENS.WorldMapMenu().hero.location.GetRoomID();
	}
}
