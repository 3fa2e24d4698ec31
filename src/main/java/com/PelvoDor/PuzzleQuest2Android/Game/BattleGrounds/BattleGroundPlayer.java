/*
 * A battle participant that scores candidate gem matches for move selection, keeps a cooldown and
 * cast count for each spell slot, and passes incoming battle events on to the battle world and
 * screens. HandleEvent dispatches on the event name. Notify events go to the battle menu's world,
 * SpellNotify raises the slot's cast count, SendSpellRequest sets the slot's cooldown, and
 * OnEventStartOpponentsTurn counts cooldowns down. Mana weights are built from the spell list on
 * the first FindBestMove and then reused. Spell names filled in later by OnEventClientInfo change
 * them only if CalculateManaWeights runs again.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.ClientInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.HintArrow;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotifyEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotifyEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MoveScore;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.ScoreFunctor;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

import java.util.ArrayList;
import java.util.HashMap;

public class BattleGroundPlayer extends GameObject implements EventReceiver
{
	/**
	 * Flat points added after the colour multiplier for a match of exactly four gems.
	 */
	protected static final int	FOUR_OF_A_KIND_BONUS	= 50;
	/**
	 * Added instead of the four-gem bonus for a match of five or more gems.
	 */
	protected static final int	FIVE_OF_A_KIND_BONUS	= 100;
	/**
	 * Replaces the mana weight for gems whose Gems entry gives damage.
	 */
	protected static final int	SKULL_MULTIPLIER		= 3;

	public String				name				= "Anonymous";
	public boolean				local				= false;
	public boolean				npc					= false;
	public int					team				= -1;
	public int					player_id			= 0;
	
	public Hero				hero;
	public boolean							bonusMove;
	public HeroState					state;
	public int									bonusTurnCount;
	public BattleGroundGameLogic	host;
	
	
	
	public RuleModifyHintArrowScoreType hintArrowRules;
	public int startingBonusMoves = 0;
	public boolean allowMoves;
	public boolean frenzyTriggered = false;
	public int frenzyTurnCount = -1;
	
	public int turnCount = 0;


	/**
	 * The three arrays are parallel: index i in each one refers to the same spell slot.
	 */
	protected String[]	spells				= new String[BattleRules.MAX_ACTIVE_SPELLS];
	protected int[]		spellCoolDowns		= new int[BattleRules.MAX_ACTIVE_SPELLS];
	protected int[]		spellCastCounts		= new int[BattleRules.MAX_ACTIVE_SPELLS];
	
	
	/**
	 * Set in SetHero. The no-bias FindBestMove overload passes 0, not this value.
	 */
	protected int	             randomMoveBias			= 0;
	/**
	 * Stays null until CalculateManaWeights runs. CalculateMatchScore reads it directly.
	 */
	protected HashMap<GemType, Integer>	manaWeights;
	
	
	
	
	/**
	 * Adds up the per-colour costs of every named spell and then sets each colour's weight to
	 * ceil(colourCost / totalCost). No colour sum can exceed the total, so every weight ends up 0
	 * or 1. For example, spells costing Red 6 and Blue 2 give total 8: Red (6+7)/8 = 1, Blue
	 * (2+7)/8 = 1, Green (0+7)/8 = 0. Colours that none of the spells use therefore add nothing to
	 * a match score.
	 */
	public HashMap<GemType, Integer> CalculateManaWeights()
	{
		this.manaWeights = new HashMap<GemType, Integer>();
		this.manaWeights.put(GemType.Red, 0);
		this.manaWeights.put(GemType.Green, 0);
		this.manaWeights.put(GemType.Blue, 0);
		this.manaWeights.put(GemType.Yellow, 0);
		this.manaWeights.put(GemType.Black, 0);
		int cost = 0;
		for(int i = 0; i < BattleRules.MAX_ACTIVE_SPELLS; i += 1)
		{
			// Null and empty slot names are skipped, so unfilled slots add no cost.
			if ((this.spells[i] != null) && (!"".equals(this.spells[i])))
			{
				Spell spell = SPELLS.Get(this.spells[i]);
				for(GemType key : this.manaWeights.keySet())
				{
					if (spell.Cost().containsKey(key))
					{
						this.manaWeights.put(key, this.manaWeights.get(key) + spell.Cost().get(key));
					}
				}
			}
		}
		cost += this.manaWeights.get(GemType.Red);
		cost += this.manaWeights.get(GemType.Green);
		cost += this.manaWeights.get(GemType.Blue);
		cost += this.manaWeights.get(GemType.Yellow);
		cost += this.manaWeights.get(GemType.Black);
		// With no spell costs at all, there is nothing to divide by, so every colour is weighted
		// equally.
		if (cost != 0)
		{
			this.manaWeights.put(GemType.Red, (this.manaWeights.get(GemType.Red) + cost - 1) / cost);
			this.manaWeights.put(GemType.Green, (this.manaWeights.get(GemType.Green) + cost - 1) / cost);
			this.manaWeights.put(GemType.Blue, (this.manaWeights.get(GemType.Blue) + cost - 1) / cost);
			this.manaWeights.put(GemType.Yellow, (this.manaWeights.get(GemType.Yellow) + cost - 1) / cost);
			this.manaWeights.put(GemType.Black, (this.manaWeights.get(GemType.Black) + cost - 1) / cost);
		}
		else
		{
			this.manaWeights.put(GemType.Red, 1);
			this.manaWeights.put(GemType.Green, 1);
			this.manaWeights.put(GemType.Blue, 1);
			this.manaWeights.put(GemType.Yellow, 1);
			this.manaWeights.put(GemType.Black, 1);
		}
		return this.manaWeights;
	}

	/**
	 * The score is match.score times match.bonus, times 3 for damage gems or the mana weight for
	 * others, plus the four- or five-gem bonus, and then times any hint-arrow multiplier. For
	 * example, four red gems with score 3, bonus 1 and weight 1 give 3 + 50 = 53, or 106 with a
	 * hint multiplier of 2. A gem type with no weight entry keeps its base score, and a weight of
	 * 0 leaves only the size bonus.
	 */
	public int CalculateMatchScore(Match match)
	{
		int score = match.score * match.bonus;
		GemType id = match.name;
		if(Gems.Get(id).givesDamage)		
		{
			score *= SKULL_MULTIPLIER;
		}
		else 
		{
			if(manaWeights.containsKey(id))
			{
				score *= manaWeights.get(id);
			}
		}
		// The else means five or more gets 100, not 150.
		if(match.count >= 5)
		{
			score += FIVE_OF_A_KIND_BONUS;
		}
		else if(match.count >= 4)
		{
			score += FOUR_OF_A_KIND_BONUS;
		}
		// This multiplier is applied after the size bonus, so it scales that bonus too.
		if(hintArrowRules != null)
		{
			if(hintArrowRules.gemscores.containsKey(match.name))
			{
				score *= hintArrowRules.gemscores.get(match.name);
			}
		}
		
		return score;
	}
	
	/**
	 * Delegates with a bias of 0.
	 */
	public ArrayList<MoveScore> FindBestMove(final Grid grid){
		return this.FindBestMove(grid, 0);
	}
	
	/**
	 * Computes mana weights on first use, then gives the grid a scorer that adds
	 * Global.Random(-bias, bias + 1) to CalculateMatchScore. The scorer floors the result at 0, so
	 * noise can never make a move score negative.
	 */
	public ArrayList<MoveScore> FindBestMove(final Grid grid, final int bias) {
		if(manaWeights == null){
			this.CalculateManaWeights();
		}
		return grid.FindBestMove(new ScoreFunctor() {
			@Override
			public int invoke(Match match, int x1, int y1, int x2, int y2) {
				return Math.max(0, (CalculateMatchScore(match) + Global.Random(-bias, bias + 1)));
			}		
		});
	}

	public void Init()
	{
	}

	/**
	 * Any event name not listed here falls through to GameObject's own handler.
	 */
	@Override
	public void HandleEvent(GameEvent event)
	{
		switch (event.GetName())
		{
			case SpellNotify: this.OnEventSpellNotify((SpellNotify) event); break;
			case SpellNotifyEffect: this.OnEventSpellNotifyEffect((SpellNotifyEffect) event); break;
			case ItemActivationNotify: this.OnEventItemActivationNotify((ItemActivationNotify) event); break;
			case ItemActivationNotifyEffect: this.OnEventItemActivationNotifyEffect((ItemActivationNotifyEffect) event); break;
			case SpellRejected: this.OnEventSpellRejected(event); break;
			case SwapRejected: this.OnEventSwapRejected((SwapRejected) event); break;
			case StartTurn: this.OnEventStartTurn(event); break;
			case StartMove: this.OnEventStartMove((StartMove) event); break;
			case MissMove: this.OnEventMissMove(event); break;
			case ClientInfo: this.OnEventClientInfo((ClientInfo) event); break;
			case ItemActivationRejected: this.OnEventItemActivationRejected((ItemActivationRejected) event); break;
			default:
				super.HandleEvent(event);
				break;
		}
	}

	public void OnEventItemActivationRejected(ItemActivationRejected event)
	{
		
	}

	public void OnEventMissMove(GameEvent event)
	{
	}

	/**
	 * Tells this player's screen first. The next turn is started only when a host is attached.
	 */
	public void OnEventSpellRejected(GameEvent event)
	{
		SCREENS.Get(this).OnSpellRejected((SpellRejected) event);
		if(this.host != null)
		{
			this.host.StartNextTurn();
		}
	}

	/**
	 * Takes only move_intelligence from the hero.
	 */
	public void SetHero(Hero hero)
	{
		this.randomMoveBias = hero.move_intelligence;
	}

	public void OnEventSwapRejected(SwapRejected event)
	{
		SCREENS.BattleGameMenu().GetWorld().OnEventSwapRejected(event);
	}

	public void OnEventItemActivationNotifyEffect(ItemActivationNotifyEffect event)
	{
		SCREENS.BattleGameMenu().GetWorld().OnEventItemActivationNotifyEffect(event);
		
	}

	public void OnEventItemActivationNotify(ItemActivationNotify event)
	{
		SCREENS.BattleGameMenu().GetWorld().OnEventItemActivationNotify(event);
		SCREENS.Get(this).OnItemActivationNotify(event);
	}

	/**
	 * Copies spell names into slots by position. Slots past the end of the list keep their earlier
	 * names, and a list longer than MAX_ACTIVE_SPELLS throws ArrayIndexOutOfBoundsException. The
	 * mana weights are not recomputed here.
	 */
	public void OnEventClientInfo(ClientInfo event)
	{
		for(int i = 0; i < event.spells.size(); i += 1)
		{
			this.spells[i] = event.spells.get(i);
		}
	}

	/**
	 * Each cooldown drops by one per opponent turn and stops at 0. A missed turn leaves them
	 * unchanged.
	 */
	public void OnEventStartOpponentsTurn(StartTurn event)
	{
		if (!event.missTurn)
		{
			for (int i = 0; i < BattleRules.MAX_ACTIVE_SPELLS; i += 1)
			{
				this.spellCoolDowns[i] = Math.max(0, this.spellCoolDowns[i] - 1);
			}
		}


	}

	/**
	 * Both must hold: the spell defines a positive cooldown and the slot's counter has not yet
	 * reached 0.
	 */
	public boolean IsSpellInCooldown(int index, String spell_name)
	{
		return (SPELLS.Get(spell_name).Cooldown() > 0) && (spellCoolDowns[index] > 0);
	}

	/**
	 * A cast limit of 0 or less means unlimited. With a limit of 2, the slot is exceeded once its
	 * count reaches 2.
	 */
	public boolean IsSpellCastLimitExceeded(int index, String spell_name)
	{
		Spell spell = SPELLS.Get(spell_name);
		return (spell.CastLimit() > 0) && (spellCastCounts[index] >= spell.CastLimit());
	}

	/**
	 * Only the player who is moving notifies its own screen. A hint arrow for any local, non-NPC
	 * mover is sent unless victory conditions are already met. With no host, the victory check is
	 * skipped and the arrow is still sent.
	 */
	public void OnEventStartMove(StartMove event)
	{
		BattleGroundPlayer client = (BattleGroundPlayer) event.client;
		if (client == this)
		{
			SCREENS.Get(this).StartMove();
		}
		if (host == null || !host.CheckVictoryConditions())
		{
			if ((client.local) && (!client.npc))
			{
				HintArrow arrow = (HintArrow) EventManager.Construct(EventManager.EventType.HintArrow);
				arrow.x1 = event.hintX1;
				arrow.y1 = event.hintY1;
				arrow.x2 = event.hintX2;
				arrow.y2 = event.hintY2;
				arrow.moveID = event.moveID;
				EventManager.Send(arrow, SCREENS.BattleGameMenu().GetWorld());
			}

		}

	}

	/**
	 * Tags the request with this player and the item slot, then sends it.
	 */
	public void SendItemActivationRequest(int index)
	{
		ItemActivationRequest request = (ItemActivationRequest) EventManager.Construct(EventManager.EventType.ItemActivationRequest);
		request.client = this;
		request.index = index;
		EventManager.Send(request);
	}
	
	public void SendItemActivationRequest(int index, int x, int y)
	{
		ItemActivationRequest request = (ItemActivationRequest) EventManager.Construct(EventManager.EventType.ItemActivationRequest);
		request.client = this;
		request.index = index;
		EventManager.Send(request);
	}
	
	/**
	 * The slot's cooldown is set when the request is sent, before any accept or reject arrives. A
	 * negative spell cooldown is stored as 0.
	 */
	public void SendSpellRequest(int index)
	{
		Spell spell = SPELLS.Get(spells[index]);
		this.spellCoolDowns[index] = Math.max(spell.Cooldown(), 0);
		SpellRequest request = (SpellRequest) EventManager.Construct(EventManager.EventType.SpellRequest);
		request.client = this;
		request.index = index;
		EventManager.Send(request);
	}
	
	/**
	 * Same as the untargeted overload, but also carries the target cell.
	 */
	public void SendSpellRequest(int index, int x, int y)
	{
		Spell spell = SPELLS.Get(spells[index]);
		this.spellCoolDowns[index] = Math.max(spell.Cooldown(), 0);
		SpellRequest request = (SpellRequest) EventManager.Construct(EventManager.EventType.SpellRequest);
		request.client = this;
		request.index = index;
		request.targetX = x;
		request.targetY = y;
		EventManager.Send(request);
	}

	/**
	 * Counts a completed cast against the slot, and IsSpellCastLimitExceeded compares against this
	 * count.
	 */
	public void OnEventSpellNotify(SpellNotify event)
	{
		SCREENS.BattleGameMenu().GetWorld().OnEventSpellNotify(event);
		this.spellCastCounts[event.index] += 1;
	}
	
	public void OnEventSpellNotifyEffect(SpellNotifyEffect event)
	{
		SCREENS.BattleGameMenu().GetWorld().OnEventSpellNotifyEffect(event);
	}

	public void OnEventStartTurn(GameEvent event)
	{
	}

	public BattleGroundPlayer()
	{
		super(new ClassID(GameObjectType.BPLY));
	}

	@Override
	public void PreDestroy()
	{
		super.PreDestroy();
	}

}
