package com.PelvoDor.PuzzleQuest2Android.host;

import java.io.PrintStream;
import java.util.List;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

/**
 * The hero screens and the shop as the host prints them: the actions of the item popup (equip, buy,
 * sell, upgrade, cancel) while it is open over them. "action NAME" taps the popup entry of that text.
 */
public class HeroScreensView
{
	static final SCREENS.MenuLabel[] SCREENS_WITH_POPUP = { SCREENS.MenuLabel.INVENTORY, SCREENS.MenuLabel.SHOP, SCREENS.MenuLabel.UPGRADE };

	static final SCREENS.MenuLabel[] HERO_SCREENS = { SCREENS.MenuLabel.INVENTORY, SCREENS.MenuLabel.SPELLBOOK,
			SCREENS.MenuLabel.RESPEC, SCREENS.MenuLabel.SHOP, SCREENS.MenuLabel.UPGRADE };

	public static void print(PrintStream out)
	{
		for (SCREENS.MenuLabel l : HERO_SCREENS)
			if (SCREENS.IsOpen(l))
			{
				hero(out, HeroManager.GetActiveHero());
				break;
			}
		if (SCREENS.IsOpen(SCREENS.MenuLabel.SHOP))
			out.println("  shop stock: " + items(SCREENS.ShopMenu().get("shop").GetInventory(), null));
		if (!SCREENS.IsOpen(SCREENS.MenuLabel.POPUP))
			return;
		for (SCREENS.MenuLabel l : SCREENS_WITH_POPUP)
			if (SCREENS.IsOpen(l))
			{
				out.println("  item popup: " + String.join(", ", MapView.actions()));
				return;
			}
	}

	/** The hero as the screens change him: gold, stats, items (value/sell value, stack, where equipped), spells. */
	static void hero(PrintStream out, Hero h)
	{
		if (h == null)
			return;
		StringBuilder stats = new StringBuilder();
		for (BaseStat b : BaseStat.values())
			stats.append(", ").append(b).append(' ').append(h.GetStat(b).points).append('/').append(h.GetStat(b).modified);
		out.println("  hero " + h.name + ": level " + h.level + ", gold " + h.gold + stats + ", weapon bonus " + h.GetWeaponBonusDamage()
				+ ", health " + h.GetMaxHealth());
		out.println("    items: " + items(h.GetInventory(), h));
		out.println("    spells known " + h.knownSpells + ", in battle " + h.activeSpells);
	}

	/** Each item: name, value/sell value, stack, whether the hero has it equipped. */
	static String items(List<Item> list, Hero h)
	{
		StringBuilder items = new StringBuilder();
		for (Item i : list)
		{
			items.append(items.length() == 0 ? "" : ", ").append(i.GetName()).append(' ').append(i.GetGoldValue()).append('/').append(i.GetSellValue());
			if (i instanceof TradeItem)
				items.append(" x").append(((TradeItem) i).stacksize);
			if (h != null && (i == h.mainHandItem || i == h.offHandItem || i == h.helmItem || i == h.armourItem || i == h.jewelleryItem || i == h.feetItem))
				items.append(" (equipped)");
		}
		return items.toString();
	}

	/**
	 * "pressin MENU NAME": taps widget NAME of an open menu that is not in front, as the world map's
	 * buttons under its compass menu (touches pass through the menus in front that do not take them).
	 */
	public static boolean pressIn(Host host, PrintStream out, String arg)
	{
		String[] a = arg.trim().split("\\s+");
		Menu m = a.length == 2 ? cDesktop.GetMenu(a[0]) : null;
		cWindow w = m == null ? null : m.FindWidgetFromName(a[1]);
		if (w == null)
		{
			out.println("no widget " + arg.trim() + " open");
			return false;
		}
		host.tap(w.xGetLeft() + w.xGetWidth() / 2f, w.xGetTop() + w.xGetHeight() / 2f);
		return true;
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
