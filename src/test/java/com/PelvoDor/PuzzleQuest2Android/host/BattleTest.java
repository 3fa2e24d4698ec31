package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Move;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.CombatResults;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The amazon flavour counts every hero class as bought, so its single player menu offers the quick battle.
 * A new barbarian's quick battle: an illegal swap is refused, Pummel is cast when his red mana pays for it, and
 * matching no skulls he plays quick battles to their end until one is lost; the results give experience and gold
 * (a defeat no gold and no items heading) and the hero is saved back on the single player menu. A battle won is
 * in QuestsTest.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("amazon")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleTest
{
	private Host host;

	@Test
	public void quickBattleWithASpellPlayedToADefeat() throws Exception
	{
		host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("CreateHeroMenu", 1000));
		host.press("butt_barbarianm");
		host.press("butt_ok");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		Hero hero = HeroManager.GetActiveHero();

		startQuickBattle();
		// an illegal swap: two neighbours that make no line
		BattleGroundGameLogic logic = Battles.GetHost();
		String board = board(logic);
		int[] bad = illegalSwap(logic);
		host.command("swap " + bad[0] + " " + bad[1] + " " + bad[2] + " " + bad[3]);
		host.frames(60);
		assertEquals(board, board(logic));
		assertTrue(BattleView.heroToMove());
		// a spell cost modifier shows the costs as the battle charges them: 80% of Pummel's 4 red is 3
		side(false).state.spell_cost_modifier = 80;
		move(logic, false);
		assertTrue(BattleView.waitForTurn(host, 20000, System.out));
		assertEquals("3", Menu.get_text(SCREENS.Get(side(false)), "str_cost_red1"));
		side(false).state.spell_cost_modifier = 100;

		// no skulls, Pummel once the reds pay for it; a battle the hero wins all the same is played again
		boolean lost = false, cast = false;
		for (int battle = 0; battle < 6 && !(lost && cast); battle++)
		{
			if (battle > 0)
				startQuickBattle();
			logic = Battles.GetHost();
			boolean skulls = false, pummel = !cast;
			while (BattleView.waitForTurn(host, 20000, System.out))
			{
				HeroState me = side(false).state, it = side(true).state;
				if (pummel && me.red >= 4)
				{
					int reds = logic.grid.CountByName(GemType.Red), life = it.health, red = me.red, used = me.stats.spellsUsed[0];
					// a tap while the board still settles is dropped, as on a device: tap again until the cast is counted
					for (int tap = 0; tap < 3 && me.stats.spellsUsed[0] == used; tap++)
					{
						host.command("spell 1");
						host.until(() -> me.stats.spellsUsed[0] != used, 300);
					}
					// the spell plays out on the battle's own thread in real time
					host.until(() -> it.health != life, 4000);
					assertEquals(used + 1, me.stats.spellsUsed[0]);
					assertEquals(red - 4, me.red);
					// half the reds on the board, less what the monster's defence blocks
					assertTrue(it.health <= life && it.health >= life - Math.max(1, reds / 2));
					cast = true;
					pummel = false;
					continue;
				}
				move(logic, skulls);
			}
			assertTrue(host.waitFor("CombatResultsMenu", 3000));
			assertTrue(Battles.GetHost() == null);
			host.frames(200);
			boolean victory = CombatResults.victory;
			assertEquals(victory ? "Victory" : "Defeat", text("str_heading"));
			// a defeat earns no items, and shows no items heading
			if (!victory)
				assertFalse(cDesktop.GetFrontMenu().FindWidgetFromName("str_itemsearned").xIsVisible());
			int experience = hero.xp, gold = hero.gold;
			host.press("butt_ok");
			// experience for a victory (a defeat keeps what the battle earned), the monster's gold for a victory alone
			assertTrue(victory ? hero.xp > experience : hero.xp >= experience);
			assertTrue(victory ? hero.gold >= gold : hero.gold == gold);
			afterBattle();
			lost |= !victory;
		}
		assertTrue(lost && cast);
	}

	private void startQuickBattle() throws InterruptedException
	{
		host.press("butt_quickbattle");
		assertTrue(host.waitFor("PreBattleMenu", 2000));
		host.press("butt_fight");
		assertTrue(host.waitFor("BattleGameMenu", 2000));
		assertTrue(BattleView.waitForTurn(host, 20000, System.out));
	}

	/** Loot if the monster left any, a level up if reached, then the save menu over the single player menu. */
	private void afterBattle() throws InterruptedException
	{
		for (int i = 0; i < 3000 && !Host.isSettled("SinglePlayerMenu"); i += 10)
		{
			if (Host.isSettled("LootMenu"))
				host.press("butt_done");
			host.frames(10);
		}
		assertTrue(host.waitFor("SinglePlayerMenu", 100));
		assertFalse(SCREENS.IsOpen(SCREENS.MenuLabel.BATTLEGAME));
		host.frames(300);
	}

	private static BattleGroundPlayer side(boolean npc)
	{
		BattleGroundPlayer[] clients = SCREENS.BattleGameMenu().clients;
		return clients[0].npc == npc ? clients[0] : clients[1];
	}

	/** The board offers the swap; skulls first (or never), then a line of four or more, then red. */
	private void move(BattleGroundGameLogic logic, boolean skulls) throws InterruptedException
	{
		Move best = null;
		int bestScore = -1;
		for (Move m : logic.grid.FindValidMoves())
		{
			int score = 0;
			for (Match match : m.matches)
			{
				boolean skull = match.name == GemType.Skull || match.name == GemType.Skull5;
				if (skull && !skulls)
					score = -1000;
				score += (skull ? 100 : 0) + (match.gems.size() > 3 ? 50 : 0) + (match.name == GemType.Red ? 10 : 0);
			}
			if (score > bestScore)
			{
				best = m;
				bestScore = score;
			}
		}
		if (best == null)
			best = logic.grid.FindValidMoves().get(0);
		host.command("swap " + best.x + " " + best.y + " " + best.x2 + " " + best.y2);
	}

	private static int[] illegalSwap(BattleGroundGameLogic logic)
	{
		for (int x = 0; x + 1 < logic.width; x++)
			for (int y = 0; y < logic.height; y++)
				if (!logic.grid.IsValidMove(x, y, x + 1, y))
					return new int[] { x, y, x + 1, y };
		throw new AssertionError("every swap makes a line");
	}

	private static String text(String widget)
	{
		return Menu.get_text(cDesktop.GetFrontMenu(), widget);
	}

	private static String board(BattleGroundGameLogic logic)
	{
		StringBuilder b = new StringBuilder();
		for (int y = 0; y < logic.height; y++)
			for (int x = 0; x < logic.width; x++)
				b.append(logic.grid.Get(x, y).getName()).append(' ');
		return b.toString();
	}
}
