package com.PelvoDor.PuzzleQuest2Android.host;

import static com.PelvoDor.PuzzleQuest2Android.host.OptionsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Main menu, achievements: the list as achievements00.bin says (a file holding only two records is
 * topped up from the definitions and keeps what it says), earned first with their date, unearned
 * locked with progress where they track it; the total; the scrollbar steps to the end and back;
 * the back key returns to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AchievementsTest
{
	@Test
	public void listFollowsTheFileAndScrolls() throws Exception
	{
		long earned = new SimpleDateFormat("yyyy-MM-dd").parse("2012-03-04").getTime();
		try (ObjectOutputStream o = new ObjectOutputStream(RuntimeEnvironment.getApplication().openFileOutput("achievements00.bin", 0)))
		{
			o.writeObject(achievement("PWNT", true, earned, null));
			o.writeObject(achievement("DISARMER", false, 0, new short[][] { { 3, 5 } }));
		}

		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_achievements");
		assertTrue(host.waitFor("AchievementsMenu", 2000));

		assertEquals("1 / 30 Achievements", shown("str_achievetotal"));
		assertEquals("[PWNT_NAME]", shown("str_achieve1_title"));
		assertEquals("[PWNT_DESC]", shown("str_achieve1_descrip"));
		assertEquals(new SimpleDateFormat("MM/dd/yy").format(new Date(earned)), shown("str_achieve1_status"));
		assertNull(shown("str_achieve1_points"));
		assertEquals("[HAPPILYEVERAFTER_NAME]", shown("str_achieve2_title"));
		assertEquals("Locked", shown("str_achieve2_status"));
		assertNull(shown("butt_back"));

		// eight steps down (value 8): rows 8..11, DISARMER last with the progress the file holds
		cWindow bar = cDesktop.GetFrontMenu().FindWidgetFromName("sbar_achievements");
		float x = bar.xGetLeft() + bar.xGetWidth() / 2f, downY = bar.xGetTop() + bar.xGetHeight() - 10;
		for (int i = 0; i < 8; i++)
		{
			host.tap(x, downY);
			host.frames(3); // the scrollbar acts at most once in 150 ms (a tap takes two frames)
		}
		assertEquals("[EPICWIN_NAME]", shown("str_achieve1_title"));
		assertEquals("[DISARMER_NAME]", shown("str_achieve4_title"));
		assertEquals("3 / 5", shown("str_achieve4_points"));

		for (int i = 0; i < 20; i++)
		{
			host.tap(x, downY);
			host.frames(3);
		}
		assertEquals("[MAXEDOUT_NAME]", shown("str_achieve4_title")); // the end: value 26
		host.tap(x, bar.xGetTop() + 10); // the up arrow steps one back
		assertEquals("[RESISTANCE_NAME]", shown("str_achieve1_title"));
		assertEquals("[LEFT4UNDEAD_NAME]", shown("str_achieve4_title"));

		// the file now holds all thirty, and what it said before
		Achievement.InitializeAchievements();
		assertEquals(1, Achievement.GetAwardedAchievements().length);
		assertEquals(29, Achievement.GetUnAwardedAchievements().length);
		assertEquals(3, Achievement.GetCurrentProgress("DISARMER", 0));

		host.back();
		assertTrue(host.waitFor("MainMenu", 100));
		assertFalse(Host.isSettled("AchievementsMenu"));
	}

	/** An achievement record as the game writes it. */
	static Achievement achievement(String key, boolean isEarned, long time, short[][] progress) throws Exception
	{
		Constructor<Achievement> c = Achievement.class.getDeclaredConstructor(String.class, boolean.class);
		c.setAccessible(true);
		Achievement a = c.newInstance(key, true);
		set(a, "IsEarned", isEarned);
		set(a, "EarnedDateTime", time);
		set(a, "progress", progress);
		return a;
	}

	static void set(Achievement a, String field, Object value) throws Exception
	{
		Field f = Achievement.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(a, value);
	}
}
