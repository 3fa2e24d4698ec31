/*
 * Builds status effects by name, lays out their tooltip, groups live effects by name and sends
 * on-screen pings. GetStatusEffectToolTip makes two passes over the list. The first finds one
 * shared width from the longest translated name. The second stacks one block per effect, made of a
 * title over a purple bar, a clock icon with the turn count, and a description. Each block starts
 * below the last one. GroupStatusEffects and Ping only read the effects they are given and keep no
 * state of their own.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.PingStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StatusEffects
{
	/**Make sure all items have the same height.*/
	static final int HEADING_Y = 0;
	/**
	 * Offsets are measured from the top of each effect's block, and PAGE_Y is the base height of a
	 * block.
	 */
	static final int TURNS_Y = 29;
	static final int DESC_Y = 50;
	final static int PAGE_Y = 90;
	
	/**
	 * This is the narrowest the tooltip can be; otherwise the width is the longest name plus
	 * DEFAULT_EXTRA_WIDTH.
	 */
	static final int	DEFAULT_WIDTH = 168;
    static final int DEFAULT_EXTRA_WIDTH = 10;
    
    public static StatusEffect CreateStatusEffect(String sid)
	{
		
		// The lookup key is "StatusEffects." plus sid, and the cast throws if the object found is
		// not a StatusEffect.
		return (StatusEffect) Global.require(String.format("StatusEffects.%s", sid));
	}

	//heading          
	//turns (icon) description 	
	public static ToolTipInfo GetStatusEffectToolTip(ArrayList<StatusEffect> effects) 
	{
		ToolTipInfo tooltipinfo = new ToolTipInfo();
		int len=0;
		// With a 200-wide name the width becomes 210, but with a 100-wide name it stays 168.
		int maxwidth = DEFAULT_WIDTH;			

		for(final StatusEffect effect: effects)
		{
			len = cTextSystem.GetTextLength("font_uitext", cTextSystem.translate_text(effect.prettyName));
			maxwidth = Math.max(maxwidth, len+ DEFAULT_EXTRA_WIDTH);	  
		}

		int yoffset=0;		
		for(int c=0; c< effects.size();++c)
		{
			StatusEffect effect = effects.get(c);

			TooltipHelpers.AddTitleWithoutOffset(tooltipinfo, yoffset + HEADING_Y, "font_uitext", cTextSystem.translate_text(effect.prettyName));			
			TooltipHelpers.AddIcon(tooltipinfo, 0, yoffset + HEADING_Y+4, maxwidth, 19, "img_TextBackground_Purple");
			
			int turns = effect.turnsLeft;
			String sturns;
			// Shown turns are halved and rounded up, so 5 turns left shows 3, and 999 or more
			// shows the unlimited text instead.
			if (turns < 999)
				sturns = String.valueOf((int)Math.ceil((turns/2.0)));
			else
				sturns = cTextSystem.translate_text("[UNLIMITED_TURNS]");

			// The icon sits 40 left of centre and the count 3 left of it, so at width 168 they go
			// at x 44 and x 81.
			TooltipHelpers.AddIcon(tooltipinfo,  (int)Math.floor(maxwidth/2.0)-40, yoffset + TURNS_Y, 20, 20, "img_spellpopup_time");
			TooltipHelpers.AddFormattedHelpBlock(tooltipinfo, (int)(Math.floor(maxwidth/2.0)-3), yoffset + TURNS_Y , "font_uitext", "left", "vcenter", sturns);
			   
			String desc = cTextSystem.translate_text(String.format("[%s_DESC]", effect.NameOverride().toUpperCase()));
			
			if (desc.equalsIgnoreCase("[HEALTHONLYONOWNMATCH_DESC]"))
                //we want the standard desc for this
				desc = "[HEALTHONMATCH_DESC]";

            int len1 = cTextSystem.GetTextLength("font_uitext", desc);
            TooltipHelpers.AddFormattedHelpBlock(tooltipinfo, HEADING_Y,  yoffset + DESC_Y, "font_uitext", "center", "vcenter", desc);

            // Extra lines are estimated from the description's width, so 400 wide at 168 gives 2
            // lines and a block height of 90 + 44 = 134.
            int numlines = (int) Math.floor((float) len1/ (float)maxwidth);
            yoffset += PAGE_Y + (22*numlines);
                
			
		}

		tooltipinfo.format +=  "//";
		tooltipinfo.data += "//";
		return tooltipinfo;

	
	}
	
	//status effects are grouped by name not by associated unique ID
	public static HashMap<String, ArrayList<StatusEffect>> GroupStatusEffects(HashMap<Integer, StatusEffect> effects)
	{
		// Each list follows the map's iteration order, and an empty input gives an empty map.
		HashMap<String, ArrayList<StatusEffect>> returner = new HashMap<String, ArrayList<StatusEffect>>();
		for(Iterator<Map.Entry<Integer, StatusEffect>> itr = effects.entrySet().iterator(); itr.hasNext();)
		{
			Map.Entry<Integer, StatusEffect> pair = itr.next();
			
			//if this is the first instance of the status effect
			if (!returner.containsKey(pair.getValue().name))
				returner.put(pair.getValue().name, new ArrayList<StatusEffect>());
			
			returner.get(pair.getValue().name).add(pair.getValue());
		}
		return returner;
	}
	
	//ping (highlight) a status effect on-screen
	public static void Ping(StatusEffect statuseffect)
	{
		// The message carries the effect's unique id and its target's client, so target must be
		// set.
		final PingStatusEffect msg = (PingStatusEffect) EventManager.Construct(EventManager.EventType.PingStatusEffect);
		msg.id = statuseffect.unique;
		msg.client = statuseffect.target.client;
		EventManager.Send(msg);
	}

}
