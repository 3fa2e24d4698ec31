package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The google flavour: a class bought from the purchase menu goes to the store (Google billing v3). On a device
 * without a Google account the store answers "no account"; once the device has one, the billing stand-in itself
 * answers (billing unavailable). Either way the store's answer is shown ("Purchase failed") and the class stays unpaid.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("google")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StorePurchaseTest
{
	@Test
	public void storePurchaseEndsUnpaidWithClassLocked() throws Exception
	{
		Host host = startToMainMenu();
		assertTrue(host.press("butt_purchase"));
		assertTrue(host.waitFor("IAPMenu", 300));
		host.frames(2);
		assertTrue(host.press("pad_buy2"));
		assertEquals("Assassin class", CarrierPurchaseTest.text("str_item_desc"));
		assertTrue(host.press("butt_buy"));
		host.frames(10);

		// the store's answer came back (it clears the flag the request set) and bought nothing
		assertFalse(PuzzleQuest2.m_bDontPause);
		assertEquals(3, Global.isThisDemo(Global.CLASSMAP_KEY_A_CLASS));
		assertEquals(2, Global.checkDemo());
		assertTrue(CarrierPurchaseTest.widget("pad_buy2").xIsVisible());
		assertTrue(logged("IAPManager", "unlockassassin, state = 5"));
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(answer.isShowing());
		assertEquals("Purchase failed", shadowOf(answer).getTitle());
		assertEquals("The purchase could not be completed.", shadowOf(answer).getMessage());
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// the device gets a Google account: the purchase reaches the billing service, which has no charge to make
		AndroidScreens.giveAccount("player@example.com");
		assertTrue(host.press("butt_buy"));
		host.frames(10);
		assertTrue(logged("GoogleIAPActivity_v3", "Purchase finished: IabResult: Billing service unavailable on device."));
		assertNotSame(answer, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Purchase failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(PuzzleQuest2.m_bDontPause);
		assertEquals(3, Global.isThisDemo(Global.CLASSMAP_KEY_A_CLASS));
		assertEquals(2, Global.checkDemo());
		assertTrue(CarrierPurchaseTest.widget("pad_buy2").xIsVisible());
	}

	static boolean logged(String tag, String text)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	/** Installs the flavour's data from the content server stand-in and boots to the main menu. */
	static Host startToMainMenu() throws Exception
	{
		Host host = new Host(System.out);
		ContentServer server = ContentServer.start(new File("target/content"), "http://127.0.0.1:8780");
		try
		{
			host.start();
			host.command("await Download Resources");
			host.command("click btnOk");
			host.command("await Downloading");
			host.command("await game 60");
			assertTrue(host.current instanceof PuzzleQuest2);
		}
		finally
		{
			server.stop();
		}
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		return host;
	}
}
