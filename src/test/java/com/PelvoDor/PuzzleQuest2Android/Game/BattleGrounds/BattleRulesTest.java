package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.CheckForMatches;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.CombatResults;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.host.BattleView;
import com.PelvoDor.PuzzleQuest2Android.host.FlavourTestRunner;
import com.PelvoDor.PuzzleQuest2Android.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The rules a battle rests on, on a quick battle's own board and sides (amazon flavour, where the quick
 * battle is offered): which swaps match, what a skull match costs the other side and what its defence
 * blocks, and when a match keeps the turn; the beaten side's items handed to the loot container, and the
 * results naming the commodities earned.
 */
@RunWith(FlavourTestRunner.class)
@FlavourTestRunner.Flavour("amazon")
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleRulesTest
{
	private static final GemType[] COLOURS = { GemType.Red, GemType.Green, GemType.Blue, GemType.Yellow, GemType.Black };

	@Test
	public void matchDamageAndTurnRules() throws Exception
	{
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		host.press("pad_click");
		assertTrue(host.waitFor("MainMenu", 2000));
		host.press("butt_play");
		assertTrue(host.waitFor("CreateHeroMenu", 1000));
		host.press("butt_ok");
		assertTrue(host.waitFor("SinglePlayerMenu", 1000));
		host.press("butt_quickbattle");
		assertTrue(host.waitFor("PreBattleMenu", 2000));
		host.press("butt_fight");
		assertTrue(host.waitFor("BattleGameMenu", 2000));
		assertTrue(BattleView.waitForTurn(host, 20000, System.out));
		BattleGroundGameLogic logic = Battles.GetHost();
		Grid grid = logic.grid;

		// match: a board with no line; reds at 0,0 1,0 3,0 and 2,1
		for (int x = 0; x < logic.width; x++)
			for (int y = 0; y < logic.height; y++)
				grid.Set(x, y, logic.CreateGem(COLOURS[(x + 2 * y) % COLOURS.length]));
		for (int[] c : new int[][] { { 0, 0 }, { 1, 0 }, { 3, 0 }, { 2, 1 } })
			grid.Set(c[0], c[1], logic.CreateGem(GemType.Red));
		assertFalse(grid.IsMatch());
		assertTrue(grid.IsValidMove(2, 0, 2, 1));
		assertFalse(grid.IsValidMove(5, 5, 6, 5)); // neighbours, no line
		assertFalse(grid.IsValidMove(1, 1, 2, 0)); // diagonal
		assertFalse(grid.IsValidMove(0, 0, 0, 2)); // not neighbours
		grid.SwapGems(2, 0, 2, 1);
		ArrayList<Match> matches = grid.FindMatches();
		assertEquals(1, matches.size());
		assertEquals(GemType.Red, matches.get(0).name);
		assertEquals(4, matches.get(0).count);
		matches = grid.FindMatchesAtSwap(2, 0, 2, 1); // the run of four, all four gems in it
		assertEquals(1, matches.size());
		assertEquals(4, matches.get(0).gems.size());
		assertEquals(0, grid.FindValidMoves().stream().filter(m -> m.x == 5 && m.y == 5 && m.x2 == 6).count());
		// heroic effort: a chain reaching its count leaves a wildcard mid-run, on the board and in view
		BattleGroundPlayer mover = logic.ActiveClient();
		logic.cascading = true; // as a swap leaves the board and the mover
		mover.allowMoves = false;
		CheckForMatches chain = (CheckForMatches) EventManager.Construct(EventManager.EventType.CheckForMatches);
		chain.client = mover;
		chain.count = logic.HEROIC_EFFORT_COUNT;
		logic.OnEventCheckForMatches(chain);
		assertTrue(Gems.IsWildcard(grid.Get(2, 0).getName()));
		assertTrue(host.until(() -> mover.allowMoves, 20000)); // the chain ran out, the bonus move kept the turn
		Grid shown = SCREENS.BattleGameMenu().view.grid;
		assertNotNull(shown.Get(2, 0));
		assertEquals(grid.Get(2, 0).getName(), shown.Get(2, 0).getName());

		// damage: a skull match of three accumulates its score on the other side, applied at the turn's end;
		// a defence of 100 blocks, an effectiveness of 50 half (rounded up)
		BattleGroundPlayer hero = logic.ActiveClient(), monster = logic.GetOpposingClient(hero);
		HeroState it = monster.state;
		assertFalse(hero.npc);
		it.hero_invariant_stats.Derived.DefenseRating = 0;
		int life = it.health;
		logic.ApplyMatchEffects(skulls(3));
		host.frames(1); // the damage event is delivered with the next frame
		int dealt = it.damage;
		assertTrue(dealt > 0);
		assertEquals(life, it.health);
		HeroStateQuery q = it.ApplyDamagePreProcessing();
		it.ApplydamagePostProcessing(q.original - q.current, q.current);
		assertEquals(life - dealt, it.health);
		assertEquals(0, it.damage);
		it.hero_invariant_stats.Derived.DefenseRating = 100;
		it.hero_invariant_stats.Derived.BlockingEffectiveness = 50;
		it.damage = 9;
		q = it.ApplyDamagePreProcessing();
		assertEquals(4, q.current);
		it.ApplydamagePostProcessing(q.original - q.current, q.current);
		assertEquals(life - dealt - 4, it.health);
		// turn: three alike earn no extra move, four do, and an extra move keeps the turn
		assertFalse(hero.bonusMove);
		logic.ApplyMatchEffects(skulls(3));
		assertFalse(hero.bonusMove);
		logic.ApplyMatchEffects(skulls(4));
		assertTrue(hero.bonusMove);
		it.damage = 0;
		hero.allowMoves = false;
		logic.CheckEndOfTurnInternal();
		assertSame(hero, logic.ActiveClient());
		assertTrue(hero.allowMoves);
		assertFalse(hero.bonusMove);
		// status: a lapsed immunity no longer blocks, an attack boost (Brutality's) is beneficial,
		// and shields taking more than an immediate hit leave life as it was
		StatusEffect hold = it.AddStatusEffect(monster, "TemporaryImmunity", "[HOLDTHELINE_NAME]", 2, "HOLDTHELINE", "Stun");
		it.RemoveStatusEffect(hold);
		assertNotNull(it.AddStatusEffect(hero, "Stun", "[STUN_NAME]", 1, "STUN"));
		logic.ApplyStatusEffect(hero, hero, "ModifyAttack", "[BRUTALITY_NAME]", 13, "BRUTALITY", 100, 0);
		hero.state.RemoveAllNegativeStatusEffects();
		assertTrue(hero.state.FindStatusEffect("ModifyAttack", "BRUTALITY"));
		hero.state.set(GemType.Red, 10);
		hero.state.set(GemType.Blue, 10);
		hero.state.AddStatusEffect(hero, "DamageBuffer", "[FIRESHIELD_NAME]", 1000, "FIRESHIELD", GemType.Red, 0, 100);
		hero.state.AddStatusEffect(hero, "DamageBuffer", "[ICESHIELD_NAME]", 1000, "ICESHIELD", GemType.Blue, 0, 100, 2);
		int full = hero.state.health;
		hero.state.DamageHealth(monster, 3, "[REFLECTDAMAGE_NOTIFY]");
		host.frames(1);
		assertEquals(full, hero.state.health);
		// the monsters as the quick battle makes them hold both their weapons
		for (String[] m : new String[][] { { "ShadowTundraWolf", "Bite", "Claw" }, { "Shadowbringer", "CrushingBite", "PoisonousClaw" } })
		{
			Hero beast = Monsters.CreateMonsterHero(m[0], hero.hero);
			assertEquals(m[1] + " " + m[2], beast.mainHandItem.GetUnique() + " " + (beast.offHandItem == null ? null : beast.offHandItem.GetUnique()));
		}
		// loot: the container gets the side's items (the monster's drops), and the side keeps them
		ArrayList<Item> carried = new ArrayList<Item>(monster.hero.GetInventory());
		assertFalse(carried.isEmpty());
		Container loot = monster.hero.ToContainer();
		assertEquals(carried, loot.GetInventory());
		assertEquals(carried, monster.hero.GetInventory());
		// more damage than life leaves 0, and the battle is over
		it.hero_invariant_stats.Derived.DefenseRating = 0;
		it.damage = it.health + 5;
		q = it.ApplyDamagePreProcessing();
		it.ApplydamagePostProcessing(q.original - q.current, q.current);
		assertEquals(0, it.health);
		assertTrue(logic.CheckVictoryConditions());
		assertTrue(host.waitFor("CombatResultsMenu", 3000));
		assertTrue(CombatResults.victory);
		// the drops are earned under their heading, each by its name
		Menu results = cDesktop.GetFrontMenu();
		assertTrue(results.FindWidgetFromName("str_itemsearned").xIsVisible());
		for (int i = 1; i <= Math.min(carried.size(), 5); i++)
			assertFalse(Menu.get_text(results, "str_item" + i + "_name").startsWith("["));
	}

	private static Match skulls(int count)
	{
		ArrayList<MatchGem> gems = new ArrayList<MatchGem>();
		for (int i = 0; i < count; i++)
			gems.add(new MatchGem(i, 0, Battles.GetHost().CreateGem(GemType.Skull)));
		return new Match(GemType.Skull, count, count, 0, gems);
	}
}
