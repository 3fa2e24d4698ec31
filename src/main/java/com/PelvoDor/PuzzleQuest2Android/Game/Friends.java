/*
 * A fixed lookup that builds a fresh Friend record for one of five companion names, filling its
 * display name, icon and portrait asset, localization tags and the spell it grants.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

public class Friends {

	public static Friend Get(String name) {
		Friend friend = null;
		// Matching ignores case because the input is lowercased, so "BREK" and "brek" both reach
		// this branch; a null name throws NullPointerException.
		if(name.toLowerCase().equals("brek"))
		{
			friend = new Friend();
			friend.name = "Brek";
			// Icon and portrait use the same asset for every friend.
			friend.icon = "img_spell_damage";
			friend.portrait = "img_spell_damage";
			friend.texttag = "[BREK_NAME]";
			friend.desctag = "[BREK_DESC]";
			friend.spell = "LightningBolt";
		}
		else if(name.toLowerCase().equals("jarrumblackstone"))
		{
			friend = new Friend();
			friend.name = "JarrumBlackstone";
			friend.icon = "img_spell_dispel";
			friend.portrait = "img_spell_dispel";
			friend.texttag = "[JARRUMBLACKSTONE_NAME]";
			friend.desctag = "[JARRUMBLACKSTONE_DESC]";
			friend.spell = "Calm";
		}
		else if(name.toLowerCase().equals("laurella"))
		{
			friend = new Friend();
			friend.name = "Laurella";
			friend.icon = "img_status_enhancement";
			friend.portrait = "img_status_enhancement";
			friend.texttag = "[LAURELLA_NAME]";
			friend.desctag = "[LAURELLA_DESC]";
			friend.spell = "Luck";
		}
		else if(name.toLowerCase().equals("raltheia"))
		{
			friend = new Friend();
			friend.name = "Raltheia";
			friend.icon = "img_spell_damage";
			friend.portrait = "img_spell_damage";
			friend.texttag = "[RALTHEIA_NAME]";
			friend.desctag = "[RALTHEIA_DESC]";
			friend.spell = "Smite";
		}
		else if(name.toLowerCase().equals("rhan"))
		{
			friend = new Friend();
			friend.name = "Rhan";
			friend.icon = "img_spell_gem_destroy";
			friend.portrait = "img_spell_gem_destroy";
			friend.texttag = "[RHAN_NAME]";
			friend.desctag = "[RHAN_DESC]";
			friend.spell = "Besiege";
		}
		// Stays null when no branch matches, so callers must handle an unknown name.
		return friend;
	}
	
}
