package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.BNDRM;
import com.PelvoDor.PuzzleQuest2Android.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The bn flavour: the licence check asks the device's authorisation service, which refuses; the failure
 * screen's retry asks again and is refused again, no grace run is given to a copy that never passed, exit
 * closes it, and the game never starts.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("bn")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LicenceFlavourTest
{
	@Test
	public void refusedLicenceShowsRetryAndNeverStartsTheGame() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.current instanceof BNDRM);
		assertTrue(AndroidScreens.shows(host, "progress_bar"));

		host.command("await could not be authorized 10");
		assertTrue(AndroidScreens.shows(host, "retry_button"));
		host.command("click retry_button");
		assertTrue(AndroidScreens.shows(host, "progress_bar"));
		host.command("await could not be authorized 10");
		assertEquals(6, BNDRM.m_nGraceRuns);
		assertFalse(BNDRM.m_bHasRun);

		host.command("click exit_button");
		assertTrue(host.current.isFinishing());
		assertNull(Global.m_PQ2Activity);
	}
}
