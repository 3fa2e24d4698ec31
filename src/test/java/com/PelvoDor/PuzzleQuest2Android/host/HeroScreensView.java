package com.PelvoDor.PuzzleQuest2Android.host;

import java.io.PrintStream;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;

/**
 * The hero screens and the shop as the host prints them: the actions of the item popup (equip, buy,
 * sell, upgrade, cancel) while it is open over them. "action NAME" taps the popup entry of that text.
 */
public class HeroScreensView
{
	static final SCREENS.MenuLabel[] SCREENS_WITH_POPUP = { SCREENS.MenuLabel.INVENTORY, SCREENS.MenuLabel.SHOP, SCREENS.MenuLabel.UPGRADE };

	public static void print(PrintStream out)
	{
		if (!SCREENS.IsOpen(SCREENS.MenuLabel.POPUP))
			return;
		for (SCREENS.MenuLabel l : SCREENS_WITH_POPUP)
			if (SCREENS.IsOpen(l))
			{
				out.println("  item popup: " + String.join(", ", MapView.actions()));
				return;
			}
	}

	/** "action NAME": taps the popup entry NAME (rows of list_actions are its lineHeight, 30, apart). */
	public static boolean command(Host host, PrintStream out, String name)
	{
		int i = SCREENS.IsOpen(SCREENS.MenuLabel.POPUP) ? MapView.actions().indexOf(name.trim()) : -1;
		if (i < 0)
		{
			out.println("no popup action " + name.trim());
			return false;
		}
		cWindow list = SCREENS.PopupMenu().FindWidgetFromName("list_actions");
		host.tap(list.xGetLeft() + list.xGetWidth() / 2f, list.xGetTop() + 30 * i + 15);
		return true;
	}
}
