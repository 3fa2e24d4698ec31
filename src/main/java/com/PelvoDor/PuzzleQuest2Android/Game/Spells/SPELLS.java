/*
 * Caches one Spell object for each spell id and builds tooltip layouts from a spell's name, icon,
 * mana costs, effect text and cooldown. Get loads a spell the first time its id is asked for and
 * returns the cached object afterwards, until ResetSpellInstances clears the cache.
 * GetSpellToolTipFormatAndData stacks blocks top to bottom and hands the cost row to AddCosts.
 * That call replaces the tooltip with a copy built from the format and data gathered so far.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import java.util.HashMap;

public class SPELLS {
	
	static final int DEFAULT_EXTRA_WIDTH = 16, DEFAULT_WIDTH = 264;
	
	protected static HashMap<String, Spell> spellInstances = new HashMap<String, Spell>();
	
	public static ToolTipInfo AddCosts(String format, String data, HashMap<GemType, Integer> cost, int startY, int width) {
		
		// The cost row is a 264 px strip centred in the tooltip, with one 50 px slot per mana gem.
		// Example: width 300 gives startX 18, so the first icon is at x 33. Gems with a positive
		// cost show an "on" icon and their number. Gems with no cost or a zero cost show an "off"
		// icon.
		int startX = (width - 264) / 2;
		int x = startX;
		int y = startY;
		
		ToolTipInfo inf = new ToolTipInfo(format, data);
		for (GemType gem : GemType.mana) {
			if (cost.containsKey(gem) && cost.get(gem) > 0) {
				TooltipHelpers.AddTextBlock(inf, x + 35, y+4, 40, 20, "font_uitext", "left", "vcenter", cost.get(gem).toString());
				TooltipHelpers.AddIcon(inf, x + 15, y+4, 20, 20, String.format("img_spellpopup_%s_on", gem.toString().toLowerCase()));
			}
			else {
				TooltipHelpers.AddIcon(inf, x + 15, y+4, 20, 20, String.format("img_spellpopup_%s_off", gem.toString().toLowerCase()));
			}
			x += 50;
		}
		// A purple background the full width of the tooltip is added behind the row.
		TooltipHelpers.AddIcon(inf, 0, y, width, 30, "img_TextBackground_Purple");			
		
		return inf;
	}
	

	public static Spell Get(String id) {
		Spell spell;
		
		if (spellInstances.containsKey(id))
			spell = spellInstances.get(id);
		else {
			// On a cache miss, the spell is built by id and stored, so every later call with that
			// id returns the same object.
			spell = (Spell) Global.require("Spells." + id);
			spellInstances.put(id, spell);
		}
		
		return spell;
	}
	
	public static ToolTipInfo GetSpellToolTipFormatAndData(Spell spell) {

		ToolTipInfo tip = new ToolTipInfo();
		
		// The tooltip is at least 264 px wide, and wider when the translated name plus 16 px of
		// padding needs it.
		int width = Math.max(DEFAULT_WIDTH, cTextSystem.GetTextLength("font_uitext", cTextSystem.translate_text(String.format("[%s_NAME]", spell.ID()))) + DEFAULT_EXTRA_WIDTH);
		
		TooltipHelpers.AddTitle(tip, -6, "font_uitext", cTextSystem.translate_text(String.format("[%s_NAME]", spell.ID())));
		TooltipHelpers.AddIcon(tip, 0, 5, width, 30, "img_TextBackground_Purple");
		TooltipHelpers.AddIcon(tip, "center", 40, 64, 64, spell.Icon() == null || spell.Icon().equals("")? "img_missing" : spell.Icon());
		tip = AddCosts(tip.format, tip.data, spell.Cost(), 115, width);
		
		if (spell.Effects() != null) {
	
			String[] effectsList = spell.Effects();
			int i = 0;
			// Effect tags are read in pairs, a head and its body. Each pair becomes one block with
			// the head followed by the body in grey.
			while (i < effectsList.length) {
					
				String textBlock = "";
				if (i + 1 < effectsList.length) {
					String head, body;
					head = cTextSystem.translate_text(effectsList[i]);
					body = cTextSystem.translate_text(effectsList[i + 1]);
					head = head.replace("%s", "%");
					body = body.replace("%s", "%");
					
					// French puts a space before the colon
					if (cTextSystem.GetInstance().GetLanguage() == cTextSystem.k_nLanguageFrench)
						textBlock = String.format("%s : {150,150,150,255}%s{255,255,255,255}", head, body);				
					else
						textBlock = String.format("%s: {150,150,150,255}%s{255,255,255,255}", head, body);
					
				}
				
				TooltipHelpers.AddFormattedHelpBlock(tip, 0, "auto", "font_tooltip", "center", "vcenter", textBlock);				
				
				i+=2;
			}
			
		}
		
		// Add in cooldown details
		int CooldownLength = spell.Cooldown();
		// The cooldown line is added only for a positive cooldown. The translated template is
		// filled with the number.
		if (CooldownLength > 0) {
			String block = String.format(cTextSystem.translate_text("[COOLDOWN_N]"), CooldownLength);
			TooltipHelpers.AddFormattedHelpBlock(tip, 0, "auto", "font_tooltip", "center", "vcenter", block);
		}
		
        // A non-empty tooltip gets "//" appended to both its format and its data, keeping the two
        // strings in step.
        if (tip.format != null && !tip.format.equals("")) {
          tip.format += "//";
          tip.data += "//";
        }

		return tip;
	}

	public static ToolTipInfo GetSpellToolTipFormatAndData(String spellId) {
		return GetSpellToolTipFormatAndData(Get(spellId));
	}


	public static void ResetSpellInstances() {
		spellInstances.clear();
	}
}
