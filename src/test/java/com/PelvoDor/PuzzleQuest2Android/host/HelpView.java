package com.PelvoDor.PuzzleQuest2Android.host;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerElement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the options and credits screens show besides their widgets: while the options are open, the
 * settings in effect (music playing or not, the flags the game reads); while the credits run, the
 * credit lines on screen (texts of the running effect containers). The command "play MS" runs frames
 * for MS of real time, so the game's own threads that sleep in real time (the credits roll) move on.
 */
public class HelpView
{
	/** Frames for ms of real time. */
	public static void play(Host host, long ms) throws InterruptedException
	{
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end)
		{
			Thread.sleep(Host.FRAME_MS);
			host.frames(1);
		}
	}

	public static void print(PrintStream out)
	{
		if (isOpen("OptionsMenu"))
			out.println("  in effect: music " + (MusicManager.GetInstance().IsMusicPlaying() ? "playing" : "not playing")
					+ ", sound effects " + onOff(Global.sfx_on) + ", hint arrow delay " + Global.hintarrowdelay + " ms"
					+ ", quest helper " + onOff(Global.questHelper) + ", vibration " + onOff(Global.vibration));
		if (isOpen("CreditsMenu"))
			for (String line : creditLines())
				out.println("  credits: " + line);
	}

	static String onOff(boolean on)
	{
		return on ? "on" : "off";
	}

	static boolean isOpen(String menu)
	{
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (menu.equals(m.GetName()))
				return true;
		return false;
	}

	/** The texts of the running effect containers, oldest first. */
	@SuppressWarnings("unchecked")
	public static List<String> creditLines()
	{
		List<String> lines = new ArrayList<>();
		try
		{
			Field active = FXContainerManager.class.getDeclaredField("m_activeContainers");
			Field all = FXContainerManager.class.getDeclaredField("m_containers");
			active.setAccessible(true);
			all.setAccessible(true);
			List<Integer> ids = new ArrayList<>((List<Integer>) active.get(null));
			for (FXContainer c : new ArrayList<>((List<FXContainer>) all.get(null)))
				if (c != null && ids.contains(c.m_id))
					for (FXContainerElement e : c.m_elements)
						if (e.m_string != null && !e.m_string.isEmpty())
							lines.add(e.m_string);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		return lines;
	}
}
