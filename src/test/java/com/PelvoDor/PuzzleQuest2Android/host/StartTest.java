/*
 * Drives one Host through start() and then a fixed number of frames, checking static game globals
 * at each step: the activity Global holds, the state name Host reports, and PQ2's touch readiness.
 */
package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the launcher intent into the game activity, and the loop from STARTUP into LOADING. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest
{
	@Test
	public void launcherStartsGameAndLoopReachesLoading() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(Global.m_PQ2Activity instanceof PuzzleQuest2);
		assertEquals("STARTUP", Host.state());
		// Two frames are all this test gives the loop to move from STARTUP to LOADING.
		host.frames(2);
		assertEquals("LOADING", Host.state());
		assertTrue(PQ2.IsReadyForTouch());
	}
}
