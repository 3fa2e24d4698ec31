package com.PelvoDor.PuzzleQuest2Android.host;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundView;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.io.PrintStream;

/**
 * The battle board for the host: while a battle runs, its grid as rows of gem letters (the gems' own
 * symbols; row 0 at the bottom, as the game counts) and each side's life, mana and turn. Commands:
 * swap X1 Y1 X2 Y2 taps the two cells, cell X Y taps one (a spell's target), spell N presses the local
 * hero's spell button N (1-5), turn [N] runs frames until the hero may move or the battle is over.
 */
public class BattleView
{
	public static boolean command(Host host, String cmd, String arg, PrintStream out)
	{
		if (cmd.equals("turn"))
			return waitForTurn(host, arg.isEmpty() ? 20000 : Integer.parseInt(arg.trim()), out);
		BattleGroundGameLogic logic = Battles.GetHost();
		BattleGroundView view = SCREENS.BattleGameMenu().view;
		if (logic == null || view == null)
		{
			out.println("no battle on screen");
			return false;
		}
		String[] a = arg.trim().split("\\s+");
		switch (cmd)
		{
			case "swap":
				tapCell(host, view, Integer.parseInt(a[0]), Integer.parseInt(a[1]));
				tapCell(host, view, Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				return true;
			case "cell":
				tapCell(host, view, Integer.parseInt(a[0]), Integer.parseInt(a[1]));
				return true;
			case "spell":
				Menu panel = SCREENS.Get(view.client);
				cWindow w = panel.FindWidgetFromName("butt_spell" + a[0]);
				host.tap(panel.GetX() + w.xGetLeft() + w.xGetWidth() / 2f, panel.GetY() + w.xGetTop() + w.xGetHeight() / 2f);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Frames until the local hero may move (the board takes input) or the battle is over, at most max.
	 * The monster thinks on its own thread in real time, so each frame also leaves it a millisecond.
	 */
	public static boolean waitForTurn(Host host, int max, PrintStream out)
	{
		host.until(() -> heroToMove() || Battles.GetHost() == null, max);
		if (Battles.GetHost() == null)
			out.println("battle over");
		else if (!heroToMove())
			out.println("not the hero's move after " + max + " frames");
		return heroToMove();
	}

	public static boolean heroToMove()
	{
		BattleGroundGameLogic logic = Battles.GetHost();
		BattleGroundView view = SCREENS.BattleGameMenu().view;
		return logic != null && view != null && view.allowMoves && logic.ActiveClient() != null && !logic.ActiveClient().npc;
	}

	static void tapCell(Host host, BattleGroundView view, int x, int y)
	{
		Point p = view.GemCoordToPixel(x, y);
		Vector2 s = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(p);
		host.tap(s.x, s.y);
	}

	public static void print(PrintStream out)
	{
		BattleGroundGameLogic logic = Battles.GetHost();
		if (logic == null || logic.grid == null || !SCREENS.BattleGameMenu().IsOpen())
			return;
		out.println("  battle board (x 0.." + (logic.width - 1) + " left to right, y " + (logic.height - 1) + "..0 top to bottom)");
		for (int y = logic.height - 1; y >= 0; y--)
		{
			StringBuilder row = new StringBuilder("    " + y + " ");
			for (int x = 0; x < logic.width; x++)
			{
				IGridGem g = logic.grid.Get(x, y);
				row.append(' ').append(g == null ? "." : Gems.Get(g.getName()).symbol);
			}
			out.println(row);
		}
		for (int i = 0; i < 2; i++)
		{
			BattleGroundPlayer[] clients = SCREENS.BattleGameMenu().clients;
			BattleGroundPlayer p = clients == null ? null : clients[i];
			if (p == null || p.state == null)
				continue;
			HeroState s = p.state;
			out.println(String.format("  %s %s: life %d/%d, mana red %d green %d blue %d yellow %d black %d, power %d%s",
					p.npc ? "monster" : "hero", p.hero.GetName(), s.health, s.max_health, s.red, s.green, s.blue, s.yellow, s.black, s.power,
					p == logic.ActiveClient() ? " <- turn" : ""));
		}
	}
}
