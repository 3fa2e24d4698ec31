/*
 * Plain data holder for a hero: name, class, level, ratings or base attributes, portrait, equipped
 * item slots and spell lists. Each of the three constructors fills a different subset, and any
 * field a constructor does not take keeps its Java default, null for references and 0 for ints.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class HeroInfo
{
    /**
     * Sets identity, level, ratings and portrait only; every slot and spell array stays null and
     * the five attributes stay 0.
     */
    public HeroInfo( String Name, String Class, String ClassID, int Level, int AttackRating, int DefenseRating, String Portrait )
    {
        this.Name = Name;
        this.Class = Class;
        this.ClassID = ClassID;
        this.Level = Level;
        this.AttackRating = AttackRating;
        this.DefenseRating = DefenseRating;
        this.Portrait = Portrait;
    }

    /**
     * Adds the two weapon slots and both spell arrays; armor, helm, boots and equipment slots stay
     * null and the attributes stay 0.
     */
    public HeroInfo( String Name, String Class, String ClassID, int Level, int AttackRating, int DefenseRating, String Portrait,
        ItemSlotInfo PrimaryWeaponSlot, ItemSlotInfo SecondaryWeaponSlot, String[] KnownSpells, String[] ActiveSpells )
    {
        this.Name = Name;
        this.Class = Class;
        this.ClassID = ClassID;
        this.Level = Level;
        this.AttackRating = AttackRating;
        this.DefenseRating = DefenseRating;
        this.Portrait = Portrait;
        this.PrimaryWeaponSlot = PrimaryWeaponSlot;
        this.SecondaryWeaponSlot = SecondaryWeaponSlot;
        this.KnownSpells = KnownSpells;
        this.ActiveSpells = ActiveSpells;
    }

    /**
     * Takes the five attributes instead of ratings, so AttackRating and DefenseRating stay 0 here.
     */
    public HeroInfo( String Name, String Class, String ClassID, int Level, int intelligence, int strength, int morale, int stamina, int agility, String Portrait,
        ItemSlotInfo PrimaryWeaponSlot, ItemSlotInfo SecondaryWeaponSlot, ItemSlotInfo ArmorSlot, ItemSlotInfo HelmSlot,
        ItemSlotInfo BootsSlot, ItemSlotInfo EquipmentSlot, String[] KnownSpells, String[] ActiveSpells )
    {
        this.Name = Name;
        this.Class = Class;
        this.ClassID = ClassID;
        this.Level = Level;
        this.Intelligence = intelligence;
        this.Strength = strength;
        this.Morale = morale;
        this.Stamina = stamina;
        this.Agility = agility;
        this.Portrait = Portrait;
        this.PrimaryWeaponSlot = PrimaryWeaponSlot;
        this.SecondaryWeaponSlot = SecondaryWeaponSlot;
        this.ArmorSlot = ArmorSlot;
        this.HelmSlot = HelmSlot;
        this.BootsSlot = BootsSlot;
        this.EquipmentSlot = EquipmentSlot;
        this.KnownSpells = KnownSpells;
        this.ActiveSpells = ActiveSpells;
    }

    public String Name;
    public String Class;
    public String ClassID;
    public int Level;
    public int AttackRating;
    public int DefenseRating;
    public String Portrait;

    /**
     * Slot objects are stored by reference, so changes made through the caller's ItemSlotInfo show
     * up here too.
     */
    public ItemSlotInfo PrimaryWeaponSlot;
    public ItemSlotInfo SecondaryWeaponSlot;
    public ItemSlotInfo ArmorSlot;
    public ItemSlotInfo HelmSlot;
    public ItemSlotInfo BootsSlot;
    public ItemSlotInfo EquipmentSlot;
    /**
     * Both arrays are the caller's own array objects, not copies; editing an element on either
     * side changes it for both.
     */
    public String[] KnownSpells;
    public String[] ActiveSpells;

    public int Intelligence;

    public int Strength;

    public int Morale;

    public int Stamina;

    public int Agility;
}
