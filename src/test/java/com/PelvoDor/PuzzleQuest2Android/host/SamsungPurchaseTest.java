package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.zenlelor.iap.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The samsung flavour buys through the Samsung store (its res/xml/iap_settings.xml), which leaves the class unpaid. */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("samsung")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SamsungPurchaseTest
{
	@Test
	public void samsungStorePurchaseEndsUnpaidWithClassLocked() throws Exception
	{
		Host host = StorePurchaseTest.startToMainMenu();
		assertEquals(AppConfig.IAPType.SAMSUNG, AppConfig.s_iapType);
		assertTrue(host.press("butt_purchase"));
		assertTrue(host.waitFor("IAPMenu", 300));
		host.frames(2);
		assertTrue(host.press("pad_buy4"));
		assertEquals("Sorcerer class", CarrierPurchaseTest.text("str_item_desc"));
		assertTrue(host.press("butt_buy"));
		host.frames(10);

		// the store's package is not on the device: the purchase asked for its install and answered not bought
		java.lang.reflect.Field waiting = com.zenlelor.iap.SamsungIAPActivity.class.getDeclaredField("s_bWaitingForIapInstall");
		waiting.setAccessible(true);
		assertTrue(waiting.getBoolean(null));
		assertFalse(PuzzleQuest2.m_bDontPause);
		assertEquals(3, Global.isThisDemo(Global.CLASSMAP_KEY_S_CLASS));
		assertEquals(2, Global.checkDemo());
		assertTrue(CarrierPurchaseTest.widget("pad_buy4").xIsVisible());
	}
}
