package com.PelvoDor.PuzzleQuest2Android.host;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Puzzle;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.IPuzzleGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.OverlayInfo;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The minigame board for the host: while a minigame screen is open, its grid as rows of gem codes
 * (the capitals and digits of the gem's name, e.g. R Red, L4 Lock4, KR KnockRed, G50 Gold50; K Black,
 * N Brown, . empty, # blocking; a Search square already searched gets a +). Row 0 is at the bottom,
 * as the game counts. Under it the move the game's hint arrows point at (they show after the hint
 * delay). Commands: move X1 Y1 X2 Y2 taps the two cells (a swap), move hint the two the hint arrows
 * mark; gem X Y taps one cell. A move returns once the board has settled.
 */
public class MinigameView
{
	public static boolean command(Host host, String cmd, String arg, PrintStream out)
	{
		IGameMenu menu = openGame();
		if (menu == null)
		{
			out.println("no minigame on screen");
			return false;
		}
		String[] a = arg.trim().split("\\s+");
		if (a[0].equals("hint"))
		{
			int[] h = hint((Puzzle) menu.GetWorld());
			if (h == null)
			{
				out.println("no hint on the board");
				return false;
			}
			a = new String[] { "" + h[0], "" + h[1], "" + h[2], "" + h[3] };
		}
		tapCell(host, menu, Integer.parseInt(a[0]), Integer.parseInt(a[1]));
		if (cmd.equals("move"))
			tapCell(host, menu, Integer.parseInt(a[2]), Integer.parseInt(a[3]));
		// frames until the board has settled (at most 10 s of game time)
		Puzzle puzzle = (Puzzle) menu.GetWorld();
		for (int i = 0; i < 300 && puzzle.isMoving && !puzzle.m_bDone; i++)
			host.frames(1);
		for (int i = 0; i < 30 && hint(puzzle) == null && !puzzle.m_bDone; i++)
			host.frames(1);
		return true;
	}

	/** The open minigame screen that has a board, or null. */
	public static IGameMenu openGame()
	{
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (m instanceof IPuzzleGameMenu && ((IGameMenu) m).GetWorld() instanceof Puzzle)
				return (IGameMenu) m;
		return null;
	}

	static void tapCell(Host host, IGameMenu menu, int x, int y)
	{
		Point p = ((Puzzle) menu.GetWorld()).GemCoordToPixel(x, y);
		Vector2 s = menu.ConvertWorldCoordsToScreenCoords(p);
		host.tap(s.x, s.y);
	}

	public static String code(GemType type)
	{
		if (type == null || type == GemType.Empty)
			return ".";
		switch (type)
		{
			case Black: return "K";
			case Brown: return "N";
			case Blocking: case EmptyBlocking: return "#";
			default: return type.name().replaceAll("[^A-Z0-9]", "");
		}
	}

	public static void print(PrintStream out)
	{
		IGameMenu menu = openGame();
		if (menu == null)
			return;
		Puzzle puzzle = (Puzzle) menu.GetWorld();
		if (puzzle.grid == null)
			return;
		Object[][] searched = (Object[][]) field(puzzle, "area");
		String[][] cells = new String[puzzle.width][puzzle.height];
		int w = 1;
		for (int y = 0; y < puzzle.height; y++)
			for (int x = 0; x < puzzle.width; x++)
			{
				IGridGem g = puzzle.grid.Get(x, y);
				cells[x][y] = code(g == null ? null : g.getName()) + (searched != null && searched[x][y] != null ? "+" : "");
				w = Math.max(w, cells[x][y].length());
			}
		out.println("  " + menu.GetName().replace("GameMenu", "") + " board (x 0.." + (puzzle.width - 1) + " left to right, y "
				+ (puzzle.height - 1) + "..0 top to bottom)" + (puzzle.m_bDone ? ", game over" : puzzle.isMoving ? ", moving" : ", your move"));
		for (int y = puzzle.height - 1; y >= 0; y--)
		{
			StringBuilder row = new StringBuilder("    " + y + " ");
			for (int x = 0; x < puzzle.width; x++)
				row.append(String.format(" %-" + w + "s", cells[x][y]));
			out.println(row);
		}
		int[] h = hint(puzzle);
		if (h != null)
			out.println("  hint: move " + h[0] + " " + h[1] + " " + h[2] + " " + h[3]);
	}

	/** The two cells the puzzle's hint arrows (its overlays hint1 and hint2) mark, or null. */
	static int[] hint(Puzzle puzzle)
	{
		Map<?, ?> overlays = (Map<?, ?>) field(puzzle, "m_overlays");
		OverlayInfo h1, h2;
		synchronized (puzzle.GetOverlayLock())
		{
			h1 = overlays == null ? null : (OverlayInfo) overlays.get("hint1");
			h2 = overlays == null ? null : (OverlayInfo) overlays.get("hint2");
		}
		if (h1 == null || h2 == null)
			return null;
		Point p1 = puzzle.GemPixelToCoord(h1.offset), p2 = puzzle.GemPixelToCoord(h2.offset);
		return new int[] { p1.x, p1.y, p2.x, p2.y };
	}

	/** A field the puzzle keeps to itself (Search's searched squares), or null. */
	static Object field(Object o, String name)
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException e)
			{
			}
			catch (IllegalAccessException e)
			{
				return null;
			}
		return null;
	}
}
