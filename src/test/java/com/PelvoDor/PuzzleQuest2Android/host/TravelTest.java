/*
 * Creates a new hero through the menus and then follows his walk frame by frame. The path
 * Graph.GetPath computes from his node to id9091 is compared with the nodes he actually passes.
 * The walk loop depends on hero.location being null while he is between nodes, and it reads
 * hero.lastNode to see which node he reached most recently.
 */
package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapHero;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A new hero on his first room's map (R909): the compass is laid over the map, a tap on Rhan's node offers his
 * quest, and taking it walks the hero there along the room's roads, node by node (a first-level room has no
 * minimap: DoorsAndPortalsTest opens it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TravelTest
{
	@Test
	public void heroWalksTheRoadsToANode() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("CreateHeroMenu", 1000));
		host.press("butt_barbarianf");
		host.press("butt_ok");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quest");
		assertTrue(host.waitFor("ConversationMenu", 3000));
		assertTrue(host.waitFor("ConversationMenu", 300));
		host.press("pad_click");
		assertTrue(host.waitFor("ConversationMenu", 300));
		host.press("pad_click");
		assertTrue(SCREENS.WorldMapCompassMenu().IsOpen());

		WorldMapView world = SCREENS.WorldMapMenu().GetWorld();
		WorldMapHero hero = SCREENS.WorldMapMenu().hero;
		assertEquals("id9090", hero.location.GetRoomID().toString());
		ArrayList<node_ptr> to = new ArrayList<>();
		to.add(world.graph.GetNode(com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID.id9091));
		List<String> road = new ArrayList<>();
		// The expected road is computed before the walk starts, while hero.location still holds
		// his starting node.
		for (node_ptr p : Graph.GetPath(world.graph, hero.location, to, null))
			road.add(p.GetRoomID().toString());
		host.command("node id9091");
		assertEquals("[[Q001_NAME], Cancel]", MapView.actions().toString());
		host.command("node id9091 [Q001_NAME]");
		List<String> passed = new ArrayList<>();
		// The loop runs for at most 600 frames. A room is recorded only when it differs from the
		// last one recorded, so a node reached on several frames appears once.
		for (int i = 0; i < 600 && hero.location == null; i++)
		{
			host.frames(1);
			String at = hero.lastNode == null ? null : hero.lastNode.GetRoomID().toString();
			if (at != null && (passed.isEmpty() || !passed.get(passed.size() - 1).equals(at)))
				passed.add(at);
		}
		assertEquals("id9091", hero.location.GetRoomID().toString());
		// The road must have more than two nodes so that the hero passes through intermediate
		// nodes. Every passed node must lie on it, and more than one must be recorded, which shows
		// he moved node by node.
		assertTrue("roads " + road + ", passed " + passed, road.size() > 2 && road.containsAll(passed) && passed.size() > 1);
		// The last node recorded must be the road's end, here id9091.
		assertEquals(road.get(road.size() - 1), passed.get(passed.size() - 1));

	}
}
