package com.PelvoDor.PuzzleQuest2Android.host;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerElement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the quest markers, the map's quest text and the quest log's check boxes tell the player, as
 * the host prints it: while the world map or the quest log is open, the hero's active quest and each
 * running quest at its step, then the completed ones, and the texts floating over the map (a quest's
 * new objective, gold and experience gained, an NPC's alert); on the quest log, which row's box is
 * checked.
 * Command: feedback [N] runs frames until the map has shown the hero's queued quest feedback, saved the
 * game if it owes a save, and the hero may walk again, or a screen opens over the map (at most N frames),
 * printing each text as it comes to float over the map. The map hands out that feedback on its
 * own thread every 500 ms of real time, so each frame also leaves it a millisecond.
 */
public class QuestView
{
	public static boolean feedback(Host host, int max, PrintStream out) throws InterruptedException
	{
		List<String> shown = effectTexts();
		for (int i = 0; i < max && !idle(); i++)
		{
			Thread.sleep(1);
			host.frames(1);
			List<String> now = effectTexts();
			for (String t : now)
				if (!shown.contains(t))
					out.println("  floating: " + t);
			shown = now;
		}
		if (!idle())
			out.println("quest feedback still queued after " + max + " frames");
		return idle();
	}

	/**
	 * The map is on top, the hero's feedback queue is empty, the save the map owes (after a battle or a
	 * quest step) is written, and he may walk; or another screen than the map's save is on top.
	 */
	static boolean idle()
	{
		if (!SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP) || SCREENS.WorldMapMenu().hero == null)
			return true;
		if (SCREENS.IsOpen(SCREENS.MenuLabel.SAVE))
			return false;
		for (Menu m = cDesktop.GetFrontMenu(); m != null; m = cDesktop.GetNextMenu(m))
			if (m.IsOpen() && !m.GetName().startsWith("WorldMap") && !m.GetName().equals("EffectsMenu"))
				return true;
		Hero hero = HeroManager.GetActiveHero();
		return !hero.HasQuestFeedback() && !hero.GetRequireSave() && SCREENS.WorldMapMenu().hero.IsMovementAllowed();
	}

	public static void print(PrintStream out)
	{
		boolean log = SCREENS.IsOpen(SCREENS.MenuLabel.QUESTLOG);
		Hero hero = HeroManager.GetActiveHero();
		if (hero == null || hero.quest_state == null || !(log || SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)))
			return;
		StringBuilder b = new StringBuilder("  quests: active " + hero.GetActiveQuest() + ";");
		for (QuestState q : Quest.GetRunningQuests(hero))
			b.append(' ').append(q.index).append(' ').append(cTextSystem.translate_text(Quest.GetQuestName(q.index)))
					.append(" at ").append(q.GetCurrentState().name).append(';');
		b.append(" completed:");
		for (QuestState q : Quest.GetCompletedQuests(hero))
			b.append(' ').append(q.index);
		out.println(b);
		List<String> texts = effectTexts();
		if (!texts.isEmpty())
			out.println("    floating: " + String.join(" | ", texts));
		if (log)
		{
			Menu m = SCREENS.QuestLogMenu();
			StringBuilder c = new StringBuilder("    quest log checked:");
			for (int i = 1; i <= 6; i++)
				if (m.FindWidgetFromName("check_quest" + i) != null && m.FindWidgetFromName("check_quest" + i).xIsVisible()
						&& Menu.get_widget_value(m, "check_quest" + i) != 0)
					c.append(" check_quest").append(i);
			out.println(c);
		}
	}

	/** The texts of the effects panel's containers (the map's floating quest feedback) now held. */
	@SuppressWarnings("unchecked")
	public static List<String> effectTexts()
	{
		List<String> l = new ArrayList<>();
		try
		{
			Field f = FXContainerManager.class.getDeclaredField("m_containers");
			f.setAccessible(true);
			for (FXContainer c : new ArrayList<>((ArrayList<FXContainer>) f.get(null)))
				if (c != null && c.m_elements != null)
					for (FXContainerElement e : new ArrayList<>(c.m_elements))
						if (e != null && e.m_string != null && !e.m_string.isEmpty())
							l.add(e.m_string);
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			l.add("?");
		}
		return l;
	}

	/** The map's nodes that show a quest icon: "id9091 start" (a quest to take) or "id9095 objective". */
	public static List<String> markers()
	{
		List<String> l = new ArrayList<>();
		WorldMapView world = SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP) ? SCREENS.WorldMapMenu().GetWorld() : null;
		if (world != null && world.graph != null)
			for (node_ptr p : world.graph.GetNodes())
				if (p instanceof WorldMapNode && ((WorldMapNode) p).questIcon != null)
					l.add(((WorldMapNode) p).GetRoomID() + (((WorldMapNode) p).questIconIsObjective ? " objective" : " start"));
		return l;
	}
}
