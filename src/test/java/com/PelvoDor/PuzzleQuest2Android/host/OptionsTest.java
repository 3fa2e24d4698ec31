package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.OptionsMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Main menu, help and options, options: each option steps (wrapping), takes effect where the game
 * applies it (music stops at once, the quest helper on confirm), is kept in the "options" preferences
 * and read back by the game; done and the back key both save; done returns to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OptionsTest
{
	@Test
	public void optionsStepTakeEffectAndAreKept() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		assertTrue(host.press("butt_help"));
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));
		assertEquals("Version 1.0.1", shown("str_version_text"));

		assertTrue(host.press("butt_settings"));
		assertTrue(host.waitFor("OptionsMenu", 100));
		assertEquals("On", shown("str_music_opt1"));
		assertEquals("5 seconds", shown("str_hintarrowdelay_opt2"));
		assertEquals("Off", shown("str_vibration_opt2"));
		assertTrue(MusicManager.GetInstance().IsMusicPlaying());

		host.press("butt_next_music");
		assertEquals("Off", shown("str_music_opt2"));
		assertFalse(Global.music_on);
		assertFalse(MusicManager.GetInstance().IsMusicPlaying());
		host.press("butt_prev_hintarrowdelay");
		host.press("butt_prev_hintarrowdelay"); // from the first choice to the last
		assertEquals("60 seconds", shown("str_hintarrowdelay_opt5"));
		assertEquals(60000, Global.hintarrowdelay);
		host.press("butt_next_questhelper");
		assertTrue(Global.questHelper); // applied on confirm
		host.press("butt_next_vibration");
		assertTrue(Global.vibration);

		host.press("butt_done");
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));
		assertFalse(Global.questHelper);

		// the game reads its options again
		Global.music_on = true;
		Global.hintarrowdelay = 5000;
		Global.questHelper = true;
		Global.vibration = false;
		OptionsMenu.StartupLoad();
		assertFalse(Global.music_on);
		assertEquals(60000, Global.hintarrowdelay);
		assertFalse(Global.questHelper);
		assertTrue(Global.vibration);

		host.press("butt_settings");
		assertTrue(host.waitFor("OptionsMenu", 100));
		assertEquals("Off", shown("str_music_opt2"));
		assertEquals("60 seconds", shown("str_hintarrowdelay_opt5"));
		host.press("butt_next_music");
		host.back(); // saves as done does
		assertTrue(host.waitFor("HelpAndOptionsMenu", 100));
		assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("options", 0).getInt("music", -1));
		host.frames(2);
		assertTrue(MusicManager.GetInstance().IsMusicPlaying());

		host.press("butt_done");
		assertTrue(host.waitFor("MainMenu", 100));
	}

	/** The text of a visible widget of the top menu, null when it is hidden. */
	static String shown(String name)
	{
		cWindow w = cDesktop.GetFrontMenu().FindWidgetFromName(name);
		return w != null && w.xIsVisible() && (w.xGetParent() == null || w.xGetParent().xIsVisible()) ? w.xGetText() : null;
	}
}
