/*
 * Boots the game on the Robolectric host, frames through the loading, splash and intro screens,
 * and taps past the intro to the main menu. There it presses exit twice: declined, the main menu
 * stays in front and the process lives; confirmed, Robolectric's process shadow records that the
 * game killed its own pid.
 */
package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** Through the loading, splash and intro screens to the main menu, and its quit confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BootTest
{
	@Test
	public void bootsToMainMenuAndQuitsOnlyWhenConfirmed() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		assertEquals("MainMenu", cDesktop.GetFrontMenu().GetName());
		assertTrue(cDesktop.GetFrontMenu().FindWidgetFromName("butt_play").xIsVisible());

		assertTrue(host.press("butt_exit"));
		assertTrue(host.waitFor("YesNoMenu", 100));
		assertTrue(host.press("butt_no"));
		assertEquals("MainMenu", cDesktop.GetFrontMenu().GetName());
		// Checked right after the no, so a kill from this exit prompt would already have been
		// recorded here.
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		assertTrue(host.press("butt_exit"));
		assertTrue(host.waitFor("YesNoMenu", 100));
		assertTrue(host.press("butt_yes"));
		// The yes has to end the game at once; no frames run before this check.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
