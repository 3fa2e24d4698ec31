package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A build with PQ2.DEBUG_CHEATS on: the main menu's debug button opens DebugMenu, which opens each of its
 * screens and comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DebugMenuTest
{
	@Test
	public void debugMenuOpensEachOfItsScreens() throws Exception
	{
		PQ2.DEBUG_CHEATS = true;
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		assertTrue(host.press("butt_debug"));
		assertTrue(host.waitFor("DebugMenu", 200));
		host.print();
		assertTrue(host.press("butt_dspells"));
		assertTrue(host.waitFor("DebugSpellHeroMenu", 200));
		assertTrue(host.press("butt_enemy"));
		assertTrue(host.waitFor("DebugMonsterListMenu", 200));
		host.print();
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
	}
}
