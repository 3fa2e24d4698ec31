package com.PelvoDor.PuzzleQuest2Android.host;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameOver;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.DummyGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MoveScore;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.ScoreFunctor;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Capture;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Knock;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Puzzle;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.IPuzzleGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.MinigameResultsMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.QueuedEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.OverlayInfo;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

/**
 * The minigame board for the host: while a minigame screen is open, its grid as rows of gem codes
 * (the capitals and digits of the gem's name, e.g. R Red, L4 Lock4, KR KnockRed, G50 Gold50; K Black,
 * N Brown, . empty, # blocking; a Search square already searched gets a +; a Knock lock not yet
 * knocked adds / and its colour, e.g. KB/KR). Row 0 is at the bottom, as the game counts. Under it
 * the move the game's hint arrows point at (they show after the hint delay). Commands: move X1 Y1
 * X2 Y2 taps the two cells (a swap); move hint the two the hint arrows mark, for Knock a swap that
 * knocks a lock (else the game's own best move), for Capture the first move of a sequence that
 * empties the board; gem X Y taps one cell. A move returns once the board has settled.
 */
public class MinigameView
{
	/**
	 * saves DIR: copies the save files in DIR (test data in the game's own save format, e.g.
	 * src/test/resources/saves-world) into the app's files, as a device holding those saves would;
	 * given before Play, the select-hero screen lists their heroes.
	 */
	public static void saves(String dir, PrintStream out)
	{
		try
		{
			AndroidScreens.copy(Paths.get(dir), RuntimeEnvironment.getApplication().getFilesDir().toPath());
			out.println("saves copied from " + dir);
		}
		catch (IOException e)
		{
			out.println("saves: " + e);
		}
	}

	public static boolean command(Host host, String cmd, String arg, PrintStream out) throws InterruptedException
	{
		IGameMenu menu = openGame();
		if (menu == null)
		{
			out.println("no minigame on screen");
			return false;
		}
		String[] a = arg.trim().split("\\s+");
		awaitIntro();
		if (over((Puzzle) menu.GetWorld()))
		{
			out.println("the game is over");
			return false;
		}
		if (a[0].equals("hint"))
		{
			Puzzle puzzle = (Puzzle) menu.GetWorld();
			for (int i = 0; i < 300 && puzzle.isMoving && !over(puzzle); i++)
				host.frames(1);
			int[] h = puzzle instanceof Capture ? clearingMove(puzzle.grid, puzzle.width, puzzle.height)
					: puzzle instanceof Knock ? knockMove((Knock) puzzle) : awaitHint(host, puzzle);
			// arrows set up while the board still settled can mark no cell (the game found no move then, and
			// sets them up again only after a move): a player makes a swap he sees
			if (h != null && !(onBoard(puzzle, h[0], h[1]) && onBoard(puzzle, h[2], h[3])))
			{
				ArrayList<int[]> moves = validMoves(puzzle.grid, puzzle.width, puzzle.height);
				h = moves.isEmpty() ? null : moves.get(0);
			}
			if (h == null)
			{
				out.println("no hint on the board");
				return false;
			}
			a = new String[] { "" + h[0], "" + h[1], "" + h[2], "" + h[3] };
		}
		Puzzle puzzle = (Puzzle) menu.GetWorld();
		tapCell(host, menu, Integer.parseInt(a[0]), Integer.parseInt(a[1]));
		if (cmd.equals("move"))
		{
			tapCell(host, menu, Integer.parseInt(a[2]), Integer.parseInt(a[3]));
			if (!puzzle.isMoving)
				out.println("no swap: the taps reached " + under(menu, Integer.parseInt(a[0]), Integer.parseInt(a[1])) + " and "
						+ under(menu, Integer.parseInt(a[2]), Integer.parseInt(a[3])));
		}
		// frames until the board has settled (at most 10 s of game time)
		for (int i = 0; i < 300 && puzzle.isMoving && !over(puzzle); i++)
			host.frames(1);
		return true;
	}

	/**
	 * The hint arrows, once the game has set them: the next turn sets them up on a thread of its own
	 * (started by a frame), so this leaves it frames and real time, at most about 10 s.
	 */
	static int[] awaitHint(Host host, Puzzle puzzle)
	{
		for (int i = 0; i < 1000 && hint(puzzle) == null && !over(puzzle); i++)
		{
			host.frames(1);
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
		return hint(puzzle);
	}

	static boolean onBoard(Puzzle puzzle, int x, int y)
	{
		return x >= 0 && x < puzzle.width && y >= 0 && y < puzzle.height;
	}

	/**
	 * Knock shows no hint before its first move (its rings are still moving in when it would set
	 * one), and its hint seeks score, not locks. The host's move: a swap that leaves a lock's own
	 * colour on it (outside the matches the swap makes), else the game's own best move by its score.
	 */
	static int[] knockMove(final Knock knock)
	{
		Grid grid = knock.grid;
		GemType[][] lockColour = (GemType[][]) field(knock, "gemName");
		Object[][] ring = (Object[][]) field(knock, "ring");
		for (int[] m : validMoves(grid, knock.width, knock.height))
		{
			grid.SwapGems(m[0], m[1], m[2], m[3]);
			ArrayList<Match> matches = grid.FindMatchesAtSwap(m[0], m[1], m[2], m[3]);
			boolean knocks = false;
			for (int x = 0; x < knock.width; x++)
				for (int y = 0; y < knock.height; y++)
					if (ring[x][y] != null && grid.Get(x, y) != null && grid.Get(x, y).getName() == lockColour[x][y] && !inMatches(matches, x, y))
						knocks = true;
			grid.SwapGems(m[0], m[1], m[2], m[3]);
			if (knocks)
				return m;
		}
		final Method score;
		try
		{
			score = Knock.class.getDeclaredMethod("CalculateMatchScore", Match.class, int.class, int.class, int.class, int.class);
			score.setAccessible(true);
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
		MoveScore best = grid.FindBestMove(new ScoreFunctor() {
			@Override
			public int invoke(Match m, int sx, int sy, int tx, int ty) {
				try
				{
					return (Integer) score.invoke(knock, m, sx, sy, tx, ty);
				}
				catch (ReflectiveOperationException e)
				{
					return 0;
				}
			}
		}).get(0);
		return best.x < 0 ? null : new int[] { best.x, best.y, best.x2, best.y2 };
	}

	static boolean inMatches(ArrayList<Match> matches, int x, int y)
	{
		for (Match m : matches)
			for (MatchGem g : m.gems)
				if (g.x == x && g.y == y)
					return true;
		return false;
	}

	/**
	 * The swaps a player can make: both cells tappable (outside Knock a tap on an empty or blocking
	 * gem counts as no gem) and the swap one the game takes (Grid.IsValidMove); each pair once.
	 */
	static ArrayList<int[]> validMoves(Grid grid, int width, int height)
	{
		ArrayList<int[]> moves = new ArrayList<>();
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
			{
				if (x + 1 < width && tappable(grid, x, y) && tappable(grid, x + 1, y) && grid.IsValidMove(x, y, x + 1, y))
					moves.add(new int[] { x, y, x + 1, y });
				if (y + 1 < height && tappable(grid, x, y) && tappable(grid, x, y + 1) && grid.IsValidMove(x, y, x, y + 1))
					moves.add(new int[] { x, y, x, y + 1 });
			}
		return moves;
	}

	static boolean tappable(Grid grid, int x, int y)
	{
		IGridGem g = grid.Get(x, y);
		return g != null && (g.getName() != GemType.Empty && g.getName() != GemType.EmptyBlocking && g.getName() != GemType.Blocking
				|| SCREENS.KnockGameMenu().IsOpen());
	}

	/**
	 * Capture has no hint. The host's move: the first of a sequence that empties the board, found
	 * by trying the game's valid swaps on copies of the grid, each played out with the grid's own
	 * matches and cascade as Capture does (matched gems go, the rest fall, holes stay empty).
	 * Null when no sequence is found.
	 */
	static int[] clearingMove(Grid grid, int width, int height)
	{
		ArrayList<int[]> path = new ArrayList<>();
		return clears(copy(grid, width, height), width, height, new HashSet<String>(), path) && !path.isEmpty() ? path.get(0) : null;
	}

	static boolean clears(Grid grid, int width, int height, Set<String> seen, ArrayList<int[]> path)
	{
		StringBuilder key = new StringBuilder();
		Map<GemType, Integer> count = new HashMap<>();
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
			{
				GemType t = grid.Get(x, y) == null ? GemType.Empty : grid.Get(x, y).getName();
				if (t != GemType.Empty)
					count.merge(t, 1, Integer::sum);
				key.append(code(t)).append(',');
			}
		if (count.isEmpty())
			return true;
		// a colour with one or two gems left can never go (matches take three)
		for (int n : count.values())
			if (n < 3)
				return false;
		if (seen.size() > 200000 || !seen.add(key.toString()))
			return false;
		for (int[] m : validMoves(grid, width, height))
		{
			Grid next = copy(grid, width, height);
			next.SwapGems(m[0], m[1], m[2], m[3]);
			for (ArrayList<Match> matches; (matches = next.FindMatches()).size() > 0; )
			{
				for (Match match : matches)
					for (MatchGem g : match.gems)
						next.Set(g.x, g.y, null);
				next.Cascade(new Cascade(), BattleGroundConstants.MakeDropTimeCalculator(BattleGroundConstants.PUZZLE_GEM_STEP));
				for (int y = 0; y < height; y++)
					for (int x = 0; x < width; x++)
						if (next.Get(x, y) == null)
							next.Set(x, y, new DummyGem(GemType.Empty, Gems.Get(GemType.Empty)));
			}
			path.add(m);
			if (clears(next, width, height, seen, path))
				return true;
			path.remove(path.size() - 1);
		}
		return false;
	}

	static Grid copy(Grid grid, int width, int height)
	{
		Grid c = Grid.Construct(width, height);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (grid.Get(x, y) != null)
					c.Set(x, y, new DummyGem(grid.Get(x, y).getName(), grid.Get(x, y).getDef()));
		return c;
	}

	/**
	 * Waits (in real time) until no game's title thread ("Bash:Initialise" ...) is left: a second after
	 * opening it adds the title text to the effects, whose lists are not shared safely between
	 * threads, so an effect added by a move at the same moment can be lost half-way and hang the next
	 * StopAll.
	 */
	public static void awaitIntro() throws InterruptedException
	{
		for (int i = 0; i < 1000; i++)
		{
			boolean running = false;
			for (Thread t : Thread.getAllStackTraces().keySet())
				running |= t.isAlive() && t.getName().endsWith(":Initialise");
			if (!running)
				return;
			Thread.sleep(10);
		}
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

	/** What a tap on the cell finds, as the game hit-tests it: a gem (its name and the cell it holds) or another object. */
	static String under(IGameMenu menu, int x, int y)
	{
		Point p = ((Puzzle) menu.GetWorld()).GemCoordToPixel(x, y);
		Vector2 s = menu.ConvertWorldCoordsToScreenCoords(p);
		GameObject o = menu.ConvertScreenCoordsToGameObject((int) s.x, (int) s.y);
		return o instanceof IGridGem ? code(((IGridGem) o).getName()) + " of cell " + ((IGridGem) o).getX() + " " + ((IGridGem) o).getY()
				: String.valueOf(o == null ? null : o.getClass().getSimpleName());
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

	/** The hero of the last results screen shown (a game started in the world), whose xp the map print then gives. */
	static Hero resultsHero;

	public static void print(PrintStream out)
	{
		boolean results = false;
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (m instanceof MinigameResultsMenu && field(m, "hero") != null)
			{
				resultsHero = (Hero) field(m, "hero");
				results = true;
				out.println("  results: hero " + resultsHero.name + " has " + resultsHero.xp + " xp (level " + resultsHero.level + "), Done awards " + field(m, "xp"));
			}
		IGameMenu menu = openGame();
		if (menu == null)
		{
			if (!results && resultsHero != null && cDesktop.GetFrontMenu() != null && cDesktop.GetFrontMenu().GetName().startsWith("WorldMap"))
				out.println("  after the minigame: hero " + resultsHero.name + " has " + resultsHero.xp + " xp (level " + resultsHero.level + ")");
			return;
		}
		Puzzle puzzle = (Puzzle) menu.GetWorld();
		if (puzzle.grid == null)
			return;
		Object[][] searched = (Object[][]) field(puzzle, "area");
		GemType[][] lockColour = puzzle instanceof Knock ? (GemType[][]) field(puzzle, "gemName") : null;
		Object[][] ring = puzzle instanceof Knock ? (Object[][]) field(puzzle, "ring") : null;
		String[][] cells = new String[puzzle.width][puzzle.height];
		int w = 1;
		for (int y = 0; y < puzzle.height; y++)
			for (int x = 0; x < puzzle.width; x++)
			{
				IGridGem g = puzzle.grid.Get(x, y);
				cells[x][y] = code(g == null ? null : g.getName()) + (searched != null && searched[x][y] != null ? "+" : "")
						+ (ring != null && ring[x][y] != null ? "/" + code(lockColour[x][y]) : "");
				w = Math.max(w, cells[x][y].length());
			}
		out.println("  " + menu.GetName().replace("GameMenu", "") + " board (x 0.." + (puzzle.width - 1) + " left to right, y "
				+ (puzzle.height - 1) + "..0 top to bottom)" + (over(puzzle) ? ", game over: " + result(puzzle) : puzzle.isMoving ? ", moving" : ", your move"));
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

	/**
	 * Whether the game has ended, as the game shows it: its game-over text (the end it queues), its results
	 * screen, or its board gone (the selection menu back). A lost Disarm, Search or Pick leaves m_bDone unset.
	 */
	public static boolean over(Puzzle puzzle)
	{
		IGameMenu menu = openGame();
		return puzzle.m_bDone || !result(puzzle).equals("?") || menu == null || menu.GetWorld() != puzzle;
	}

	/**
	 * Won or lost, from the game-over event the game's end queues for the puzzle (GameOver.won, sent
	 * 2500 ms later), then from the heading of the results screen it opens, or "?".
	 */
	public static String result(Puzzle puzzle)
	{
		try
		{
			Field f = EventManager.class.getDeclaredField("m_queue");
			f.setAccessible(true);
			for (QueuedEvent e : new ArrayList<>((List<QueuedEvent>) f.get(null)))
				if (e.m_receiver == puzzle && e.m_event instanceof GameOver)
					return ((GameOver) e.m_event).won == 1 ? "won" : "lost"; // Disarm sends 2 when no chances are left
		}
		catch (ReflectiveOperationException e)
		{
		}
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (m instanceof MinigameResultsMenu)
				return "[MG_WON_HEAD]".equals(field(m, "head")) ? "won" : "lost";
		return "?";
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
