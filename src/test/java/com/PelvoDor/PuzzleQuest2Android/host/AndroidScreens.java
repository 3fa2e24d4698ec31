package com.PelvoDor.PuzzleQuest2Android.host;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuestGLView;
import com.bn.nook.AuthorizationService;

import org.robolectric.shadows.ShadowInstrumentation;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Properties;
import java.util.stream.Stream;

import javax.microedition.khronos.opengles.GL10;

/**
 * The host's part for the Android screens shown before or beside the game (installer, licence check): the
 * device's services, clicks on Android views, waiting in real time for the activities' own threads, and
 * following the activities they start and finish. When the game starts during a command, its GL surface is
 * made as at the start.
 *
 * Commands: {@code click NAME} (the view whose id name or text is NAME), {@code await TEXT [SECONDS]} (until
 * the Android screen shows TEXT; default 30 seconds).
 */
public class AndroidScreens
{
	/**
	 * For the start command: runs the content server stand-in on the URL of the flavour's setting
	 * CONTENT_SERVER_URL (file -Dpq2.settings), serving -Dpq2.content, unless -Dpq2.server=down.
	 */
	static void startContentServer() throws IOException
	{
		String settings = System.getProperty("pq2.settings"), content = System.getProperty("pq2.content");
		if (settings == null || content == null || "down".equals(System.getProperty("pq2.server")) || Boolean.getBoolean("pq2.offline"))
			return;
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(settings))
		{
			p.load(in);
		}
		if (p.getProperty("CONTENT_SERVER_URL") != null)
			ContentServer.start(new File(content), p.getProperty("CONTENT_SERVER_URL"));
	}

	/**
	 * The device's services the start finds running, and its settings: -Dpq2.account=NAME a Google account on it,
	 * -Dpq2.offline=true no network, -Dpq2.storage=DIR the app's files (DIR) and preferences (DIR/shared_prefs)
	 * as a former run left them (see keepStorage).
	 */
	static void startDevice() throws IOException
	{
		Context app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
		AuthorizationService.register(app);
		if (System.getProperty("pq2.account") != null)
			giveAccount(System.getProperty("pq2.account"));
		if (Boolean.getBoolean("pq2.offline"))
		{
			ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(cm).clearAllNetworks();
			shadowOf(cm).setActiveNetworkInfo(null);
			for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
				shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		String storage = System.getProperty("pq2.storage");
		if (storage != null && Files.isDirectory(Paths.get(storage)))
			copy(Paths.get(storage), app.getFilesDir().toPath());
		if (storage != null && Files.isDirectory(Paths.get(storage, "shared_prefs")))
			copy(Paths.get(storage, "shared_prefs"), app.getDataDir().toPath().resolve("shared_prefs"));
	}

	/** The device's Google account NAME. */
	static void giveAccount(String name)
	{
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
	}

	/** When the game stops: the app's files and preferences go back to the storage folder -Dpq2.storage, if given. */
	static void keepStorage() throws IOException
	{
		String storage = System.getProperty("pq2.storage");
		if (storage == null)
			return;
		Context app = RuntimeEnvironment.getApplication();
		copy(app.getFilesDir().toPath(), Paths.get(storage));
		Path prefs = app.getDataDir().toPath().resolve("shared_prefs");
		if (Files.isDirectory(prefs))
			copy(prefs, Paths.get(storage, "shared_prefs"));
	}

	/** Copies the plain files of the folder FROM into TO (made when missing). */
	static void copy(Path from, Path to) throws IOException
	{
		Files.createDirectories(to);
		try (Stream<Path> list = Files.list(from))
		{
			for (Path f : (Iterable<Path>) list.filter(Files::isRegularFile)::iterator)
				Files.copy(f, to.resolve(f.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	static void command(Host host, String cmd, String arg) throws InterruptedException
	{
		PuzzleQuestGLView.PuzzleQuestRenderer before = Global.m_renderer;
		if (cmd.equals("click"))
		{
			View v = find(host.current.getWindow().getDecorView(), arg);
			if (v == null)
				host.out.println("no view " + arg + " on the Android screen");
			else
				v.performClick();
			settle(host);
		}
		else
		{
			String[] a = arg.split("\\s+(?=\\d+$)");
			long end = System.currentTimeMillis() + 1000L * (a.length > 1 ? Integer.parseInt(a[1]) : 30);
			while (!settle(host) && find(host.current.getWindow().getDecorView(), a[0]) == null && System.currentTimeMillis() < end)
				Thread.sleep(20);
			if (find(host.current.getWindow().getDecorView(), a[0]) == null)
				host.out.println("no \"" + a[0] + "\" on the Android screen");
		}
		if (before == null && Global.m_renderer != null)
		{
			GL10 gl = host.noOpGL();
			host.out.println("surface created, changed " + Host.WIDTH + "x" + Host.HEIGHT);
			Global.m_renderer.onSurfaceCreated(gl, null);
			Global.m_renderer.onSurfaceChanged(gl, Host.WIDTH, Host.HEIGHT);
			host.idle();
		}
	}

	/**
	 * Runs what the main thread has queued, then follows a started activity, or goes back to the game's
	 * activity when the current one finished. True when the activity changed.
	 */
	private static boolean settle(Host host)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		Intent next = shadowOf(host.current).getNextStartedActivity();
		if (next != null)
		{
			leave(host);
			host.out.println("activity started: " + next.getComponent().getShortClassName());
			host.current = host.launch(next);
			return true;
		}
		Activity game = Global.m_PQ2Activity;
		if (host.current.isFinishing() && game != null && game != host.current && !game.isFinishing())
		{
			leave(host);
			host.current = game;
			return true;
		}
		return false;
	}

	/** A finishing activity the host leaves is destroyed, as the device does. */
	private static void leave(Host host)
	{
		Activity a = host.current;
		if (!a.isFinishing())
			return;
		host.out.println("activity finished: " + a.getClass().getSimpleName());
		Instrumentation i = ShadowInstrumentation.getInstrumentation();
		i.callActivityOnPause(a);
		i.callActivityOnStop(a);
		i.callActivityOnDestroy(a);
	}

	/** Whether the current Android screen shows TEXT (or a view with that id name). */
	static boolean shows(Host host, String text)
	{
		return find(host.current.getWindow().getDecorView(), text) != null;
	}

	private static View find(View v, String name)
	{
		if (!v.isShown())
			return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(name))
			return v;
		if (v.getId() != View.NO_ID)
		{
			try
			{
				if (v.getResources().getResourceEntryName(v.getId()).equals(name))
					return v;
			}
			catch (Resources.NotFoundException e)
			{
				// an id made at run time
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View f = find(((ViewGroup) v).getChildAt(i), name);
				if (f != null)
					return f;
			}
		return null;
	}
}
