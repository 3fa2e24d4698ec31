package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2_OTP;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The shipped build's purchase button, the class prices from the carrier's portal, and a purchase it leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class CarrierPurchaseTest
{
	@Test
	public void pricesShownAndPurchaseEndsUnpaidWithClassLocked() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		assertTrue(visibleWithin(host, "butt_purchase", 300));
		assertTrue(host.press("butt_purchase"));
		assertTrue(host.waitFor("IAPMenu", 300));
		host.frames(2);

		String[] shown = { "All four classes  $9.99", "Assassin class  $2.99", "Barbarian class  $2.99", "Sorcerer class  $2.99", "Templar class  $2.99" };
		for (int i = 1; i <= 5; i++)
		{
			assertTrue(host.press("pad_buy" + i));
			assertEquals(shown[i - 1], text("str_item_desc"));
		}
		assertTrue(host.press("pad_buy3"));
		awaitPortal();
		assertTrue(host.press("butt_buy"));
		assertEquals("Purchase Failed", alertTitle(host, 500));

		host.frames(2);
		assertEquals(3, Global.isThisDemo(Global.CLASSMAP_KEY_B_CLASS));
		assertEquals(2, Global.IsDemo());
		assertTrue(widget("pad_buy3").xIsVisible());
		assertEquals(2, Global.checkDemo());
	}

	static cWindow widget(String name)
	{
		return cDesktop.GetFrontMenu().FindWidgetFromName(name);
	}

	static String text(String name)
	{
		return widget(name).xGetText();
	}

	/** Frames until the widget of the top menu shows, at most max. */
	static boolean visibleWithin(Host host, String name, int max) throws InterruptedException
	{
		for (int i = 0; i < max && !widget(name).xIsVisible(); i++)
		{
			Thread.sleep(5);
			host.frames(1);
		}
		return widget(name).xIsVisible();
	}

	/** Waits in real time until no call to the carrier's portal is under way (the purchase menu validates on opening). */
	static void awaitPortal() throws Exception
	{
		Field busy = PQ2_OTP.class.getDeclaredField("m_bInConnection");
		busy.setAccessible(true);
		for (int i = 0; i < 500 && busy.getBoolean(null); i++)
			Thread.sleep(20);
	}

	/**
	 * Waits in real time until an alert shows (the answer comes on the game's own thread and posts it), at most
	 * max times 20 ms; its title. Only the main thread's due tasks run meanwhile, no frames.
	 */
	static String alertTitle(Host host, int max) throws InterruptedException
	{
		for (int i = 0; i < max; i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			Dialog d = ShadowDialog.getLatestDialog();
			if (d instanceof AlertDialog && d.isShowing())
				return String.valueOf(shadowOf((AlertDialog) d).getTitle());
		}
		return null;
	}
}
