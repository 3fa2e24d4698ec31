/*
 * Holds one hero's live battle state (health, the six mana pools red, green, blue, yellow, black
 * and power, gold and experience, immunities, running totals and the list of status effects and
 * traits) and keeps the client informed through events. Initialise must run first, with host
 * already set, because it creates the collections and reads host.gameOptions. Damage, mana and
 * healing requests are built as events addressed to this object, and HandleEvent dispatches them
 * to the OnEvent handlers. Health damage that is not immediate is summed into damage and applied
 * later by ApplyDamagePreProcessing, then ApplydamagePostProcessing. Status effects feed into
 * ratings, absorption, reflection, match scores and death handling, and most changes end with
 * Broadcast sending a full snapshot.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.AbsorbedDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AccumulateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AddStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ApplyAccumulateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleStats;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ClientInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ClientSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageHealth;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GiveBattleExperience;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GivePower;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ImmediateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ImmediateRestoreNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ManaDrain;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ReanimationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RemoveStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreHealth;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreMana;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroStatsVariable;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.EffectResult;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffects;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager.EventType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class HeroState extends GameObject implements EventReceiver {

	public String name;

	/**
	 * Battle logic that owns both players; it is used to find the opponent and to read game
	 * options, so it must be assigned before Initialise.
	 */
	public BattleGroundGameLogic host;
	public BattleGroundPlayer client;
	public Hero hero;
	public EquippableItem mainHandItem;
	public EquippableItem offHandItem;

	/**
	 * Current mana in each pool; get and set reach these by GemType or by name string, and power
	 * has no maximum field, so it is never capped.
	 */
	public int red;
	public int green;
	public int blue;
	public int yellow;
	public int power;
	public int black;

	public int gold;
	public int xp;

	/**
	 * Current health; applying damage floors it at 0, and only healing caps it at max_health.
	 */
	public int health;
	public int max_health; // what is your max possible health, regardless of current status
	/**
	 * The hero's derived stats, cached at Initialise; ratings, mana maxima, critical and resist
	 * chances are all read from here.
	 */
	HeroStatsVariable hero_invariant_stats;
	/**
	 * Reference counts per condition name, kept by SetImmunity; a condition blocks effects only
	 * while its count is above 0.
	 */
	HashMap<String, Integer> immunities;

	public HeroStateStats stats;
	/**
	 * Spell names by slot; Initialise replaces this array with the hero's spells.
	 */
	public String[] spells = new String[MAX_SPELLS];

	/**
	 * Holds status effects and traits together; the trait flag tells them apart, and the filtered
	 * getters, the RemoveAll methods and turn expiry skip traits.
	 */
	public ArrayList<StatusEffect> statusEffects;

	/**
	 * Set to 100 at Initialise and returned unchanged by GetActualSpellCostModifier.
	 */
	public int spell_cost_modifier;
	public int actual_spell_cost_modifier;

	public int base_attack_rating;
	public int base_defence_rating;
	public int actual_attack_rating;
	public int actual_defence_rating;

	/**
	 * A value of -1 means no override; Initialise trims starting mana down to any value of 0 or
	 * more that was set before it runs.
	 */
	public int base_max_red = -1;
	public int base_max_green = -1;
	public int base_max_blue = -1;
	public int base_max_yellow = -1;
	public int base_max_purple = -1;
	public int base_max_black = -1;
	/**
	 * Current pool caps used by OnEventRestoreMana; they are set from the derived maxima at
	 * Initialise and again whenever a ModifyManaLimits effect is added or removed.
	 */
	public int actual_max_red;
	public int actual_max_green;
	public int actual_max_blue;
	public int actual_max_yellow;
	public int actual_max_purple;
	public int actual_max_black;

	/**
	 * Health damage waiting to be applied; OnEventDamageHealth adds to it, and both
	 * ApplydamagePostProcessing and an immediate hit reset it to 0.
	 */
	public int damage;
	/**
	 * Shared by every HeroState, so status effect ids are unique across both heroes.
	 */
	static int uniqueIndex = 0;
	/**
	 * Set by DoDeathCheck when no effect reanimates, and by Kill; nothing here clears it.
	 */
	boolean dead;
	long frenzyEndTime = 0;

	/**
	 * Pools a hero holds mana in; Skull is not one of them.
	 */
	static GemType[] validPools = { GemType.Red, GemType.Blue, GemType.Green,
			GemType.Yellow, GemType.Black, GemType.Power, };

	/**
	 * Spell slot count; it sizes the per-slot use counters that SendStats reads.
	 */
	static final int MAX_SPELLS = 5;

	/**
	 * Pre-increments the shared counter, so ids start at 1 and rise by one per call.
	 */
	public static int GetUniqueID() {
		return ++uniqueIndex;
	}

	/**
	 * Linear scan of validPools; any type outside it, such as Skull, gives false.
	 */
	public static boolean IsValidPool(GemType gemType) {
		boolean ret = false;

		for (GemType type : validPools) {
			if (type == gemType) {
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * Only tags the object with its class id; the collections stay null until Initialise.
	 */
	public HeroState() {
		super(new ClassID(GameObjectType.BGHS));
	}

	/**
	 * A null trait is ignored; otherwise Trait.Apply receives this state and the client.
	 */
	public void AddHeroTrait(BattleGroundPlayer client, Trait.Name trait) {
		if (trait == null) {
			return;
		}

		Trait.Apply(trait, this, client);
	}

	/**
	 * Adds a trait that sends no client event: trait is true and visible is false.
	 */
	public StatusEffect AddHiddenTrait(GameObject source, String trait,
			String reason, int turns, String uniq, Object... params) {
		return AddStatusEffectInternal(true, false, source, trait, reason,
				turns, uniq, params);
	}

	/**
	 * Adds an ordinary visible effect, the kind that turn expiry and the RemoveAll methods act on.
	 */
	public StatusEffect AddStatusEffect(GameObject source, String statusEffect,
			String reason, int turns, String uniq, Object... params) {
		return AddStatusEffectInternal(false, true, source, statusEffect,
				reason, turns, uniq, params);
	}

	/**
	 * Returns the new effect, or null when an immunity blocks it or a longer-lasting effect with
	 * the same name and label already exists. The reason argument becomes prettyName and uniq
	 * becomes reason, which is what FindStatusEffect and RemoveStatusEffectsFrom match on.
	 */
	protected StatusEffect AddStatusEffectInternal(boolean trait,
			boolean visible, GameObject source, String statusEffect,
			String reason, int turns, String uniq, Object... params) {
		int i;

		// check any immunities
		StatusEffect stateffect = (StatusEffect) Global.require(String.format(
				"StatusEffects.%s", statusEffect));
		String[] immune = stateffect.Immunities();
		if (immune != null) {
			for (i = 0; i < immune.length; i++) {
				// As in IsImmuneToStun and IsImmuneToLesserStun, a count above 0 is required.
				if (immunities.containsKey(immune[i])
						&& (immunities.get(immune[i]) > 0)) {
					return null;
				}
			}
		}

		// Example: an existing effect of 3 turns blocks a new one of 2 or 3 turns, but a new one
		// of 5 replaces it; Integer.MAX_VALUE always replaces, and an existing negative turn count
		// is never replaced by a finite one.
		StatusEffect existing = FindStatusEffectFromSource(statusEffect, reason);
		if (existing != null) {
			// An existing one is replaced only if this one lasts longer
			if ((turns != Integer.MAX_VALUE)
					&& ((existing.turns < 0) || (existing.turns >= turns))) {
				return null;
			} else {
				RemoveStatusEffect(existing);
			}
		}

		StatusEffect se = StatusEffects.CreateStatusEffect(statusEffect);
		// Needs host and the opponent's state in place, so effects can only be added once both
		// players have a state.
		se.enemy = host.GetOpposingClient(client).state;
		se.host = host;
		se.target = this;
		se.source = source;
		// Integer.MAX_VALUE means no duration is passed, so the effect keeps its own turns values.
		if (turns != Integer.MAX_VALUE) {
			se.turns = turns;
			se.turnsLeft = turns;
		}
		se.name = statusEffect;
		se.prettyName = reason;
		se.reason = uniq;
		// This id links the effect to its AddStatusEffect and RemoveStatusEffect events on the
		// client.
		se.unique = GetUniqueID();
		se.trait = trait;
		se.visible = visible;

		// Apply and OnAdd run before the effect joins the list, so during them searches and
		// mutators over statusEffects do not see it yet.
		se.Apply(params);
		se.OnAdd();

		statusEffects.add(se);

		// The caps are recomputed only after the effect is in the list, and any pool above its cap
		// is then trimmed.
		if (statusEffect.equals("ModifyManaLimits")) {
			OnAddStatusEffectModifyManaLimits();
		}
		// Hidden traits skip this event; the Broadcast below still sends the resulting values.
		if (se.visible) {
			AddStatusEffect add = (AddStatusEffect) EventManager
					.Construct(EventType.AddStatusEffect);
			if (turns != Integer.MAX_VALUE) {
				add.turns = turns;
			}
			add.client = client;
			add.name = statusEffect;
			add.prettyName = reason;
			add.reason = uniq;
			add.id = se.unique;
			EventManager.Send(add);
		}

		Broadcast();

		return se;
	}

	public StatusEffect AddTrait(GameObject source, String trait,
			String reason, int turns, String uniq, Object... params) {
		return AddStatusEffectInternal(true, true, source, trait, reason, turns,
				uniq, params);
	}

	/**
	 * First half of applying accumulated damage: rolls a block and returns a query whose first
	 * value is the damage left after the block and whose second is the total incoming. Example:
	 * damage 10 with blocking effectiveness 25 gives ceil(2.5) = 3 blocked and 7 passed on, and
	 * any block stops at least 1 point. damage itself is not reset here; ApplydamagePostProcessing
	 * does that.
	 */
	public HeroStateQuery ApplyDamagePreProcessing() {
		int outgoingDamage = 0;
		int incomingBlockedDamage = 0;

		if (damage > 0) {
			int incomingUnblockedDamage = damage;
			int blockedDamage = 0;

			boolean blocked = false;
			// Defence acts as a percent chance: a roll from Global.Random(100) below the current
			// defence blocks.
			blocked = (Global.Random(100) < GetDefence().current);

			if (blocked) {
				int blockingEffectiveness = GetBlockingEffectiveness();
				double percentage = (double) blockingEffectiveness / 100.0;
				blockedDamage = (int) Math.ceil(incomingUnblockedDamage
						* percentage);
				blockedDamage = Math.max(1, blockedDamage);

				incomingUnblockedDamage -= blockedDamage;

				for (StatusEffect statusEffect : statusEffects) {
					statusEffect.HandleBlock(blockedDamage);
				}

				stats.totalBlockedDamage += blockedDamage;
			}

			incomingBlockedDamage = blockedDamage;

			// The client is told the full incoming amount and how much of it was blocked.
			ApplyAccumulateDamageNotify blockedDamageNotify = (ApplyAccumulateDamageNotify) EventManager
					.Construct(EventType.ApplyAccumulateDamageNotify);
			blockedDamageNotify.client = client;
			blockedDamageNotify.amount = incomingUnblockedDamage
					+ incomingBlockedDamage;
			blockedDamageNotify.blocked = blockedDamage; // all except cap at
															// 75%
			blockedDamageNotify.stealthed = false;
			EventManager.Send(blockedDamageNotify);

			outgoingDamage = incomingUnblockedDamage;

			return new HeroStateQuery(outgoingDamage, incomingUnblockedDamage
					+ incomingBlockedDamage);
		} else {
			// With no pending damage both values are 0 and no event is sent.
			return new HeroStateQuery(outgoingDamage, incomingBlockedDamage);
		}

	}

	/**
	 * Hands the effect to the hero's own item handling; ApplyMagicalItemEffects below walks the
	 * items held on this state instead.
	 */
	public void ApplyItemMagicalEffects(String effect, SpellParams params,
			Object... extra) {
		hero.ApplyItemMagicalEffects(effect, params, extra);
	}

	/**
	 * Runs the effect on the main and off hand items when present, then on every passive item,
	 * each of which is cast to EquippableItem.
	 */
	public void ApplyMagicalItemEffects(String effect, SpellParams params,
			Object... extra) {
		if (mainHandItem != null) {
			mainHandItem.ApplyMagicalEffects(effect, params, extra);
		}
		if (offHandItem != null) {
			offHandItem.ApplyMagicalEffects(effect, params, extra);
		}
		for (GameObject obj : hero.GetPassiveItems()) {
			EquippableItem item = (EquippableItem) obj;
			item.ApplyMagicalEffects(effect, params, extra);
		}
	}

	/**
	 * Second half of applying accumulated damage, after ApplyDamagePreProcessing: absorbs,
	 * reflects, takes the rest from health and runs the death check. Example: 7 unblocked against
	 * 10 absorption adds 10 to the stats but absorbs only 7, leaving 0 damage.
	 */
	public void ApplydamagePostProcessing(int outgoingBlocked,
			int outgoingUnblocked) {
		if (damage > 0) {
			int absorbed = GetAbsorbedDamage(outgoingUnblocked);

			if (absorbed > 0) {
				stats.totalDamageAbsorbed += absorbed;
			}
			if (absorbed > outgoingUnblocked) {
				absorbed = outgoingUnblocked;
			}

			if (absorbed > 0) { // send the damage absorbed notification
				AbsorbedDamageNotify absorbedNotify = (AbsorbedDamageNotify) EventManager
						.Construct(EventType.AbsorbedDamageNotify);
				absorbedNotify.client = client;
				absorbedNotify.amount = absorbed;
				absorbedNotify.stealthed = false;
				EventManager.Send(absorbedNotify);
			}

			int remainingDamage = outgoingUnblocked - absorbed;

			// Reflection starts at 0 and the effects build it from the remaining damage; it is
			// capped at that amount and dealt to the opponent as an immediate hit, without
			// lessening what this hero takes.
			int reflected = (Integer) StatusEffect.MutateValueWithStatusEffects(
					StatusEffect.StatusEffectMutator.ReflectedDamage,
					statusEffects, 0, remainingDamage);
			if (reflected > 0) {
				if (reflected > remainingDamage) {
					reflected = remainingDamage;
				}

				HeroState opp = host.GetOpposingClient(client).state;
				opp.DamageHealth(this, reflected, "[REFLECTDAMAGE_NOTIFY]");
			}

			// Health is floored at 0 and damage cleared before the death check, which may set
			// health anew through reanimation.
			health -= remainingDamage;
			health = Math.max(0, health);
			damage = 0;
			if (health <= 0) {
				health = DoDeathCheck();
			}
			// Effects hear OnDamageApplied only if the hero survived, reanimation included.
			if (!dead) {
				for (StatusEffect statusEffect : statusEffects) {
					statusEffect.OnDamageApplied();
				}
			}
			Broadcast();
		}

	}

	/**
	 * Sends one full ClientSnapshot. Its base_max_ values come from the derived maxima rather than
	 * the override fields, the actual_max_ values are the current caps, and attack, defence and
	 * blocking are run through the status effect mutators at send time.
	 */
	public void Broadcast() {
		ClientSnapshot snapshot = (ClientSnapshot) EventManager
				.Construct(EventType.ClientSnapshot);
		snapshot.client = client;
		snapshot.health = health;
		snapshot.name = hero.GetName();
		snapshot.level = hero.level;
		snapshot.desc_tag = hero.GetDescriptionTag();
		snapshot.class_ = hero.class_;
		snapshot.max_health = this.max_health;
		snapshot.red = red;
		snapshot.green = green;
		snapshot.blue = blue;
		snapshot.yellow = yellow;
		snapshot.black = black;
		snapshot.base_max_red = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Red);
		snapshot.base_max_green = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Green);
		snapshot.base_max_blue = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Blue);
		snapshot.base_max_yellow = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Yellow);
		snapshot.base_max_black = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Black);
		snapshot.actual_max_red = this.actual_max_red;
		snapshot.actual_max_green = this.actual_max_green;
		snapshot.actual_max_blue = this.actual_max_blue;
		snapshot.actual_max_yellow = this.actual_max_yellow;
		snapshot.actual_max_black = this.actual_max_black;
		snapshot.power = power;
		snapshot.gold = this.gold;
		snapshot.xp = this.xp;
		snapshot.base_attack_rating = hero_invariant_stats.Derived.MatchBonus
				.get(GemType.Skull);
		snapshot.base_defence_rating = hero_invariant_stats.Derived.DefenseRating;
		snapshot.actual_attack_rating = GetAttack().current;
		snapshot.actual_defence_rating = GetDefence().current;
		snapshot.base_spell_cost_modifier = spell_cost_modifier;
		snapshot.actual_spell_cost_modifier = GetActualSpellCostModifier();
		snapshot.strength = hero.GetStat(BaseStat.Strength).points;
		snapshot.agility = hero.GetStat(BaseStat.Agility).points;
		snapshot.stamina = hero.GetStat(BaseStat.Stamina).points;
		snapshot.intelligence = hero.GetStat(BaseStat.Intelligence).points;
		snapshot.morale = hero.GetStat(BaseStat.Morale).points;
		snapshot.weapon_bonus_damage = this.GetWeaponBonusDamage(0);
		snapshot.weapon_critical_chance = this.GetWeaponCriticalChance();
		snapshot.shield_critical_chance = this.GetShieldCriticalChance();
		snapshot.spell_penetration = GetSpellPenetration();
		snapshot.spell_resist_chance = this.GetSpellResistChance();
		snapshot.blocking_effectiveness = this.GetBlockingEffectiveness();

		EventManager.Send(snapshot);
	}

	/**
	 * Sends the item's base type, race, rarity and unique data with its slot; Initialise uses
	 * Items.MAIN_HAND and Items.OFF_HAND for the hands and the list index for passives.
	 */
	public void BroadcastItem(Item item, BattleGroundPlayer client, int slot) {
		ItemInfo ii = (ItemInfo) EventManager.Construct(EventType.ItemInfo);
		ii.client = client;
		ii.slot = slot;
		ii.baseType = item.GetBaseType();
		ii.race = item.GetRace();
		ii.rarity = item.GetRarity();
		ii.unique = item.GetUnique();
		EventManager.Send(ii);
	}

	/**
	 * Shorthand for a hit that is not immediate and has no reason.
	 */
	public void DamageHealth(GameObject source, int amount) {
		DamageHealth(source, amount, "", "");
	}

	public void DamageHealth(GameObject source, int amount, String immediate) {
		DamageHealth(source, amount, immediate, "");
	}

	/**
	 * Builds a DamageHealth event addressed to this state. Null or empty strings leave the event's
	 * fields unset; a non-empty immediate string makes OnEventDamageHealth apply the hit at once,
	 * while otherwise the hit is added to damage.
	 */
	public void DamageHealth(GameObject source, int amount, String immediate,
			String reason) {
		DamageHealth dh = (DamageHealth) EventManager
				.Construct(EventType.DamageHealth);
		dh.amount = amount;
		dh.source = source;
		if (immediate != null && !"".equals(immediate)) {
			dh.immediate = immediate;
		}
		if (reason != null && !"".equals(reason)) {
			dh.reason = reason;
		}
		EventManager.Send(dh, this);
	}

	/**
	 * Sends a DamageMana event to this state and returns the smaller of the amount and the pool's
	 * value when the method returns.
	 */
	public int DamageMana(GameObject source, GemType pool, int amount) {
		DamageMana md = (DamageMana) EventManager
				.Construct(EventType.DamageMana);
		md.amount = amount;
		md.pool = pool;
		md.source = source;

		EventManager.Send(md, this);

		return Math.min(get(pool), amount);
	}

	/**
	 * Subtracts the amount and floors the pool at 0 only for positive amounts; when the pool ends
	 * at exactly 0 the effects are told it is drained, even if it was already empty. Example: blue
	 * 3 minus 5 becomes 0 and triggers the notice. A negative amount raises the pool with no upper
	 * cap.
	 */
	public void DamageManaImmediately(GemType pool, int amount) {
		set(pool, get(pool) - amount);
		if ((get(pool) < 0) && (amount > 0)) {
			set(pool, 0);
		}
		if (get(pool) == 0) {
			NotifyEffectsManaIsDrained(pool);
		}
		Broadcast();
	}

	/**
	 * Asks effects in list order to handle the death and stops at the first that answers non-zero.
	 * Only a REANIMATE answer saves the hero, setting health to the answer's value; any other
	 * answer, or none at all, marks the hero dead. Callers store the returned health back.
	 */
	public int DoDeathCheck() {
		EffectResult result = new EffectResult(0);
		for (StatusEffect effect : statusEffects) {
			result = effect.HandleDeath();
			if (result.ret != 0) {
				break;
			}
		}

		// 3 means the effect reanimated the hero
		if (result.ret == BattleGroundConstants.REANIMATE) {
			health = result.value;
			ReanimationNotify on = (ReanimationNotify) EventManager
					.Construct(EventType.ReanimationNotify);
			on.client = client;
			on.amount = result.value;
			EventManager.Send(on);
		} else {
			dead = true;
		}

		return health;
	}

	/**
	 * Matches the name and the uniq tag held in reason; FindStatusEffectFromSource matches the
	 * label held in prettyName instead.
	 */
	public boolean FindStatusEffect(String name, String reason) {
		boolean ret = false;

		for (StatusEffect effect : statusEffects) {
			if (effect.name.equals(name) && effect.reason.equals(reason)) {
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * Returns the first effect with this name whose prettyName equals reason;
	 * AddStatusEffectInternal uses it to find the effect a new one would replace.
	 */
	public StatusEffect FindStatusEffectFromSource(String name, String reason) {
		StatusEffect ret = null;

		for (StatusEffect effect : statusEffects) {
			if (effect.name.equals(name) && effect.prettyName.equals(reason)) {
				ret = effect;
				break;
			}
		}

		return ret;
	}

	/**
	 * True if any effect or trait has this name, whatever its label or tag.
	 */
	public boolean FindStatusEffectType(String name) {
		boolean ret = false;

		for (StatusEffect effect : statusEffects) {
			if (effect.name.equals(name)) {
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * Absorption starts at 0 and the effects build it from the incoming amount; it may exceed that
	 * amount, so ApplydamagePostProcessing caps it and OnEventDamageHealth keeps the hit from
	 * going negative.
	 */
	public int GetAbsorbedDamage(int amount) {
		return (Integer) StatusEffect.MutateValueWithStatusEffects(
				StatusEffect.StatusEffectMutator.AbsorbedDamage,
				statusEffects, 0, amount);
	}

	/**
	 * Each of these reads the hero's derived maximum for one pool; the ModifyManaLimits handlers
	 * copy the results into the actual_max_ fields.
	 */
	public int GetActualBlackManaMax() {
		return hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Black);
	}

	public int GetActualBlueManaMax() {
		return hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Blue);
	}

	public int GetActualGreenManaMax() {
		return hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Green);
	}

	public int GetActualRedManaMax() {
		return hero_invariant_stats.Derived.ManaMaximum.get(GemType.Red);
	}

	public int GetActualSpellCostModifier() {
		return spell_cost_modifier;
	}

	public int GetActualYellowManaMax() {
		return hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Yellow);
	}

	/**
	 * Returns a new list holding the non-trait effects; changing it leaves statusEffects
	 * untouched.
	 */
	public ArrayList<StatusEffect> GetAllStatusEffects() {
		ArrayList<StatusEffect> list = new ArrayList<StatusEffect>();
		for (StatusEffect effect : statusEffects) {
			if (!effect.trait) {
				list.add(effect);
			}
		}

		return list;
	}

	/**
	 * Base attack is the derived Skull match bonus; effects adjust it and the result is floored at
	 * 0, with current first and base second in the query.
	 */
	public HeroStateQuery GetAttack() {
		int base = hero_invariant_stats.Derived.MatchBonus.get(GemType.Skull);

		int current = (Integer) StatusEffect.MutateValueWithStatusEffects(
				StatusEffect.StatusEffectMutator.AttackRating, statusEffects,
				base);

		current = Math.max(0, current);
		return new HeroStateQuery(current, base);
	}

	public Vector2 GetAverageGridPos(ArrayList<GemAt> gems) {
		return new Vector2(0, 0);
	}

	public ArrayList<StatusEffect> GetBeneficialStatusEffects() {
		ArrayList<StatusEffect> list = new ArrayList<StatusEffect>();
		for (StatusEffect effect : statusEffects) {
			if (!effect.trait && effect.IsBeneficial()) {
				list.add(effect);
			}
		}

		return list;
	}

	/**
	 * Effects adjust the derived value and the result is capped at 75, with no lower bound.
	 */
	public int GetBlockingEffectiveness() {
		int base = hero_invariant_stats.Derived.BlockingEffectiveness;

		int current = (Integer) StatusEffect.MutateValueWithStatusEffects(
				StatusEffect.StatusEffectMutator.BlockingEffectiveness,
				statusEffects, base);

		return Math.min(75, current);
	}

	/**
	 * Derived defence adjusted by effects and floored at 0; ApplyDamagePreProcessing uses current
	 * as the block chance.
	 */
	public HeroStateQuery GetDefence() {
		int base = hero_invariant_stats.Derived.DefenseRating;

		int current = (Integer) StatusEffect.MutateValueWithStatusEffects(
				StatusEffect.StatusEffectMutator.DefenseRating, statusEffects,
				base);

		current = Math.max(0, current);

		return new HeroStateQuery(current, base);
	}

	/**
	 * Current health first, then the derived maximum less wounds, the same figure Initialise
	 * starts from.
	 */
	public HeroStateQuery GetHealth() {
		return new HeroStateQuery(health,
				hero_invariant_stats.Derived.Maximum
						- hero_invariant_stats.Derived.Wounds);
	}

	/**
	 * Pairs the current pool value with the derived maximum, not with the current cap.
	 */
	public HeroStateQuery GetManaAmount(GemType gemtype) {
		int value = get(gemtype);

		int base = hero_invariant_stats.Derived.ManaMaximum.get(gemtype);

		return new HeroStateQuery(value, base);
	}

	/**
	 * Maximum less wounds first, the full derived maximum second.
	 */
	public HeroStateQuery GetMaxHealth() {
		return new HeroStateQuery(hero_invariant_stats.Derived.Maximum
				- hero_invariant_stats.Derived.Wounds,
				hero_invariant_stats.Derived.Maximum);
	}

	/**
	 * Both values are the derived maximum; effects are not consulted.
	 */
	public HeroStateQuery GetMaxMana(GemType gemType) {
		int base = hero_invariant_stats.Derived.ManaMaximum.get(gemType);

		return new HeroStateQuery(base, base);
	}

	public ArrayList<StatusEffect> GetNegativeStatusEffects() {
		ArrayList<StatusEffect> list = new ArrayList<StatusEffect>();
		for (StatusEffect effect : statusEffects) {
			if (!effect.trait && !effect.IsBeneficial()) {
				list.add(effect);
			}
		}

		return list;
	}

	/**
	 * This getter and the critical, penetration and resist getters read derived stats directly, so
	 * effects do not change them.
	 */
	public int GetShieldCriticalChance() {
		return hero_invariant_stats.Derived.ShieldCritical;
	}

	public int GetSpellPenetration() {
		return hero_invariant_stats.Derived.SpellPenetration;
	}

	public int GetSpellResistChance() {
		return hero_invariant_stats.Derived.SpellResist;
	}

	/**
	 * The derived weapon bonus adjusted by DamageBonus effects, which also receive value;
	 * Broadcast passes 0.
	 */
	public int GetWeaponBonusDamage(int value) {
		int base = hero_invariant_stats.Derived.WeaponBonus;

		int current = (Integer) StatusEffect.MutateValueWithStatusEffects(
				StatusEffect.StatusEffectMutator.DamageBonus, statusEffects,
				base, value);

		return current;
	}

	public int GetWeaponCriticalChance() {
		return hero_invariant_stats.Derived.WeaponCritical;
	}

	/**
	 * Handles the damage, experience, power, mana and healing events addressed to this state; any
	 * other event goes to GameObject.
	 */
	@Override
	public void HandleEvent(GameEvent evt) {
		switch (evt.GetName()) {
		case DamageHealth:
			OnEventDamageHealth((DamageHealth) evt);
			break;
		case GiveBattleExperience:
			OnEventGiveBattleExperience((GiveBattleExperience) evt);
			break;
		case GivePower:
			OnEventGivePower((GivePower) evt);
			break;
		case ManaDrain:
			OnEventManaDrain((ManaDrain) evt);
			break;
		case DamageMana:
			OnEventDamageMana((DamageMana) evt);
			break;
		case RestoreHealth:
			OnEventRestoreHealth((RestoreHealth) evt);
			break;
		case RestoreMana:
			OnEventRestoreMana((RestoreMana) evt);
			break;
		default:
			super.HandleEvent(evt);
			break;
		}
	}

	/**
	 * Sets up the state for a battle and must run before the other methods; host must already be
	 * assigned because host.gameOptions is read. Mana is trimmed by base_max_ overrides set
	 * earlier, spells and items are replaced by game options before the client hears of them, and
	 * traits are applied last, once the rest is in place.
	 */
	public void Initialise(BattleGroundPlayer cli, Hero heroDesc,
			GameOptions options) {
		client = cli;
		hero = heroDesc;

		gold = 0;
		xp = 0;
		// Starting health is the derived maximum less wounds, and max_health is fixed at that
		// figure for healing caps.
		hero_invariant_stats = hero.GetInvariantStats();
		health = hero_invariant_stats.Derived.Maximum
				- hero_invariant_stats.Derived.Wounds;
		max_health = health;
		red = hero_invariant_stats.Derived.ManaStart.get(GemType.Red);
		green = hero_invariant_stats.Derived.ManaStart.get(GemType.Green);
		blue = hero_invariant_stats.Derived.ManaStart.get(GemType.Blue);
		yellow = hero_invariant_stats.Derived.ManaStart.get(GemType.Yellow);
		black = hero_invariant_stats.Derived.ManaStart.get(GemType.Black);
		power = hero_invariant_stats.Derived.ManaStart.get(GemType.Power);

		actual_max_red = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Red);
		actual_max_green = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Green);
		actual_max_blue = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Blue);
		actual_max_yellow = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Yellow);
		actual_max_black = hero_invariant_stats.Derived.ManaMaximum
				.get(GemType.Black);

		immunities = new HashMap<String, Integer>();
		stats = new HeroStateStats();
		stats.spellsUsed = new int[MAX_SPELLS];
		stats.totalManaUsed = 0;
		stats.totalBlockedDamage = 0;
		stats.totalDamageAbsorbed = 0;
		stats.totalSkullDamage = 0;

		spells = hero.GetSpells();

		spell_cost_modifier = 100;
		damage = 0;
		frenzyEndTime = 0;
		statusEffects = new ArrayList<StatusEffect>();

		// Apply Max Mana Overrides for this Hero
		for (GemType pool : validPools) {
			String baseMaxName = String.format("base_max_%s", pool.toString());
			// get returns -1 for an unset override and for power, which has no base_max_ field, so
			// both are skipped. Example: an override of 5 with a starting red of 8 sets red to 5.
			if ((get(baseMaxName) >= 0) && (get(baseMaxName) < get(pool))) {
				set(pool, get(baseMaxName));
			}
		}

		// Process Spell Replacements
		if (host.gameOptions.replaceSpell != null) {
			if (host.gameOptions.replaceSpell.containsKey(hero)) {
				HashMap<String, String> rsp = host.gameOptions.replaceSpell
						.get(hero);
				if (rsp != null) {
					// Keys replace1 to replace5 map to slots 0 to 4; a missing or empty entry
					// keeps the slot, and None empties it.
					for (int i = MAX_SPELLS - 1; i >= 0; --i) {
						String name = rsp.get(String.format("replace%s", i + 1));
						if (name != null && !"".equals(name)) {
							if (name.equals("None")) {
								spells[i] = null;
							} else {
								spells[i] = name;
							}
						}
					}
				}
			}
		}

		// Now build and send the clientinfo message
		ClientInfo ci = (ClientInfo) EventManager
				.Construct(EventType.ClientInfo);
		ci.client = client;
		ci.portrait = hero.portrait;
		ci.weapon_bonus_damage = hero_invariant_stats.Derived.WeaponBonus;
		ci.shield_bonus_defence = 0;

		// Spells are listed only up to the first empty slot, so a slot emptied by None hides every
		// later spell from the client.
		for (int spell = 0; spell < MAX_SPELLS; ++spell) {
			if ((spells[spell] != null) && !"".equals(spells[spell])) {
				ci.spells.add(spells[spell]);
			} else {
				break;
			}
		}

		EventManager.Send(ci);

		// Add in the weapon
		mainHandItem = hero.mainHandItem;
		offHandItem = hero.offHandItem;

		// Process Item Replacements
		if (host.gameOptions.replaceItem != null) {
			if (host.gameOptions.replaceItem.containsKey(hero)) {
				RuleReplaceItemType riti = host.gameOptions.replaceItem
						.get(hero);
				if (riti != null) {
					// Empty removes the hand item; any other name creates a unique item and adds
					// it as a child of this state.
					String replaceItem = riti.replaceMainHand;
					if (replaceItem != null && !"".equals(replaceItem)) {
						if (replaceItem.equals("Empty")) {
							mainHandItem = null;
						} else {
							mainHandItem = Items.CreateUniqueItem(replaceItem);
							AddChild(mainHandItem);
						}
					}

					replaceItem = riti.replaceOffHand;
					if (replaceItem != null && !"".equals(replaceItem)) {
						if (replaceItem.equals("Empty")) {
							offHandItem = null;
						} else {
							offHandItem = Items.CreateUniqueItem(replaceItem);
							AddChild(offHandItem);
						}
					}
				}
			}
		}
		// slot -1 is the main hand, -2 the off hand
		if (mainHandItem != null) {
			BroadcastItem(mainHandItem, client, Items.MAIN_HAND);
		}
		if (offHandItem != null) {
			BroadcastItem(offHandItem, client, Items.OFF_HAND);
		}

		// Send all the passive items
		Item[] items = hero.GetPassiveItemsInOrder();
		// Null gaps keep their index, so each passive is sent with its position in the list as its
		// slot.
		for (int i = 0; i < items.length; ++i) {
			if (items[i] != null) {
				BroadcastItem(items[i], client, i);
			}
		}

		// Copy and Apply all the traits
		hero.ApplyTraitsToHeroState(this, client, options);
		// Each entry in hero.traits goes through AddHeroTrait, which skips nulls.
		for (Trait.Name item : hero.traits) {
			AddHeroTrait(client, item);
		}
	}

	public boolean IsDead() {
		return dead;
	}

	/**
	 * Immune while the count kept by SetImmunity is above 0.
	 */
	public boolean IsImmuneToLesserStun() {
		return (immunities.containsKey("LesserStun") && (immunities
				.get("LesserStun") > 0));
	}

	public boolean IsImmuneToStun() {
		return (immunities.containsKey("Stun") && (immunities.get("Stun") > 0));
	}

	/**
	 * A roll from Global.Random(100) at or below the chance counts, unlike the strict comparison
	 * used for blocks.
	 */
	public boolean IsShieldCritical() {
		return (Global.Random(100) <= GetShieldCriticalChance());
	}

	/**
	 * Penetration is subtracted from the resist chance, point for point, before the roll.
	 */
	public boolean IsSpellResisted(int penetration) {
		return (Global.Random(100) <= (GetSpellResistChance() - penetration));
	}

	public boolean IsWeaponCritical() {
		return (Global.Random(100) <= GetWeaponCriticalChance());
	}

	public void Kill(String reason) {
		Kill(reason, "");
	}

	/**
	 * Sets health and dead directly without DoDeathCheck, so no effect gets a chance to reanimate
	 * the hero.
	 */
	public void Kill(String reason, String extramsg) {
		health = 0;
		dead = true;
		Broadcast();
	}

	/**
	 * Caps the amount at this hero's health, then damages this hero along the accumulating path
	 * and heals dst through a RestoreHealth event. Example: health 4 and amount 10 move 4. The
	 * damage can still be blocked or absorbed when it is applied; the heal cannot.
	 */
	public void LeechHealth(HeroState src, HeroState dst, int amount) {
		if (amount > health) {
			amount = health;
		}

		DamageHealth(src, amount);
		dst.RestoreHealth(src, amount);
	}

	/**
	 * Caps the amount at the pool, takes it from this hero and gives it to dst, whose restore
	 * handler caps it at dst's own limit.
	 */
	public void LeechMana(HeroState src, HeroState dst, GemType type, int amount) {
		if (amount > get(type)) {
			amount = get(type);
		}

		DamageMana(src, type, amount);
		dst.RestoreMana(src, type, amount);
	}

	/**
	 * Only matches of 3 or more gain the flat bonus: skulls get the current attack and other gems
	 * their derived match bonus. Effects then see every match, whatever its size. Example: three
	 * reds with a red bonus of 2 add 2 to the score.
	 */
	public void MutateMatch(Match match, HeroState heroState) {
		if (match.count > 2) {
			int bonus;
			GemType name = match.name;
			if ((name == GemType.Skull) || (name == GemType.Skull5)) {
				bonus = GetAttack().current;
			} else {
				bonus = hero_invariant_stats.Derived.MatchBonus.get(name);
			}

			match.score += bonus;
		}

		for (StatusEffect statusEffect : statusEffects) {
			statusEffect.MutateMatch(match);
		}
	}

	/**
	 * Lets this hero's effects alter a match that the opponent made.
	 */
	public void MutateOpponentMatch(Match match, HeroState opphero) {
		for (StatusEffect statusEffect : statusEffects) {
			statusEffect.MutateOpponentMatch(match);
		}
	}

	/**
	 * Iterates over a copy so that an effect may remove itself or others while handling the
	 * notice.
	 */
	public void NotifyEffectsManaIsDrained(GemType pool) {
		StatusEffect[] statusEffectsCopy = new StatusEffect[statusEffects
				.size()];
		statusEffects.toArray(statusEffectsCopy);
		for (StatusEffect statusEffect : statusEffectsCopy) {
			statusEffect.NotifyManaPoolIsDepleted(pool);
		}
	}

	/**
	 * Resets the caps to the derived maxima and trims any colour pool above its cap; power is left
	 * alone.
	 */
	public void OnAddStatusEffectModifyManaLimits() {
		this.actual_max_red = GetActualRedManaMax();
		this.actual_max_green = GetActualGreenManaMax();
		this.actual_max_blue = GetActualBlueManaMax();
		this.actual_max_yellow = GetActualYellowManaMax();
		this.actual_max_black = GetActualBlackManaMax();

		GemType[] gemTypes = { GemType.Red, GemType.Green, GemType.Blue,
				GemType.Yellow, GemType.Black };
		int i;
		int[] actualValues = { actual_max_red, actual_max_green,
				actual_max_blue, actual_max_yellow, actual_max_black };
		for (i = 0; i < gemTypes.length; ++i) {
			// trim each pool down to its actual maximum
			int baseManaLimit = actualValues[i];
			if (get(gemTypes[i]) > baseManaLimit) {
				set(gemTypes[i], baseManaLimit);
			}
		}
	}

	public void OnEventDamageHealth(DamageHealth evt) {
		int amount = evt.amount;

		String immediate = evt.immediate;
		if (immediate != null && !"".equals(immediate)) {
			int absorbed = GetAbsorbedDamage(amount);
			if (absorbed > 0) {
				stats.totalDamageAbsorbed += absorbed;
			}

			ImmediateDamageNotify dmgNotify = (ImmediateDamageNotify) EventManager
					.Construct(EventType.ImmediateDamageNotify);
			dmgNotify.client = client;
			dmgNotify.source = evt.immediate;
			dmgNotify.amount = amount;
			dmgNotify.absorbed = absorbed;
			EventManager.Send(dmgNotify);

			// Absorption beyond amount deals no damage and never heals. Resetting damage also
			// drops any accumulated damage that has not yet been applied.
			health -= Math.max(0, amount - absorbed);
			health = Math.max(0, health);
			damage = 0;
			if (health <= 0) {
				health = DoDeathCheck();
			}
			Broadcast();
		} else {
			AccumulateDamageNotify dmgNotify = (AccumulateDamageNotify) EventManager
					.Construct(EventType.AccumulateDamageNotify);
			dmgNotify.client = client;
			dmgNotify.amount = amount;
			dmgNotify.stealthed = false;
			EventManager.Send(dmgNotify);

			damage += amount;
		}
	}

	/**
	 * Mana damage is applied at once; unlike health, it has no accumulate step.
	 */
	public void OnEventDamageMana(DamageMana evt) {
		DamageManaImmediately(evt.pool, evt.amount);
	}

	public void OnEventGiveBattleExperience(GiveBattleExperience evt) {
		xp += evt.amount;
		Broadcast();
	}

	public void OnEventGivePower(GivePower evt) {
		power += evt.amount;
		Broadcast();
	}

	/**
	 * Empties the five colour pools, leaving power, and tells the effects about each one.
	 */
	public void OnEventManaDrain(ManaDrain evt) {
		red = 0;
		green = 0;
		blue = 0;
		yellow = 0;
		black = 0;

		NotifyEffectsManaIsDrained(GemType.Red);
		NotifyEffectsManaIsDrained(GemType.Green);
		NotifyEffectsManaIsDrained(GemType.Blue);
		NotifyEffectsManaIsDrained(GemType.Yellow);
		NotifyEffectsManaIsDrained(GemType.Black);

		Broadcast();
	}

	/**
	 * Caps at max_health and reports only the real gain. Example: health 18, max 20 and a heal of
	 * 5 set health to 20 and report 2. A negative amount lowers health with no notice and no
	 * floor.
	 */
	public void OnEventRestoreHealth(RestoreHealth evt) {
		int amount = evt.amount;

		health += amount;
		if (health > max_health) {
			amount -= health - max_health;
			health = max_health;
		}

		if (amount > 0) {
			ImmediateRestoreNotify immediateHeal = (ImmediateRestoreNotify) EventManager
					.Construct(EventType.ImmediateRestoreNotify);
			immediateHeal.amount = amount;
			immediateHeal.client = client;
			EventManager.Send(immediateHeal);
		}

		Broadcast();
	}

	/**
	 * Works by pool name: get and set match the lowercased name, and the cap comes from
	 * actual_max_ plus that name. For power get gives -1 for the cap, so power is never capped. A
	 * negative amount that takes a pool below 0 is floored at 0.
	 */
	public void OnEventRestoreMana(RestoreMana evt) {
		int amount = evt.amount;

		String pool = evt.pool;
		String poolMax = "actual_max_" + pool;

		set(pool, get(pool) + amount);
		if ((get(poolMax) >= 0) && (get(pool) > get(poolMax))) {
			set(pool, get(poolMax));
		} else if ((get(pool) < 0) && (amount < 0)) {
			set(pool, 0);
		}

		Broadcast();
	}

	/**
	 * Runs after the effect has left the list and takes the same steps as the add handler.
	 */
	public void OnRemoveStatusEffectModifyManaLimits() {
		this.actual_max_red = GetActualRedManaMax();
		this.actual_max_green = GetActualGreenManaMax();
		this.actual_max_blue = GetActualBlueManaMax();
		this.actual_max_yellow = GetActualYellowManaMax();
		this.actual_max_black = GetActualBlackManaMax();

		GemType[] gemTypes = { GemType.Red, GemType.Green, GemType.Blue,
				GemType.Yellow, GemType.Black };
		int i;
		int[] actualValues = { actual_max_red, actual_max_green,
				actual_max_blue, actual_max_yellow, actual_max_black };
		for (i = 0; i < gemTypes.length; ++i) {
			// trim each pool down to its actual maximum
			int baseManaLimit = actualValues[i];
			if (get(gemTypes[i]) > baseManaLimit) {
				set(gemTypes[i], baseManaLimit);
			}
		}
	}

	public void OnStartTurn() {
	}

	/**
	 * Tells each effect a weapon was used, iterating over a copy so effects may remove themselves.
	 */
	public void OnWeaponUsed(EquippableItem item, int slot) {
		StatusEffect[] statusEffectsCopy = new StatusEffect[statusEffects
				.size()];
		statusEffects.toArray(statusEffectsCopy);
		for (StatusEffect statusEffect : statusEffectsCopy) {
			statusEffect.OnWeaponUsed(item, slot);
		}
	}

	/**
	 * Removes the non-trait effects whose IsBeneficial is false; traits stay.
	 */
	public void RemoveAllNegativeStatusEffects() {
		StatusEffect[] statusEffectsCopy = new StatusEffect[statusEffects
				.size()];
		statusEffects.toArray(statusEffectsCopy);
		for (StatusEffect statusEffect : statusEffectsCopy) {
			if (!statusEffect.trait && !statusEffect.IsBeneficial()) {
				RemoveStatusEffect(statusEffect);
			}
		}
	}

	/**
	 * Removes every effect except traits.
	 */
	public void RemoveAllStatusEffects() {
		StatusEffect[] statusEffectsCopy = new StatusEffect[statusEffects
				.size()];
		statusEffects.toArray(statusEffectsCopy);
		for (StatusEffect statusEffect : statusEffectsCopy) {
			if (!statusEffect.trait) {
				RemoveStatusEffect(statusEffect);
			}
		}
	}

	/**
	 * The caps are recomputed after the effect leaves the list and before its OnRemove runs. An
	 * effect that is not in the list still gets OnRemove and, if visible, a removal event.
	 */
	public void RemoveStatusEffect(StatusEffect status) {
		statusEffects.remove(status);

		if (status.name.equals("ModifyManaLimits")) {
			OnRemoveStatusEffectModifyManaLimits();
		}

		status.OnRemove();

		if (status.visible) {
			RemoveStatusEffect rem = (RemoveStatusEffect) EventManager
					.Construct(EventType.RemoveStatusEffect);
			rem.client = client;
			rem.name = status.name;
			rem.id = status.unique;
			EventManager.Send(rem);
		}
		Broadcast();
	}

	/**
	 * Matches the uniq tag held in reason, and traits are included.
	 */
	public void RemoveStatusEffectsFrom(String reason) {
		StatusEffect[] statusEffectsCopy = new StatusEffect[statusEffects
				.size()];
		statusEffects.toArray(statusEffectsCopy);
		for (StatusEffect statusEffect : statusEffectsCopy) {
			if (statusEffect.reason.equals(reason)) {
				RemoveStatusEffect(statusEffect);
			}
		}

	}

	/**
	 * Sends a RestoreHealth event to this state, where OnEventRestoreHealth applies it.
	 */
	public void RestoreHealth(GameObject obj, int amount) {
		RestoreHealth rh = (RestoreHealth) EventManager
				.Construct(EventType.RestoreHealth);
		rh.amount = amount;
		rh.healer = obj;
		EventManager.Send(rh, this);
	}

	/**
	 * The pool goes as a lowercased name because OnEventRestoreMana works through the string forms
	 * of get and set.
	 */
	public void RestoreMana(GameObject obj, GemType pool, int amount) {
		RestoreMana rm = (RestoreMana) EventManager
				.Construct(EventType.RestoreMana);
		rm.amount = amount;
		rm.pool = pool.toString().toLowerCase();
		rm.healer = obj;
		EventManager.Send(rm, this);
	}

	/**
	 * Reports the running totals; spellsUsed has MAX_SPELLS entries, so slots 0 to 4 exist.
	 */
	public void SendStats() {
		BattleStats ev = (BattleStats) EventManager
				.Construct(EventType.BattleStats);

		ev.client = client;
		ev.absorbedDamage = stats.totalDamageAbsorbed;
		ev.skullDamage = stats.totalSkullDamage;
		ev.blockedDamage = stats.totalBlockedDamage;
		ev.manaUsed = stats.totalManaUsed;
		ev.spell0Use = stats.spellsUsed[0];
		ev.spell1Use = stats.spellsUsed[1];
		ev.spell2Use = stats.spellsUsed[2];
		ev.spell3Use = stats.spellsUsed[3];
		ev.spell4Use = stats.spellsUsed[4];

		EventManager.Send(ev);
	}

	public void SetImmuneToLesserStun(boolean immune) {
		SetImmunity("LesserStun", immune);
	}

	public void SetImmuneToStun(boolean immune) {
		SetImmunity("Stun", immune);
	}

	/**
	 * Keeps a count per condition so overlapping sources stack: two sets and one clear leave the
	 * count at 1, still immune. Clearing expects the condition to have been set at least once,
	 * because the map holds no entry for it before then.
	 */
	public void SetImmunity(String condition, boolean set) {
		if (set) {
			if (!immunities.containsKey(condition)) {
				immunities.put(condition, 0);
			}
			int num = immunities.get(condition);
			immunities.put(condition, num + 1);
		} else {
			int num = immunities.get(condition);
			immunities.put(condition, num - 1);
		}
	}

	public void UpdateStatusEffects() {
		/*
		 * Searches through an array (it is a copy because things might get
		 * removed) of the current status effects. If a status effect has a
		 * defined duration and is not a trait, then the remaining turns are
		 * calculated and if the value is less than or equal to 0, the effect is
		 * removed.
		 */
		StatusEffect[] statusEffectsCopy = new StatusEffect[statusEffects
				.size()];
		statusEffects.toArray(statusEffectsCopy);
		for (StatusEffect statusEffect : statusEffectsCopy) {
			if (!statusEffect.trait && statusEffect.turns != Integer.MAX_VALUE) {
				--statusEffect.turnsLeft;
				if (statusEffect.turnsLeft <= 0) {
					RemoveStatusEffect(statusEffect);
				}
			}
		}
	}

	/**
	 * Maps a pool to its field; types outside the six pools, such as Skull, give -1.
	 */
	public int get(GemType type) {
		int ret;

		switch (type) {
		case Red:
			ret = red;
			break;
		case Blue:
			ret = blue;
			break;
		case Green:
			ret = green;
			break;
		case Yellow:
			ret = yellow;
			break;
		case Black:
			ret = black;
			break;

		case Power:
			ret = power;
			break;
		default:
			ret = -1;
			break;
		}

		return ret;
	}

	/**
	 * Matches by substring after lowercasing, colour first and then prefix, so both actual_max_Red
	 * and plain red resolve. Power answers only to its plain name, and an unknown name gives -1.
	 */
	public int get(String item) {
		int ret = -1; // return a flag

		item = item.toLowerCase();
		if (item.contains("red")) {
			if (item.contains("actual_max_")) {
				ret = actual_max_red;
			} else if (item.contains("base_max_")) {
				ret = base_max_red;
			} else {
				ret = red;
			}
		} else if (item.contains("blue")) {
			if (item.contains("actual_max_")) {
				ret = actual_max_blue;
			} else if (item.contains("base_max_")) {
				ret = base_max_blue;
			} else {
				ret = blue;
			}
		} else if (item.contains("green")) {
			if (item.contains("actual_max_")) {
				ret = actual_max_green;
			} else if (item.contains("base_max_")) {
				ret = base_max_green;
			} else {
				ret = green;
			}
		} else if (item.contains("yellow")) {
			if (item.contains("actual_max_")) {
				ret = actual_max_yellow;
			} else if (item.contains("base_max_")) {
				ret = base_max_yellow;
			} else {
				ret = yellow;
			}
		} else if (item.contains("black")) {
			if (item.contains("actual_max_")) {
				ret = actual_max_black;
			} else if (item.contains("base_max_")) {
				ret = base_max_black;
			} else {
				ret = black;
			}
		} else if (item.contains("power")) {
			if (!item.contains("actual_max_") && !item.contains("base_max_")) {
				ret = power;
			}
		}

		return ret;
	}

	public void set(GemType type, int value) {
		switch (type) {
		case Red:
			red = value;
			break;
		case Blue:
			blue = value;
			break;
		case Green:
			green = value;
			break;
		case Yellow:
			yellow = value;
			break;
		case Black:
			black = value;
			break;
		case Power:
			power = value;
			break;
		default:
			break;
		}
	}

	/**
	 * Mirror of get(String); writes to a max field of power, or to an unknown name, are dropped.
	 */
	public void set(String item, int value) {
		item = item.toLowerCase();
		if (item.contains("red")) {
			if (item.contains("actual_max_")) {
				actual_max_red = value;
			} else if (item.contains("base_max_")) {
				base_max_red = value;
			} else {
				red = value;
			}
		} else if (item.contains("blue")) {
			if (item.contains("actual_max_")) {
				actual_max_blue = value;
			} else if (item.contains("base_max_")) {
				base_max_blue = value;
			} else {
				blue = value;
			}
		} else if (item.contains("green")) {
			if (item.contains("actual_max_")) {
				actual_max_green = value;
			} else if (item.contains("base_max_")) {
				base_max_green = value;
			} else {
				green = value;
			}
		} else if (item.contains("yellow")) {
			if (item.contains("actual_max_")) {
				actual_max_yellow = value;
			} else if (item.contains("base_max_")) {
				base_max_yellow = value;
			} else {
				yellow = value;
			}
		} else if (item.contains("black")) {
			if (item.contains("actual_max_")) {
				actual_max_black = value;
			} else if (item.contains("base_max_")) {
				base_max_black = value;
			} else {
				black = value;
			}
		} else if (item.contains("power")) {
			if (!item.contains("actual_max_") && !item.contains("base_max_")) {
				power = value;
			}
		}
	}
}
