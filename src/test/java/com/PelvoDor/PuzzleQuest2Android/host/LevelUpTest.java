package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Move;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * A saved hero (test data src/test/resources/saves-levelup: Christof, a level-1 barbarian with 499 experience, one
 * short of level 2, and strength and stamina of 60) loaded through the select-hero screen plays a quick battle
 * (skulls first). The battle's experience, won or lost (the board is random), makes him level 2: LevelUpMenu opens
 * under the level-up tutorial, whose
 * conversation is tapped through; its done button does nothing until a choice is picked, the stat picked gains a
 * point, and when the menu closes the hero is saved back on the single player menu.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("amazon")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelUpTest
{
	private Host host;

	@Test
	public void quickBattleWonToALevelUp() throws Exception
	{
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		for (String f : new String[] { "saves", "000" })
			Files.copy(Paths.get("src/test/resources/saves-levelup", f), files.resolve(f));
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("SelectHeroMenu", 1000));
		assertTrue(host.press("butt_continue"));
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero hero = HeroManager.GetActiveHero();
		assertEquals(1, hero.level);
		byte[] saved = Files.readAllBytes(files.resolve("000"));

		host.press("butt_quickbattle");
		assertTrue(host.waitFor("PreBattleMenu", 2000));
		host.press("butt_fight");
		assertTrue(host.waitFor("BattleGameMenu", 2000));
		BattleGroundGameLogic logic = Battles.GetHost();
		while (BattleView.waitForTurn(host, 20000, System.out))
			move(logic);
		assertTrue(host.waitFor("CombatResultsMenu", 3000));
		host.frames(200);
		host.press("butt_ok");

		// level 2 (a victory at once); the level-up menu opens back on the single player menu, the tutorial over it
		assertTrue(host.until(() -> hero.level == 2, 300));
		for (int i = 0; i < 3000 && !Host.isSettled("LevelUpMenu"); i += 10)
		{
			if (Host.isSettled("LootMenu"))
				host.press("butt_done");
			Thread.sleep(10);
			host.frames(10);
		}
		assertTrue(host.waitFor("ConversationMenu", 300));
		for (int i = 0; i < 20 && host.waitFor("ConversationMenu", 300); i++)
			host.press("pad_click");
		host.frames(30);
		assertEquals("LevelUpMenu", cDesktop.GetFrontMenu().GetName());
		assertTrue(hero.levelUpTutorialShown);

		// done does nothing until a choice is picked; the third choice is intelligence
		int intelligence = hero.intelligence, strength = hero.strength;
		host.press("butt_done");
		host.frames(20);
		assertEquals("LevelUpMenu", cDesktop.GetFrontMenu().GetName());
		host.press("pad_choice3");
		host.frames(20);
		host.press("butt_done");
		assertEquals(intelligence + 1, hero.intelligence);
		assertEquals(strength, hero.strength);

		// closed, the menu's callback saves the hero
		assertTrue(host.waitFor("SinglePlayerMenu", 300));
		host.frames(300);
		assertEquals("SinglePlayerMenu", cDesktop.GetFrontMenu().GetName());
		assertFalse(Arrays.equals(saved, Files.readAllBytes(files.resolve("000"))));
	}

	/** Skulls first, then a line of four or more. */
	private void move(BattleGroundGameLogic logic) throws InterruptedException
	{
		Move best = null;
		int bestScore = -1;
		for (Move m : logic.grid.FindValidMoves())
		{
			int score = 0;
			for (Match match : m.matches)
				score += (match.name == GemType.Skull || match.name == GemType.Skull5 ? 100 : 0)
						+ (match.gems.size() > 3 ? 50 : 0);
			if (score > bestScore)
			{
				best = m;
				bestScore = score;
			}
		}
		host.command("swap " + best.x + " " + best.y + " " + best.x2 + " " + best.y2);
	}
}
