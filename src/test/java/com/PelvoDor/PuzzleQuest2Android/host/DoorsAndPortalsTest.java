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
 * A saved hero (test data src/test/resources/saves-map: Mira, level-1 assassin in R902 at id9024, quests 1-4 done,
 * so the R902 portal and others are open) loaded through the select-hero screen: the west door takes her into
 * R901 and its door back; the portal node opens PortalMenu, which teleports her to R001, where the map's button
 * opens the level's minimap with her marker on R001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DoorsAndPortalsTest
{
	@Test
	public void doorsThereAndBackAndAPortal() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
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
		assertEquals("R902 id9024", at());
		host.command("node id9021 [9002_1_DESTNAME]");
		host.command("node id9016");
		assertEquals("R901 id9016", at());
		assertEquals("[[9016_1_DESTNAME], Cancel]", MapView.actions().toString());
		host.command("node id9016 [9016_1_DESTNAME]");
		host.command("node id902D");
		assertEquals("R902 id9021", at());
		assertEquals("[Teleport, Cancel]", MapView.actions().toString());
		host.command("node id902D Teleport");
		assertTrue(host.waitFor("PortalMenu", 300));
		java.util.List<String> portals = new java.util.ArrayList<>(MapView.portals());
		java.util.Collections.sort(portals); // rows in the portal table's hash order
		assertEquals("[R000 id0004, R001 id0013, R007 id0075, R902 id902D]", portals.toString());
		host.command("portal R001");
		host.press("butt_teleport");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		assertEquals("R001 id0013", at());
		assertEquals("R001", HeroManager.GetActiveHero().currentLocation.toString());

		// R001 (level LVL1) has a minimap: it shows her marker on R001 and the open portals; it closes back to the map
		assertTrue(HeroScreensView.pressIn(host, System.out, "WorldMapMenu butt_minimap"));
		assertTrue(host.waitFor("MinimapMenu", 300));
		assertEquals("level LVL1, hero marker on R001, icons [R001PortalIcon, R007PortalIcon, currentLocation]", MapView.minimap());
		host.press("butt_close");
		host.frames(60);
		assertTrue(!SCREENS.MinimapMenu().IsOpen() && Host.isSettled("WorldMapMenu"));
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

	private String at()
	{
		return SCREENS.WorldMapMenu().GetWorld().location + " " + SCREENS.WorldMapMenu().hero.location.GetRoomID();
	}
}
