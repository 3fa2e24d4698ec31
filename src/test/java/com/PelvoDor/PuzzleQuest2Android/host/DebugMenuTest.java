/*
 * Runs a google-flavour build with debug cheats through the full first install: a local content
 * server feeds the resource download, and only then does the game reach the intro and main menu.
 * From there it walks the debug menu through each of its sub-screens, using back, cancel and back
 * buttons to climb out again. Then it picks a content-pack save by tapping fixed pixels, continues
 * that hero from the select-hero screen, and checks the world map's room and node.
 */
package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * A google build with PQ2.DEBUG_CHEATS on: after the data is installed, the main menu's debug button opens
 * DebugMenu, which opens each of its screens and comes back; a debug save of the content packs loads its
 * hero onto the map of the save's room.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("google")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DebugMenuTest
{
	@Test
	public void debugMenuOpensEachOfItsScreens() throws Exception
	{
		PQ2.DEBUG_CHEATS = true;
		Host host = new Host(System.out);
		// Serves target/content on a local port for the download below; the finally stops it even
		// when one of the awaits fails, before any menu is checked.
		ContentServer server = ContentServer.start(new File("target/content"), "http://127.0.0.1:8780");
		try
		{
			host.start();
			// Waits for the download prompt, accepts it, then waits through the download until the
			// game itself runs.
			host.command("await Download Resources");
			host.command("click btnOk");
			host.command("await Downloading");
			host.command("await game 60");
		}
		finally
		{
			server.stop();
		}
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		assertTrue(host.press("butt_debug"));
		assertTrue(host.waitFor("DebugMenu", 200));
		// These prints only log each debug screen for reading; no assertion depends on them.
		host.print();
		assertTrue(host.press("butt_dspells"));
		assertTrue(host.waitFor("DebugSpellHeroMenu", 200));
		assertTrue(host.press("butt_enemy"));
		assertTrue(host.waitFor("DebugMonsterListMenu", 200));
		host.print();
		// The back key leaves the monster list for the spell-hero screen it was opened from; the
		// next assert checks that it returned there.
		host.back();
		assertTrue(host.waitFor("DebugSpellHeroMenu", 200));
		assertTrue(host.press("butt_player1_spell1"));
		assertTrue(host.waitFor("DebugSpellListMenu", 200));
		host.back();
		assertTrue(host.waitFor("DebugSpellHeroMenu", 200));
		assertTrue(host.press("butt_cancel"));
		assertTrue(host.waitFor("DebugMenu", 200));
		assertTrue(host.press("butt_ditems"));
		assertTrue(host.waitFor("DebugItemActivationMenu", 200));
		host.print();
		host.back();
		assertTrue(host.waitFor("DebugMenu", 200));
		assertTrue(host.press("butt_dsaves"));
		assertTrue(host.waitFor("DebugLoadSaveMenu", 200));
		host.print();
		assertTrue(host.press("butt_cancel"));
		assertTrue(host.waitFor("DebugMenu", 200));
		assertTrue(host.press("butt_back"));
		assertTrue(host.waitFor("MainMenu", 200));

		// The third chapter's second save: its hero stands in R069.
		assertTrue(host.press("butt_debug"));
		assertTrue(host.waitFor("DebugMenu", 200));
		assertTrue(host.press("butt_dsaves"));
		assertTrue(host.waitFor("DebugLoadSaveMenu", 200));
		// Fixed screen points in the 800x480 layout pick the chapter and then its save; the
		// str_dest check catches a layout in which they land on another entry.
		host.tap(200, 92);
		host.tap(600, 68);
		assertEquals("3-The Orc Tribe/02_R069_Find Grumm's Throne Room", Menu.get_text(SCREENS.DebugLoadSaveMenu(), "str_dest"));
		assertTrue(host.press("butt_play"));
		assertTrue(host.waitFor("SelectHeroMenu", 3000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 3000));
		assertTrue(host.press("butt_quest"));
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		// Frames let the map settle before the world's room and the hero's node are read together
		// as one string.
		host.frames(30);
		assertEquals("R069 id0690", SCREENS.WorldMapMenu().GetWorld().location + " " + SCREENS.WorldMapMenu().hero.location.GetRoomID());
	}
}
