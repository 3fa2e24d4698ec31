/*
 * Represents a stackable commodity identified by a resource string. SetResource or Fixup looks up
 * that string in TradeItems and stores the result in def. The name, icon, gold value and overlay
 * are all read from def, so one of those calls must run before those getters. Serialize writes the
 * resource and then the stack size, and Deserialize reads them back in the same order and resolves
 * def again. The tooltip builder composes its layout with the TooltipHelpers calls and appends the
 * closing marker at the end.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;

import java.io.IOException;

public class TradeItem extends Item 
{
	/**
	 * The definition is null until SetResource or Fixup resolves it. The getters below dereference
	 * it.
	 */
	protected TradeItemBase def;
	
	public TradeItem()
	{
		super(new ClassID(GameObjectType.ITTR));
		
		resource = "";
		// A new item starts with an empty resource and a stack of one until SetResource or
		// Deserialize fills it in.
		stacksize = 1;
		
		IS_TRADE = true;
	}
	
	@Override
	public String GetName()
	{
		// The translation key is built from the definition id; an id of "IRON" gives the key
		// "[IRON_NAME]".
		return cTextSystem.translate_text(String.format("[%s_NAME]",def.id));
	}
	
	@Override
	public String		GetIconAsset() { return def.icon; }
	@Override
	public int         GetGoldValue(){return def.value;}
	
	
	@Override
	public boolean     IsTrade(){return true;}
	
	public String GetDescriptionTag()
	{
		return String.format("[%s_DESC]", def.id);
	}

	public void SetResource(String _resource)
	{
		resource = _resource;
		
		// Look up the item definition in the trade item database.
		def = TradeItems.Get(resource);

		// CheckData asserts that the lookup found a definition, so an unknown resource is caught
		// at the point where it is assigned.
		CheckData();
	}
	
	public void CheckData()
	{
		Global.SAGE_ASSERT(def != null,"Ack!");
	}
	
	// GetSellValue
	@Override
	public int GetSellValue()
	{
		// The gold value is multiplied by 0.25 and rounded half up, with a minimum of 1. A value
		// of 10 gives 2.5 + 0.5, which floors to 3. A value of 1 gives 0.75, which floors to 0 and
		// is then raised to 1.
		return (int) Math.max(1.0,Math.floor((GetGoldValue() * SELL_MULTIPLIER) + 0.5));
	}
	
	// DebugPrint
	@Override
	public void DebugPrint(Hero hero)
	{
		Global.WRITELINE("Commodity: %s (%s)", resource, stacksize);
	}
	
	// GetToolTipFormatAndData
	@Override
	public ToolTipInfo GetToolTipFormatAndData(Hero hero, boolean is_equipped, boolean is_trade)
	{
		return GetToolTipFormatAndData();
	}
	public ToolTipInfo GetToolTipFormatAndData()
	{
		// This code generates the tooltip.
		ToolTipInfo tooltip_info = new ToolTipInfo();
		int text_width_font_uitext = DEFAULT_WIDTH;
		
		int gold_value = GetSellValue();
		
		String name = this.GetName();
		// This tag is built from the upper-cased resource string, whereas GetDescriptionTag uses
		// the definition id.
		String item_desc_tag = String.format("[ITEM_%s_DESC]", resource.toUpperCase());
		
		// TradeItem Context:
		String trade_item_context = "{210,150,080,255}" + cTextSystem.translate_text("[ITEM_CONTEXT_TRADEITEM]");

		// Adjust text width
		text_width_font_uitext = Math.max(text_width_font_uitext, cTextSystem.GetTextLength("font_uitext", name) + DEFAULT_EXTRA_WIDTH);
		
		//
		// Title
		//------------------------------------------------------------------------------
		
		TooltipHelpers.AddTitle(tooltip_info, 0, "font_uitext", name);
		// The title background uses the width computed above: at least 320, or the name's text
		// length plus 16 if that is larger. A name 350 wide gives 366.
		TooltipHelpers.AddIcon(tooltip_info, 0, 5, text_width_font_uitext, 30, "img_TextBackground_Purple");
		
		//
		// Icon and attributes
		//------------------------------------------------------------------------------
		
		TooltipHelpers.AddIcon(tooltip_info, 13, 40, 64, 64, this.GetIconAsset());
		TooltipHelpers.AddTextBlock(tooltip_info, 90, 38, 180, 32, "font_tooltip", "left", "vcenter", "[TRADEITEM]");
		TooltipHelpers.AddIcon(tooltip_info, 90, 71, 32, 32, "img_levelup_gold");
		// An x of 90 + 30 + 8 = 128 places the gold amount just right of the 32-wide gold icon
		// drawn at x 90.
		TooltipHelpers.AddTextBlock(tooltip_info, 90+30+8, 70, 180, 32, "font_uitext", "left", "vcenter", String.valueOf(gold_value));
		
		//
		// Description
		//------------------------------------------------------------------------------
		
		TooltipHelpers.AddTitle(tooltip_info, 105, "font_uitext", "[DESCRIPTION_SECTION]");
		TooltipHelpers.AddIcon(tooltip_info, 0, 110, text_width_font_uitext, 30, "img_TextBackground_Red");
		TooltipHelpers.AddFormattedHelpBlock(tooltip_info, 0, "auto", "font_tooltip", "center", "vcenter", item_desc_tag);
		TooltipHelpers.AddFormattedHelpBlock(tooltip_info, 0, "auto", "font_tooltip", "center", "vcenter",trade_item_context);
		
		//
		// Done
		//------------------------------------------------------------------------------
		
		// Done
		tooltip_info.format += "//";
		// The format string and the data string each end with the same "//" marker.
		tooltip_info.data += "//";
		return tooltip_info;
	}
	
	public void Serialize(SaveGame save)
	{
		try
		{
			// The write order, resource then stack size, must match the read order in Deserialize.
			save.Write(resource);
			save.Write(stacksize);
		}
		catch(IOException e)
		{
			// Write errors are passed on to the caller as unchecked exceptions.
			throw new RuntimeException(e);
		}
	}
		
	public void Deserialize(SaveGame save)
	{
		try
		{
			// A read error is printed and then swallowed, so the fields can keep their earlier or
			// partly read values.
			resource = save.ReadString();
			stacksize = save.ReadInt();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		// The definition is only looked up again when the resource is non-null and non-empty;
		// otherwise def keeps whatever value it had before.
		if ((resource != null) && (!resource.equals("")))
		{
			SetResource(resource);
		}
	}

	public void Fixup(Object data)
	{
		// Fixup looks up the definition again from the current resource without changing the
		// resource or the stack size.
		def = TradeItems.Get(resource);
		CheckData();
	}
	
	@Override
	public String GetIconOverlayAsset()
	{
		// The overlay comes from the definition, so this getter also needs def to be resolved
		// first.
		return def.iconOverlay;
	}
	
	private static final double SELL_MULTIPLIER = 0.25;
	public static final int MAX_STACK_SIZE = 999;
	
	public static final int DEFAULT_WIDTH = 320;
	public static final int DEFAULT_EXTRA_WIDTH = 16;
	
	public String resource;
	public int stacksize;

}
