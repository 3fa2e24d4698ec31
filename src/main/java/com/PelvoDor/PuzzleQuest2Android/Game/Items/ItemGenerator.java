/*
 * Builds random equippable items from the limits in an ItemSlotInfo. RandomEquippableItem settles
 * base type, race and rarity one at a time. Each is either forced by a string or drawn by weight
 * from candidates whose configured level range contains the slot level. Base-type candidates are
 * also filtered by class and slot. Candidate maps hold enum-to-weight entries from
 * ItemConfiguration and go to ProbabilityTable for the weighted draw. An item is built through
 * GameObjectManager only when all three parts resolve; other helpers give fixed-table rarity
 * strings and a level jitter.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ItemSlotInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items.ITEM_BASE_TYPES;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items.ITEM_RACES;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items.ITEM_RARITY;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

public class ItemGenerator
  {
  ///////////////////////////////////////////
  // CONSTANTS
  ///////////////////////////////////////////

  // level variance for item randomization
  static final int LEVEL_VAR = 2;

  /**
   * Wildcard value: RandomEquippableItem turns a "*" base type, race or rarity (any case) into
   * null, so that part is drawn at random instead of forced.
   */
  static final String all = "*";

  /**
   * Built from the lower-cased BASETYPE_SLOT_LIMITS strings through valueOf, so every slot string
   * in the configuration must match one of these constants or GetBaseTypes_Slot throws.
   */
  enum equipType
    {
    either,
    both,
    main,
    off,
    armour, 
    helm,
    boots,
    misc,
    }

  /**
   * The level test is inclusive at both ends, with limits.x as the minimum and limits.y as the
   * maximum; the value stored for each key is its weight for a later ProbabilityTable draw.
   */
  public static HashMap<ITEM_BASE_TYPES, Integer> GetBaseTypeCandidates(ItemSlotInfo sInfo)
    {
    HashMap<ITEM_BASE_TYPES, Integer> candidates = new HashMap<ITEM_BASE_TYPES, Integer>();
    // select all base types compatible with level
    for (ITEM_BASE_TYPES baseType : ItemConfiguration.BASETYPE_LEVEL_LIMITS.keySet())
      {
      Vector2 limits =      ItemConfiguration.BASETYPE_LEVEL_LIMITS.get(baseType);
      // Example: limits (5,10) keep a base type for levels 5 through 10; level 11 drops it.
      if (limits.x <= sInfo.Level && limits.y >= sInfo.Level)
        {
        Integer p = ItemConfiguration.BASETYPE_PROBABILITIES.get(baseType);
        candidates.put(baseType, p);
        }
      }

    // check for class and slot restrictions
    if (sInfo.Class != null && !"".equals(sInfo.Class))
      GetBaseTypes_Class(sInfo, candidates);
    if (sInfo.Slot != null && !"".equals(sInfo.Slot))
      GetBaseTypes_Slot(sInfo, candidates);

    return candidates;
    }

  /**
   * Removes, in place, every candidate whose configured class is not "None" and differs from
   * sInfo.Class; the comparison is exact and case-sensitive.
   */
  protected static void GetBaseTypes_Class(ItemSlotInfo sInfo, HashMap<ITEM_BASE_TYPES, Integer> candidates)
    {
    // check for restrictions
    Set<ITEM_BASE_TYPES> baseTypes = candidates.keySet();
    // Keys are collected first and removed after the loop, because removing from the map while
    // iterating its keySet would throw ConcurrentModificationException.
    Vector<ITEM_BASE_TYPES> toRemove = new Vector<ITEM_BASE_TYPES>();
    for (ITEM_BASE_TYPES b : baseTypes)
      {
      String classType = ItemConfiguration.BASETYPE_CLASS_LIMITS.get(b);
      if (!classType.equals("None"))
        {
        // 1) check class compatibility
        if (!sInfo.Class.equals(classType))
          toRemove.add(b);
        }
      }
    for (int i = 0; i < toRemove.size(); ++i)
      {
      candidates.remove(toRemove.elementAt(i));
      }
    toRemove.clear();
    }

  /**
   * Removes, in place, candidates whose configured slot type does not fit sInfo.Slot. Armour types
   * are kept for any slot. A requested "either" slot accepts main, off, either and both types, and
   * "main" accepts main, either and both. Example: slot "off" keeps off and either types but drops
   * main and both.
   */
  protected static void GetBaseTypes_Slot(ItemSlotInfo sInfo, HashMap<ITEM_BASE_TYPES, Integer> candidates)
    {
    // check for restrictions
    Set<ITEM_BASE_TYPES> baseTypes = candidates.keySet();
    Vector<ITEM_BASE_TYPES> toRemove = new Vector<ITEM_BASE_TYPES>();

    for (ITEM_BASE_TYPES b : baseTypes)
      {
      String slotType = ItemConfiguration.BASETYPE_SLOT_LIMITS.get(b);

      // 1) check slot compatibility
      equipType st = equipType.valueOf(slotType.toLowerCase());

      switch (st)
        {
        case armour:
          {
          if (!sInfo.Slot.equals("armour"))
            {
            // just allow any 
            }
          break;
          }
        case helm:
          {
          if (!sInfo.Slot.equals("helm"))
            toRemove.add(b);
          break;
          }
        case misc:
          {
          if (!sInfo.Slot.equals("misc"))
            toRemove.add(b);
          break;
          }
        case main:
          {
          if (!sInfo.Slot.equals("main") && !sInfo.Slot.equals("either"))
            toRemove.add(b);
          break;
          }
        case off:
          {
          if (!sInfo.Slot.equals("off") && !sInfo.Slot.equals("either"))
            toRemove.add(b);
          break;
          }
        case boots:
          {
          if (!sInfo.Slot.equals("boots"))
            toRemove.add(b);
          break;
          }
        case either:
          {
          if (!sInfo.Slot.equals("off") && !sInfo.Slot.equals("main") && !sInfo.Slot.equals("either"))
            toRemove.add(b);
          break;
          }
        case both:
          {
          if (!sInfo.Slot.equals("both") && !sInfo.Slot.equals("main") && !sInfo.Slot.equals("either"))
            toRemove.add(b);
          break;
          }
        }
      }
    for (int i = 0; i < toRemove.size(); ++i)
      {
      candidates.remove(toRemove.elementAt(i));
      }
    }

  /**
   * Passes the range level±LEVEL_VAR to Global.Random, clamped below at 1 and above at 51; for
   * example, level 1 gives 1..3 and level 50 gives 48..51.
   */
  public static int GetItemLevelWithVariance(int level)
    {
    return Global.Random(Math.max(level - LEVEL_VAR, 1), Math.min(level + LEVEL_VAR, 51));
    }

  /**
   * Same inclusive level filter as for base types, but races have no class or slot filtering.
   */
  public static HashMap<ITEM_RACES, Integer> GetRaceCandidates(ItemSlotInfo sInfo)
    {
    HashMap<ITEM_RACES, Integer> candidates = new HashMap<ITEM_RACES, Integer>();
    for (ITEM_RACES iRace : ItemConfiguration.RACE_LEVEL_LIMITS.keySet())
      {
      Vector2 limits = ItemConfiguration.RACE_LEVEL_LIMITS.get(iRace);
      if (limits.x <= sInfo.Level && limits.y >= sInfo.Level)
        {
        Integer p = ItemConfiguration.RACE_PROBABILITIES.get(iRace);
        candidates.put(iRace, p);
        }
      }
    return candidates;
    }

  public static HashMap<ITEM_RARITY, Integer> GetRarityCandidates(ItemSlotInfo sInfo)
    {
    // rarities do not have classes/slots 
    HashMap<ITEM_RARITY, Integer> candidates = new HashMap<ITEM_RARITY, Integer>();
    // select all rarities compatible with level
    for (ITEM_RARITY iRarity : ItemConfiguration.RARITY_LEVEL_LIMITS.keySet())
      {
      Vector2 limits = ItemConfiguration.RARITY_LEVEL_LIMITS.get(iRarity);
      if (limits.x <= sInfo.Level && limits.y >= sInfo.Level)
        {
        Integer p = ItemConfiguration.RARITY_PROBABILITIES.get(iRarity);
        candidates.put(iRarity, p);
        }
      }
    return candidates;
    }

  // 75% for normal items, 20% for magical, 4% for master, 0.9% for renowned items, and 0.1% for legendary items
  public static String NormalRandomRarity()
    {
    // Each band's width out of 10000 gives its share; for example, 9500 up to 9900 is 400 values,
    // the 4% for Master.
    int rand = Global.Random(10000);
    String Rarity = "";
    if (rand < 7500)
      {
      Rarity = ITEM_RARITY.Normal.toString();
      }
    else if (rand < 9500)
      {
      Rarity = ITEM_RARITY.Magical.toString();
      }
    else if (rand < 9900)
      {
      Rarity = ITEM_RARITY.Master.toString();
      }
    else if (rand < 9990)
      {
      Rarity = ITEM_RARITY.Renowned.toString();
      }
    else
      {
      Rarity = ITEM_RARITY.Legendary.toString();
      }
    return Rarity;
    }

  /**
   * A null, empty or "*" constraint means that part is drawn at random for sInfo.Level. Otherwise
   * the string forces it, and a base-type string may also be a "$" table name. Returns null when
   * any part fails to resolve.
   */
  public static EquippableItem RandomEquippableItem(ItemSlotInfo sInfo)
    {
    /////////////////////////////////////////////////
    // determine parameters from constraints
    /////////////////////////////////////////////////
    int level = sInfo.Level;
    String baseType = sInfo.BaseType;
    if (all.equalsIgnoreCase(baseType))
      baseType = null;
    String race = sInfo.Race;
    if (all.equalsIgnoreCase(race))
      race = null;
    String rarity = sInfo.Rarity;
    if (all.equalsIgnoreCase(rarity))
      rarity = null;

    // base type 
    // cases: base type is forced, or picked from the candidates available at level with slot and class limits

    ITEM_BASE_TYPES b = null;
    // The non-empty check matters because ResolveBaseType(String, ...) reads charAt(0).
    if (baseType != null && !"".equalsIgnoreCase(baseType))
      {
      b = ResolveBaseType(baseType, sInfo);
      }
    else
      {
      HashMap<ITEM_BASE_TYPES, Integer> candidates = GetBaseTypeCandidates(sInfo);
      b = ResolveBaseType(candidates, sInfo);
      }

    ITEM_RACES r = null;
    if (race != null && !"".equalsIgnoreCase(race))
      {
      r = ResolveRace(race);
      }
    else
      {
      HashMap<ITEM_RACES, Integer> rCandidates = GetRaceCandidates(sInfo);
      r = ResolveRace(rCandidates);
      }

    // rarity 
    ITEM_RARITY rar = null;
    if (rarity != null && !"".equalsIgnoreCase(rarity))
      {
      // Besides a rarity name, the forced string may be "RareChestRandom", which ResolveRarity
      // turns into a weighted draw.
      rar = ResolveRarity(rarity, level);
      }
    else
      {
      HashMap<ITEM_RARITY, Integer> rarCandidates = GetRarityCandidates(sInfo);
      rar = ResolveRarity(rarCandidates, level);
      }

    /////////////////////////////////////////////
    // allocate and return item
    /////////////////////////////////////////////
    EquippableItem newItem = null;
    // A missing base type, race or rarity leaves newItem null, so callers must handle a null
    // result.
    if (b != null && !"".equalsIgnoreCase(b.toString()) && r != null && rar != null && !"".equalsIgnoreCase(rar.toString()))
      {
      // The cast assumes GameObjectManager returns an EquippableItem for the ITEQ type.
      newItem = (EquippableItem) GameObjectManager.Construct(GameObjectType.ITEQ);
      newItem.InitItem(b, r, rar);
      }
    return newItem;
    }

  public static Item RandomEquippableItemWithLevelVariance(ItemSlotInfo sInfo)
    {
    // Writes the jittered level back into the caller's sInfo, so the object keeps the new level,
    // and a second call jitters from it again.
    sInfo.Level = GetItemLevelWithVariance(sInfo.Level);

    return RandomEquippableItem(sInfo);
    }

  // 50% for magical items,25% for master items, 15% for renowned, and 10% for legendary items
  public static String RareChestRandomRarity()
    {
    // Bands out of 100: 0–49 Magical, 50–74 Master, 75–89 Renowned, 90–99 Legendary; Normal is
    // never returned.
    int rand = Global.Random(100);
    String Rarity;
    if (rand < 50)
      {
      Rarity = ITEM_RARITY.Magical.toString();
      }
    else if (rand < 75)
      {
      Rarity = ITEM_RARITY.Master.toString();
      }
    else if (rand < 90)
      {
      Rarity = ITEM_RARITY.Renowned.toString();
      }
    else
      {
      Rarity = ITEM_RARITY.Legendary.toString();
      }

    return Rarity;
    }

  // cases for base type: single base type, $table
  public static ITEM_BASE_TYPES ResolveBaseType(String baseType, ItemSlotInfo sInfo)
    {
    HashMap<ITEM_BASE_TYPES, Integer> candidates = new HashMap<ITEM_BASE_TYPES, Integer>();
    ITEM_BASE_TYPES b = null;
    // A leading '$' names an item table. Its base types are filtered by level, then passed to the
    // candidate overload, which also applies the class and slot filters.
    if (baseType.charAt(0) == '$')
      {
      java.util.List<ITEM_BASE_TYPES> bTypes = Items.GetItemTable(new String(baseType.substring(1)));
      for (ITEM_BASE_TYPES baseT : bTypes)
        {
        Vector2 limits = ItemConfiguration.BASETYPE_LEVEL_LIMITS.get(baseT);
        if (limits.x <= sInfo.Level && limits.y >= sInfo.Level)
          {
          Integer p = ItemConfiguration.BASETYPE_PROBABILITIES.get(baseT);
          candidates.put(baseT, p);
          }
        }
      b = ResolveBaseType(candidates, sInfo);
      }
    else
      {
      try
        {
        // valueOf is case-sensitive; an unknown name is logged and leaves b null, which makes
        // RandomEquippableItem return null.
        b = ITEM_BASE_TYPES.valueOf(baseType);
        }
      catch (Exception e)
        {
        b = null;
        Global.WRITELINE("EXCEPTION: base type: %s does not convert to ITEM_BASE_TYPE", baseType);
        }

      Vector2 limits;
      if (b != null)
        {
        limits = ItemConfiguration.BASETYPE_LEVEL_LIMITS.get(b);
        // A forced base type outside its level range is still returned; the mismatch is only
        // logged.
        if (!(limits.x <= sInfo.Level) || !(limits.y >= sInfo.Level))
          Global.WRITELINE("WARNING: Forced generation of too low-level or high-level item a base type: %s", baseType);
        }
      }
    return b;
    }

  /**
   * Changes the caller's map in place through the class and slot filters. If nothing remains it
   * returns null without drawing; otherwise the remaining weights are normalised into a
   * ProbabilityTable.
   */
  public static ITEM_BASE_TYPES ResolveBaseType(HashMap<ITEM_BASE_TYPES, Integer> candidates, ItemSlotInfo sInfo)
    {
    // check for class and slot restrictions
    if (sInfo.Class != null && !"".equals(sInfo.Class))
      GetBaseTypes_Class(sInfo, candidates);
    if (sInfo.Slot != null && !"".equals(sInfo.Slot))
      GetBaseTypes_Slot(sInfo, candidates);
    ITEM_BASE_TYPES b = null;
    if (candidates.size() > 0)
      {
      // normalize and randomize
      ProbabilityTable<ITEM_BASE_TYPES> baseTypeProbs = new ProbabilityTable<ITEM_BASE_TYPES>(candidates);
      b = baseTypeProbs.RandomItem();
      }
    return b;
    }

  // cases for race: single race
  public static ITEM_RACES ResolveRace(String race)
    {
    ITEM_RACES r = null;
    try
      {
      r = ITEM_RACES.valueOf(race);
      }
    catch (Exception e)
      {
      r = null;
      Global.WRITELINE("EXCEPTION: race %s is not an ITEM_RACE", race);
      }

    return r;
    }

  /**
   * Draws from the given map as it is, with no class or slot filtering and no check for an empty
   * map.
   */
  public static ITEM_RACES ResolveRace(HashMap<ITEM_RACES, Integer> rCandidates)
    {
    // normalize and randomize
    ProbabilityTable<ITEM_RACES> raceProbs = new ProbabilityTable<ITEM_RACES>(rCandidates);
    ITEM_RACES r = raceProbs.RandomItem();

    return r;
    }

  // cases for rarity: RareChestRandom, enumerated single rarity
  public static ITEM_RARITY ResolveRarity(String rarity, int level)
    {
    ITEM_RARITY rar;
    // Keeps only the rarities allowed at this level, but replaces their weights with the
    // rare-chest weights from RARITY_RARECHEST_PROBABILITIES.
    if (rarity.equals("RareChestRandom"))
      {
      // A fresh ItemSlotInfo built from the level alone is enough, since the rarity filter looks
      // only at Level.
      HashMap<ITEM_RARITY, Integer> rarCandidates = GetRarityCandidates(new ItemSlotInfo(level));
      Set<ITEM_RARITY> keys = rarCandidates.keySet();
      for (ITEM_RARITY r : keys)
        {
        Integer p = ItemConfiguration.RARITY_RARECHEST_PROBABILITIES.get(r);
        // Putting a new value for a key that already exists does not change the map's structure,
        // so it is allowed while iterating the keySet.
        rarCandidates.put(r, p);
        }
      if (rarCandidates.size() > 0)
        {
        // normalize and randomize
        ProbabilityTable<ITEM_RARITY> rarityProbs = new ProbabilityTable<ITEM_RARITY>(rarCandidates);
        rar = rarityProbs.RandomItem();
        }
      else
        {
        rar = null;
        }
      }
    else
      {
      rar = null;
      try
        {
        // A name that does not match exactly is logged and gives null, so the item is not created.
        rar = ITEM_RARITY.valueOf(rarity);
        }
      catch (Exception e)
        {
        rar = null;
        Global.WRITELINE("EXCEPTION: rarity: %s does not convert to ITEM_RARITY", rarity);
        }
      }

    return rar;
    }

  public static ITEM_RARITY ResolveRarity(HashMap<ITEM_RARITY, Integer> rarCandidates, int level)
    {
    ITEM_RARITY rar;
    // An empty map, with no rarity allowed at the level, gives null instead of a draw.
    if (rarCandidates.size() > 0)
      {
      // normalize and randomize
      ProbabilityTable<ITEM_RARITY> rarityProbs = new ProbabilityTable<ITEM_RARITY>(rarCandidates);
      rar = rarityProbs.RandomItem();
      }
    else
      {
      rar = null;
      }
    return rar;
    }
  }
