package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMaps;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.StringReader;

/** SCRATCH (not committed): a hero on the map without the heroes screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ScratchMapTest
{
	@Test
	public void map() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertTrue(host.press("pad_click"));
		assertTrue(host.waitFor("MainMenu", 2000));
		Hero h = Heroes.CreateStockHero("DefaultAssassin");
		h.InitialiseCampaign();
		h.name = "Tess"; h.class_ = "Assassin"; h.portrait = "portrait_AssassinF"; h.sex = "F";
		h.InitializeStats(); h.CalculateStats();
		HeroManager.AddNewHero(h);
		HeroManager.SetActiveHero(h);
		h.introductionCutsceneShown = true;
		SCREENS.MainMenu().Close();
		SCREENS.CustomLoadingMenu().SetupAndOpen(h.currentLocation.getClassName(), null, new BasicFunc() { public void invoke() {
			WorldMaps.StartWorldMapAt(h.currentLocation, h.currentNode, h.currentDir).invoke();
			SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
		}});
		String cmds = System.getProperty("scratch.cmds", "wait WorldMapMenu 3000\nframes 30\n");
		host.run(new BufferedReader(new StringReader(cmds.replace("|", "\n"))));
		com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView w = SCREENS.WorldMapMenu().GetWorld();
		for (com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr p : w.graph.GetNodes()) {
			System.out.println("DBG " + p.GetRoomID() + " " + p.getClass().getSimpleName() + " nb=" + w.graph.GetNeighbours(p)
				+ (p instanceof com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode ? " parent=" + (((com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode) p).Parent != null) + " marker=" + (((com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode) p).nodeMarker != null) : ""));
		}
	}
}
