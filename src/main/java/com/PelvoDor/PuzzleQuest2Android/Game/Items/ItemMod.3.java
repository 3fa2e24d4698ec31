package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import java.util.ArrayList;

/**
 * One modifier attached to an equippable item. Its class decides which magical effects it reports.
 * Most effects read their numbers from the owning item, so myItem must be set before effects are
 * enumerated or invoked.
 */
public class ItemMod 
{
	/**Item this item mod is assigned to.**/
	public EquippableItem myItem;
			
	/**Item mod class.**/
	private ItemModClass myClass;
	
	/**
	 * Enumerate the magical effects provided by this item mod.
	 * @param list List of magical effects to add to.
	 */
	public void EnumerateMagicalEffects(final ArrayList<MagicalEffect> list)
	{
		// Switching on a null myClass throws NullPointerException. The method only appends to the
		// list and never clears it, so several mods can fill one shared list. A class with no case
		// adds nothing.
		switch (myClass)
		{
			// Ranged and thrown base types add only a description of the item's starting action
			// power.
			case BaseTypeFlintlockPistol:
			case BaseTypeCompositeBow:
			case BaseTypeLongbow:
			case BaseTypeShortbow:
			case BaseTypeThrowingKnife:
			{
				MagicalEffect effect = new MagicalEffect();
				// This effect has only display text and no method, so it shows the item's action
				// power but does nothing when triggered.
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_STARTING_ACTION]"), myItem.GetActionPower()); 
				list.add(effect);
				break;
			}
			case BaseTypeMinorHealingPotion:
			{
				// The activation value is read once, here, and captured by the closure. A later
				// change to the item's value does not affect an effect already in the list.
				// GetName inside invoke is instead read each time the effect fires.
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{
						// Healing and mana restoration act on params.source, the user of the item.
						// Poison and damage effects act on params.target.
						params.source.state.RestoreHealth(params.source.state, value);
					}
				};
				// Every effect in this method uses "OnStrike" as its trigger, potions included.
				// Only the category key tells on-use effects from on-strike ones.
				effect.when = "OnStrike";
				effect.name = "HEAL";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_HEALINGPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_MINORHEALINGPOTION]"), value);
				effect.categoryIcon = "img_spell_heal";
				list.add(effect);
				break;
			}
			case BaseTypeRegularHealingPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{
						params.source.state.RestoreHealth(params.source.state, value);
					}
				};
				effect.when = "OnStrike";
				effect.name = "HEAL";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_HEALINGPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_REGULARHEALINGPOTION]"), value);
				effect.categoryIcon = "img_spell_heal";
				list.add(effect);
				break;
			}			
			case BaseTypeMajorHealingPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{
						params.source.state.RestoreHealth(params.source.state, value);
					}
				};
				effect.when = "OnStrike";
				effect.name = "HEAL";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_HEALINGPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_MAJORHEALINGPOTION]"), value);
				effect.categoryIcon = "img_spell_heal";
				list.add(effect);
				break;
			}
			case BaseTypeArachnaPoison:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				// The status lasts twice the listed turn count plus one, e.g. 3 listed turns give
				// 7. The text below shows turns, and only the status gets applied_turns. Keep both
				// derived from the same GetActivationTurns value.
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), applied_turns, "[ITEM_BASE_TYPE_ARACHNAPOISON]", value); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[POISON_SECTION]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_ARACHNAPOISON]"), turns, value);
				list.add(effect);
				break;
			}			
			case BaseTypeWyvernPoison:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), applied_turns, "[ITEM_BASE_TYPE_WYVERNPOISON]", value); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[POISON_SECTION]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_WYVERNPOISON]"), turns, value);
				list.add(effect);
				break;
			}
			case BaseTypeManticorePoison:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), applied_turns, "[ITEM_BASE_TYPE_MANTICOREPOISON]", value); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[POISON_SECTION]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_MANTICOREPOISON]"), turns, value);
				list.add(effect);
				break;
			}
			case BaseTypeBlackManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				// Restores black mana to the user by the captured activation value. The other mana
				// potions differ only in gem colour, icon and text key.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Black, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLACKMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_black_40";
				list.add(effect);
				break;
			}
			case BaseTypeBlackManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Black); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLACKMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_black_40";
				list.add(effect);
				break;
			}
			case BaseTypeBlueManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Blue, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLUEMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_blue_40";
				list.add(effect);
				break;
			}
			case BaseTypeBlueManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Blue); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLUEMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_blue_40";
				list.add(effect);
				break;
			}
			case BaseTypeRedManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Red, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_REDMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_red_40";
				list.add(effect);
				break;
			}
			case BaseTypeRedManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Red); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_REDMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_red_40";
				list.add(effect);
				break;
			}
			case BaseTypeGreenManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Green, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_GREENMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_green_40";
				list.add(effect);
				break;
			}
			case BaseTypeGreenManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Green); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_GREENMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_green_40";
				list.add(effect);
				break;
			}
			case BaseTypeYellowManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Yellow, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_YELLOWMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_yellow_40";
				list.add(effect);
				break;
			}
			case BaseTypeYellowManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Yellow); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_YELLOWMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_yellow_40";
				list.add(effect);				
				break;
			}
			
			case OrcishRarityRenowned:
			case OrcishRarityMaster:
			case OrcishRarityLegendary:
			{
				// Renowned gives 5, Master 2, and anything else reaching this case (Legendary) 10.
				// The same mapping is used for Black Iron below.
				int bonus = (this.myClass==ItemModClass.OrcishRarityRenowned)?5:(this.myClass==ItemModClass.OrcishRarityMaster)?2:10;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_DEFENSEBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case ElvenRarityRenowned:
			case ElvenRarityMaster:
			case ElvenRarityLegendary:
			{
				// Renowned gives 2, Master 1, and Legendary 4. Dark Elven and Dwarven use the same
				// mapping.
				int bonus = (this.myClass==ItemModClass.ElvenRarityRenowned)?2:(this.myClass==ItemModClass.ElvenRarityMaster)?1:4;
				// The translated text is rewritten from "%s%" to "%d%%". String.format then gets
				// an integer conversion and an escaped literal percent sign, so a bonus of 2
				// prints as "2%".
				String format_string = cTextSystem.translate_text("[ITEM_EFFECT_BLOCKEFFICIENCYBONUS]").replace("%s%", "%d%%");
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(format_string, bonus); 
				list.add(effect);
				break;
			}
			case BlackIronRarityRenowned:
			case BlackIronRarityMaster:
			case BlackIronRarityLegendary:
			{
				int bonus = (this.myClass==ItemModClass.BlackIronRarityRenowned)?5:(this.myClass==ItemModClass.BlackIronRarityMaster)?2:10;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_WEAPONCRITBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case DarkElvenRarityRenowned:
			case DarkElvenRarityMaster:
			case DarkElvenRarityLegendary:
			{
				int bonus = (this.myClass==ItemModClass.DarkElvenRarityRenowned)?2:(this.myClass==ItemModClass.DarkElvenRarityMaster)?1:4;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_SPELLRESISTBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case DwarvenRarityRenowned:
			case DwarvenRarityMaster:
			case DwarvenRarityLegendary:
			{
				int bonus = (this.myClass==ItemModClass.DwarvenRarityRenowned)?2:(this.myClass==ItemModClass.DwarvenRarityMaster)?1:4;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_SHIELDCRITBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case DemonicRarityRenowned:
			case DemonicRarityLegendary:
			{
				// Only Renowned (1) and Legendary (2) are listed. A Demonic Master class falls to
				// default and reports nothing.
				int bonus = (this.myClass==ItemModClass.DemonicRarityRenowned)?1:2;
				MagicalEffect effect = new MagicalEffect();				
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_SKULLATTACKBONUS]"), bonus); 
				list.add(effect);
				break;
			}			
			
			case CustomVenomousPeck:
			{				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 6, myItem.GetName(), 2); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_VENOMOUSPECK]");
				list.add(effect);
				break;
			}
			case CustomWerewolfClaw:
			{
				// The damage amount is read once at enumeration and dealt to the target on each
				// strike.
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.DamageHealth(source, value, myItem.GetName()); }
				};
				effect.when = "OnStrike";
				effect.name = "DAMAGE";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_WEREWOLFCLAW_TITLE]";
				effect.categoryName = "[IE_CUSTOM_WEREWOLFCLAW]";
				effect.categoryIcon = "img_status_damage";
				list.add(effect);
				break;
			}
			case CustomPoisonousClaw:
			{				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 8, myItem.GetName(), 3); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_POISONOUSCLAW]");
				list.add(effect);				
				break;
			}
			case CustomTentacleLash:
			{				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 6, myItem.GetName(), 1); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_TENTACLELASH_TITLE]";
				// The 1 and 6 shown here must match the 6 turns and amount 1 passed to
				// AddStatusEffect above.
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_CUSTOM_TENTACLELASH]"), 1, 6);
				list.add(effect);
				break;
			}
			case CustomVampireFangs:
			{				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 12, myItem.GetName(), 1, 0, 100); }
				};
				effect.when = "OnStrike";
				effect.name = "HEALTHLEECH";
				effect.from = "VampireFangs";
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_VAMPIREFANGS_TITLE]";
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_VAMPIREFANGS]");
				effect.categoryIcon = "img_status_channeling";
				list.add(effect);
				break;
			}
			case CustomBullfightersCape:
			{
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(source, "Sturdy", myItem.GetName(), 8, "[ITEM_CUSTOM_BULLFIGHTERSCAPE]"); }
				};
				effect.when = "OnStrike";
				effect.name = "STURDY";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_CUSTOM_BULLFIGHTERSCAPE_TITLE]";
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_BULLFIGHTERSCAPE]");
				effect.categoryIcon = "img_status_enhancement";
				list.add(effect);
				break;
			}
			case CustomFlamingTorch:
			{
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 21, "[ITEM_CUSTOM_FLAMINGTORCH]", 1); }
				};
				effect.when = "OnStrike";
				effect.name = "FIRE";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_FLAMINGTORCH_TITLE]";
				// The text shows 10 and 1, while the status below runs 21 turns at 1. That is
				// 10*2+1, the same turn rule as the poisons above. Change the numbers together.
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_CUSTOM_FLAMINGTORCH]"), 10, 1);
				list.add(effect);
				break;
			}
			case CustomDragonsBreath:
			{
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ 
						// Damage is 99% of the target's max_health, rounded down at the time the
						// effect fires. For example, a max_health of 250 gives 247.5, which floors
						// to 247.
						int damage = (int)Math.floor(0.99 * params.target.state.max_health);
						params.target.state.DamageHealth(source, damage, myItem.GetName()); 
					}
				};
				effect.when = "OnStrike";
				effect.name = "DAMAGE";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_DRAGONSBREATH_TITLE]";
				effect.categoryName = "[IE_CUSTOM_DRAGONSBREATH]";
				effect.categoryIcon = "img_status_damage";
				list.add(effect);
				break;
			}
			case CustomMoltenMetal:
			{
				// The damage amount is captured now, as with the other value-based effects.
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ 
						// The knockdown is added before the damage is dealt. Keep this order if
						// either call depends on the other's state.
						params.target.state.AddStatusEffect(source, "KnockedDown", myItem.GetName(), 1, myItem.GetName());
						params.target.state.DamageHealth(source, value, myItem.GetName()); 
					}
				};
				effect.when = "OnStrike";
				effect.name = "STURDY";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_MOLTENMETAL_TITLE]";
				effect.categoryName = "[IE_CUSTOM_MOLTENMETAL]";
				effect.categoryIcon = "img_status_damage";
				list.add(effect);
				break;
			}
			// Any other mod class contributes no effects.
			default:
				break;
		}		
	}
}
