package com.PelvoDor.PuzzleQuest2Android.Game.Trait;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

public class Trait
{
	public enum Name
	{
		AuraOfSkulls, Brittle, ColdBlooded, DarkResurrection, DeathRay, FacingTheTide, Fire, FireAura, FireVulnerability, GreaterReanimation, HyperRegeneration,
		Intangible, Invulnerable, LesserReanimation, MadnessAura, NeverMoves, Reanimation, SkullFeeder, SlowAndSteady, WardingTattoos
	}

	public static void Apply(Name n, HeroState state, BattleGroundPlayer player)
	{
		// There is no default, so an enum value without a case adds nothing. A null n throws
		// NullPointerException.
		switch (n)
		{
		//aura of skulls: gain 20% extra damage on skulls
		case AuraOfSkulls:
			// 0.2f is the 20% named above.
			state.AddTrait(player, "ModifyAttackPerTurn", "[TRAIT_AURAOFSKULLS]", Integer.MAX_VALUE, "[TRAIT_AURAOFSKULLS]", 0.0f, 0.2f);
			break;
			//brittle. large chance to die horribly when attacked
		case Brittle:
			state.AddTrait(player, "DamageCausesDeath", "[TRAIT_BRITTLE]", Integer.MAX_VALUE, "[TRAIT_BRITTLE]", 0, 100, "[DAMAGECAUSESDEATH_BRITTLE]", "[DAMAGECAUSESDEATH_BRITTLE_INFO]");
			break;
			//gain mana for blue match, gain strength for red match
		case ColdBlooded:
			// Fire uses the same two effects with the gem colours swapped. Keep both in step.
			state.AddTrait(player, "HealthOnMatch", "[TRAIT_COLDBLOODED]", Integer.MAX_VALUE, "[TRAIT_COLDBLOODED]", 1, 0, GemType.Blue);
			state.AddTrait(player, "DamageOnMatch", "[TRAIT_COLDBLOODED]", Integer.MAX_VALUE, "[TRAIT_COLDBLOODED]", 1, 0, GemType.Red);
			break;
			//black match brings back enemy
		case DarkResurrection:
			state.AddTrait(player, "Resurrection", "[TRAIT_DARKRESURRECTION]", Integer.MAX_VALUE, "[TRAIT_DARKRESURRECTION]", 50, 0, GemType.Black);
			break;
			//yellow match has a % chance of kill the enemy
		case DeathRay:
			state.AddTrait(player, "MatchCausesDeath", "[TRAIT_DEATHRAY]", Integer.MAX_VALUE, "[TRAIT_DEATHRAY]", 100, "[MATCHCAUSESDEATH_DEATHRAY]", "[MATCHCAUSESDEATH_DEATHRAY_INFO]", GemType.Yellow);
			break;
			//adds a rising tide effect to every player turn
		case FacingTheTide:
			state.AddTrait(player, "RisingTide", "[TRAIT_FACINGTHETIDE]", Integer.MAX_VALUE, "[TRAIT_FACINGTHETIDE]");
			break;
			//this character's attack damage gets converted into mana, and their mana gems give strength
		case Fire:
			state.AddTrait(player, "HealthOnMatch", "[TRAIT_FIRE]", Integer.MAX_VALUE, "[TRAIT_FIRE]", 1, 0, GemType.Red);
			state.AddTrait(player, "DamageOnMatch", "[TRAIT_FIRE]", Integer.MAX_VALUE, "[TRAIT_FIRE]", 1, 0, GemType.Blue);
			break;
			//damaged attackers get DoT
		case FireAura:
			state.AddTrait(player, "DamageEnemyOverTime", "[TRAIT_FIREAURA]", Integer.MAX_VALUE, "[TRAIT_FIREAURA]", 1, 0, "[FIREAURA_BURN]");
			break;
			//take more damage with red matches
		case FireVulnerability:
			state.AddTrait(player, "DamageOnMatch", "[TRAIT_FIREVULNERABILITY]", Integer.MAX_VALUE, "[TRAIT_FIREVULNERABILITY]", 1, 0, GemType.Red);
			break;
		//Every turn, if you are dead, there is a 95% chance of coming back to life
		case GreaterReanimation:
			// All three reanimation traits share one name. Only the chance (95, 25, 25) and the
			// last value (1, 1, 10) differ. The Reanimation comment ties 10 to its turn limit.
			state.AddTrait(player, "Reanimation", "[TRAIT_REANIMATION]", Integer.MAX_VALUE, "[TRAIT_REANIMATION]", 95, 1);
			break;
			//adds 5hp damage to the status effect that is fired when the trait is utilised
		case HyperRegeneration:
			state.AddTrait(player, "HealthRegeneration", "[REGENERATION_NAME]", Integer.MAX_VALUE, "[REGENERATION_NAME]", 5, 0, 100, "DamageOverTime",
					"[ITEM_CUSTOM_FLAMINGTORCH]");
			break;
			//enemy spell casters have 75% less chance on blocking spell casts
		case Intangible:
			state.AddTrait(player, "ModifyBlockingEffectiveness", "[TRAIT_INTANGIBLE]", Integer.MAX_VALUE, "[TRAIT_INTANGIBLE]", 75);
			break;
		//you will never get knocked down
		case Invulnerable:
			// This argument is already translated text, unlike the bracketed keys passed
			// elsewhere.
			state.AddTrait(player, "NoDamage", "[TRAIT_INVULNERABLE]", Integer.MAX_VALUE, "[TRAIT_INVULNERABLE]", "KnockedDown", cTextSystem.translate_text("[ITEM_CUSTOM_MOLTENMETAL]"));
			break;
			//Every turn, if you are dead, there is a 25% chance of coming back to life
		case LesserReanimation:
			state.AddTrait(player, "Reanimation", "[TRAIT_REANIMATION]", Integer.MAX_VALUE, "[TRAIT_REANIMATION]", 25, 1);
			break;
			//Every turn, any existing mana tiles get randomised and have a 25% chance of switching to random colour.
		case MadnessAura:
			// This is the only trait with 1 in the fourth slot and Integer.MAX_VALUE later. Keep
			// this order.
			state.AddTrait(player, "RandomiseColourOfManaGems", "[TRAIT_MADNESSAURA]", 1, "[TRAIT_MADNESSAURA]", Integer.MAX_VALUE, 25);
			break;
			//there are no moves on this grid for this player
		case NeverMoves:
			// This adds no status effect. Starting bonus moves are only pushed far below zero.
			player.startingBonusMoves = -9999;
			break;
			//Every turn, if you are dead, there is a 25% chance of coming back to life - for a maximum of 10 turns
		case Reanimation:
			state.AddTrait(player, "Reanimation", "[TRAIT_REANIMATION]", Integer.MAX_VALUE, "[TRAIT_REANIMATION]", 25, 10);
			break;
			// skulls no longer damage characters. The following effects occur instead:
			// gain mana (even when paralysed) when match 3 or 4 skulls and do double mana when match 5 skulls
		case SkullFeeder:
			// The Skull and Skull5 entries differ only in the amount (1 against 5). The tooltip
			// shows the HealthOnMatch description for this effect.
			state.AddTrait(player, "HealthOnlyOnOwnMatch", "[TRAIT_SKULLFEEDER]", Integer.MAX_VALUE, "[TRAIT_SKULLFEEDER]", 1, 0, GemType.Skull);
			state.AddTrait(player, "HealthOnlyOnOwnMatch", "[TRAIT_SKULLFEEDER]", Integer.MAX_VALUE, "[TRAIT_SKULLFEEDER]", 5, 0, GemType.Skull5);
			break;
			//you move every 4 turns and gain 3 of each mana whenever your turn comes around
		case SlowAndSteady:
			// -3 reaches TurnFrequencyModify, which adds it to bonusTurnCount at each start of
			// turn.
			state.AddTrait(player, "TurnFrequencyModify", "[TRAIT_SLOWANDSTEADY]", Integer.MAX_VALUE, "[TRAIT_SLOWANDSTEADY]", -3);
			state.AddTrait(player, "ManaAdd", "[TRAIT_SLOWANDSTEADY]", Integer.MAX_VALUE, "[TRAIT_SLOWANDSTEADY]", GemType.All, 3);
			break;
			//the basic effect here is that this hero regenerates as if he had 100 poison spread over the life of the battle
		case WardingTattoos:
			state.AddTrait(player, "HealthRegeneration", "[TRAIT_WARDINGTATTOOS]", Integer.MAX_VALUE, "[TRAIT_WARDINGTATTOOS]", 1, 0, 100);
			break;
		}
	}
}
