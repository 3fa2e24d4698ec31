package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the main menu: a hero is created (an empty name keeps the one shown) and his campaign begins
 * with the cut-scene and the first conversation on the world map; saved and quit to the main menu, a
 * second hero is created; both are listed, the first loads with his saved state, and one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HeroesTest
{
	private Host host;

	@Test
	public void createBeginSelectLoadAndDelete() throws Exception
	{
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));

		// create and begin
		host.press("butt_play");
		assertTrue(host.waitFor("CreateHeroMenu", 1000));
		host.press("butt_barbarianf");
		String offered = text("edit_name");
		host.press("edit_name");
		host.type("  ");
		assertEquals(offered, text("edit_name"));
		host.press("edit_name");
		host.type("Aldric");
		host.press("butt_ok");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		assertEquals("Aldric", text("str_name_value"));
		host.press("butt_quest");
		assertTrue(host.waitFor("NISMenu", 1000));
		assertTrue(host.waitFor("ConversationMenu", 3000));
		assertTrue(host.waitFor("WorldMapMenu", 10));
		assertTrue(host.waitFor("ConversationMenu", 300));
		host.press("pad_click");
		assertTrue(host.waitFor("ConversationMenu", 300));
		host.press("pad_click");
		host.frames(30);
		assertFalse(Host.isSettled("ConversationMenu"));
		assertTrue(HeroManager.GetActiveHero().HasIntroConversationBeenPlayed());

		// save and quit to the main menu, then a second hero
		host.back();
		assertTrue(host.waitFor("PauseMenu", 100));
		host.press("butt_save");
		assertTrue(host.waitFor("YesNoMenu", 100));
		host.press("butt_yes");
		assertTrue(host.waitFor("SinglePlayerMenu", 3000));
		host.press("butt_back");
		selectHero();
		host.press("butt_back");
		assertTrue(host.waitFor("MainMenu", 1000));
		host.press("butt_play");
		selectHero();
		assertFalse(visible("butt_next"));
		host.press("butt_new");
		assertTrue(host.waitFor("CreateHeroMenu", 1000));
		host.press("butt_warmagem");
		host.press("edit_name");
		host.type("Brenna");
		host.press("butt_ok");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_back");

		// select and load: both listed, the first comes back as he was saved
		selectHero();
		assertTrue(visible("butt_next"));
		assertEquals("Aldric", text("str_name_value"));
		host.press("butt_next");
		assertEquals("Brenna", text("str_name_value"));
		host.press("butt_prev");
		assertEquals("Aldric", text("str_name_value"));
		host.press("butt_continue");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero aldric = HeroManager.GetActiveHero();
		assertEquals("Aldric", aldric.name);
		assertEquals("Barbarian", aldric.class_);
		assertEquals("F", aldric.sex);
		assertEquals(RoomID.R909, aldric.currentLocation);
		assertTrue(aldric.introductionCutsceneShown);
		assertTrue(aldric.HasIntroConversationBeenPlayed());
		assertEquals(String.valueOf(aldric.level), text("str_level_value"));
		assertEquals(String.valueOf(aldric.gold), text("str_gold_value"));

		// delete: asked first, then the other hero is the only one left
		host.press("butt_back");
		selectHero();
		host.press("butt_delete");
		assertTrue(host.waitFor("YesNoMenu", 100));
		host.press("butt_yes");
		assertTrue(host.waitFor("MessageMenu", 100));
		host.press("butt_ok");
		host.frames(5);
		assertEquals(1, HeroManager.GetNumHeroes());
		assertEquals("Brenna", text("str_name_value"));
		assertFalse(visible("butt_next"));
	}

	/** The hero list, once its open animation has set it up. */
	private void selectHero() throws InterruptedException
	{
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
	}

	private static String text(String widget)
	{
		return Menu.get_text(cDesktop.GetFrontMenu(), widget);
	}

	private static boolean visible(String widget)
	{
		return cDesktop.GetFrontMenu().FindWidgetFromName(widget).xIsVisible();
	}
}
