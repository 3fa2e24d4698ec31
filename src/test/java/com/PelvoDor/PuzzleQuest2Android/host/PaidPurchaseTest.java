package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.lang.reflect.Field;

/**
 * The one way a class unlocks: the carrier's portal, set to accept charges by this test (nothing else sets it),
 * answers the purchase as paid; the class is marked bought, saved, and its slot leaves the purchase menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PaidPurchaseTest
{
	@Test
	public void paidAnswerUnlocksTheClass() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		Field paid = otpbilling.BillingPortal.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(null, true);

		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		assertTrue(CarrierPurchaseTest.visibleWithin(host, "butt_purchase", 300));
		assertTrue(host.press("butt_purchase"));
		assertTrue(host.waitFor("IAPMenu", 300));
		host.frames(2);
		assertTrue(host.press("pad_buy3"));
		CarrierPurchaseTest.awaitPortal();
		assertTrue(host.press("butt_buy"));
		assertEquals("Purchase Successful", CarrierPurchaseTest.alertTitle(host, 500));
		host.frames(2);

		assertEquals(2, Global.isThisDemo(Global.CLASSMAP_KEY_B_CLASS));
		assertEquals(3, Global.isThisDemo(Global.CLASSMAP_KEY_A_CLASS));
		assertEquals(2, Global.IsDemo());
		assertFalse(CarrierPurchaseTest.widget("pad_buy3").xIsVisible());
		try (DataInputStream saved = new DataInputStream(Global.m_PQ2Activity.openFileInput("PQ2_PURCHS.BKP")))
		{
			assertEquals(1 << Global.CLASSMAP_KEY_B_CLASS, saved.readInt());
		}
	}
}
