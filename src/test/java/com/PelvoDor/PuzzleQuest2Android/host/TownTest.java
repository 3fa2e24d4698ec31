package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The town from a saved hero (test data src/test/resources/saves: Tess, a level-1 assassin with no gold in R906
 * beside the smith, carrying a dagger, a clawed glove, a claymore, 12 metal and 2 amber; Bram, level 21 in R911),
 * loaded through the select-hero screen: the smith's popup opens the shop, whose buy is refused for want of gold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TownTest
{
	@Test
	public void shopRefusesABuyForWantOfGold() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		for (String f : new String[] { "saves", "000", "001" })
			Files.copy(Paths.get("src/test/resources/saves", f), files.resolve(f));
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.frames(20);
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero tess = HeroManager.GetActiveHero();
		assertEquals("Tess", tess.name);
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);

		host.command("node id9064 Shop");
		assertTrue(host.waitFor("ShopMenu", 300));
		host.frames(20);
		int items = tess.GetInventory().size();
		assertTrue(host.press("pad_shop_item1"));
		assertEquals("[Buy, Cancel]", MapView.actions().toString());
		host.command("action Buy");
		assertTrue(SCREENS.IsOpen(SCREENS.MenuLabel.SHOP));
		cWindow heading = cDesktop.GetFrontMenu().FindWidgetFromName("str_heading");
		assertEquals("MessageMenu", cDesktop.GetFrontMenu().GetName());
		assertEquals("Not enough gold", heading.xGetText());
		assertEquals(0, tess.gold);
		assertEquals(items, tess.GetInventory().size());
	}
}
