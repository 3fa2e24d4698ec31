package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Modifier attached to an equippable item. Holds the tooltip effect listing and the
 * getters and mutators that read the modifier's encoded values from its method table.
 */
public class ItemMod {

  //******************************************************
  // MEMBER VARIABLES
  //******************************************************

  private ItemModClass myClass;

  // Methods to use regarding the Mod class
  private HashMap<ItemModMethod, Short> myMethods;

  // Item it is attached to
  public EquippableItem myItem;

  //******************************************************
  // ITEM MOD METHODS ENUM
  //******************************************************

  public enum ItemModGetBonusIconString {
    img_status_healing,
    img_gem_blue_40,
    img_gem_black_40,
    img_gem_green_40,
    img_gem_yellow_40,
    img_gem_red_40;

    /**
     * The values() array is cached once, because each values() call returns a fresh copy.
     */
    private static ItemModGetBonusIconString[] values = values();

    // Gets the value from the ID of the enum value
    public static ItemModGetBonusIconString GetValue(int aID)
    {
      // There is no range check, so an ID outside 0 to 5 throws ArrayIndexOutOfBoundsException.
      return values[aID];
    }

    /**
     * The cast to short is lossless because the enum has only six constants.
     */
    public short Ordinal()
    {
      return (short)super.ordinal();
    }
  } // ItemModGetBonusIconString

  //******************************************************
  // ITEM MOD UTILITIES
  //******************************************************

  // Enumerates the tooltip effects from the mod
  public void EnumerateTooltipEffects(ArrayList<MagicalEffect> aTooltipEffects)
  {
    // Mod classes without a case here add no tooltip lines. Effects are appended in a fixed order
    // and never replace what is already in the list.
    switch(myClass)
    {
      case BaseTypeArcaneNecklace:
      {
        int RedMax = myItem.GetMaxManaBuff(GemType.Red);
        int YellowMax = myItem.GetMaxManaBuff(GemType.Yellow);
        int BlueMax = myItem.GetMaxManaBuff(GemType.Blue);
        int GreenMax = myItem.GetMaxManaBuff(GemType.Green);
        int BlackMax = myItem.GetMaxManaBuff(GemType.Black);

        // Only positive amounts are listed, so zero and negative buffs produce no tooltip line.
        if(RedMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          // Gems map to stats in this order: Red to strength, Yellow to agility, Blue to
          // intelligence, Green to stamina, Black to morale. The translated text must contain
          // exactly one integer placeholder for the amount.
          effect.categoryName = String.format(cTextSystem.translate_text("[STRENGTH_MAXMANAEFFECT]"), RedMax);
          aTooltipEffects.add(effect);
        }
        if(YellowMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[AGILITY_MAXMANAEFFECT]"), YellowMax);
          aTooltipEffects.add(effect);
        }
        if(BlueMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[INTELLIGENCE_MAXMANAEFFECT]"), BlueMax);
          aTooltipEffects.add(effect);
        }
        if(GreenMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STAMINA_MAXMANAEFFECT]"), GreenMax);
          aTooltipEffects.add(effect);
        }
        if(BlackMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[MORALE_MAXMANAEFFECT]"), BlackMax);
          aTooltipEffects.add(effect);
        }
      }
      break;
      case BaseTypeLuminousNecklace:
      {
        int RedStart = myItem.GetStartingManaBuff(GemType.Red);
        int YellowStart = myItem.GetStartingManaBuff(GemType.Yellow);
        int BlueStart = myItem.GetStartingManaBuff(GemType.Blue);
        int GreenStart = myItem.GetStartingManaBuff(GemType.Green);
        int BlackStart = myItem.GetStartingManaBuff(GemType.Black);
        // Power mana has no stat name and is shown with the starting-action text.
        int PowerStart = myItem.GetStartingManaBuff(GemType.Power);

        if(RedStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STRENGTH_STARTMANAEFFECT]"), RedStart);
          aTooltipEffects.add(effect);
        }
        if(YellowStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[AGILITY_STARTMANAEFFECT]"), YellowStart);
          aTooltipEffects.add(effect);
        }
        if(BlueStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[INTELLIGENCE_STARTMANAEFFECT]"), BlueStart);
          aTooltipEffects.add(effect);
        }
        if (GreenStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STAMINA_STARTMANAEFFECT]"), GreenStart);
          aTooltipEffects.add(effect);
        }
        if (BlackStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[MORALE_STARTMANAEFFECT]"), BlackStart);
          aTooltipEffects.add(effect);
        }
        if (PowerStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_STARTING_ACTION]"), PowerStart);
          aTooltipEffects.add(effect);
        }
      }
      break;
      case BaseTypeStatRing:
      {
        int StrengthBuff = myItem.GetStatBuff(BaseStat.Strength);
        int AgilityBuff = myItem.GetStatBuff(BaseStat.Agility);
        int IntelligenceBuff = myItem.GetStatBuff(BaseStat.Intelligence);
        int StaminaBuff = myItem.GetStatBuff(BaseStat.Stamina);
        int MoraleBuff = myItem.GetStatBuff(BaseStat.Morale);

        if(StrengthBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          // A buff of 3 renders as "+3 " followed by the translated stat name.
          effect.categoryName = String.format("+%d %s", StrengthBuff, cTextSystem.translate_text("[STRENGTH]"));
          aTooltipEffects.add(effect);
        }
        if(AgilityBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", AgilityBuff, cTextSystem.translate_text("[AGILITY]"));
          aTooltipEffects.add(effect);
        }
        if(IntelligenceBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", IntelligenceBuff, cTextSystem.translate_text("[INTELLIGENCE]"));
          aTooltipEffects.add(effect);
        }
        if(StaminaBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", StaminaBuff, cTextSystem.translate_text("[STAMINA]"));
          aTooltipEffects.add(effect);
        }
        if(MoraleBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", MoraleBuff, cTextSystem.translate_text("[MORALE]"));
          aTooltipEffects.add(effect);
        }
      }
      break;
    } // END switch(myClass)
  }

  //******************************************************
  // ITEM MOD METHODS
  //******************************************************

  public ItemModGetActivationAnimationString GetActivationAnimation(ItemModGetActivationAnimationString aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetActivationAnimation))
    {
      // The stored short is used directly as an index into the animation enum, with no flag check.
      short Value = myMethods.get(ItemModMethod.GetActivationAnimation);
      return ItemModGetActivationAnimationString.GetValue(Value);
    }

    return aDefault;
  }

  public String GetActivationSound(String aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetActivationSound))
    {
      short Value = myMethods.get(ItemModMethod.GetActivationSound);
      return ItemModGetActivationSoundString.GetValue((short)Value).toString();
    }

    return aDefault;
  }

  public short GetAgilityBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetAgilityBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetAgilityBuff);
      if(PerformFlagChecks(Value))
      {
        // Only the low byte is added, so the bonus is an unsigned 0 to 255 and the high byte never
        // reaches the sum. For example, 0x0105 adds 5. The += on a short narrows silently if the
        // total passes 32767.
        aValue += (Value & 0x00FF);  // Assume 8-bit data size
      }
    }

    return aValue;
  }

  public String GetBonusIcon(String aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetBonusIcon))
    {
      // The stored Short is unboxed and widened to the int index expected by GetValue.
      String ReturnString = ItemModGetBonusIconString.GetValue(myMethods.get(ItemModMethod.GetBonusIcon)).toString();
      if(ReturnString != null)
      {
        aDefault = ReturnString;
      }
    }

    return aDefault;
  }

  public short GetIntelligenceBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetIntelligenceBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetIntelligenceBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetMaxBlackManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxBlackManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxBlackManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetMaxBlueManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxBlueManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxBlueManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetMaxGreenManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxGreenManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxGreenManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetMaxRedManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxRedManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxRedManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetMaxYellowManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxYellowManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxYellowManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetMoraleBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMoraleBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMoraleBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public String GetName(String aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetName))
    {
      short Value = myMethods.get(ItemModMethod.GetName);
      String ReturnString = ItemModGetNameString.GetValue(Value).toString();

      if(ReturnString != null)
      {
        // The enum name is wrapped in brackets to form the text key. For example, a name X is
        // looked up as "[X]".
        aDefault = cTextSystem.translate_text(String.format("[%s]", ReturnString));
      }
    }

    return aDefault;
  }

  public short GetStaminaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStaminaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStaminaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetStartingBlackManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingBlackManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingBlackManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetStartingBlueManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingBlueManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingBlueManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetStartingGreenManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingGreenManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingGreenManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetStartingPowerManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingPowerManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingPowerManaBuff);
      // Short.MAX_VALUE is a sentinel checked before PerformFlagChecks, so it never goes through
      // the flag checks. It adds the item's action power instead of a byte-sized amount.
      if(Value == Short.MAX_VALUE)  // Special case; add the item's action power
      {
        aValue += myItem.GetActionPower();
      }
      else if(PerformFlagChecks(Value))
      {
        // High bit set: multiply instead of add
        if((Value & 0x8000) != 0)
        {
          // The high bit makes the short negative. The factor is still only the low byte, so
          // 0x8003 triples aValue, and a low byte of 0 zeroes it. Compound assignment narrows back
          // to short without any overflow check.
          aValue *= (Value & 0x00FF);
        }
        else
        {
          aValue += (Value & 0x00FF);
        }
      }
    }

    return aValue;
  }

  public short GetStartingRedManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingRedManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingRedManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetStartingYellowManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingYellowManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingYellowManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public short GetStrengthBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStrengthBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStrengthBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  public boolean IsCustomItem(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsCustomItem))
    {
      // Any nonzero stored value counts as true. The default is returned only when the method is
      // absent from the map.
      short value = myMethods.get(ItemModMethod.IsCustomItem);
      return (value != 0);
    }

    return aDefault;
  }

  public boolean IsLootable(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsLootable))
    {
      short value = myMethods.get(ItemModMethod.IsLootable);
      return (value != 0);
    }

    return aDefault;
  }

  public boolean IsTwoHanded(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsTwoHanded))
    {
      short value = myMethods.get(ItemModMethod.IsTwoHanded);
      return (value != 0);
    }

    return aDefault;
  }

  public boolean IsWeapon(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsWeapon))
    {
      short value = myMethods.get(ItemModMethod.IsWeapon);
      return (value != 0);
    }

    return aDefault;
  }

  public short MutateActionPowerBase(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateActionPowerBase))
    {
      short value = myMethods.get(ItemModMethod.MutateActionPowerBase);
      // The low byte is reinterpreted as a signed byte, so 0x0005 adds 5 and 0x00FE adds -2. This
      // is the only mutator here that can subtract through its low byte.
      if(PerformFlagChecks(value))
      {
        // Low byte is a signed delta
        aValue += (byte)(value & 0x00FF);
      }
    }

    return aValue;
  }

  public short MutateActivationTurns(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateActivationTurns))
    {
      short value = myMethods.get(ItemModMethod.MutateActivationTurns);
      if(PerformFlagChecks(value))
      {
        // The low byte is unsigned here, so turns can only grow, by 0 to 255.
        aValue += (value & 0x00FF);
      }
    }

    return aValue;
  }

  public short MutateActivationValue(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateActivationValue))
    {
      // There is no flag check and no masking, so the whole stored short is added. The result
      // wraps on overflow through the cast.
      return (short)(myMethods.get(ItemModMethod.MutateActivationValue) + aValue);
    }

    return aValue;
  }

  public Vector2 MutateActiveDefenseBonus(Vector2 aValue)
  {
    // This is the only accessor that tolerates myMethods being null. Every other method
    // dereferences it directly.
    if(myMethods != null && myMethods.containsKey(ItemModMethod.MutateActiveDefenseBonus))
    {
      short V = myMethods.get(ItemModMethod.MutateActiveDefenseBonus);
      // Zero and any stored value with the high bit set (negative as a short) are ignored.
      // PerformFlagChecks is not used here. For example, 0x0302 adds 3 to x and 2 to y.
      if(V > 0)
      {
        // High byte adds to x, low byte adds to y
        aValue.x += (V & 0xFF00) >> 8;
        aValue.y += (V & 0x00FF);
      }
    }

    return aValue;
  }

  public short MutateAttackBonus(short aValue)
  {
    if(!myMethods.containsKey(ItemModMethod.MutateAttackBonus))
    {
      return aValue;
    }

    // The stored short is added in full rather than masked to its low byte. The sum is cast back
    // to short, so it wraps past 32767.
    if(PerformFlagChecks(aValue))
    {
      aValue = (short)(aValue + myMethods.get(ItemModMethod.MutateAttackBonus));
    }

    return aValue;
  }

  public int MutateBlockingEffectivenessBonus(int aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateBlockingEffectivenessBonus))
    {
      short value = myMethods.get(ItemModMethod.MutateBlockingEffectivenessBonus);
      if(PerformFlagChecks(value))
      {
        // The result is an int, but the stored value is still a short masked to its low byte, so
        // the bonus stays in 0 to 255.
        aValue += (value & 0x00FF);
      }
    }

    return aValue;
  }

  public short MutateDamageBase(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateDamageBase))
    {
      short value = myMethods.get(ItemModMethod.MutateDamageBase);
      // Low-byte values 254 and 255 are reserved as overrides that replace aValue rather than add
      // to it. The additive range is therefore 0 to 253.
      if(PerformFlagChecks(value))
      {
        // Set to infinite damage
        if((value & 0x00FF) == 255)
        {
          aValue = 9999;
        }
        else if ((value & 0x00FF) == 254) // Set to max damage (1 hit kill)
        {
          aValue = 999;
        }
        else
        {
          aValue += (value & 0x00FF);
        }
      }
    }

    return aValue;
  }
}
