package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The demo limit: a saved hero whose class is not bought (test data src/test/resources/saves-map: Mira, assassin,
 * R902) takes the portal to R000 and its door into R00A, out of the demo's rooms; SellMenu opens instead, its
 * Purchases button opens the purchase menu on her class, the carrier leaves the purchase unpaid, and the door
 * still stops her.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SellTest
{
	@Test
	public void demoHeroAtTheLimitIsOfferedThePurchaseMenu() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		for (String f : new String[] { "saves", "000" })
			Files.copy(Paths.get("src/test/resources/saves-map", f), files.resolve(f));
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quest");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		assertTrue(host.waitFor("ConversationMenu", 3000)); // the portal tutorial
		host.press("pad_click");
		host.command("node id902D");
		host.command("node id902D Teleport");
		assertTrue(host.waitFor("PortalMenu", 300));
		host.command("portal R000");
		host.press("butt_teleport");
		assertTrue(host.waitFor("WorldMapMenu", 3000));
		host.frames(30);
		assertEquals(3, Global.isCurDemo());

		host.command("node id0002");
		host.command("node id0002 [0002_1_DESTNAME]");
		assertTrue(host.waitFor("SellMenu", 300));
		assertTrue(CarrierPurchaseTest.visibleWithin(host, "butt_buy", 300));
		assertTrue(host.press("butt_buy"));
		assertTrue(host.waitFor("IAPMenu", 300));
		host.frames(2);
		assertEquals("Assassin class  $2.99", CarrierPurchaseTest.text("str_item_desc"));
		CarrierPurchaseTest.awaitPortal();
		assertTrue(host.press("butt_buy"));
		assertEquals("Purchase Failed", CarrierPurchaseTest.alertTitle(host, 500));
		host.frames(2);
		assertEquals(3, Global.isCurDemo());
		assertEquals(2, Global.checkDemo());

		assertTrue(host.press("butt_close"));
		assertTrue(host.waitFor("SellMenu", 300));
		assertTrue(host.press("butt_return"));
		assertTrue(host.waitFor("WorldMapMenu", 300));
		assertEquals("R000", SCREENS.WorldMapMenu().GetWorld().location.toString());
	}
}
