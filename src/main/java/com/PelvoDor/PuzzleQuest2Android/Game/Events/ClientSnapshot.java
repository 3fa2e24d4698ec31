/*
 * Carries one battleground player's full stat set as an event and, on receipt, rebuilds it as a
 * HeroSnapshot for display and for the music manager. A sender fills the public fields and client.
 * do_OnReceive copies each field except client one-to-one into a new HeroSnapshot and hands it to
 * the screen registered for that player, if one exists. It then stores health and max health in
 * the hero or enemy slots of the MusicManager singleton, chosen by the player's team.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ClientSnapshot extends GameEvent
{
	public String  name = "";
	public int     level = 0;
	public String  desc_tag = "";
	public String  class_ = "";
	public int     health = 0;
	public int     max_health = 0;
	public int     red = 0;
	public int     green = 0;
	public int     blue = 0;
	public int     yellow = 0;
	public int     black = 0;
	public int     base_max_red = 0;
	public int     base_max_green = 0;
	public int     base_max_blue = 0;
	public int     base_max_yellow = 0;
	public int     base_max_black = 0;
	public int     actual_max_red = 0;
	public int     actual_max_green = 0;
	public int     actual_max_blue = 0;
	public int     actual_max_yellow = 0;
	public int     actual_max_black = 0;
	public int     power = 0;
	public int     xp = 0;
	public int     gold = 0;
	public int     base_attack_rating = 0;
	public int     base_defence_rating = 0;
	public int     actual_attack_rating = 0;
	public int     actual_defence_rating = 0;
	public int     base_spell_cost_modifier = 0;
	public int     actual_spell_cost_modifier = 0;
	public int     strength = 0;
	public int     agility = 0;
	public int     stamina = 0;
	public int     intelligence = 0;
	public int     morale = 0;
	public int     weapon_bonus_damage = 0;
	public int     weapon_critical_chance = 0;
	public int     shield_critical_chance = 0;
	public int     spell_penetration = 0;
	public int     spell_resist_chance = 0;
	public int     blocking_effectiveness = 0;
	/**
	 * Starts as a fresh GameObject, so the null test in do_OnReceive fails only after destroy() or
	 * an explicit null. The receiver casts it to BattleGroundPlayer, so senders are expected to
	 * store one here.
	 */
	public GameObject client = new GameObject();
	
	public ClientSnapshot()
	{
		super( EventManager.EventType.ClientSnapshot );
		SetSendToSelf( true );
	}

	/**
	 * Drops the references the event holds. Once client is null, do_OnReceive does nothing.
	 */
	public void destroy()
	{
		client = null;
		desc_tag = null;
		class_ = null;
		name = null;
	}

	protected void do_OnReceive()
	{
		// Casting null yields null, so doing the cast before the null test still works for a
		// destroyed event.
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		if (client != null)
		{
			// The copy is field-for-field with no conversion, so a stat added to the event has to
			// be added to HeroSnapshot and to this list as well.
			HeroSnapshot snap = new HeroSnapshot();
			snap.Name = this.name;
			snap.Level = this.level;
			snap.DescTag = this.desc_tag;
			snap.Class = this.class_;
			snap.Health = this.health;
			snap.MaxHealth = this.max_health;
			snap.Red = this.red;
			snap.Green = this.green;
			snap.Blue = this.blue;
			snap.Yellow = this.yellow;
			snap.Black = this.black;
			snap.BaseMaxRed = this.base_max_red;
			snap.BaseMaxGreen = this.base_max_green;
			snap.BaseMaxBlue = this.base_max_blue;
			snap.BaseMaxYellow = this.base_max_yellow;
			snap.BaseMaxBlack = this.base_max_black;
			snap.ActualMaxRed = this.actual_max_red;
			snap.ActualMaxGreen = this.actual_max_green;
			snap.ActualMaxBlue = this.actual_max_blue;
			snap.ActualMaxYellow = this.actual_max_yellow;
			snap.ActualMaxBlack = this.actual_max_black;
			snap.Power = this.power;
			snap.XP = this.xp;
			snap.Gold = this.gold;
			snap.BaseAttackRating = this.base_attack_rating;
			snap.BaseDefenceRating = this.base_defence_rating;
			snap.ActualAttackRating = this.actual_attack_rating;
			snap.ActualDefenceRating = this.actual_defence_rating;
			snap.BaseSpellCostModifier = this.base_spell_cost_modifier;
			snap.ActualSpellCostModifier = this.actual_spell_cost_modifier;
			snap.Strength = this.strength;
			snap.Agility = this.agility;
			snap.Stamina = this.stamina;
			snap.Intelligence = this.intelligence;
			snap.Morale = this.morale;
			snap.WeaponBonusDamage = this.weapon_bonus_damage;
			snap.WeaponCriticalChance = this.weapon_critical_chance;
			snap.ShieldCriticalChance = this.shield_critical_chance;
			snap.SpellPenetration = this.spell_penetration;
			snap.SpellResistChance = this.spell_resist_chance;
			snap.BlockingEffectiveness = this.blocking_effectiveness;

			// RawGet tests whether a screen exists for this player before Get is used. A missing
			// screen only logs a warning, and the music values below are still updated.
			if (SCREENS.RawGet( player ))
			{
				SCREENS.Get( player ).UpdateUI( snap );
			}
			else
			{
				Global.WRITELINE( "WARNING: No screen for hero!" );
			}

			// Team 1 feeds the hero health pair, and any other team value, such as 0 or 2, feeds
			// the enemy pair. Each snapshot therefore overwrites one side's values.
			if (client != null && player.team == 1)
			{
				MusicManager.GetInstance().hero_max_health = snap.MaxHealth;
				MusicManager.GetInstance().hero_health = snap.Health;
			}
			else
			{
				MusicManager.GetInstance().enemy_max_health = snap.MaxHealth;
				MusicManager.GetInstance().enemy_health = snap.Health;
			}
		}
	}
};
