package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

/**
 * Builds display names from translated text keys of an item's enum parts.
 */
public class ItemNameStitching
  {
  ///////////////////////////////////////////////////////////////////
  // Converts item Enum parts into string version for display
  // [rarity] [race] [basetype]
  // rarity is left out if Normal, race is left out if Standard
  ///////////////////////////////////////////////////////////////////
  public static String GetItemName(Item invItem)
    {
    String name = "";

    // GetBaseType, GetRace and GetRarity must all be non-null, as each is dereferenced.
    String invBT = invItem.GetBaseType().toString();
    String invRace = invItem.GetRace().toString();
    String invRar = invItem.GetRarity().toString();

    // translate all
    String sInvBaseType = cTextSystem.translate_text(String.format("[ITEM_BASE_TYPE_%s]", invBT.toUpperCase()));
    // Keys come from the uppercased enum name; race Standard becomes "[ITEM_RACE_STANDARD]".
    String sInvRace = cTextSystem.translate_text(String.format("[ITEM_RACE_%s]", invRace.toUpperCase()));
    String sInvRarity = cTextSystem.translate_text(String.format("[ITEM_RARITY_%s]", invRar.toUpperCase()));

    // stitch all
    name = sInvBaseType;
    // Tests the untranslated enum names, so they hold in every language. Standard with Normal
    // gives the base type alone.
    if (invRace.equals("Standard"))
      {
      if (!invRar.equals("Normal"))
        {
        name = String.format("%s %s", sInvRarity, sInvBaseType);
        }
      }
    else if (invRar.equals("Normal"))
      {
      name = String.format("%s %s", sInvRace, sInvBaseType);
      }
    else
      {
      name = String.format("%s %s %s", sInvRarity, sInvRace, sInvBaseType);
      }

    return name;
    }
  
  ///////////////////////////////////////////////////////////////////
  // Converts item Enum parts into string version for display
  // [race] [basetype]
  // race is left out if Standard
  ///////////////////////////////////////////////////////////////////
  
  public static String GetItemType(Item invItem)
    {
    String name = "";

    String invBT = invItem.GetBaseType().toString();
    String invRace = invItem.GetRace().toString();

    // translate all
    String sInvBaseType = cTextSystem.translate_text(String.format("[ITEM_BASE_TYPE_%s]", invBT.toUpperCase()));
    String sInvRace = cTextSystem.translate_text(String.format("[ITEM_RACE_%s]", invRace.toUpperCase()));

    // stitch all
    name = sInvBaseType;
    if (invRace.equals("Standard"))
      {
      // if race is standard, don't add race
      }
    else
      {
      name = String.format("%s %s", sInvRace, sInvBaseType);
      }
     
    return name;
    }
  }
