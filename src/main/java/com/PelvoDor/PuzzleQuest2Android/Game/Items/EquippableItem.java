/*
 * Models a gear item whose stats, name, icon and behaviour flags come from an ordered list of
 * ItemMod modifiers. The list is built either from the item's base type, race and rarity, or from
 * a single custom modifier for unique items. Nearly every getter starts from a default and passes
 * it through each modifier in list order, so later modifiers see and can replace earlier results.
 * InitItem or InitUniqueItem must run, directly or through Deserialize, before those getters
 * return more than defaults. Tooltip code lays out a shared header, then hands off to a per-kind
 * section builder; GetEquipCommands turns the item's slot category into menu actions that call
 * back into Hero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class EquippableItem extends Item {
  
  /**
   * Maps each rarity to the overlay image drawn behind the item icon; GetIconOverlayAsset reads it
   * directly, and a rarity with no entry yields null.
   */
  protected static HashMap<Items.ITEM_RARITY, String> RARITY_OVERLAYS = new HashMap<Items.ITEM_RARITY, String>();
  
  static {
    RARITY_OVERLAYS.put(Items.ITEM_RARITY.Normal, "img_itemrarity_normal");
    RARITY_OVERLAYS.put(Items.ITEM_RARITY.Magical, "img_itemrarity_magical");
    RARITY_OVERLAYS.put(Items.ITEM_RARITY.Master, "img_itemrarity_master");
    RARITY_OVERLAYS.put(Items.ITEM_RARITY.Renowned, "img_itemrarity_renowned");
    RARITY_OVERLAYS.put(Items.ITEM_RARITY.Legendary, "img_itemrarity_legendary");
  }
  
  //Constants
  protected static enum ModifierMethods {
    /**
     * Each constant selects one ItemMod hook in ApplyModifiers, and the default value passed with
     * it must match the cast used in that case: String for names, icons and sounds, Boolean for
     * the flags, and the animation enum for GetActivationAnimation.
     */
    GetName,
    GetBonusIcon,
    IsWeapon,
    IsCustomItem,
    IsTwoHanded,
    EnumerateIcon,
    GetActivationSound,
    GetActivationAnimation,
  }
  
  /**
   * DEFAULT_EXTRA_WIDTH is padding added to a measured title width, and DEFAULT_WIDTH is the
   * smallest tooltip width; e.g. an item title measuring 350 gives max(320, 350 + 16) = 366.
   */
  public static final int DEFAULT_EXTRA_WIDTH = 16;
  public static final int DEFAULT_WIDTH = 320;
  
  //Properties
  public Items.ITEM_BASE_TYPES baseType = Items.ITEM_BASE_TYPES.Dagger;
  public Items.ITEM_RACES race = Items.ITEM_RACES.Standard;
  public Items.ITEM_RARITY rarity = Items.ITEM_RARITY.Normal;
  /**
   * Empty for generated items; a non-empty value sends Deserialize down the InitUniqueItem path,
   * which builds a single Custom modifier from it.
   */
  public String unique = "";
  
  //Fields
  protected ArrayList<ItemMod> modifiers;
  
  /**
   * Initializes a new instance of the EquippableItem class.
   */
  public EquippableItem() {
    // The item is registered under the ITEQ object type and flagged equippable, but modifiers stay
    // null until an Init method runs, so the chained getters return their defaults
    // (GetActionPowerBase returns 1 in that state).
    super(new ClassID(GameObjectType.ITEQ));
    this.IS_EQUIPPABLE = true;
  }
  
  /**
   * Builds a tooltip for a quest item looked up through Global.require under
   * "QuestItems.<runnerClass>". The width covers the tag's text length plus padding on both sides;
   * e.g. a tag of length 300 gives max(320, 300 + 16 + 16) = 332.
   */
  public static ToolTipInfo GetQuestItemToolTipFormatAndData(final String runnerClass) {
    ToolTipInfo info = new ToolTipInfo();
    
    QuestItem questItem = (QuestItem)Global.require(String.format("QuestItems.%s", runnerClass));
    
    String texttag = questItem.texttag;
    
    int texttagWidth = cTextSystem.GetTextLength("font_uitext", texttag);
    
    int width = Math.max(DEFAULT_WIDTH, texttagWidth + DEFAULT_EXTRA_WIDTH + DEFAULT_EXTRA_WIDTH);
    
    int y = 0;
    
    // The title is the translated "[ITEM_QUEST_<tag>]" key, so the tag must have a matching text
    // entry or the raw key shows.
    TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text(String.format("[ITEM_QUEST_%s]", texttag)));
    TooltipHelpers.AddIcon(info, y, 5, width, 30, "img_TextBackground_Purple");
    
    // The combined 40-pixel step moves past the title bar to the row holding the icon and the
    // description text.
    y += 5;
    y += 35;
    
    TooltipHelpers.AddIcon(info, 13, y, 64, 64, questItem.icon);
    TooltipHelpers.AddTextBlock(info, 13 + 75, y - 2, 180, 32,
      "font_tooltip", "left", "vcenter", "[QUESTITEM]");
    
    // The separator is always appended here, whereas the equippable-item tooltip adds it only when
    // asked and only when something was written.
    info.format += "//";
    info.data += "//";
    
    return info;
  }
  
  /**
   * Calls the effect's stored method on this item, passing only spellParams; the extra args reach
   * this point but go no further.
   */
  protected void ApplyEffect(final MagicalEffect effect, SpellParams spellParams, Object... args) {
    effect.method.invoke(this, spellParams);
  }
  
  /**
   * Runs, in EnumerateMagicalEffects order, each effect whose when tag equals the given trigger;
   * when must be non-null because equals is called on it.
   */
  public void ApplyMagicalEffects(String when, SpellParams params, Object... args) {
    ArrayList<MagicalEffect> spells = this.EnumerateMagicalEffects();
    
    for(MagicalEffect spell : spells) {
      if(when.equals(spell.when)) {
        this.ApplyEffect(spell, params, args);
      }
    }
  }
  
  /**
   * Folds defaultValue through the chosen hook of every modifier, passing each result into the
   * next, so the last modifier in the list has the final say. With no modifiers the default comes
   * back unchanged. Callers cast the Object result back to the expected type, and a default of the
   * wrong type fails at the cast inside the matching case.
   */
  public <T> Object ApplyModifiers(ModifierMethods methodName, T defaultValue) {
    Object ret = defaultValue;
    if(this.modifiers != null) {
      for(ItemMod item : this.modifiers) {
        switch(methodName) {
          case GetName:
            ret = item.GetName((String)ret);
            break;
          case GetBonusIcon:
            ret = item.GetBonusIcon((String)ret);
            break;
          case IsWeapon:
            ret = item.IsWeapon((Boolean)ret);
            break;
          case IsCustomItem:
            ret = item.IsCustomItem((Boolean)ret);
            break;
          case IsTwoHanded:
            ret = item.IsTwoHanded((Boolean)ret);
            break;
          case EnumerateIcon:
            ret = item.EnumerateIcon((String)ret);
            break;
          case GetActivationSound:
            ret = item.GetActivationSound((String)ret);
            break;
          case GetActivationAnimation:
            ret = item.GetActivationAnimation((ItemMod.ItemModGetActivationAnimationString)ret);
            break;
        }
      }
    }
    return ret;
  }
  
  /**
   * Every class may equip the item unless BASETYPE_CLASS_LIMITS names a class other than "None"
   * for its base type; then only that exact class name passes. E.g. a limit of "Wizard" with
   * heroClass "Warrior" gives false, while a base type missing from the map gives true.
   */
  @Override
  public boolean CanClassEquip(String heroClass) {
    boolean ret = true;

    Items.ITEM_BASE_TYPES baseType = this.GetBaseType();
    if(ItemConfiguration.BASETYPE_CLASS_LIMITS.containsKey(baseType)) {
      String limit = ItemConfiguration.BASETYPE_CLASS_LIMITS.get(baseType);
      if(!limit.equals("None") && !limit.equals(heroClass)) {
        ret = false;
      }
    }
    
    return ret;
  }
  
  /**
   * Writes a readable dump of the item to the log. The weapon, shield and armour lines are
   * exclusive and are tested in that order. hero is passed to GetDamage, so it must be non-null
   * whenever the item is a weapon.
   */
  @Override
  public void DebugPrint(Hero hero) {
    Global.WRITELINE("%s: %s: %s", this.baseType, this.race, this.rarity);
    Global.WRITELINE("\tName: %s", this.GetName());
    Global.WRITELINE("\tAP cost: %s (%s)", this.GetActionPowerBase(), this.GetActionPower());
    if(this.IsLootable()) {
      Global.WRITELINE("\tGold value: %s", this.GetGoldValue());
      Global.WRITELINE("\tSell value: %s", this.GetSellValue());
    }
    if(this.IsWeapon()) {
      Global.WRITELINE("\tDamage: %s (%s)", this.GetDamageBase(), this.GetDamage(hero));
    }
    else if(this.IsShield()) {
      Global.WRITELINE("\tActive Defense: %s (%s)", this.GetActiveDefenseBonus().x, this.GetActiveDefenseBonus().y);
    }
    else if(this.IsArmour() || this.IsHelm() || this.IsShoes()) {
      Global.WRITELINE("\tPassive Defense: %s", this.GetDefenseBonus());
    }
    Global.WRITELINE("\tIcon: %s", this.GetIconAsset());
    Global.WRITELINE("\tCarried? %s", this.IsCarriedInHand());
    Global.WRITELINE("\tLootable? %s", this.IsLootable());
    ArrayList<MagicalEffect> spells = this.EnumerateMagicalEffects();
    for(MagicalEffect spell : spells) {
      Global.WRITELINE("\tEffect: %s (%s)", spell.name, spell.from);
    }
  }
  
  
  /**
   * Reads the four properties in the order Serialize writes them and then rebuilds the modifiers.
   * If a read throws IOException, the trace is printed and the later fields keep their previous
   * values, but the Init step below still runs on them. An enum name the game does not know makes
   * valueOf throw IllegalArgumentException.
   */
  public void Deserialize(SaveGame saveGame) {
    
    //Deserialize all the properties
    try {
      this.baseType = Items.ITEM_BASE_TYPES.valueOf(saveGame.ReadString());
      this.race = Items.ITEM_RACES.valueOf(saveGame.ReadString());
      this.rarity = Items.ITEM_RARITY.valueOf(saveGame.ReadString());
      this.unique = saveGame.ReadString();
    } catch (IOException e) {
      e.printStackTrace();
    }

    //Init the item appropriate on its properties
    if(this.unique == null || this.unique.equals("")) {
      // A null or empty unique means a generated item, rebuilt from its base type, race and
      // rarity.
      this.InitItem(this.baseType, this.race, this.rarity);
    } else {
      this.InitUniqueItem(this.unique);
    }
  }
  
  /**
   * Each modifier appends its effects to one shared list, so the result follows modifier order.
   * When modifiers is null an empty list is returned, never null, which lets callers check size
   * without a null test.
   */
  public ArrayList<MagicalEffect> EnumerateMagicalEffects() {
    ArrayList<MagicalEffect> results = new ArrayList<MagicalEffect>();
    
    if(this.modifiers != null) {
      for(ItemMod itemModifier : this.modifiers) {
        itemModifier.EnumerateMagicalEffects(results);
      }
    }
    
    return results;
  }

  /**
   * Same gathering as EnumerateMagicalEffects but through each modifier's tooltip-only hook; the
   * jewellery tooltip section lists these.
   */
  public ArrayList<MagicalEffect> EnumerateTooltipEffects() {
    ArrayList<MagicalEffect> results = new ArrayList<MagicalEffect>();
    
    if(this.modifiers != null) {
      for(ItemMod itemModifier : this.modifiers) {
        itemModifier.EnumerateTooltipEffects(results);
      }
    }
    
    return results;
  }
  
  /**
   * Nothing adjusts action power at this level, so it equals the modifier-chained base value.
   */
  @Override
  public int GetActionPower() {
    return this.GetActionPowerBase();
  }
  
  /**
   * Starts from 0 and lets each modifier mutate the running value, carried as a short. An item
   * with no modifiers, i.e. one not yet initialised, reports 1 instead of 0.
   */
  public int GetActionPowerBase() {
    short ap = 0;
    
    if(this.modifiers == null) {
      ap = 1;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        ap = itemModifier.MutateActionPowerBase(ap);
      }
    }
    
    return ap;
  }
  
  /**
   * Starts from the sword_attack animation and lets modifiers override it through the
   * GetActivationAnimation hook.
   */
  public ItemMod.ItemModGetActivationAnimationString GetActivationAnimation() {
    ItemMod.ItemModGetActivationAnimationString ret = ItemMod.ItemModGetActivationAnimationString.sword_attack;
    
    ret = (ItemMod.ItemModGetActivationAnimationString)this.ApplyModifiers(ModifierMethods.GetActivationAnimation,
      ret);
    
    return ret;
  }
  
  /**
   * Starts from "atk_axe" and lets any modifier swap in its own sound.
   */
  @Override
  public String GetActivationSound() {
    String sound = "atk_axe";
    
    sound = (String)this.ApplyModifiers(ModifierMethods.GetActivationSound, sound);
    
    return sound;
  }
  
  /**
   * Chained from 0 through MutateActivationTurns; the poison and mana accelerant tooltips show it
   * in the time column.
   */
  public int GetActivationTurns() {
    short turns = 0;
    
    if(this.modifiers == null) {
      turns = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        turns = itemModifier.MutateActivationTurns(turns);
      }
    }
    
    return turns;
  }
  
  /**
   * Chained from 0 through MutateActivationValue. Tooltips show it as damage for poisons, as life
   * for health potions, and beside the bonus icon for mana potions and accelerants.
   */
  public int GetActivationValue() {
    short value = 0;
    
    if(this.modifiers == null) {
      value = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        value = itemModifier.MutateActivationValue(value);
      }
    }
    
    return value;
  }
  
  /**
   * Each modifier returns a possibly new Vector2 built from the previous one. The shield tooltip
   * shows x as defense and y in the time column, and DebugPrint prints both.
   */
  public Vector2 GetActiveDefenseBonus() {
    Vector2 bonus = new Vector2();
    
    if(this.modifiers != null) {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateActiveDefenseBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  /**
   * Attack bonus chained from 0 through every modifier, carried as a short.
   */
  public int GetAttackBonus() {
    short bonus = 0;
    
    if(this.modifiers == null) {
      bonus = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateAttackBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  @Override
  public Items.ITEM_BASE_TYPES GetBaseType() {
    return this.baseType;
  }
  
  /**
   * Blocking effectiveness is the one chained bonus here carried as an int rather than a short.
   */
  public int GetBlockingEffectivenessBonus() {
    int bonus = 0;
    
    if(this.modifiers == null) {
      bonus = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateBlockingEffectivenessBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  /**
   * Returns "img_missing" unless a modifier supplies an icon; mana potion and accelerant tooltips
   * draw it beside the activation value.
   */
  public String GetBonusIcon() {
    String ret = "img_missing";
    ret = (String)this.ApplyModifiers(ModifierMethods.GetBonusIcon, ret);
    return ret;
  }
  
  /**
   * Adds the hero's weapon bonus to the modifier-chained base; e.g. base 12 with bonus 3 gives 15.
   * hero must be non-null.
   */
  public int GetDamage(Hero hero) {
    int dmg = this.GetDamageBase();
    
    int bonusdamage = hero.GetWeaponBonusDamage();
    
    dmg += bonusdamage;
    
    return dmg;
  }
  
  /**
   * Base damage chained from 0 through MutateDamageBase; the weapon and custom tooltips add the
   * params bonus to it themselves instead of calling GetDamage.
   */
  public int GetDamageBase() {
    short dmg = 0;
    
    if(this.modifiers == null) {
      dmg = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        dmg = itemModifier.MutateDamageBase(dmg);
      }
    }
    
    return dmg;
  }
  
  /**
   * Passive defense chained from 0; the armour section and DebugPrint show it for armour, helms
   * and shoes.
   */
  public int GetDefenseBonus() {
    short bonus = 0;
    
    if(this.modifiers == null) {
      bonus = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateDefenseBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  /**
   * Builds the tooltip menu actions. An equipped item gets only an unequip action. In-hand items
   * get either one two-hands action or up to two, for the main hand and the off hand. Helm,
   * armour, shoes and jewellery each get one action, and any other item asserts and returns null.
   * Each callback reads the item from params[0] rather than capturing this, and calls
   * additional_callback after acting, so that callback must be non-null.
   */
  public ArrayList<ToolTipAction> GetEquipCommands(final Hero hero, final BasicFunc additional_callback) {
    ArrayList<ToolTipAction> commands = new ArrayList<ToolTipAction>();
    
    MessageAction callback = null;
    
    
    // The equipped check comes first, so an item the hero already wears never offers equip
    // actions.
    if(hero.IsItemEquipped(this)) {
      callback = new MessageAction() {
        @Override
        public void invoke(Object... params) {
          // The item is taken from the first invocation parameter, or null when it is missing or
          // of another type.
          EquippableItem item = (params != null && params.length > 0 && params[0] != null
              && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
          SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
          hero.UnequipItem(item, false);
          additional_callback.invoke();
        }
      };
      commands.add(new ToolTipAction("[UNEQUIP]", callback));
    }
    else if(this.IsCarriedInHand()) {
      if(this.IsTwoHanded()) {
        callback = new MessageAction() {
          @Override
          public void invoke(Object... params) {
            EquippableItem item = (params != null && params.length > 0 && params[0] != null
                && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
            // Equip callbacks return silently when no item arrives with the invocation.
            if(item == null) {
              return;
            }
            // An equippable value of 1 equips into the "bothHands" slot; -1 shows the failure
            // message; any other value does nothing and skips additional_callback.
            if(item.equippable == 1) {
              SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
              hero.EquipItem(item, "bothHands");
              additional_callback.invoke();
            }
            else if(item.equippable == -1) {
              cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
            }
          }
        };
        commands.add(new ToolTipAction("[EQUIP_TWOHANDS]", callback));
      }
      else {
        // The main-hand and off-hand checks are independent, so a weapon allowed in either hand
        // gets two actions, and one allowed in neither gets an empty list.
        if(this.IsEquippableInMainHand()) {
          callback = new MessageAction() {
            @Override
            public void invoke(Object... params) {
              EquippableItem item = (params != null && params.length > 0 && params[0] != null
                  && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
              if(item == null) {
                return;
              }
              if(item.equippable == 1) {
                SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
                hero.EquipItem(item, "mainHand");
                additional_callback.invoke();
              }
              else if(item.equippable == -1) {
                cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
              }
            }
          };
          commands.add(new ToolTipAction("[EQUIP_MAIN]", callback));
          
        }
        if(this.IsEquippableInOffHand()) {
          callback = new MessageAction() {
            @Override
            public void invoke(Object... params) {
              EquippableItem item = (params != null && params.length > 0 && params[0] != null
                  && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
              if(item == null) {
                return;
              }
              if(item.equippable == 1) {
                SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
                hero.EquipItem(item, "offHand");
                additional_callback.invoke();
              }
              else if(item.equippable == -1) {
                cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
              }
            }
          };
          commands.add(new ToolTipAction("[EQUIP_OFFHAND]", callback));
        }
      }
    }
    else if(this.IsHelm()) {
      callback = new MessageAction() {
        @Override
        public void invoke(Object... params) {
          EquippableItem item = (params != null && params.length > 0 && params[0] != null
              && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
          if(item == null) {
            return;
          }
          if(item.equippable == 1) {
            SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
            hero.EquipItem(item, "helm");
            additional_callback.invoke();
          }
          else if(item.equippable == -1) {
            cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
          }
        }
      };
      commands.add(new ToolTipAction("[EQUIP_HELM]", callback));
    }
    else if(this.IsArmour()) {
      callback = new MessageAction() {
        @Override
        public void invoke(Object... params) {
          EquippableItem item = (params != null && params.length > 0 && params[0] != null
              && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
          if(item == null) {
            return;
          }
          if(item.equippable == 1) {
            SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
            hero.EquipItem(item, "armour");
            additional_callback.invoke();
          }
          else if(item.equippable == -1) {
            cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
          }
        }
      };
      commands.add(new ToolTipAction("[EQUIP_ARMOUR]", callback));
    }
    else if(this.IsShoes()) {
      callback = new MessageAction() {
        @Override
        public void invoke(Object... params) {
          EquippableItem item = (params != null && params.length > 0 && params[0] != null
              && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
          if(item == null) {
            return;
          }
          if(item.equippable == 1) {
            SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
            hero.EquipItem(item, "feet");
            additional_callback.invoke();
          }
          else if(item.equippable == -1) {
            cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
          }
        }
      };
      commands.add(new ToolTipAction("[EQUIP_SHOES]", callback));
    }
    else if(this.IsJewellery()) {
      callback = new MessageAction() {
        @Override
        public void invoke(Object... params) {
          EquippableItem item = (params != null && params.length > 0 && params[0] != null
              && params[0] instanceof EquippableItem) ? (EquippableItem)params[0] : null;
          if(item == null) {
            return;
          }
          if(item.equippable == 1) {
            SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
            hero.EquipItem(item, "jewellery");
            additional_callback.invoke();
          }
          else if(item.equippable == -1) {
            cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[EQUIP_FAIL_DESC_UNEQUIPPABLE]", null);
          }
        }
      };
      commands.add(new ToolTipAction("[EQUIP_MISC]", callback));
    }
    else {
      // Reached for an item outside every slot category, e.g. a base type that is in none of the
      // category sets and that no modifier flags as a weapon.
      Global.SAGE_ASSERT(false, "Unequippable Item");
      commands = null;
    }
    
    return commands;
  }
  
  /**
   * Price is the base type value times the race multiplier times the rarity multiplier, floored;
   * e.g. 100 × 1.5 × 2.0 = 300. A key missing from any of the three maps makes get return null,
   * and unboxing it throws NullPointerException.
   */
  @Override
  public int GetGoldValue() {
    float cost = ItemConfiguration.BASETYPE_VALUES.get(this.GetBaseType()).intValue();
    
    cost *= ItemConfiguration.RACE_COSTS_MULTIPLIER.get(this.GetRace()).floatValue();
    
    cost *= ItemConfiguration.RARITY_COSTS_MULTIPLIER.get(this.GetRarity()).floatValue();
    
    return (int)Math.floor(cost);
  }
  
  /**
   * Starts from "img_item_missing" and lets the EnumerateIcon hook of each modifier replace it.
   */
  @Override
  public String GetIconAsset() {
    String icon = "img_item_missing";
    
    icon = (String)this.ApplyModifiers(ModifierMethods.EnumerateIcon, icon);
    
    return icon;
  }
  
  @Override
  public String GetIconOverlayAsset() {
    String icon = "";
    
    icon = EquippableItem.RARITY_OVERLAYS.get(this.rarity);
    
    return icon;
  }
  
  /**
   * Chains the chosen color's max-mana hook from 0 across all modifiers. Power and any other color
   * without a case here return 0.
   */
  public int GetMaxManaBuff(GemType color) {
    short manaBuff = 0;
    
    if(this.modifiers == null) {
      manaBuff = 0;
    }
    else {
      switch(color) {
        case Red:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetMaxRedManaBuff(manaBuff);
          }
          break;
        case Green:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetMaxGreenManaBuff(manaBuff);
          }
          break;
        case Yellow:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetMaxYellowManaBuff(manaBuff);
          }
          break;
        case Blue:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetMaxBlueManaBuff(manaBuff);
          }
          break;
        case Black:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetMaxBlackManaBuff(manaBuff);
          }
          break;
      }
    }
    
    return manaBuff;
  }
  
  /**
   * The stitched base name from ItemNameStitching can be rewritten by each modifier. The weapon
   * and custom tooltips compare this final name against a custom-item key.
   */
  @Override
  public String GetName() {
    String name = ItemNameStitching.GetItemName(this);
    
    name = (String)this.ApplyModifiers(ModifierMethods.GetName, name);
    
    return name;
  }
  
  /**
   * Steps to the next rarity in declaration order, wrapping to ordinal 0 after the last constant;
   * e.g. if the current rarity is the final constant, the first one is returned.
   */
  public Items.ITEM_RARITY GetNextRarity() {
    Items.ITEM_RARITY[] enums = Items.ITEM_RARITY.values();
    
    int nextValue = this.GetRarity().ordinal() + 1;
    
    if(nextValue >= enums.length) {
      nextValue = 0;
    }
    
    return enums[nextValue];
  }
  
  /**
   * Returns 0 whatever the modifiers are.
   */
  public int GetPassiveHealthBuff() {
    int healthBuff = 0;
    
    return healthBuff;
  }
  
  @Override
  public Items.ITEM_RACES GetRace() {
    return this.race;
  }
  
  @Override
  public Items.ITEM_RARITY GetRarity() {
    return this.rarity;
  }
  
  /**
   * Sell price is a quarter of the gold value, rounded half up and never below 1. E.g. gold 10
   * gives 2.5 and floor(3.0) = 3; gold 3 gives 0.75 and floor(1.25) = 1; gold 0 still gives 1.
   */
  @Override
  public int GetSellValue() {
    final float SELL_COST_MULTIPLIER = 0.25f;
    
    float cost = this.GetGoldValue();
    
    cost *= SELL_COST_MULTIPLIER;
    
    return (int)Math.max(1, Math.floor(cost + 0.5f));
  }
  
  /**
   * Shield critical bonus chained from 0 through every modifier, carried as a short.
   */
  public int GetShieldCriticalBonus() {
    short bonus = 0;
    
    if(this.modifiers == null) {
      bonus = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateShieldCriticalBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  /**
   * Returns 0 whatever the modifiers are.
   */
  public int GetSpellPenetrationBonus() {
    int bonus = 0;
    
    return bonus;
  }
  
  /**
   * Spell resistance chained from 0 through every modifier, carried as a short.
   */
  public int GetSpellResistanceBonus() {
    short bonus = 0;
    
    if(this.modifiers == null) {
      bonus = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateSpellResistanceBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  /**
   * Same per-color chaining as GetMaxManaBuff, but through the starting-mana hooks, and Power has
   * its own hook here.
   */
  public int GetStartingManaBuff(GemType color) {
    short manaBuff = 0;
    
    if(this.modifiers == null) {
      manaBuff = 0;
    }
    else {
      switch(color) {
        case Red:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetStartingRedManaBuff(manaBuff);
          }
          break;
        case Green:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetStartingGreenManaBuff(manaBuff);
          }
          break;
        case Yellow:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetStartingYellowManaBuff(manaBuff);
          }
          break;
        case Blue:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetStartingBlueManaBuff(manaBuff);
          }
          break;
        case Black:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetStartingBlackManaBuff(manaBuff);
          }
          break;
        case Power:
          for(ItemMod itemMod : this.modifiers) {
            manaBuff = itemMod.GetStartingPowerManaBuff(manaBuff);
          }
          break;
      }
    }
    
    return manaBuff;
  }
  
  /**
   * Chains the matching stat hook from 0 across all modifiers; a stat without a case returns 0.
   */
  public int GetStatBuff(BaseStat stat) {
    short statBuff = 0;
    
    if(this.modifiers == null) {
      statBuff = 0;
    }
    else {
      switch(stat) {
        case Strength:
          for(ItemMod itemMod : this.modifiers) {
            statBuff = itemMod.GetStrengthBuff(statBuff);
          }
          break;
        case Agility:
          for(ItemMod itemMod : this.modifiers) {
            statBuff = itemMod.GetAgilityBuff(statBuff);
          }
          break;
        case Stamina:
          for(ItemMod itemMod : this.modifiers) {
            statBuff = itemMod.GetStaminaBuff(statBuff);
          }
          break;
        case Intelligence:
          for(ItemMod itemMod : this.modifiers) {
            statBuff = itemMod.GetIntelligenceBuff(statBuff);
          }
          break;
        case Morale:
          for(ItemMod itemMod : this.modifiers) {
            statBuff = itemMod.GetMoraleBuff(statBuff);
          }
          break;
      }
    }
    
    return statBuff;
  }
  
  /**
   * Collects the hero-dependent values the layout needs (weapon bonus damage and class) with zero
   * shield bonus, then builds the tooltip; hero must be non-null.
   */
  @Override
  public ToolTipInfo GetToolTipFormatAndData(final Hero hero, final boolean append_separator, boolean show_gold) {
    EquippableItemToolTipParams params = new EquippableItemToolTipParams();
    params.weaponBonusDamage = hero.GetWeaponBonusDamage();
    params.shieldBonusDefense = 0;
    params.heroClass = hero.class_;
    
    return GetToolTipFormatAndDataInternal(params, append_separator, show_gold);
  }
  
  /**
   * Lays out the common header: title, purple bar, rarity overlay drawn before the icon so the
   * icon sits on top of it, and the price for lootable items. It then adds a slot label and the
   * section for the item's kind. The width is the larger of 320 and the title width plus 16, and
   * every section builder uses it to place its columns.
   */
  protected ToolTipInfo GetToolTipFormatAndDataInternal(final EquippableItemToolTipParams params,
      final boolean append_separator, boolean show_gold) {
    ToolTipInfo info = new ToolTipInfo();
    
    String name = this.GetName();
    AssetFont font = (AssetFont)AssetManager.raw_assets.GetAsset("font_uitext");
    int width = font.GetFont().xGetLength(name);
    // Only one padding is added here, while the quest-item tooltip adds two.
    width = Math.max(DEFAULT_WIDTH, width + DEFAULT_EXTRA_WIDTH);
    
    
    int y = -6;
    
    TooltipHelpers.AddTitle(info, y, "font_uitext", name);
    
    y += 11;
    TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Purple");
    
    y += 35;
    
    TooltipHelpers.AddIcon(info, 13, y, 64, 64, this.GetIconOverlayAsset());
    TooltipHelpers.AddIcon(info, 13, y, 64, 64, this.GetIconAsset());
    
    if(this.IsLootable()) {
      int goldValue = 0;
      
      // show_gold false shows the sell price, as in an inventory; true shows the full gold value.
      if(!show_gold) {
        goldValue = this.GetSellValue();
      }
      else {
        goldValue = this.GetGoldValue();
      }
      
      TooltipHelpers.AddIcon(info, 90, y + 31, 32, 32, "img_levelup_gold");
      TooltipHelpers.AddTextBlock(info, 90 + 38, y + 30, 180, 32,
        "font_uitext", "left", "vcenter", String.valueOf(goldValue));
      
    }
    
    // Item kind labels sit slightly above the icon row
    y -= 2;
    
    // The order of tests decides the layout. IsWeapon is tested first, so a modifier that flags an
    // item as a weapon gets the weapon section whatever its base type. Custom, shield, armour,
    // helm, shoes, potion and jewellery follow, and an item matching none of them shows only the
    // header.
    if(this.IsWeapon()) {
      if(this.IsTwoHanded()) {
        TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
          "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[2-HANDED]"));
      }
      else {
        boolean in_main = this.IsEquippableInMainHand();
        boolean in_off = this.IsEquippableInOffHand();
        // An item allowed in both hands is labelled one-handed. One allowed in a single hand is
        // labelled with that hand. One allowed in neither hand gets no label.
        if(in_main && in_off) {
          TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
              "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[1-HANDED]"));
        }
        else {
          if(in_main) {
            TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
                "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[MAIN_HAND]"));
          }
          else if (in_off) {
            TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
                "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[OFF_HAND]"));
          }
        }
      }
      
      this.GetToolTipFormatAndDataInternal_Weapon(info, params, width);
    }
    else if(this.IsCustomItem()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[1-HANDED]"));
      
      this.GetToolTipFormatAndDataInternal_Custom(info, params, width);
    }
    else if(this.IsShield()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[OFF_HAND]"));
      
      this.GetToolTipFormatAndDataInternal_Shield(info, params, width);
    }
    else if(this.IsArmour()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[ARMOUR]"));
      
      this.GetToolTipFormatAndDataInternal_Armor(info, params, width);
    }
    else if(this.IsHelm()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[ARMOUR]"));
      
      this.GetToolTipFormatAndDataInternal_Armor(info, params, width);
    }
    else if(this.IsShoes()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[SHOES]"));
      
      this.GetToolTipFormatAndDataInternal_Armor(info, params, width);
    }
    else if(this.IsPotion()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[1-HANDED]"));
      
      this.GetToolTipFormatAndDataInternal_Potion(info, params, width);
    }
    else if(this.IsJewellery()) {
      TooltipHelpers.AddTextBlock(info, 90, y, 180, 32,
        "font_tooltip", "left", "vcenter", cTextSystem.translate_text("[JEWELLERY]"));
      
      this.GetToolTipFormatAndDataInternal_Jewellery(info, params, width);
      
    }
    
    // The separator is added only when some format text exists, so an empty tooltip stays empty.
    if(append_separator) {
      if(info.format != null && !info.format.equals("")) {
        info.format += "//";
        info.data += "//";
      }
    }
    
    return info;
  }

  /**
   * Used for armour, helms and shoes. A red bar sits under the section title at y 110, and one
   * defense column is centred by x = width/2 - 32; e.g. width 320 gives 128. The special abilities
   * and the class restriction follow.
   */
  protected void GetToolTipFormatAndDataInternal_Armor(ToolTipInfo info,
      final EquippableItemToolTipParams params, int width) {
    //Defense
    int y = 110 - 11;
    
    TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[ARMOR_SECTION]"));
    
    y += 11;
    
    TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
    
    y += 6;
    y += 30;
    
    int defense = this.GetDefenseBonus();
        
    // width / 2 is integer division, so floor receives a whole number and does not change it.
    int x = (int)Math.floor((width / 2) - 32);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_defense");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
      "font_uitext", "left", "vcenter", String.valueOf(defense));
    
    this.GetToolTipFormatAndDataInternal_SpecialAbility(info, params, width);
    this.GetToolTipFormatAndDataInternal_ClassRestriction(info, params, width);
  }

  /**
   * When the base type has a class limit other than "None", adds a centred, auto-positioned line
   * with the translated "[CLASS_RESTRICTION_<LIMIT>]" text. An empty translation adds nothing.
   */
  protected void GetToolTipFormatAndDataInternal_ClassRestriction(ToolTipInfo info, 
      final EquippableItemToolTipParams params, int width) {
    String text = null;
    if(ItemConfiguration.BASETYPE_CLASS_LIMITS.containsKey(this.baseType)) {
      String limit = ItemConfiguration.BASETYPE_CLASS_LIMITS.get(this.baseType);
      if(!limit.equals("None")) {
        text = cTextSystem.translate_text(String.format("[CLASS_RESTRICTION_%s]", limit.toUpperCase()));
      }
      if(text != null && !"".equals(text)) {
        TooltipHelpers.AddFormattedHelpBlock(info, 0, "auto",
          "font_tooltip", "center", "vcenter", text);
      }
    }
  }
  
  /**
   * Custom items use the weapon layout: action power at width/6 and damage at 4·width/6, e.g. x 53
   * and 213 for width 320. The damage includes params.weaponBonusDamage, but the item whose name
   * is "[ITEM_CUSTOM_BULLFIGHTERSCAPE]" shows 0.
   */
  protected void GetToolTipFormatAndDataInternal_Custom(ToolTipInfo info, final EquippableItemToolTipParams params, int width) {
    //Action & Damage
    int y = 110 - 11;
    
    TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[WEAPON_SECTION]"));
    
    y += 11;
    
    TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
    
    y += 6;
    y += 30;
    
    int ap = this.GetActionPower();
    int dmg = this.GetDamageBase();
    
    dmg += params.weaponBonusDamage;
    
    // Compares the modifier-adjusted name, ignoring case, so this case depends on GetName
    // returning that exact key.
    if(this.GetName().equalsIgnoreCase("[ITEM_CUSTOM_BULLFIGHTERSCAPE]")) {
      dmg = 0;
    }
    
    int x = (int)Math.floor(width / 6);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
        "font_uitext", "left", "vcenter", String.valueOf(ap));
    
    // width * 4 is evaluated before the division, so 320 gives 1280 / 6 = 213 rather than 320 / 6
    // * 4 = 212.
    x = (int)Math.floor(width * 4 / 6);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_damage");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
        "font_uitext", "left", "vcenter", String.valueOf(dmg));
    
    this.GetToolTipFormatAndDataInternal_SpecialAbility(info, params, width);
    this.GetToolTipFormatAndDataInternal_ClassRestriction(info, params, width);
  }

  /**
   * The jewellery section stacks a tooltip-effects block, with each effect 30 below the previous
   * one, above an ability block placed from wherever y ended. Example with two tooltip effects:
   * title at 99, bar at 110, lines at 140 and 170, y becomes 205, and the ability title lands at
   * 194. With none, y stays 110 and the ability title lands at 99.
   */
  protected void GetToolTipFormatAndDataInternal_Jewellery(ToolTipInfo info, 
      final EquippableItemToolTipParams params, int width) {
    int y = 110;
    
    ArrayList<MagicalEffect> jewelleryEffects = this.EnumerateTooltipEffects();
    
    if(jewelleryEffects != null && jewelleryEffects.size() > 0) {
      //Jewellery Effects
      
      y -= 11;
      TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[JEWELLERY_SECTION]"));
      
      y += 11;
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      for(MagicalEffect mod : jewelleryEffects) {
        y += 30;
        TooltipHelpers.AddFormattedHelpBlock(info,
            0, y,
          "font_uitext", "center", "vcenter", mod.categoryName);
      }
      
      y += 35;
    }
    
    ArrayList<MagicalEffect> effects = this.EnumerateMagicalEffects();
    
    // The ability lines use "auto" placement rather than explicit y values, so they follow
    // whatever blocks came before them.
    if(effects != null && effects.size() > 0) {
      //Special Ability
      y = y - 5 - 6;
      TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[ABILITY_SECTION]"));
      
      y += 11;
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      for(MagicalEffect mod : effects) {
        TooltipHelpers.AddFormattedHelpBlock(info,
          0, "auto",
          "font_uitext", "center", "vcenter", mod.categoryName);
      }
      
    }
  }
  
  /**
   * Picks the potion subtype in the order poison, health, mana, accelerant. Three-column rows sit
   * at width/10, 4/10 and 7/10 (32, 128 and 224 for width 320), and two-column rows at width/6 and
   * 4/6. A potion of none of these subtypes gets no stats row but still gets abilities and the
   * class restriction.
   */
  protected void GetToolTipFormatAndDataInternal_Potion(ToolTipInfo info, 
      final EquippableItemToolTipParams params, int width) {
    //Action & Damage
    int y = 110 - 11;
    
    if(this.IsPoison()) {
      TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[POISON_SECTION]"));
      
      y += 11;
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      y += 6;
      y += 30;
      
      int ap = this.GetActionPower();
      // For poisons the activation value goes under the damage icon and the activation turns under
      // the time icon.
      int dmg = this.GetActivationValue();
      int time = this.GetActivationTurns();
      
      int x = (int)Math.floor(width / 10);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(ap));
      
      x = (int)Math.floor(width * 4 / 10);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_spellpopup_time");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(time));
      
      x = (int)Math.floor(width * 7 / 10);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_damage");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(dmg));
    }
    else if(this.IsHealthPotion()) {
      TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[POTION]"));
      
      y += 11;
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      y += 6;
      y += 30;
      
      int ap = this.GetActionPower();
      int dmg = this.GetActivationValue();
      
      int x = (int)Math.floor(width / 6);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(ap));
      
      x = (int)Math.floor(width * 4 / 6);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_life");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(dmg));
    }
    else if(this.IsManaPotion()) {
      TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[POTION]"));
      
      y += 11;
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      y += 6;
      y += 30;
      
      int ap = this.GetActionPower();
      int dmg = this.GetActivationValue();
      
      int x = (int)Math.floor(width / 6);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(ap));
      
      x = (int)Math.floor(width * 4 / 6);
      // The mana icon comes from the modifiers through GetBonusIcon, so it falls back to
      // "img_missing" if none supplies one.
      TooltipHelpers.AddIcon(info, x, y, 32, 32, this.GetBonusIcon());
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(dmg));
    }
    else if(this.IsManaAccelerant()) {
      TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[POTION]"));
      
      y += 11;
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      y += 6;
      y += 30;
      
      int ap = this.GetActionPower();
      int dmg = this.GetActivationValue();
      int time = this.GetActivationTurns();
      
      int x = (int)Math.floor(width / 10);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(ap));
      
      x = (int)Math.floor(width * 4 / 10);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_spellpopup_time");
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(time));
      
      x = (int)Math.floor(width * 7 / 10);
      TooltipHelpers.AddIcon(info, x, y, 32, 32, this.GetBonusIcon());
      TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
          "font_uitext", "left", "vcenter", String.valueOf(dmg));
    }
    
    this.GetToolTipFormatAndDataInternal_SpecialAbility(info, params, width);
    this.GetToolTipFormatAndDataInternal_ClassRestriction(info, params, width);
  }
  
  /**
   * The shield section shows action power, the active defense y in the time column, and the active
   * defense x plus params.shieldBonusDefense under the defense icon. GetToolTipFormatAndData
   * always passes a zero shield bonus, so only WithParams callers can raise that figure.
   */
  protected void GetToolTipFormatAndDataInternal_Shield(ToolTipInfo info, 
      final EquippableItemToolTipParams params, int width) {
    //Action, Turns & Defense
    int y = 110 - 11;
    
    TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[SHIELD_SECTION]"));
    
    y += 11;
    
    TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
    
    y += 6;
    y += 30;
    
    int ap = this.GetActionPower();
    
    Vector2 actualDefence = this.GetActiveDefenseBonus();
    
    int x = (int)Math.floor(width / 10);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
      "font_uitext", "left", "vcenter", String.valueOf(ap));
    
    x = (int)Math.floor(width * 4 / 10);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_spellpopup_time");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
      "font_uitext", "left", "vcenter", String.valueOf(actualDefence.y));
    
    x = (int)Math.floor(width * 7 / 10);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_defense");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
      "font_uitext", "left", "vcenter", String.valueOf(actualDefence.x + params.shieldBonusDefense));
    
    this.GetToolTipFormatAndDataInternal_SpecialAbility(info, params, width);
    this.GetToolTipFormatAndDataInternal_ClassRestriction(info, params, width);
  }
  
  /**
   * When there are magical effects, adds the ability title and bar at a fixed y of 180, then one
   * auto-positioned centred line per effect showing its categoryName. EnumerateMagicalEffects
   * never returns null, so the size check is enough.
   */
  protected void GetToolTipFormatAndDataInternal_SpecialAbility(ToolTipInfo info, 
      final EquippableItemToolTipParams params, int width) {
    ArrayList<MagicalEffect> mods = this.EnumerateMagicalEffects();
    if(mods.size() > 0) {
      //Special Ability
      int y = 180;
      
      TooltipHelpers.AddTitleWithoutOffset(info, y, "font_uitext", cTextSystem.translate_text("[ABILITY_SECTION]"));
      
      TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
      
      for(MagicalEffect mod : mods) {
        TooltipHelpers.AddFormattedHelpBlock(info,
          0, "auto",
          "font_uitext", "center", "vcenter", mod.categoryName);
      }
    }
  }

  /**
   * Weapon stats row: action power at width/6 and damage (base plus params.weaponBonusDamage) at
   * 4·width/6. The named custom cape is forced to show 0 damage, as in the custom section.
   */
  protected void GetToolTipFormatAndDataInternal_Weapon(ToolTipInfo info, 
      final EquippableItemToolTipParams params, int width) {
    //Action & Damage
    int y = 110 - 11;
    
    TooltipHelpers.AddTitle(info, y, "font_uitext", cTextSystem.translate_text("[WEAPON_SECTION]"));
    
    y += 11;
    
    TooltipHelpers.AddIcon(info, 0, y, width, 30, "img_TextBackground_Red");
    
    y += 6;
    y += 30;
    
    int ap = this.GetActionPower();
    int dmg = this.GetDamageBase();
    
    dmg += params.weaponBonusDamage;
    
    if(this.GetName().equalsIgnoreCase("[ITEM_CUSTOM_BULLFIGHTERSCAPE]")) {
      dmg = 0;
    }
    
    int x = (int)Math.floor(width / 6);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_action");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
      "font_uitext", "left", "vcenter", String.valueOf(ap));
    
    x = (int)Math.floor(width * 4 / 6);
    TooltipHelpers.AddIcon(info, x, y, 32, 32, "img_popup_damage");
    TooltipHelpers.AddTextBlock(info, x + 32 + 4, y - 3, 64, 32,
      "font_uitext", "left", "vcenter", String.valueOf(dmg));
    
    this.GetToolTipFormatAndDataInternal_SpecialAbility(info, params, width);
    this.GetToolTipFormatAndDataInternal_ClassRestriction(info, params, width);
  }

  /**
   * Lets callers supply tooltip values without a Hero; this overload shows the sell price because
   * show_gold is false.
   */
  public ToolTipInfo GetToolTipFormatAndDataWithParams(EquippableItemToolTipParams params,
      final boolean append_separator) {
    return GetToolTipFormatAndDataInternal(params, append_separator, false);
  }
  
  public ToolTipInfo GetToolTipFormatAndDataWithParams(EquippableItemToolTipParams params,
      final boolean append_separator, boolean show_gold) {
    return GetToolTipFormatAndDataInternal(params, append_separator, show_gold);
  }
  
  /**
   * The type label is built by ItemNameStitching from this item.
   */
  public String GetType() {
    return ItemNameStitching.GetItemType(this);
  }
  
  @Override
  public String GetUnique() {
    return this.unique;
  }
  
  /**
   * Weapon critical bonus chained from 0 through every modifier, carried as a short.
   */
  public int GetWeaponCriticalBonus() {
    short bonus = 0;
    
    if(this.modifiers == null) {
      bonus = 0;
    }
    else {
      for(ItemMod itemModifier : this.modifiers) {
        bonus = itemModifier.MutateWeaponCriticalBonus(bonus);
      }
    }
    
    return bonus;
  }
  
  /**
   * Sets the properties and replaces any existing modifiers with four built from enum names, in
   * this order: "BaseType<base>", "Race<race>", "Rarity<rarity>" and "<race>Rarity<rarity>". Every
   * chained getter folds them in that order. E.g. Dagger, Standard, Normal gives BaseTypeDagger,
   * RaceStandard, RarityNormal and StandardRarityNormal. A name with no ItemModClass constant
   * makes valueOf throw IllegalArgumentException.
   */
  public void InitItem(Items.ITEM_BASE_TYPES baseType, Items.ITEM_RACES race, Items.ITEM_RARITY rarity) {
    this.baseType = baseType;
    this.race = race;
    this.rarity = rarity;
    
    this.modifiers = new ArrayList<ItemMod>();
    
    ItemMod mod = new ItemMod(ItemMod.ItemModClass.valueOf(String.format("BaseType%s", baseType.toString())));
    this.modifiers.add(mod);
    
    mod = new ItemMod(ItemMod.ItemModClass.valueOf(String.format("Race%s", race.toString())));
    this.modifiers.add(mod);
    
    mod = new ItemMod(ItemMod.ItemModClass.valueOf(String.format("Rarity%s", rarity.toString())));
    this.modifiers.add(mod);
    
    mod = new ItemMod(ItemMod.ItemModClass.valueOf(String.format("%sRarity%s", race.toString(), rarity.toString())));
    this.modifiers.add(mod);
    
    // Each modifier gets a back reference to this item once the list is complete.
    for(ItemMod itemModifier : this.modifiers) {
      itemModifier.myItem = this;
    }
  }
  
  /**
   * Unique items are forced to Custom, Standard and Normal, which makes IsLootable false and
   * selects the Normal overlay. Their only modifier is "Custom<unique>", and a name without a
   * matching constant throws from valueOf.
   */
  public void InitUniqueItem(String unique) {
    this.baseType = Items.ITEM_BASE_TYPES.Custom;
    this.race = Items.ITEM_RACES.Standard;
    this.rarity = Items.ITEM_RARITY.Normal;
    
    this.unique = unique;
    
    this.modifiers = new ArrayList<ItemMod>();
    
    ItemMod mod = new ItemMod(ItemMod.ItemModClass.valueOf(String.format("Custom%s", unique)));
    this.modifiers.add(mod);
    
    for(ItemMod itemModifier : this.modifiers) {
      itemModifier.myItem = this;
    }
  }
  
  @Override
  public boolean IsAmulet() {
    return Items.ITEM_BASE_TYPES_AMULETS.contains(this.baseType);
  }
  
  @Override
  public boolean IsArmour() {
    return Items.ITEM_BASE_TYPES_ARMOURS.contains(this.baseType);
  }
  
  /**
   * Weapons, shields and potions count as in-hand, which routes them to the hand-slot actions in
   * GetEquipCommands.
   */
  @Override
  public boolean IsCarriedInHand() {
    return (this.IsWeapon() || this.IsShield() || this.IsPotion());
  }
  
  /**
   * Defaults to false; only a modifier can mark the item as custom.
   */
  @Override
  public boolean IsCustomItem() {
    return (Boolean)this.ApplyModifiers(ModifierMethods.IsCustomItem, false);
  }
  
  /**
   * With no slot limit for the base type, or an empty or null limit, the main hand is allowed.
   * "main", "either" and "both" also allow it, and any other value, e.g. "off", forbids it.
   */
  @Override
  public boolean IsEquippableInMainHand() {
    boolean result = true;
    
    Items.ITEM_BASE_TYPES baseType = this.GetBaseType();
    
    String limit = "";
    if(ItemConfiguration.BASETYPE_SLOT_LIMITS.containsKey(baseType)) {
      limit = ItemConfiguration.BASETYPE_SLOT_LIMITS.get(baseType);
    }
    
    if(limit != null && !"".equals(limit)) {
      if(limit.equals("main") || limit.equals("either") || limit.equals("both")) {
      }
      else {
        result = false;
      }
    }
    
    return result;
  }
  
  /**
   * Mirrors IsEquippableInMainHand, with "off" instead of "main" among the values that allow the
   * slot.
   */
  @Override
  public boolean IsEquippableInOffHand() {
    boolean result = true;
    
    Items.ITEM_BASE_TYPES baseType = this.GetBaseType();
    
    String limit = "";
    if(ItemConfiguration.BASETYPE_SLOT_LIMITS.containsKey(baseType)) {
      limit = ItemConfiguration.BASETYPE_SLOT_LIMITS.get(baseType);
    }
    
    if(limit != null && !"".equals(limit)) {
      if(limit.equals("off") || limit.equals("either") || limit.equals("both")) {
      }
      else {
        result = false;
      }
    }
    
    return result;
  }
  
  @Override
  public boolean IsHealthPotion() {
    return Items.ITEM_BASE_TYPES_HEALTHPOTIONS.contains(this.baseType);
  }
  
  @Override
  public boolean IsHelm() {
    return Items.ITEM_BASE_TYPES_HELMS.contains(this.baseType);
  }
  
  @Override
  public boolean IsJewellery() {
    return Items.ITEM_BASE_TYPES_JEWELLERY.contains(this.baseType);
  }
  
  /**
   * Only the Custom base type is excluded, which hides the price in tooltips and the value lines
   * in DebugPrint.
   */
  @Override
  public boolean IsLootable() {
    return !(this.GetBaseType() == Items.ITEM_BASE_TYPES.Custom);
  }
  
  @Override
  public boolean IsManaAccelerant() {
    return Items.ITEM_BASE_TYPES_MANAACCELERANTS.contains(this.baseType);
  }
  
  @Override
  public boolean IsManaPotion() {
    return Items.ITEM_BASE_TYPES_MANAPOTIONS.contains(this.baseType);
  }
  
  @Override
  public boolean IsNecklace() {
    return Items.ITEM_BASE_TYPES_NECKLACES.contains(this.baseType);
  }
  
  @Override
  public boolean IsPendant() {
    return Items.ITEM_BASE_TYPES_PENDANTS.contains(this.baseType);
  }
  
  @Override
  public boolean IsPoison() {
    return Items.ITEM_BASE_TYPES_POISONS.contains(this.baseType);
  }
  
  @Override
  public boolean IsPotion() {
    return Items.ITEM_BASE_TYPES_POTIONS.contains(this.baseType);
  }
  
  @Override
  public boolean IsShield() {
    return Items.ITEM_BASE_TYPES_SHIELDS.contains(this.baseType);
  }
  
  @Override
  public boolean IsShoes() {
    return Items.ITEM_BASE_TYPES_BOOTS.contains(this.baseType);
  }
  
  /**
   * When the base type has a non-empty slot limit, only "both" makes the item two-handed and the
   * modifiers are not asked. Without one, the modifiers decide, starting from false.
   */
  @Override
  public boolean IsTwoHanded() {
    boolean result = false;
    
    Items.ITEM_BASE_TYPES baseType = this.GetBaseType();
    
    String limit = "";
    if(ItemConfiguration.BASETYPE_SLOT_LIMITS.containsKey(baseType)) {
      limit = ItemConfiguration.BASETYPE_SLOT_LIMITS.get(baseType);
    }
    
    if(limit != null && !"".equals(limit)) {
      if(limit.equals("both")) {
        result = true;
      }
    }
    else {
      result = (Boolean)this.ApplyModifiers(ModifierMethods.IsTwoHanded, false);
    }
    
    return result;
  }
  
  /**
   * Needs the hero's power to be strictly greater than the action power; e.g. power 3 against a
   * cost of 3 gives false.
   */
  @Override
  public boolean IsUseable(HeroState hero) {
    return (hero.power > this.GetActionPower());
  }
  
  /**
   * Membership in the weapon base-type set is only the default, and any modifier may flip it
   * either way.
   */
  @Override
  public boolean IsWeapon() {
    
    return (Boolean)this.ApplyModifiers(ModifierMethods.IsWeapon, Items.ITEM_BASE_TYPES_WEAPONS.contains(this.baseType));
  }
  
  /**
   * Writes the base type, race, rarity and unique as strings, in the order Deserialize reads them.
   * The modifiers are not written because Deserialize rebuilds them from these four values.
   */
  public void Serialize(SaveGame saveGame) {
    // Serialize all properties.
    try {
      saveGame.Write(this.baseType.toString());
      saveGame.Write(this.race.toString());
      saveGame.Write(this.rarity.toString());
      saveGame.Write(this.unique);
      
      // Note : The item should be reinitialized via deserialization.
    } catch (IOException e) {
      // Write errors are passed on to the caller as unchecked exceptions.
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Carries the hero-derived numbers the tooltip layout uses, so a tooltip can be built from plain
   * values through GetToolTipFormatAndDataWithParams.
   */
  public static class EquippableItemToolTipParams {
    public String heroClass = null;
    
    public int weaponBonusDamage = 0;
    public int shieldBonusDefense = 0;
    
    public EquippableItemToolTipParams() {
      
    }
  }

}
