package com.PelvoDor.PuzzleQuest2Android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Plays the host's part for the game under Robolectric: the launcher, the GL thread (surface
 * callbacks and frames with a no-op GL) and the touch screen and keys. Runs inside a Robolectric
 * test; the main thread stands in for both the UI thread and the GL thread.
 */
public class Host
{
	public static final int WIDTH = 800, HEIGHT = 480, FRAME_MS = 33;

	final PrintStream out;
	private final Map<Long, String> names = new HashMap<>();
	Activity current;
	private Dialog lastDialog;
	private int frame;
	private int nextTexId = 1;

	public Host(PrintStream out)
	{
		this.out = out;
	}

	/** Widget names to print, from the name attributes of the menu sources, hashed as the game hashes them. */
	private void readNames(Path dir) throws IOException
	{
		if (!Files.isDirectory(dir))
			return;
		Pattern p = Pattern.compile("name=\"([^\"]+)\"");
		try (Stream<Path> files = Files.walk(dir))
		{
			for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator)
			{
				Matcher m = p.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
				while (m.find())
					names.put(cWindow.GenerateTagIndex(m.group(1)), m.group(1));
			}
		}
	}

	/** The launcher intent, the activities it starts, then the GL surface of the game. */
	public void start() throws IOException
	{
		readNames(Paths.get(System.getProperty("pq2.menus", "src/main/paks")));
		System.setProperty("pq2.otp.host", otpbilling.BillingPortal.start()); // the carrier's billing portal (stand-in)
		AndroidScreens.startDevice();
		if (Boolean.getBoolean("pq2.log"))
			ShadowLog.stream = out;
		// the device's media decoder: every sound file plays for an hour (each restart of a looping player in
		// ShadowMediaPlayer schedules its next completion twice, so a short looping track floods the looper)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
		if (found.isEmpty())
			throw new IllegalStateException("no launcher activity in the manifest");
		launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		Intent next = launch;
		while (next != null)
		{
			out.println("activity started: " + next.getComponent().getShortClassName());
			current = launch(next);
			next = shadowOf(current).getNextStartedActivity();
			if (current.isFinishing())
				out.println("activity finished: " + current.getClass().getSimpleName());
		}
		idle();
		if (Global.m_renderer != null)
		{
			GL10 gl = noOpGL();
			out.println("surface created, changed " + WIDTH + "x" + HEIGHT);
			Global.m_renderer.onSurfaceCreated(gl, null);
			Global.m_renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
			idle();
		}
		print();
	}

	Activity launch(Intent intent)
	{
		try
		{
			Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent);
			return ctl.setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Reads commands until the end of the input, printing the screen after each. */
	public void run(BufferedReader in) throws IOException, InterruptedException
	{
		String line;
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			out.println("> " + line);
			try
			{
				command(line);
			}
			catch (NumberFormatException | IndexOutOfBoundsException e)
			{
				// a number or word missing or wrong in the line, as the host read it; a fault thrown in the game's code
				// (or any code but the host's) still ends the session
				if (!Stream.of(e.getStackTrace()).filter(f -> !f.getClassName().startsWith("java.")).findFirst()
						.map(f -> f.getClassName().startsWith(Host.class.getPackage().getName() + ".")).orElse(false))
					throw e;
				out.println("malformed command: " + line + " (" + e + ")");
			}
			print();
			if (ShadowProcess.wasKilled(android.os.Process.myPid()))
				break;
		}
	}

	public void command(String line) throws InterruptedException
	{
		String[] w = line.split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		switch (w[0])
		{
			case "frames": frames(Integer.parseInt(arg)); break;
			case "tap": String[] xy = arg.split("\\s+"); tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
			case "press": press(arg); break;
			case "back": back(); break;
			case "type": type(arg); break;
			case "wait": String[] a = arg.split("\\s+"); waitFor(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 10000); break;
			// world map commands
			case "node": MapView.command(this, out, arg); break; case "portal": MapView.portal(this, out, arg); break;

			// battle commands
			case "swap": case "cell": case "spell": case "turn": BattleView.command(this, w[0], arg, out); break;

			// minigame commands
			case "move": case "gem": MinigameView.command(this, w[0], arg, out); break;
			case "saves": MinigameView.saves(arg, out); break;

			// other commands
			case "action": HeroScreensView.command(this, out, arg); break; case "pressin": HeroScreensView.pressIn(this, out, arg); break;
			case "play": HelpView.play(this, Long.parseLong(arg)); break;
			case "click": case "await": AndroidScreens.command(this, w[0], arg); break;
			case "feedback": QuestView.feedback(this, arg.isEmpty() ? 3000 : Integer.parseInt(arg.trim()), out); break;

			default: out.println("unknown command (frames N | wait MENU [N] | tap X Y | press NAME | back | type TEXT)");
		}
	}

	public void frames(int n)
	{
		for (int i = 0; i < n && Global.m_renderer != null; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			Global.m_renderer.onDrawFrame(Global.gl);
			frame++;
			idle();
		}
	}

	/**
	 * Frames until done holds, at most max, and whether it holds. Loaders, the monster's thinking and the
	 * map's messages run on the game's own threads in real time, so each frame also leaves them a millisecond.
	 */
	public boolean until(BooleanSupplier done, int max)
	{
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
		{
			try { Thread.sleep(1); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
			frames(1);
		}
		return done.getAsBoolean();
	}

	/**
	 * Frames until the menu shows what a player would tap, two checks a frame apart (a menu opened on a
	 * loader thread is set up there after it joins the desktop), at most max.
	 */
	public boolean waitFor(String menu, int max) throws InterruptedException
	{
		boolean[] before = { false };
		if (!until(() -> before[0] & (before[0] = isSettled(menu)), max))
			out.println("menu " + menu + " not open and still after " + max + " frames");
		return isSettled(menu);
	}

	/**
	 * The menu is open, shown (menus set up by their open animation hide until then) and none of its
	 * animations runs; a conversation also shows its prompt to tap on.
	 */
	public static boolean isSettled(String menu)
	{
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (menu.equals(m.GetName()))
				return m.xIsVisible() && !m.IsActiveAnimation()
						&& !(m instanceof ConversationMenu && Objects.toString(Menu.get_text(m, "str_help"), "").isEmpty());
		return false;
	}

	/** A finger tap at X,Y of the game's 800x480 screen. */
	public void tap(float x, float y)
	{
		awaitTouch();
		float sx = Global.m_screen_offset_x + x * Global.RES_W / 800f;
		float sy = Global.m_screen_offset_y + y * Global.RES_H / 480f;
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
		frames(1);
		touch(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, sx, sy, 0));
		frames(1);
	}

	/** A player waits while the game takes no touches (a hero screen unloading on its loader thread). */
	private void awaitTouch()
	{
		until(PQ2::IsReadyForTouch, 3000);
	}

	private void touch(MotionEvent e)
	{
		Global.m_PQ2GLView.dispatchTouchEvent(e);
		e.recycle();
	}

	public boolean press(String name)
	{
		Menu top = cDesktop.GetFrontMenu();
		cWindow w = top == null ? null : top.FindWidgetFromName(name);
		if (w == null)
		{
			out.println("no widget " + name + " on the top menu");
			return false;
		}
		tap(w.xGetLeft() + w.xGetWidth() / 2f, w.xGetTop() + w.xGetHeight() / 2f);
		return true;
	}

	public void back()
	{
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Types into the open text field and confirms it with the keyboard's done key. */
	public void type(String text)
	{
		EditText field = find(current.getWindow().getDecorView(), EditText.class);
		if (field == null || !field.isShown())
		{
			out.println("no text field open");
			return;
		}
		field.setText(text);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		frames(1);
	}

	void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The game's state, read for printing. */
	public static String state()
	{
		try
		{
			Field f = PQ2.class.getDeclaredField("currState");
			f.setAccessible(true);
			return String.valueOf(f.get(null));
		}
		catch (ReflectiveOperationException e)
		{
			return "?";
		}
	}

	public void print()
	{
		out.println("frame " + frame + ", state " + state());
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
		{
			out.println("  menu " + m.GetName() + (m == cDesktop.GetCurrentFocusWindow() ? " (focus)" : ""));
			widgets(m.xGetChild(), "    ");
		}
		// world map view
		MapView.print(out);

		// battle board
		BattleView.print(out);

		// minigame boards
		MinigameView.print(out);

		// other views
		HeroScreensView.print(out);
		HelpView.print(out);
		QuestView.print(out);
		StoryView.print(out);

		if (current != null)
		{
			out.println("  android: " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : ""));
			views(current.getWindow().getDecorView(), "    ");
			for (Intent i; (i = shadowOf(current).getNextStartedActivity()) != null; )
				out.println("  activity started: " + i);
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
		{
			TextView msg = find(d.getWindow().getDecorView(), TextView.class);
			out.println("  dialog: " + (d instanceof AlertDialog ? shadowOf((AlertDialog) d).getTitle() + " / " + shadowOf((AlertDialog) d).getMessage()
					: msg == null ? d.getClass().getSimpleName() : msg.getText()));
		}
		else if (d != lastDialog && d != null)
			out.println("  dialog closed");
		lastDialog = d;
		if (ShadowProcess.wasKilled(android.os.Process.myPid()))
			out.println("  process killed");
	}

	private void widgets(cWindow w, String indent)
	{
		for (; w != null; w = w.xGetNext())
		{
			if (!w.xIsVisible())
				continue;
			String name = names.get(w.xGetTagName());
			String text = w.xGetText();
			if (name != null || (text != null && !text.isEmpty()))
				out.println(indent + (name != null ? name : w.getClass().getSimpleName()) + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
			widgets(w.xGetChild(), indent + "  ");
		}
	}

	private void views(View v, String indent)
	{
		if (!v.isShown())
			return;
		if (v instanceof EditText)
			out.println(indent + "text field \"" + ((EditText) v).getText() + "\"");
		else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.println(indent + "text \"" + ((TextView) v).getText() + "\"");
		else if (v instanceof ProgressBar)
			out.println(indent + "progress spinner");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), indent);
	}

	private static <T extends View> T find(View v, Class<T> c)
	{
		if (c.isInstance(v))
			return c.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				T t = find(((ViewGroup) v).getChildAt(i), c);
				if (t != null)
					return t;
			}
		return null;
	}

	/** A GL that draws nothing; glGenTextures hands out increasing ids. */
	GL10 noOpGL()
	{
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class, GL11.class }, (p, m, a) -> {
			if (m.getName().equals("glGenTextures"))
			{
				int[] ids = (int[]) a[1];
				for (int i = 0; i < (Integer) a[0]; i++)
					ids[(Integer) a[2] + i] = nextTexId++;
			}
			Class<?> r = m.getReturnType();
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == float.class) return 0f;
			return null;
		});
	}
}
