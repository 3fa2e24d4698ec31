package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;

/** Main menu, help and options, credits: the lines roll in order; a tap or the back key closes, and opened again only its new roll runs; done returns to the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class CreditsTest
{
	@Test
	public void creditsRollAndClose() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_help");
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));

		host.press("butt_credits");
		assertTrue(SCREENS.IsOpen(SCREENS.MenuLabel.CREDITS));
		List<String> lines = HelpView.creditLines();
		for (int i = 0; i < 40 && lines.size() < 2; i++, lines = HelpView.creditLines())
			HelpView.play(host, 500); // the roll sleeps in real time between lines
		assertTrue(lines.toString(), lines.size() >= 2);
		assertEquals("Credits", lines.get(0));
		assertEquals("Product Development", lines.get(1));

		host.tap(400, 240);
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.CREDITS));
		assertTrue(HelpView.creditLines().isEmpty());
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));

		host.press("butt_credits");
		assertTrue(SCREENS.IsOpen(SCREENS.MenuLabel.CREDITS));
		HelpView.play(host, 3000); // opened again within a second: the first roll, asleep at the close, adds no more lines
		lines = HelpView.creditLines();
		assertEquals(lines.toString(), new HashSet<>(lines).size(), lines.size());
		assertEquals("Credits", lines.get(0));
		host.back();
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.CREDITS));
		host.press("butt_done");
		assertTrue(host.waitFor("MainMenu", 100));
	}
}
