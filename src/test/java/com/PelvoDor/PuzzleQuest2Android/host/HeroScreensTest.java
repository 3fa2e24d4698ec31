package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The hero screens from a saved hero (test data src/test/resources/saves: Bram, a level-21 barbarian in R911 with
 * 1000 gold, 20 points of his own, a battle axe and an unequipped magical stat ring), loaded through the
 * select-hero screen: the inventory (tutorial, item info, the ring equipped and unequipped with its +2 to each
 * stat) and the spellbook (tutorial, refusals, Enrage taken into slot 2) from the single-player menu, a respec at
 * Jarrum Blackstone (2 points at 75 gold each, taken and given), the inventory from the map, then saved from the
 * pause menu and loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HeroScreensTest
{
	Host host = new Host(System.out);

	@Test
	public void heroScreens() throws Exception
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
		host.press("butt_next");
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero bram = HeroManager.GetActiveHero();
		assertEquals("Bram", bram.name);
		// inventory: the tutorial first, the page counter for the 2 items, then the stat ring's info, equipped (+2 to each stat) and unequipped
		host.press("butt_inventory");
		assertTrue(host.waitFor("ConversationMenu", 300));
		closeConversation();
		assertTrue(bram.inventoryTutorialShown);
		assertTrue(host.waitFor("InventoryMenu", 100));
		Item ring = bram.GetInventory().get(1);
		assertEquals(Items.ITEM_BASE_TYPES.StatRing, ring.GetBaseType());
		assertEquals("16", text("InventoryMenu", "str_stat_strength_value"));
		assertEquals("1-2/2", text("InventoryMenu", "str_page"));
		host.press("pad_inventory_item2");
		assertTrue(SCREENS.IsOpen(SCREENS.MenuLabel.POPUP));
		assertTrue(shown("+2 Strength"));
		assertEquals("[Equip jewellery, Cancel]", MapView.actions().toString());
		host.command("action Equip jewellery");
		assertSame(ring, bram.jewelleryItem);
		assertEquals(18, bram.GetStat(BaseStat.Strength).points);
		assertEquals(2, bram.GetStat(BaseStat.Morale).modified);
		assertEquals("18", text("InventoryMenu", "str_stat_strength_value"));
		host.press("pad_inventory_item2");
		host.command("action Unequip");
		assertNull(bram.jewelleryItem);
		assertEquals(16, bram.GetStat(BaseStat.Strength).points);
		assertEquals("16", text("InventoryMenu", "str_stat_strength_value"));
		host.press("pad_inventory_item2");
		host.command("action Equip jewellery");
		host.press("butt_close");
		assertTrue(host.waitFor("SaveMenu", 100));
		assertTrue(front("SinglePlayerMenu", 300));

		// spellbook; a portrait that a conversation action names and that isn't there draws nothing
		host.press("butt_spellbook");
		assertTrue(host.waitFor("ConversationMenu", 300));
		ConversationMenu.GetInstance().AddChar(1, 500, "[NoSuchPortrait]");
		host.frames(5);
		closeConversation();
		assertTrue(host.waitFor("SpellbookMenu", 100));
		assertTrue(bram.spellbookTutorialShown);
		// slot 1 chosen, then slot 2 instead: Pummel is refused (already in battle), Enrage (level 3) taken into slot 2
		host.press("pad_equipped_spell1");
		host.press("pad_equipped_spell2");
		host.press("pad_known_spell1");
		assertTrue(host.waitFor("MessageMenu", 100));
		assertEquals("That spell is already taken into battle.", text("MessageMenu", "str_message"));
		host.press("butt_ok");
		assertTrue(front("SpellbookMenu", 100));
		assertEquals("[ENRAGE_NAME]", text("SpellbookMenu", "str_known_spell3"));
		host.press("pad_known_spell3");
		assertEquals("[Pummel, Enrage]", bram.activeSpells.toString());
		assertEquals("[ENRAGE_NAME]", text("SpellbookMenu", "str_equipped_spell2"));
		// slot 3 chosen: Brutality (level 25, on the last page) is refused to a level-21 hero
		host.press("pad_equipped_spell3");
		for (int i = 0; i < 3; i++)
			host.press("butt_next");
		assertEquals("25", text("SpellbookMenu", "str_known_spell1_level"));
		host.press("pad_known_spell1");
		assertTrue(host.waitFor("MessageMenu", 100));
		assertEquals("Your hero's level is too low for that spell.", text("MessageMenu", "str_message"));
		host.press("butt_ok");
		assertTrue(front("SpellbookMenu", 100));
		assertEquals("[Pummel, Enrage]", bram.activeSpells.toString());
		host.press("butt_close");
		assertTrue(host.waitFor("SaveMenu", 100));
		assertTrue(front("SinglePlayerMenu", 300));

		// respec at Jarrum Blackstone: 2 of Bram's own strength points moved to agility, 75 gold a point taken and given
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);
		host.command("node id9111 Rebuild");
		assertTrue(host.waitFor("RespecMenu", 300));
		closeConversation();
		assertTrue(bram.GetRebuildTutorialSeen());
		assertEquals("8 Strength", text("RespecMenu", "str_choice1"));
		host.press("pad_choice1");
		host.press("butt_a");
		assertEquals("Choose a stat to give the points to.", text("RespecMenu", "str_msg"));
		host.press("pad_choice1");
		host.press("butt_a");
		assertEquals("Choose a stat to give the points to.", text("RespecMenu", "str_msg"));
		host.press("pad_choice2");
		host.press("butt_a");
		host.press("butt_x");
		host.press("butt_x");
		assertEquals("6 Strength", text("RespecMenu", "str_choice1"));
		assertEquals("4 Agility", text("RespecMenu", "str_choice2"));
		assertEquals("300", text("RespecMenu", "str_cost_value"));
		assertEquals(8, bram.GetIntStat(BaseStat.Strength));
		host.press("butt_a");
		assertEquals(6, bram.GetIntStat(BaseStat.Strength));
		assertEquals(4, bram.GetIntStat(BaseStat.Agility));
		assertEquals(16, bram.GetStat(BaseStat.Strength).points);
		assertEquals(700, bram.gold);
		assertTrue(host.waitFor("SaveMenu", 100));
		assertTrue(front("WorldMapCompassMenu", 300));

		// the inventory from the map, with the tutorial seen
		host.command("pressin WorldMapMenu butt_inventory");
		assertTrue(host.waitFor("InventoryMenu", 300));
		assertFalse(ConversationMenu.IsConversationMenuOpen());
		assertEquals("16", text("InventoryMenu", "str_stat_strength_value"));
		host.press("butt_close");
		assertTrue(front("WorldMapCompassMenu", 300));

		// saved from the pause menu and loaded again: the ring, the spell, the points, the gold and the tutorials are kept
		host.back();
		assertTrue(host.waitFor("PauseMenu", 100));
		host.press("butt_save");
		assertTrue(host.waitFor("YesNoMenu", 100));
		host.press("butt_yes");
		assertTrue(front("SinglePlayerMenu", 3000));
		host.press("butt_back");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		host.press("butt_next");
		host.press("butt_continue");
		assertTrue(front("SinglePlayerMenu", 1000));
		Hero loaded = HeroManager.GetActiveHero();
		assertNotSame(bram, loaded);
		assertEquals("Bram", loaded.name);
		assertEquals(Items.ITEM_BASE_TYPES.StatRing, loaded.jewelleryItem.GetBaseType());
		assertEquals(16, loaded.GetStat(BaseStat.Strength).points);
		assertEquals("[Pummel, Enrage]", loaded.activeSpells.toString());
		assertEquals(6, loaded.GetIntStat(BaseStat.Strength));
		assertEquals(4, loaded.GetIntStat(BaseStat.Agility));
		assertEquals(700, loaded.gold);
		assertTrue(loaded.inventoryTutorialShown && loaded.spellbookTutorialShown && loaded.GetRebuildTutorialSeen());
	}

	/**
	 * Frames until the menu is in front and still and the game takes touches again (a closed hero
	 * screen unloads its assets behind an empty loading menu on the loader's thread, in real time), at most max.
	 */
	boolean front(String menu, int max) throws InterruptedException
	{
		host.until(() -> menu.equals(cDesktop.GetFrontMenu().GetName()) && PQ2.IsReadyForTouch(), max);
		return host.waitFor(menu, max) && menu.equals(cDesktop.GetFrontMenu().GetName());
	}

	/** Taps through the open conversation as a player does. */
	void closeConversation() throws InterruptedException
	{
		for (int i = 0; i < 20 && host.waitFor("ConversationMenu", 300); i++)
			host.press("pad_click");
		assertFalse(ConversationMenu.IsConversationMenuOpen());
	}

	static String text(String menu, String widget)
	{
		return cDesktop.GetMenu(menu).FindWidgetFromName(widget).xGetText();
	}

	/** Whether the item info (the custom popup) shows this line. */
	static boolean shown(String line)
	{
		return shown(cDesktop.GetMenu("CustomPopupMenu").xGetChild(), line);
	}

	static boolean shown(cWindow w, String line)
	{
		for (; w != null; w = w.xGetNext())
			if (line.equals(w.xGetText()) || shown(w.xGetChild(), line))
				return true;
		return false;
	}
}
