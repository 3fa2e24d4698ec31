package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import java.util.HashMap;
import java.util.Map;

public class ItemMod {
    public static Map<ItemModClass, HashMap<ItemModMethod, Short>> ItemModItems;
    
	/*item specific content*/
    HashMap<String,String> HighQualityItems = new HashMap<String,String>()
    {
    	{
    		//add mapping
    		put("img_weapon_axe_low","img_weapon_axe");
    		put("img_weapon_battleaxe_low","img_weapon_battleaxe");
    		put("img_weapon_claymore_low","img_weapon_claymore");
    		put("img_weapon_dagger_low","img_weapon_dagger");
    		put("img_weapon_daikatana_low","img_weapon_daikatana");
    		put("img_weapon_falchion_low","img_weapon_falchion");
    		put("img_weapon_greathammer_low","img_weapon_greathammer");
    		put("img_weapon_greatsword_low","img_weapon_greatsword");
    		put("img_weapon_halberd_low","img_weapon_halberd");
    		put("img_weapon_katana_low","img_weapon_katana");
    		put("img_weapon_longsword_low","img_weapon_longsword");
    		put("img_weapon_mace_low","img_weapon_mace");
    		put("img_weapon_morningstar_low","img_weapon_morningstar");
    		put("img_weapon_rapier_low","img_weapon_rapier");
    		put("img_weapon_scimitar_low","img_weapon_scimitar");
    		put("img_weapon_shortbow_low","img_weapon_shortbow");
    		put("img_weapon_shortsword_low","img_weapon_shortsword");
    	}
    };
    /*end item specific content*/
    
    public ItemMod(ItemModClass myClass)
    {
		this.myClass = myClass;
		// ItemModItems must be filled, with an entry for this class, before EnumerateIcon is
		// called.
		myMethods = ItemModItems.get(myClass);
    }
    
    public EquippableItem myItem;
    private ItemModClass myClass;
    private HashMap<ItemModMethod, Short> myMethods;

	// The upper byte of flags selects item kinds; the check passes if the item matches any selected kind
	private boolean PerformFlagChecks(short flags)
	{
		// A zero upper byte sets no kind limit, so the check passes for any item.
		boolean check = true;
		// Shifting out the lower byte leaves only the kind bits, so flags 0x0305 gives 0x03 and
		// passes for an amulet or an armour.
		short iFlag = (short)((flags >> 8) & (int)0xFF);
		if(iFlag != 0)
		{
			check = false;
			if((iFlag & 0x1) != 0)
				check |= myItem.IsAmulet();
			if((iFlag & 0x2) != 0)
				check |= myItem.IsArmour();
			if((iFlag & 0x4) != 0)
				check |= myItem.IsHelm();
			if((iFlag & 0x8) != 0)
				check |= myItem.IsNecklace();
			if((iFlag & 0x10) != 0)
				check |= myItem.IsPendant();
			if((iFlag & 0x20) != 0)
				check |= myItem.IsPotion();				
		}

		return check;
	}

	public String EnumerateIcon(String strIconName)
	{
		if (myMethods.containsKey(ItemModMethod.EnumerateIcon))
		{
			short iMethod = myMethods.get(ItemModMethod.EnumerateIcon);
			String ModString = (String)ItemModEnumerateIconString.GetValue(iMethod).toString();
			// The value "HighQualityItems" turns on the lookup below, and any other value replaces
			// the icon name outright.
			if(ModString == null || !"HighQualityItems".equals(ModString))
			{
				if(ModString != null)
					strIconName = ModString;
			}
			else
			{
				// Names missing from the map are returned unchanged.
				if(HighQualityItems.containsKey(strIconName))
					strIconName = HighQualityItems.get(strIconName);
			}
			
		}
		return strIconName;
	}
}
