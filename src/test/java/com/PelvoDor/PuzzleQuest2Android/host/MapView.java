package com.PelvoDor.PuzzleQuest2Android.host;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.MinimapRoomLoc;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimaps;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.MinimapMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapHero;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNodeDecal;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.OverlayInfo;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The world map as the host prints it while WorldMapMenu is open: the room, the hero's node and the
 * nodes he can go to (with what each holds), and the actions of an open node popup. "node ID [ACTION]"
 * taps the node's marker on the screen, and then the named popup action if one is given.
 */
public class MapView
{
	public static void print(PrintStream out)
	{
		WorldMapView world = world();
		if (world == null || world.graph == null)
			return;
		WorldMapHero hero = SCREENS.WorldMapMenu().hero;
		node_ptr at = hero == null ? null : hero.location;
		out.println("  world map: room " + world.location + " " + cTextSystem.translate_text(world.GetRoomName())
				+ ", hero at " + (at == null ? "-" : at.GetRoomID()) + (hero != null && hero.IsMoving() ? " (walking" + (hero.lastNode == null ? "" : ", passed " + hero.lastNode.GetRoomID()) + ")" : "")
				+ (hero != null && !hero.IsMovementAllowed() ? " (held)" : ""));
		StringBuilder b = new StringBuilder("    can go to:");
		for (WorldMapNode n : reachable(world, at))
			b.append(' ').append(describe(n));
		out.println(b);
		if (SCREENS.IsOpen(SCREENS.MenuLabel.POPUP))
			out.println("    popup: " + String.join(", ", actions()));
		if (SCREENS.PortalMenu().IsOpen())
			out.println("    portals: " + portals());
		if (SCREENS.MinimapMenu().IsOpen())
			out.println("    minimap: " + minimap());
	}

	/** The open minimap: its level, the room under the hero's marker and its icons (teleports, quests). */
	@SuppressWarnings("unchecked")
	static String minimap()
	{
		try
		{
			Field f = MinimapMenu.class.getDeclaredField("map");
			f.setAccessible(true);
			String level = (String) f.get(SCREENS.MinimapMenu());
			GameObject view = SCREENS.MinimapMenu().GetWorld();
			Field o = GameObject.class.getDeclaredField("m_overlays");
			o.setAccessible(true);
			List<String> icons = new ArrayList<>(((java.util.Map<String, ?>) o.get(view)).keySet());
			java.util.Collections.sort(icons);
			OverlayInfo marker = view.GetRawOverlay("currentLocation");
			String at = "-";
			for (java.util.Map.Entry<RoomID, MinimapRoomLoc> e : Minimaps.Get(level).entrySet())
				if (marker != null && e.getValue() != null && e.getValue().room && marker.offset.x == 2 * (e.getValue().x1 + e.getValue().width / 2)
						&& marker.offset.y == 2 * (e.getValue().y1 + e.getValue().height / 2))
					at = e.getKey().toString();
			return "level " + level + ", hero marker on " + at + ", icons " + icons;
		}
		catch (ReflectiveOperationException e)
		{
			return "?";
		}
	}

	/** The rooms PortalMenu lists, in its rows' order. */
	@SuppressWarnings("unchecked")
	static List<String> portals()
	{
		List<String> l = new ArrayList<>();
		try
		{
			Field f = SCREENS.PortalMenu().getClass().getDeclaredField("portals");
			f.setAccessible(true);
			ArrayList<com.PelvoDor.PuzzleQuest2Android.Game.WorldData.Portal> p = (ArrayList<com.PelvoDor.PuzzleQuest2Android.Game.WorldData.Portal>) f.get(SCREENS.PortalMenu());
			if (p != null)
				for (com.PelvoDor.PuzzleQuest2Android.Game.WorldData.Portal t : p)
					l.add(t.room + " " + t.node);
		}
		catch (ReflectiveOperationException e)
		{
			l.add("?");
		}
		return l;
	}

	/** "portal ROOM": taps the PortalMenu row of that room. */
	public static void portal(Host host, PrintStream out, String room)
	{
		List<String> rows = portals();
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).startsWith(room.trim() + " "))
			{
				cWindow list = SCREENS.PortalMenu().FindWidgetFromName("list_portals");
				host.tap(list.xGetLeft() + list.xGetWidth() / 2f, list.xGetTop() + 30 * i + 15);
				return;
			}
		out.println("no portal " + room + " in the list");
	}

	/** Visible nodes of the room, other than the hero's, with a road to them. */
	public static List<WorldMapNode> reachable(WorldMapView world, node_ptr at)
	{
		List<WorldMapNode> l = new ArrayList<>();
		for (node_ptr p : world.graph.GetNodes())
			if (p instanceof WorldMapNode && p != at && ((WorldMapNode) p).IsVisibleToWorldMap() && ((WorldMapNode) p).Parent != null)
			{
				ArrayList<node_ptr> to = new ArrayList<>();
				to.add(p);
				ArrayList<node_ptr> path = at == null ? null : Graph.GetPath(world.graph, at, to, null);
				if (path != null && !path.isEmpty())
					l.add((WorldMapNode) p);
			}
		return l;
	}

	static String describe(WorldMapNode n)
	{
		StringBuilder b = new StringBuilder(String.valueOf(n.GetRoomID()));
		if (n.activeDoor != null) b.append("[door").append(n.activeDoor.dest == null ? "" : " to " + n.activeDoor.dest.teleportArea).append(']');
		if (n.activePortal != null) b.append("[portal]");
		if (n.activeBarrier != null) b.append("[barrier ").append(n.activeBarrier.class_type).append(']');
		if (n.activeNPC != null) b.append("[npc ").append(n.activeNPC.avatar).append(']');
		if (n.activeEncounter != null) b.append("[encounter ").append(n.activeEncounter.monster).append(']');
		if (n.activeLoot != null) b.append("[loot]");
		if (n.activeTrap != null) b.append("[trap]");
		if (n.activeQuestPoint != null) b.append("[quest point]");
		if (n.questIcon != null) b.append(n.questIconIsObjective ? "[quest objective icon]" : "[quest start icon]");
		if (n.activeNPC != null && n.options.npc != null)
			for (NPCAlertType a : n.options.npc.alerts)
				if (a.questPredicates == null || Quest.CheckQuestPredicates(HeroManager.GetActiveHero(), a.questPredicates))
					b.append("[npc alert]"); // one a live alert (its quest conditions hold)
		return b.toString();
	}

	@SuppressWarnings("unchecked")
	static List<String> actions()
	{
		List<String> l = new ArrayList<>();
		try
		{
			Field f = SCREENS.PopupMenu().getClass().getDeclaredField("actions");
			f.setAccessible(true);
			ArrayList<ToolTipAction> a = (ArrayList<ToolTipAction>) f.get(SCREENS.PopupMenu());
			if (a != null)
				for (ToolTipAction t : a)
					l.add(cTextSystem.translate_text(t.tooltip));
		}
		catch (ReflectiveOperationException e)
		{
			l.add("?");
		}
		return l;
	}

	static WorldMapView world()
	{
		return SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP) ? SCREENS.WorldMapMenu().GetWorld() : null;
	}

	/** True when the map is open and its hero stands still and may move (not held by a message, a load or a walk). */
	public static boolean heroFree()
	{
		WorldMapHero hero = world() == null ? null : SCREENS.WorldMapMenu().hero;
		return hero != null && hero.IsMovementAllowed() && !hero.IsMoving() && Host.isSettled("WorldMapMenu")
				&& !SCREENS.IsOpen(SCREENS.MenuLabel.CUSTOM_LOAD) && !SCREENS.IsOpen(SCREENS.MenuLabel.POPUP);
	}

	/**
	 * "node ID [ACTION]": as a player waits for his hero to be free (messages, a room's load or a walk hold him;
	 * the map's message pass runs on threads in real time), at most about 3000 frames, then taps the node's marker
	 * (or another decal of the node), then the popup entry named ACTION.
	 */
	public static void command(Host host, PrintStream out, String arg) throws InterruptedException
	{
		String[] a = arg.trim().split("\\s+", 2);
		// free for 30 frames running: an arrival hands over to a door's room change a few frames later
		for (int i = 0, free = 0; i < 3000 && free < 30 && !SCREENS.IsOpen(SCREENS.MenuLabel.POPUP); i++)
		{
			Thread.sleep(1);
			host.frames(1);
			free = heroFree() ? free + 1 : 0;
		}
		WorldMapView world = world();
		GameObject decal = null;
		if (world != null)
			for (int i = 0; i < world.GetNumChildren(); i++)
			{
				GameObject c = world.GetChild(i);
				if (c instanceof WorldMapNodeDecal && ((WorldMapNodeDecal) c).SubObj() != null
						&& a[0].equals(String.valueOf(((WorldMapNode) ((WorldMapNodeDecal) c).SubObj()).GetRoomID()))
						&& c.GetView() != null && c.GetView().GetBoundingBoxLocal().Width > 0
						&& (decal == null || ((WorldMapNodeDecal) c).SubObj() instanceof WorldMapNode && ((WorldMapNode) ((WorldMapNodeDecal) c).SubObj()).nodeMarkerProxy == c))
					decal = c;
			}
		if (decal == null)
		{
			out.println("no node " + a[0] + " to tap on the map");
			return;
		}
		Rectangle r = decal.GetView().GetBoundingBoxLocal();
		Vector2 s = SCREENS.WorldMapMenu().ConvertWorldCoordsToScreenCoords((int) decal.GetX() + r.X + r.Width / 2, (int) decal.GetY() + r.Y + r.Height / 2);
		host.tap(s.x, s.y);
		if (a.length > 1)
		{
			List<String> names = actions();
			int i = names.indexOf(a[1]);
			if (!SCREENS.IsOpen(SCREENS.MenuLabel.POPUP) || i < 0)
			{
				out.println("no popup action " + a[1]);
				return;
			}
			// list_actions rows are lineHeight (30) apart from its top
			cWindow list = SCREENS.PopupMenu().FindWidgetFromName("list_actions");
			if (list == null)
				return;
			host.tap(list.xGetLeft() + list.xGetWidth() / 2f, list.xGetTop() + 30 * i + 15);
		}
	}
}
