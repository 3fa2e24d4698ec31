/*
 * Runs the level-up screen, where the player picks one of five stat bonuses. SetLevelGainData must
 * run first: it stores the hero and fills in the level and hit-point text, the optional bonus
 * spell from the class's level table, and the five choice rows. A left click on a pad_choiceN
 * widget records that row in selectedItem and enables butt_done. Pressing butt_done applies the
 * stat and spell through AwardSelectedBonus and closes the screen. Hovering a row opens a tooltip
 * previewing points, rank and mana before and after the bonus. OnClose runs the completion
 * callback once and drops the hero reference.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.StatsConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cButton;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;

public class LevelUpMenu extends Menu {

	public static final int SELECTION_OFFSET_X = 308;
	public static final int SELECTION_OFFSET_Y = 326;
	public static final int SELECTION_OFFSET_HEIGHT = 68;
	/**
	 * Cap on the hero's active spell list; a bonus spell beyond this cap is only added to the
	 * known spells.
	 */
	public static final int MAX_SPELLS = 5;
	/**
	 * Number of stat choice rows. Indexes 1..5 match the widget names pad_choiceN and
	 * icon_choiceN_bg, and map to Heroes.STATS_ORDER[index - 1].
	 */
	public static final int MAX_ENTRIES = 5;
	/**
	 * Points added to the chosen stat; the tooltip preview and the "+N" labels use the same value.
	 */
	public static final int STAT_BONUS = 1;
	public static final int DAMAGE_BONUS = 1;
	public static final int MAX_MANA_BONUS = 5;

	protected int lastPopup = -1;

	/**
	 * Builds the tooltip by appending title, background bar, icon and text entries to
	 * tipInfo.format and tipInfo.data through TooltipHelpers, in row order, then closing both
	 * strings with "//". When specialEffect is true, one extra row is inserted and every row below
	 * it moves down by TEXT_VSPACING.
	 */
	public ToolTipInfo GetAttributeToolTipFormatAndData(BaseStat whichStat, boolean specialEffect) {
		ToolTipInfo tipInfo = new ToolTipInfo();
		tipInfo.format = "";
		tipInfo.data = "";

		final int BACKGROUND_WIDTH = 416;
		final int TEXT_WIDTH = 384;
		final int VALUE_BACKGROUND_WIDTH = 238;
		final int HEADER_HEIGHT = 30;
		final int TITLE_Y = 13;
		final int BACKGROUND_Y = 6;
		final int HEADER_OFFSET = 40;
		final int HEADER_Y = 50;
		final int CURRENT_OFFSET = 3;
		// CURRENT_Y = 3 + 40 = 43, the top of the purple bar that holds the current-points line.
		final int CURRENT_Y = CURRENT_OFFSET + HEADER_OFFSET;

		final int ICON_SIZE = 24;
		final int TEXT_INSET = 42;
		final int VALUE_OFFSET = 30;
		final int ICON_INSET = 14;
		final int TEXT_VSPACING = 32;
		// (32 - 24) / 2 = 4, which vertically centres each 24px icon inside its 32px text row.
		final int ICON_Y_DOWN = (TEXT_VSPACING - ICON_SIZE) / 2;
		final int SPECIAL_EFFECT_Y = CURRENT_Y + VALUE_OFFSET;
		// Without the special row this is 43 + 30 = 73, the same as SPECIAL_EFFECT_Y; with it the
		// value is 105, leaving room for the special line.
		final int VALUE_EFFECT_Y = CURRENT_Y + VALUE_OFFSET + (specialEffect ? TEXT_VSPACING : 0);
		final int RANK_EFFECT_Y = VALUE_EFFECT_Y + TEXT_VSPACING;
		final int START_MANA_EFFECT_Y = RANK_EFFECT_Y + TEXT_VSPACING;
		final int EARNED_MANA_EFFECT_Y = START_MANA_EFFECT_Y + TEXT_VSPACING;
		final int MAX_MANA_EFFECT_Y = EARNED_MANA_EFFECT_Y + TEXT_VSPACING;
		final int TOTAL_HEIGHT_OFFSET = MAX_MANA_EFFECT_Y + TEXT_VSPACING - HEADER_OFFSET;

		final String CURRENT_MSG = "[LEVELUP_CURRENT]";
		final String BACKGROUND_COLOR = "img_TextBackground_Red";

		final String CURRENT_BACKGROUND_COLOR = "img_TextBackground_Purple";

		final String TEXT_BLOCK_FONT = "font_tooltip";
		final String TEXT_HEADER_FONT = "font_uitext";
		final String TEXT_BLOCK_ALIGNH = "left";
		final String TEXT_BLOCK_ALIGNV = "vcenter";

		// Each key is filled with the upper-cased stat name, and its translated text must contain
		// a %s slot that receives the before/after string.
		final String RANK_EFFECT_FORMAT = "[%s_RANKEFFECT]";
		final String SPECIAL_EFFECT_FORMAT = "[%s_SPECIALEFFECT]";
		final String VALUE_EFFECT_FORMAT = "[%s_VALUEFFECT]";

		final String START_MANA_EFFECT_FORMAT = "[%s_STARTMANAEFFECT]";
		final String EARNED_MANA_EFFECT_FORMAT = "[%s_EARNEDMANAEFFECT]";
		final String MAX_MANA_EFFECT_FORMAT = "[%s_MAXMANAEFFECT]";

		int points = 0;
		int points_earned = 0;
		int rank = 0;
		int rank_next = 0;
		// With no hero, every count stays 0 and each row reads "0 > 0".
		if (hero != null) {
			points = hero.GetStat(whichStat).points;
			rank = hero.GetStatPointsRanking(points).rank;

			// The preview assumes STAT_BONUS extra points, the same award as AwardSelectedBonus.
			points_earned = points + STAT_BONUS;
			// Rank is looked up from raw points, so one extra point may or may not change the
			// rank; GetValueEffect shows which.
			rank_next = hero.GetStatPointsRanking(points_earned).rank;
		}

		final String ICON_ID = "img_levelup_" + whichStat;
		final String NAME_ID = whichStat.toString();
		final String NAME = cTextSystem.translate_text(String.format("[%s]", NAME_ID.toUpperCase()));
		String SPECIAL_EFFECT_MSG = "";
		if (specialEffect) {
			SPECIAL_EFFECT_MSG = cTextSystem.translate_text(String.format(SPECIAL_EFFECT_FORMAT, NAME_ID.toUpperCase()));
		}
		String VALUE_EFFECT_MSG = cTextSystem.translate_text(String.format(VALUE_EFFECT_FORMAT, NAME_ID.toUpperCase()));
		String RANK_EFFECT_MSG = cTextSystem.translate_text(String.format(RANK_EFFECT_FORMAT, NAME_ID.toUpperCase()));
		String START_MANA_EFFECT_MSG = cTextSystem.translate_text(String.format(START_MANA_EFFECT_FORMAT, NAME_ID
				.toUpperCase()));
		String EARNED_MANA_EFFECT_MSG = cTextSystem.translate_text(String.format(EARNED_MANA_EFFECT_FORMAT, NAME_ID
				.toUpperCase()));
		String MAX_MANA_EFFECT_MSG = cTextSystem.translate_text(String.format(MAX_MANA_EFFECT_FORMAT, NAME_ID
				.toUpperCase()));

		// Passed in the x slot where the effect rows pass ICON_INSET, so both background bars
		// start at x 0.
		final int IMAGE_ID = 0;

		//Recalculate various stats
		int current_start_mana = (int) Math.floor(rank * StatsConstants.mana_start_multiplier);
		int current_earned_mana = (int) Math.floor(StatsConstants.mana_earn_multiplier * rank);
		int current_max_mana = (int) Math.floor(StatsConstants.mana_max_multiplier * rank);

		int next_start_mana = (int) Math.floor(rank_next * StatsConstants.mana_start_multiplier);
		int next_earned_mana = (int) Math.floor(StatsConstants.mana_earn_multiplier * rank_next);
		int next_max_mana = (int) Math.floor(StatsConstants.mana_max_multiplier * rank_next);

		// The same points string fills both the special-effect row and the value row.
		String effect_msg = GetValueEffect(points, points_earned);
		String rank_effect_msg = GetValueEffect(rank, rank_next);
		String start_mana_effect_msg = GetValueEffect(current_start_mana, next_start_mana);
		String earned_mana_effect_msg = GetValueEffect(current_earned_mana, next_earned_mana);
		String max_mana_effect_msg = GetValueEffect(current_max_mana, next_max_mana);

		TooltipHelpers.AddTitleWithoutOffset(tipInfo, TITLE_Y, TEXT_HEADER_FONT, NAME);
		//create the background for the header
		TooltipHelpers.AddIcon(tipInfo, IMAGE_ID, BACKGROUND_Y, BACKGROUND_WIDTH, HEADER_HEIGHT, BACKGROUND_COLOR);

		TooltipHelpers.AddTitleWithoutOffset(tipInfo, HEADER_Y, TEXT_HEADER_FONT, String.format(
				cTextSystem.translate_text(CURRENT_MSG), String.valueOf(points)));
		//create the background for the attribute
		TooltipHelpers.AddIcon(tipInfo, IMAGE_ID, CURRENT_Y, BACKGROUND_WIDTH, HEADER_HEIGHT,
				CURRENT_BACKGROUND_COLOR);

		// Add a line describing each effect of this attribute
		if (specialEffect) {
			TooltipHelpers.AddIcon(tipInfo, ICON_INSET, SPECIAL_EFFECT_Y + ICON_Y_DOWN, ICON_SIZE, ICON_SIZE, ICON_ID);
			TooltipHelpers.AddTextBlock(tipInfo, TEXT_INSET, SPECIAL_EFFECT_Y, TEXT_WIDTH,
					TEXT_VSPACING, TEXT_BLOCK_FONT, TEXT_BLOCK_ALIGNH, TEXT_BLOCK_ALIGNV, String
							.format(SPECIAL_EFFECT_MSG, effect_msg));
		}

		TooltipHelpers.AddIcon(tipInfo, ICON_INSET, VALUE_EFFECT_Y + ICON_Y_DOWN, ICON_SIZE, ICON_SIZE, ICON_ID);
		TooltipHelpers
				.AddTextBlock(tipInfo, TEXT_INSET, VALUE_EFFECT_Y, TEXT_WIDTH,
						TEXT_VSPACING, TEXT_BLOCK_FONT, TEXT_BLOCK_ALIGNH, TEXT_BLOCK_ALIGNV,
						String.format(VALUE_EFFECT_MSG, effect_msg));

		TooltipHelpers.AddIcon(tipInfo, ICON_INSET, RANK_EFFECT_Y + ICON_Y_DOWN, ICON_SIZE, ICON_SIZE, ICON_ID);
		TooltipHelpers.AddTextBlock(tipInfo, TEXT_INSET, RANK_EFFECT_Y, TEXT_WIDTH,
				TEXT_VSPACING, TEXT_BLOCK_FONT, TEXT_BLOCK_ALIGNH, TEXT_BLOCK_ALIGNV, String
						.format(RANK_EFFECT_MSG, rank_effect_msg));

		TooltipHelpers.AddIcon(tipInfo, ICON_INSET, START_MANA_EFFECT_Y + ICON_Y_DOWN, ICON_SIZE, ICON_SIZE, ICON_ID);
		// Unlike the other effect rows, this row wraps at VALUE_BACKGROUND_WIDTH (238) instead of
		// TEXT_WIDTH (384).
		TooltipHelpers.AddTextBlock(tipInfo, TEXT_INSET, START_MANA_EFFECT_Y, VALUE_BACKGROUND_WIDTH,
				TEXT_VSPACING, TEXT_BLOCK_FONT, TEXT_BLOCK_ALIGNH, TEXT_BLOCK_ALIGNV, String
						.format(START_MANA_EFFECT_MSG, start_mana_effect_msg));

		TooltipHelpers.AddIcon(tipInfo, ICON_INSET, EARNED_MANA_EFFECT_Y + ICON_Y_DOWN, ICON_SIZE, ICON_SIZE, ICON_ID);
		TooltipHelpers.AddTextBlock(tipInfo, TEXT_INSET, EARNED_MANA_EFFECT_Y, TEXT_WIDTH,
				TEXT_VSPACING, TEXT_BLOCK_FONT, TEXT_BLOCK_ALIGNH, TEXT_BLOCK_ALIGNV, String
						.format(EARNED_MANA_EFFECT_MSG, earned_mana_effect_msg));

		TooltipHelpers.AddIcon(tipInfo, ICON_INSET, MAX_MANA_EFFECT_Y + ICON_Y_DOWN, ICON_SIZE, ICON_SIZE, ICON_ID);
		TooltipHelpers.AddTextBlock(tipInfo, TEXT_INSET, MAX_MANA_EFFECT_Y, TEXT_WIDTH,
				TEXT_VSPACING, TEXT_BLOCK_FONT, TEXT_BLOCK_ALIGNH, TEXT_BLOCK_ALIGNV, String
						.format(MAX_MANA_EFFECT_MSG, max_mana_effect_msg));

		// Both strings end with "//" after the last entry.
		tipInfo.format += "//";
		tipInfo.data += "//";

		return tipInfo;
	}

	/**
	 * Formats "before > after"; when the values differ, the after value is wrapped in the colour
	 * markup. For example, (3, 4) gives "3 > {000,255,000,255}4{default}", while (3, 3) stays "3 >
	 * 3".
	 */
	public String GetValueEffect(int before, int after) {
		String effect_msg = String.format("%s > %s", before, after);
		if (before != after) {
			effect_msg = String.format("%s > {000,255,000,255}%s{default}", before, after);
		}

		return effect_msg;
	}

	/**
	 * Level passed to SetLevelGainData; it is stored only.
	 */
	protected int currentLevel;
	/**
	 * Widget name that currently shows the selected image, so HighlightSelection can restore it.
	 */
	protected String lastHighlight;
	/**
	 * Spell ID from the class level bonus table; null or empty means this level grants no spell.
	 */
	protected String bonusSpell;
	/**
	 * Run once by OnClose and then cleared; the pause-menu quit path clears it so it never runs.
	 */
	protected BasicFunc completedCallback;
	/**
	 * Set by SetLevelGainData and nulled in OnClose; AwardSelectedBonus needs it non-null.
	 */
	protected Hero hero;
	/**
	 * 1-based row index, where 0 means nothing has been picked.
	 */
	protected int selectedItem;

	/**
	 * Needs selectedItem between 1 and MAX_ENTRIES, because 0 would index STATS_ORDER at -1.
	 * butt_done is only activated after a row is clicked, which keeps this true for the button
	 * path.
	 */
	protected void AwardSelectedBonus() {
		BaseStat statSelection = Heroes.STATS_ORDER[selectedItem - 1];

		switch (statSelection) {
		case Strength:
			hero.strength += STAT_BONUS;
			break;
		case Agility:
			hero.agility += STAT_BONUS;
			break;
		case Intelligence:
			hero.intelligence += STAT_BONUS;
			break;
		case Stamina:
			hero.stamina += STAT_BONUS;
			break;
		case Morale:
			hero.morale += STAT_BONUS;
			break;
		default:
			break;
		}

		// Recalculate so that stats derived from the raw attributes reflect the new point.
		hero.CalculateStats();

		// The spell is always learned, but it only becomes active while fewer than MAX_SPELLS are
		// active.
		if (bonusSpell != null && !"".equals(bonusSpell)) {
			hero.knownSpells.add(bonusSpell);
			if (hero.activeSpells.size() < MAX_SPELLS) {
				hero.activeSpells.add(bonusSpell);
			}
		}
	}

	public LevelUpMenu() {
		super();
		// Widget layout comes from this XML; every widget name used below must exist in it.
		this.Initialize("Assets\\Screens\\LevelUpMenu.xml");
	}

	@Override
	public MessageStatus OnOpen() {
		// Kept invisible until OnAnimOpen receives mode 1 and starts the fade-in.
		m_fVisible = false;

		SoundSystem.GetInstance().Play("pq2audio/ui/levelup");
		((cButton) this.GetWidget("butt_done")).canDrag = false;
		// Done stays disabled until OnMouseLeftButton records a choice, which prevents an award
		// with selectedItem 0.
		deactivate_widget(this, "butt_done");

		for (int index = 1; index <= MAX_ENTRIES; index++) {
			// Reset every choice background to the plain image so no highlight remains from an
			// earlier opening.
			set_init_image(this, String.format("icon_choice%s_bg", index), "img_LargeButton_409x64");
		}

		// SetLevelGainData activates str_spell1, icon_spell and icon_spell_bg again when the level
		// grants a spell.
		hide_widget(this, "str_spell1");
		hide_widget(this, "icon_spell");
		hide_widget(this, "icon_spell_bg");
		hide_widget(this, "str_spell");
		hide_widget(this, "icon_spell_text_fill");

		//this is a basicfunc because we want it to be a closure so we can reuse it
		final Hero heroFin = HeroManager.GetActiveHero();
		BasicFunc conversationDebrief = new BasicFunc() {
			public void invoke() {
				if (heroFin != null) {
					heroFin.levelUpTutorialShown = true;
				} else if (HeroManager.GetActiveHero() != null) {
					HeroManager.GetActiveHero().levelUpTutorialShown = true;
				}
			}
		};

		// The tutorial plays only while levelUpTutorialShown is false, and the debrief callback
		// sets it, so each hero sees it once.
		if (heroFin != null && !heroFin.levelUpTutorialShown) {
			ConversationMenu.GetInstance().Open("Assets/Conversations/LEVEL_UP_TUTORIAL.xml", heroFin.GetName(),
					heroFin.GetConversationPortrait(), heroFin.GetGenderForConversation(), "", "", "",
					conversationDebrief, Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
		} else {
			Hero hero = HeroManager.GetActiveHero();

			if (hero != null && !hero.levelUpTutorialShown) {
				ConversationMenu.GetInstance().Open("Assets/Conversations/LEVEL_UP_TUTORIAL.xml", hero.GetName(),
						hero.GetConversationPortrait(), hero.GetGenderForConversation(), "", "", "",
						conversationDebrief, Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
			}
		}

		return super.OnOpen();
	}

	@Override
	public MessageStatus OnKey(long key) {

		// key -8 opens the pause menu
		if (key == SageInterface.BACK_BUTTON) {
			// Hero saving is switched off while the pause menu is up; oldSave is captured final so
			// that every exit path below can restore it.
			final boolean oldSave = HeroManager.IsHeroSaveEnabled();
			HeroManager.SetHeroSaveEnabled(false);

			SCREENS.PauseMenu().Open("LevelUpMenu", new TwoBooleanDelegate() {

				@Override
				public void invoke(boolean quit, boolean save) {
					if (quit) {
						// clear closure callback
						completedCallback = null;

						//Normally this closes in response to the button being pressed,
						//but we're not using the button, so we need to close it here
						Close();
						// Quitting from the world map stops its processing flag, closes it,
						// switches music to the menu state, and routes through the blank loading
						// screen. That callback closes the loader, opens the main menu and
						// restores saving.
						if (SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {

							WorldMapMenu.worldmap_process_thread_on = false;
							SCREENS.WorldMapMenu().Close();

							MusicManager.GetInstance().SetState(MusicState.MENU);

							// This dereferences the active hero's currentLocation, so an active
							// hero must exist here.
							SCREENS.BlankLoadingMenu().SetupAndOpen("Menus",
									HeroManager.GetActiveHero().currentLocation.getClassName(), new BasicFunc() {
										@Override
										public void invoke() {

											SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
											SCREENS.MainMenu().Open();
											HeroManager.SetHeroSaveEnabled(oldSave);
										}
									});

						} else {
							// Without the world map, the single-player screen sequencer runs and
							// its callback opens the main menu and restores saving.
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SINGLE_PLAYER, new BasicFunc() {
								@Override
								public void invoke() {
									SCREENS.MainMenu().Open();
									HeroManager.SetHeroSaveEnabled(oldSave);
								}
							});
						}
					} else {
						// Resuming only puts the save flag back; the level-up screen stays open.
						HeroManager.SetHeroSaveEnabled(oldSave);
					}
				}

			});

			return MessageStatus.MESSAGE_HANDLED;
		}

		return super.OnKey(key);
	}

	@Override
	public MessageStatus OnClose() {
		// Removes any tooltip left open by hovering, since OnMouseLeave may not fire before
		// closing.
		cPopupMenu.CloseCustomPopupMenu();

		// Let go of the Pause if we're back in the worldmap
		if (SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
			// Re-enables hero movement on the world map when it is open underneath this screen.
			SCREENS.WorldMapMenu().hero.EnableMovement();
		}

		// Clearing after the invoke means a second close does not run the callback again.
		if (completedCallback != null) {
			completedCallback.invoke();

			// clear closure callback
			completedCallback = null;
		}

		// clear our local hero reference
		hero = null;

		SPELLS.ResetSpellInstances();

		return super.OnClose();
	}

	@Override
	public void OnAnimOpen(short mode) {
		// Only mode 1 starts the fade-in and reveals the screen; other modes leave it hidden.
		if (mode == 1) {
			StartAnimation("fadein");
			m_fVisible = true;
		}
	}

	@Override
	public MessageStatus OnMouseEnter(long widget_id, short xPos, short yPos) {
		// Both the spell and stat tooltips anchor below pad_spell, at its absolute x plus half its
		// width plus half the spell icon's width. For example, a pad at x 100 that is 200 wide,
		// with a 64-wide icon, gives 100 + 100 + 32 = 232.
		final short SPELL_POPUP_X = (short) (get_widget_abs_x(this, "pad_spell") + get_widget_w(this, "pad_spell") / 2 + get_widget_w(
				this, "icon_spell") / 2);
		final short SPELL_POPUP_Y = (short) (get_widget_abs_y(this, "pad_spell") + get_widget_h(this, "pad_spell"));

		// Are we currently moused over the spell?
		if (widget_id == get_widget_id(this, "pad_spell")) {

			// does it have spell data?
			if (bonusSpell != null && !"".equals(bonusSpell)) {
				ToolTipInfo toolTip = SPELLS.GetSpellToolTipFormatAndData(bonusSpell);
				if (toolTip != null) {
					cPopupMenu.OpenCustomPopupMenu(toolTip.format, toolTip.data, SPELL_POPUP_X, SPELL_POPUP_Y,
							2, 256, "LevelUpMenu", 0);
				}

				SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
				set_image(this, "icon_spell_bg", "img_LargeButton_409x64_hi");
			}
		} else if (hero != null) {
			// Stat tooltips need a hero, because the preview reads its points; only Intelligence
			// gets the extra special-effect row.
			for (int index = 1; index <= MAX_ENTRIES; index++) {
				if (widget_id == get_widget_id(this, String.format("pad_choice%s", index))) {

					BaseStat stat = Heroes.STATS_ORDER[index - 1];

					ToolTipInfo toolTip = GetAttributeToolTipFormatAndData(stat, (stat == BaseStat.Intelligence) ? true
							: false);

					if (toolTip != null) {
						cPopupMenu.OpenCustomPopupMenu(toolTip.format, toolTip.data, SPELL_POPUP_X, SPELL_POPUP_Y,
								2, 256, "LevelUpMenu", index);
					}

					// The hover image is skipped on the selected row so it keeps its selected
					// image.
					if (selectedItem != index) {
						SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
						set_image(this, String.format("icon_choice%s_bg", index), "img_LargeButton_409x64_hi");
					}
					return MessageStatus.MESSAGE_HANDLED;
				}
			}
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeave(long id, short xPos, short yPos) {
		// Leaving a choice pad closes the tooltip and restores the plain background unless that
		// row is selected; leaving the spell pad always restores its image.
		if (id != get_widget_id(this, "pad_spell")) {
			for (int index = 1; index <= MAX_ENTRIES; index++) {
				if (id == get_widget_id(this, String.format("pad_choice%s", index))) {
					cPopupMenu.CloseCustomPopupMenu();
					if (selectedItem != index) {
						set_image(this, String.format("icon_choice%s_bg", index), "img_LargeButton_409x64");
					}
					return MessageStatus.MESSAGE_HANDLED;
				}
			}
		} else {
			cPopupMenu.CloseCustomPopupMenu();
			set_image(this, "icon_spell_bg", "img_LargeButton_409x64");
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnButton(long id, short xPos, short yPos) {
		// Other buttons are ignored; done applies the bonus before the LEVEL_UP screen is closed.
		if (id == get_widget_id(this, "butt_done")) {
			SoundSystem.GetInstance().Play("pq2audio/ui/menu_select");
			AwardSelectedBonus();
			SCREENS.Close(SCREENS.MenuLabel.LEVEL_UP);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	/**
	 * Restores the previous highlight, then picks the selected row's background, or the spell
	 * background when no row is chosen and a spell exists. For example, choosing row 3 after row 1
	 * resets icon_choice1_bg and sets icon_choice3_bg to img_LargeButton_on.
	 */
	protected void HighlightSelection() {
		// unhighlight last selection
		if (lastHighlight != null && !"".equals(lastHighlight)) {
			set_image(this, lastHighlight, "img_LargeButton_409x64");
		}

		String newHighlight = null;

		if (selectedItem > 0) {
			newHighlight = String.format("icon_choice%s_bg", selectedItem);
		} else if (bonusSpell != null && !"".equals(bonusSpell)) {
			newHighlight = "icon_spell_bg";
		}

		if (newHighlight != null && !"".equals(newHighlight)) {
			set_image(this, newHighlight, "img_LargeButton_on");
			lastHighlight = newHighlight;
		}
	}

	@Override
	public MessageStatus OnMouseLeftButton(long id, short xPos, short yPos, boolean released) {
		// The released flag is not checked; any left-button event on a choice pad selects that
		// row.
		for (int index = 1; index <= MAX_ENTRIES; index++) {

			if (id == get_widget_id(this, String.format("pad_choice%s", index))) {
				// selected an item
				SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
				selectedItem = index;
				HighlightSelection();

				activate_widget(this, "butt_done");
				return MessageStatus.MESSAGE_HANDLED;
			}
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	public void SetCompletedCallback(BasicFunc changeScreen) {
		completedCallback = changeScreen;
	}

	/**
	 * All setup runs only when both the hero and its class definition are non-null; otherwise the
	 * choice widgets stay as they were.
	 */
	public void SetLevelGainData(Hero actor, int levelAchieved) {
		currentLevel = levelAchieved;
		hero = actor;

		if (hero != null) {
			HeroDef info = Heroes.Get(hero.class_);

			if (info != null) {
				set_text_raw(this, "str_level_msg", String.format(cTextSystem.translate_text("[LEVELUP_MSG1]"),
						levelAchieved));

				set_text_raw(this, "str_hp_msg", String.format(cTextSystem.translate_text("[LEVELUP_MSG2]"),
						(int) info.hitPointsPerLevel));

				// The bonus table is indexed directly by the level reached, so it must hold an
				// entry at that index.
				bonusSpell = info.levelBonuses[levelAchieved].Spell;

				if (bonusSpell != null && !"".equals(bonusSpell)) {
					// The returned spell is used without a null check, so the bonus spell ID must
					// resolve.
					Spell spell = SPELLS.Get(bonusSpell);
					activate_widget(this, "str_spell1");

					activate_widget(this, "icon_spell");
					activate_widget(this, "icon_spell_bg");
					set_image(this, "icon_spell", spell.Icon());

					// Passes the untranslated key to set_text, unlike the set_text_raw calls,
					// which receive text that is already translated.
					String str = String.format("[%s_NAME]", spell.ID());
					set_text(this, "str_spell1", str);

				}

				for (int index = 1; index <= MAX_ENTRIES; index++) {
					activate_widget(this, String.format("icon_choice%s", index));
					activate_widget(this, String.format("str_choice%s", index));
					activate_widget(this, String.format("pad_choice%s", index));
					activate_widget(this, String.format("icon_choice%s_bg", index));
				}

				// Icons and labels are fixed in the order strength, agility, intelligence,
				// stamina, morale. Hover and award use STATS_ORDER[index - 1], so they agree only
				// while STATS_ORDER follows this order.
				set_image(this, "icon_choice1", "img_levelup_strength");
				set_image(this, "icon_choice2", "img_levelup_agility");
				set_image(this, "icon_choice3", "img_levelup_intelligence");
				set_image(this, "icon_choice4", "img_levelup_stamina");
				set_image(this, "icon_choice5", "img_levelup_morale");

				set_text_raw(this, "str_choice1",
						String.format("+%s %s", STAT_BONUS, cTextSystem.translate_text("[STRENGTH]")));
				set_text_raw(this, "str_choice2",
						String.format("+%s %s", STAT_BONUS, cTextSystem.translate_text("[AGILITY]")));
				set_text_raw(this, "str_choice3",
						String.format("+%s %s", STAT_BONUS, cTextSystem.translate_text("[INTELLIGENCE]")));
				set_text_raw(this, "str_choice4",
						String.format("+%s %s", STAT_BONUS, cTextSystem.translate_text("[STAMINA]")));
				set_text_raw(this, "str_choice5",
						String.format("+%s %s", STAT_BONUS, cTextSystem.translate_text("[MORALE]")));

				activate_widget(this, "str_rewards");

				// Show the rebuilding unlock tutorial if the hero reached Level 21
				if (levelAchieved == 21 && !hero.GetRebuildUnlockTutorialSeen()) {
					BasicFunc conversationDebrief = new BasicFunc() {
						public void invoke() {
							hero.SetRebuildUnlockTutorialSeen();
						}
					};

					ConversationMenu.GetInstance().Open("Assets/Conversations/REBUILDING_UNLOCK_TUTORIAL.xml",
							hero.GetName(), hero.GetConversationPortrait(), hero.GetGenderForConversation(), "", "", "",
							conversationDebrief, Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
				}
			}
		}
	}
}
