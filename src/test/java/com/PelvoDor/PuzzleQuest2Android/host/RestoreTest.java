package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The google flavour's restore button (help and options), on a device with a Google account, asks the billing
 * service (the stand-in) for the purchases; it has none to give, so nothing is restored.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("google")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RestoreTest
{
	@Test
	public void restoreRestoresNothing() throws Exception
	{
		Host host = StorePurchaseTest.startToMainMenu();
		AndroidScreens.giveAccount("player@example.com");
		assertFalse(PuzzleQuest2.m_bRestoreForcedByUser);
		assertTrue(host.press("butt_help"));
		assertTrue(host.waitFor("HelpAndOptionsMenu", 300));
		assertEquals("Restore Transactions", CarrierPurchaseTest.text("butt_controls"));
		assertTrue(host.press("butt_controls"));
		host.frames(10);

		// the restore was asked of the store (the flag waits for its answer) and no class came back
		assertTrue(StorePurchaseTest.logged("GoogleIAPActivity_v3", "Failed to query inventory: IabResult: Billing service unavailable on device."));
		assertTrue(PuzzleQuest2.m_bRestoreForcedByUser);
		assertEquals(2, Global.checkDemo());
		assertEquals(2, Global.IsDemo());
		assertFalse(CarrierPurchaseTest.widget("butt_controls").xIsActive());
	}
}
