/*
 * Abstract base for game items: a game object that also receives events, where most queries return
 * a neutral default (false, 0, null or an empty string) and subclasses override what applies to
 * them. Equippability and trade status come from the protected flags, which stay false unless a
 * subclass sets them. IsLootable is the one predicate that defaults to true.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public abstract class Item extends GameObject implements EventReceiver {

	// SAGE BASE ITEM VARIABLES.
	protected boolean IS_EQUIPPABLE = false;
	protected boolean IS_TRADE = false;
	/**
	 * Separate from IS_EQUIPPABLE, which is what IsEquippable reports.
	 */
	public int equippable=-1; //-1 is undefined
	
	protected Item(ClassID x)
	{
		super(x);
	}
	
	/**
	 * Returns an empty string rather than null by default.
	 */
	public String GetUnique() {
		return "";
	}
	public void DebugPrint(Hero H)
	{
	}
	/**
	 * Returns null unless overridden, so a caller must check before using tool-tip data from an
	 * item.
	 */
	public ToolTipInfo GetToolTipFormatAndData(Hero hero, boolean with_format, boolean with_player_data)
	{
		return null;
	}

	/**
	 * HandleEvent and MutateEvent ignore every event unless a subclass overrides them.
	 */
	public void HandleEvent(GameEvent event)
	{
		
	}
	public void MutateEvent(GameEvent event) {}
	
	public Items.ITEM_BASE_TYPES GetBaseType()
	{
		return null;
	}
	/**
	 * The suppression stops the IDE suggesting these be made static, which would keep subclasses
	 * from overriding them.
	 */
	@SuppressWarnings("static-method")
	public int GetGoldValue()
	{
		return 0;
	}

	@SuppressWarnings("static-method")
	public String GetIconAsset()
	{
		return null;
	}

	@SuppressWarnings("static-method")
	public String GetIconOverlayAsset()
	{
		return null;
	}

	@SuppressWarnings("static-method")
	public boolean IsLootable()
	{
		// Every item counts as lootable unless a subclass returns false.
		return true;
	}

	@SuppressWarnings("static-method")
	public boolean IsEquippable()
	{
		
		// Reads the protected flag, false unless a subclass sets it.
		return this.IS_EQUIPPABLE;
	}

	@SuppressWarnings("static-method")
	public boolean IsTrade()
	{
		
		return this.IS_TRADE;
	}

	@SuppressWarnings("static-method")
	public boolean CanClassEquip(String character_class_name)
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public boolean IsUseable(HeroState hero)
	{
		return false;
	}
	
	@SuppressWarnings("static-method")
	public boolean IsUsableOnlyInStealth()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public int GetActionPower()
	{
		return 0;
	}

	@SuppressWarnings("static-method")
	public String GetActivationSound()
	{
		return null;
	}


	@SuppressWarnings("static-method")
	public boolean IsCustomItem()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public int GetSellValue()
	{
		return 0;
	}
	
	@SuppressWarnings("static-method")
	public boolean IsHealthPotion()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public boolean IsManaPotion()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public boolean IsManaAccelerant()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public boolean IsPoison()
	{
		return false;
	}

	/**
	 * The hand-slot queries all default to false, so an item fits no hand and is not two-handed
	 * until a subclass says otherwise.
	 */
	@SuppressWarnings("static-method")
	public boolean IsEquippableInMainHand()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public boolean IsEquippableInOffHand()
	{
		return false;
	}
	
	@SuppressWarnings("static-method")
	public boolean IsTwoHanded()
	{
		return false;
	}

	@SuppressWarnings("static-method")
	public boolean IsCarriedInHand()
	{
		return false;
	}
	
	@SuppressWarnings("static-method")
	public boolean IsStealthy()
	{
		return false;
	}
	
	/**
	 * GetName, GetRarity and GetRace return null by default, as GetBaseType does, so callers must
	 * handle null.
	 */
	public String GetName()
	{
			return null;
	}
	
	public Items.ITEM_RARITY GetRarity()
	{
		return null;
	}
	
	public Items.ITEM_RACES GetRace()
	{
		return null;
	}
	
	@SuppressWarnings("static-method")
	public boolean IsPotion()
	{
		return false;
	}
	/**
	 * The category checks default to false; a subclass overrides only those that describe it.
	 */
	public boolean IsWeapon()
	{
		return false;
	}
	public boolean IsArmour()
	{
		return false;
	}
	
	public boolean IsShield()
	{
		return false;
	}

	public boolean IsHelm()
	{
		return false;
	}
	
	public boolean IsJewellery()
	{
		return false;
	}
	public boolean IsAmulet()
	{
		return false;
	}
	public boolean IsNecklace()
	{
		return false;
	}
	public boolean IsPendant()
	{
		return false;
	}
	public boolean IsShoes()
	{
		return false;
	}


}
