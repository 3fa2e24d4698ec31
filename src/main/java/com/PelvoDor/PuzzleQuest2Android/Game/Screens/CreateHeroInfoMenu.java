/*
 * Fills and shows a detail panel for one hero class and gender, and lets the player flip between
 * its specifics and stats groups. SetupAndOpen reads the class definition from Heroes and the
 * starting stats from StatsConstants, writes them into the panel's widgets, and only then opens
 * it. The shown field tracks which group is visible and is reset to specifics on open;
 * SwitchGroups plays the matching animation. Closing plays the create hero menu's info_in
 * animation, the counterpart of the info_out animation that menu starts when it opens this panel.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ClassStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.StatsConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class CreateHeroInfoMenu extends Menu
{
	/**
	 * Either "specifics" or "stats"; SwitchGroups does nothing for any other value, so both
	 * strings must match exactly.
	 */
	protected String shown;

	protected String heroClass;


	public CreateHeroInfoMenu() {
		Initialize("Assets\\Screens\\CreateHeroInfoMenu.xml");
		Parse();
	}

	@Override
	public MessageStatus OnButton(long nControlID, short nMouseX, short nMouseY) {
		// Handle our own buttons, pass the rest on to the super class.
		if (nControlID == get_widget_id(this, "butt_okay")) {
			SCREENS.Close(SCREENS.MenuLabel.CREATE_HERO_INFO);
		} else if (nControlID == get_widget_id(this, "butt_switch")) {
			SwitchGroups();
		} else {
			return super.OnButton(nControlID, nMouseX, nMouseY);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnClose() {
		// Play the create hero menu's info_in animation.
		SCREENS.CreateHeroMenu().StartAnimation("info_in");

		return super.OnClose();
	} 

	@Override
	public MessageStatus OnKey(long nChar) {

		// The back button closes the panel, but the key is still passed on to the base menu.
		if (nChar == SageInterface.BACK_BUTTON)
		{
			Close();
		}

		return super.OnKey(nChar);
	}

	// Show the specifics on open.
	@Override
	public MessageStatus OnOpen() {
		shown = "specifics";

		hide_widget(this, "grp_gamepad");
		activate_widget(this, "grp_buttons");

		return super.OnOpen();
	}

	/**
	 * strHeroClass must be known to both Heroes and StatsConstants. gender is a single letter,
	 * e.g. ("Assassin", "M") gives img_sprite_assassinM.
	 */
	public void SetupAndOpen(String strHeroClass, String gender) {
		HeroDef hero = Heroes.Get(strHeroClass);

		// The heading is a localisation tag, e.g. "WarMage" gives [CLASS_WARMAGE].
		set_text(this, "str_heading", String.format("[CLASS_%s]", strHeroClass.toUpperCase()));

		// Set the icon image.
		set_init_image(this, "icon_sprite_image", String.format("img_sprite_%s%s", strHeroClass.toLowerCase(), gender.toUpperCase()));
		// Both stat icons are built from the lowercased stat names in the hero definition.
		set_init_image(this, "icon_stat1", String.format("img_levelup_%s", hero.primaryStat.toLowerCase()));
		set_init_image(this, "icon_stat2", String.format("img_levelup_%s", hero.secondaryStat.toLowerCase()));

		// Set the specifics.
		set_text(this, "str_specificdetail1_data", String.valueOf(hero.startData.health));
		set_text(this, "str_specificdetail2_data", String.valueOf(hero.hitPointsPerLevel));
		// Only the first starting spell is shown, as a [<ID>_NAME] tag, so the class must start
		// with at least one spell.
		set_text(this, "str_specificdetail3_data", String.format("[%s_NAME]", SPELLS.Get(hero.startData.spells[0]).ID()));
		// The mana shown is the red gem's starting maximum.
		set_text(this, "str_specificdetail4_data", String.valueOf(hero.startData.maxMana.get(GemType.Red)));
		set_text(this, "str_specificdetail5_data", "");

		// Set the summary.
		set_text(this, "str_summarydetail1", String.format("[%s_DESC]", strHeroClass.toUpperCase()));
		set_text(this, "str_summarydetail2", String.format("[%s_DESC_EXTRA]", strHeroClass.toUpperCase()));

		// Set the stats.
		ClassStat cStats = StatsConstants.ClassBonusTable(strHeroClass);
		set_text(this, "str_statsdetail1_data", String.valueOf(cStats.Start.Strength));
		set_text(this, "str_statsdetail2_data", String.valueOf(cStats.Start.Agility));
		set_text(this, "str_statsdetail3_data", String.valueOf(cStats.Start.Intelligence));
		set_text(this, "str_statsdetail4_data", String.valueOf(cStats.Start.Stamina));
		set_text(this, "str_statsdetail5_data", String.valueOf(cStats.Start.Morale));

		Open();
	}

	protected void SwitchGroups() {
		// From specifics it plays switchtostats and records stats; from stats it does the reverse.
		if (shown.equals("specifics")) {
			StartAnimation("switchtostats");
			shown = "stats";
		} else if (shown.equals("stats")) {
			StartAnimation("switchtospecifics");
			shown = "specifics";
		}
	}
}
