package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import com.syravan.unite.crypto.CrypterSession;
import com.syravan.unite.net.WebConnection;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * The google flavour: with the content server down the installer shows its error screen and the game closes;
 * relaunched with the server up it installs the data and the game boots to the main menu, whose MORE GAMES
 * button asks for an interstitial that comes back unfilled while the game goes on.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("google")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DownloadFlavourTest
{
	@Test
	public void installsFromTheContentServerAndShowsUnfilledAds() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		host.command("await Validation Error");
		assertTrue(AndroidScreens.shows(host, "No server validation manifest found."));
		host.command("click btnOk");
		assertTrue(Global.m_PQ2Activity.isFinishing());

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

		assertTrue(host.press("butt_debug"));
		host.frames(10);
		assertTrue(ShadowLog.getLogsForTag("NMALib").stream().anyMatch(l -> l.type == Log.WARN && l.msg.contains("NO_FILL")));
		assertEquals("MainMenu", cDesktop.GetFrontMenu().GetName());

		// the installer's cipher session: its streams read what its encrypt writes, and write what its decrypt reads
		CrypterSession crypt = new CrypterSession();
		String key = "0123456789abcdef";
		byte[] data = crypt.encrypt(key.getBytes(), "pack".getBytes());
		assertEquals("pack", new String(crypt.decryptInputStream(new ByteArrayInputStream(data), key).readAllBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (OutputStream stream = crypt.encryptOutputStream(out, key))
		{
			stream.write("pack".getBytes());
		}
		assertEquals("pack", new String(crypt.decrypt(key.getBytes(), out.toByteArray())));

		// the installer's downloader: each connection keeps its own response's headers; a download cancelled, or
		// stopped from another thread, ends there and not at the end of a long body
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			exchange.getResponseHeaders().add("X-Path", path);
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream body = exchange.getResponseBody())
			{
				for (int i = 0; path.equals("/long") && i < 300; i++)
				{
					body.write(new byte[1024]);
					body.flush();
					Thread.sleep(100);
				}
			}
			catch (Exception e) { }
		});
		web.start();
		String url = "http://127.0.0.1:" + web.getAddress().getPort();
		try
		{
			WebConnection first = new WebConnection(), second = new WebConnection();
			first.setWebConnectionListener(null);
			first.sendRequest(url + "/first");
			first.waitForServerResponse();
			second.sendRequest(url + "/second");
			second.waitForServerResponse();
			assertEquals(List.of("/first"), first.getResponseHeaders().get("x-path"));

			ByteArrayOutputStream received = new ByteArrayOutputStream();
			first.downloadFile(url + "/long", received);
			assertTrue(host.until(() -> received.size() > 0, 10000));
			first.cancelConnection();
			long cancelled = System.currentTimeMillis();
			first.waitForServerResponse();
			assertTrue(System.currentTimeMillis() - cancelled < 10000);

			second.downloadFile(url + "/long", new ByteArrayOutputStream());
			assertTrue(host.until(() -> second.getLastCRC() != 0, 10000));
			second.stopConnection();
			second.join(10000);
			assertFalse(second.isAlive());
		}
		finally
		{
			web.stop(0);
		}
	}
}
