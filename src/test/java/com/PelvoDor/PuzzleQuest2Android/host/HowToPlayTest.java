/*
 * Drives the game through the host from the intro screen to the how-to-play screen, then turns its
 * pages by checking which page title is shown. Next past the fourth page wraps to the first, and
 * prev from the first wraps back to the fourth. Close returns to help and options, and back
 * returns to the main menu.
 */
package com.PelvoDor.PuzzleQuest2Android.host;

import static com.PelvoDor.PuzzleQuest2Android.host.OptionsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Main menu, help and options, how to play: one page at a time, wrapping both ways; close, then back to the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HowToPlayTest
{
	@Test
	public void pagesTurnAndWrapAndClose() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_help");
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));
		host.press("butt_howtoplay");
		assertTrue(host.waitFor("HowToPlayMenu", 100));
		assertEquals("Matching Gems", shown("str_page1_title"));
		// Only the current page's title is expected, so page two's is absent here.
		assertNull(shown("str_page2_title"));

		host.press("butt_next");
		assertEquals("Battles", shown("str_page2_title"));
		assertNull(shown("str_page1_title"));
		// Two presses pass page three unchecked, landing on page four.
		host.press("butt_next");
		host.press("butt_next");
		assertEquals("Exploring", shown("str_page4_title"));
		host.press("butt_next");
		// Next from the last page wraps to page one.
		assertEquals("Matching Gems", shown("str_page1_title"));
		// Prev from page one wraps back to page four.
		host.press("butt_prev");
		assertEquals("Exploring", shown("str_page4_title"));
		assertNull(shown("str_page1_title"));

		host.press("butt_close");
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));
		host.back();
		assertTrue(host.waitFor("MainMenu", 100));
	}
}
