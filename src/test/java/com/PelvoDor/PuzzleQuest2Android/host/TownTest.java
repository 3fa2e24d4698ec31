package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * The town from a saved hero (test data src/test/resources/saves: Tess, a level-1 assassin with no gold in R906
 * beside the smith, carrying a dagger, a clawed glove, a claymore, a holy sword, 12 metal and 2 amber; Bram,
 * level 21 in R911), loaded through the select-hero screen: in the smith's shop a buy is refused for want of
 * gold, the holy sword and 2 metal (through the quantity selector) are sold, the cheapest item is bought; at his
 * forge the glove's upgrade is refused for want of leather and emerald, the dagger's is made; saved from the
 * pause menu and loaded again, the hero keeps it all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TownTest
{
	Host host = new Host(System.out);

	@Test
	public void shopAndForge() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		for (String f : new String[] { "saves", "000", "001" })
			Files.copy(Paths.get("src/test/resources/saves", f), files.resolve(f));
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero tess = HeroManager.GetActiveHero();
		assertEquals("Tess", tess.name);
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);

		// the shop: a buy refused for want of gold
		host.command("node id9064 Shop");
		assertTrue(host.waitFor("ShopMenu", 300));
		host.frames(20);
		List<Item> inventory = tess.GetInventory();
		List<Item> stock = SCREENS.ShopMenu().get("shop").GetInventory();
		int items = inventory.size();
		assertTrue(host.press("pad_shop_item1"));
		assertEquals("[Buy, Cancel]", MapView.actions().toString());
		host.command("action Buy");
		assertTrue(host.waitFor("MessageMenu", 100));
		assertEquals("Not enough gold", text("str_heading"));
		assertEquals(0, tess.gold);
		assertEquals(items, inventory.size());
		host.press("butt_ok");
		assertTrue(host.waitFor("ShopMenu", 10));

		// sales: the holy sword at its sell value, 2 of the 12 metal through the quantity selector
		Item sword = inventory.get(5);
		assertEquals(Items.ITEM_BASE_TYPES.HolySword, sword.GetBaseType());
		host.press("pad_player_item6");
		assertEquals("[Sell, Equip in main hand, Cancel]", MapView.actions().toString());
		host.command("action Sell");
		assertEquals(sword.GetSellValue(), tess.gold);
		assertFalse(inventory.contains(sword));
		assertTrue(stock.contains(sword));
		host.press("pad_player_item4");
		host.command("action Sell");
		assertTrue(host.waitFor("TradeItemQtySelectorMenu", 100));
		assertEquals("Sell 1 for 1 gold?", text("str_quantity_value"));
		host.press("scroll_shop_quantity");
		assertEquals("Sell 2 for 2 gold?", text("str_quantity_value"));
		host.press("butt_yes");
		assertEquals(10, tess.GetCommodityAmount("metal"));
		assertEquals(sword.GetSellValue() + 2, tess.gold);

		// the cheapest item of the first page bought
		int cheapest = 0;
		for (int i = 1; i < Math.min(12, stock.size()); i++)
			if (stock.get(i).GetGoldValue() < stock.get(cheapest).GetGoldValue())
				cheapest = i;
		Item bought = stock.get(cheapest);
		int gold = tess.gold;
		host.press("pad_shop_item" + (cheapest + 1));
		host.command("action Buy");
		assertEquals(gold - bought.GetGoldValue(), tess.gold);
		assertTrue(inventory.contains(bought));
		assertFalse(stock.contains(bought));
		host.press("butt_close1");
		host.frames(100);
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.SHOP));

		// the forge: the glove lacks leather and emerald; the dagger takes 5 metal, 1 amber and 600 gold
		host.command("node id9064 Craft");
		assertTrue(host.waitFor("UpgradeMenu", 300));
		assertTrue(host.press("pad_inventory_item2"));
		assertEquals("[Upgrade, Cancel]", MapView.actions().toString());
		host.command("action Upgrade");
		assertTrue(host.waitFor("MessageMenu", 100));
		assertEquals("Cannot upgrade", text("str_heading"));
		host.press("butt_ok");
		assertTrue(host.waitFor("UpgradeMenu", 10));
		Item dagger = inventory.get(0);
		assertEquals(Items.ITEM_RARITY.Normal, dagger.GetRarity());
		gold = tess.gold;
		host.press("pad_inventory_item1");
		host.command("action Upgrade");
		assertEquals(Items.ITEM_RARITY.Magical, dagger.GetRarity());
		assertSame(dagger, tess.mainHandItem);
		assertEquals(gold - 600, tess.gold);
		assertEquals(5, tess.GetCommodityAmount("metal"));
		assertEquals(1, tess.GetCommodityAmount("amber"));
		assertNotEquals(0, tess.gold);
		host.press("butt_close");
		host.frames(100);

		// saved from the pause menu and loaded again: the changes are kept
		host.back();
		assertTrue(host.waitFor("PauseMenu", 100));
		host.press("butt_save");
		assertTrue(host.waitFor("YesNoMenu", 100));
		host.press("butt_yes");
		assertTrue(host.waitFor("SinglePlayerMenu", 3000));
		host.press("butt_back");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.press("butt_continue");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero loaded = HeroManager.GetActiveHero();
		assertNotSame(tess, loaded);
		assertEquals(tess.gold, loaded.gold);
		assertEquals(Items.ITEM_RARITY.Magical, loaded.mainHandItem.GetRarity());
		assertEquals(5, loaded.GetCommodityAmount("metal"));
		assertEquals(items, loaded.GetInventory().size());
	}

	static String text(String widget)
	{
		return cDesktop.GetFrontMenu().FindWidgetFromName(widget).xGetText();
	}
}
