/*
 * Runs the spellbook screen, where the player fills the hero's five equipped spell slots from
 * three lists: class spells, quest and other spells, and companion spells. SetHero must run before
 * the screen opens, because OnOpen builds the lists from hero and heroData through
 * SetupSpellLists. Clicking an equipped slot selects it, and clicking a known-spell row then calls
 * EquipSpell, which writes into hero.activeSpells and redraws both panels. The three tab handlers
 * point currSpells at one list, and startIndex pages through it in steps of LIST_SIZE. Any change
 * sets requiresSave, so Exit goes through the save menu before closing.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Friend;
import com.PelvoDor.PuzzleQuest2Android.Game.Friends;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;

public class SpellbookMenu extends Menu
{
	/**
	 * Number of known-spell rows per page; also the paging step for startIndex.
	 */
	protected static final int LIST_SIZE = 6;
	/**
	 * Number of equipped-spell slots; hero.activeSpells is shown only up to this many entries.
	 */
	protected static final int MAX_SPELLS = 5;

	protected static final int TAB_CLASS = 1;
	protected static final int TAB_QUEST = 2;
	protected static final int TAB_FRIEND = 3;

	protected Hero hero;
	protected HeroDef heroData;

	/**
	 * Index in currSpells of the first visible row; the paging buttons and tab switches keep it a
	 * multiple of LIST_SIZE.
	 */
	protected int startIndex = -1;
	/**
	 * 1-based equipped slot picked by the player, or -1 when no slot is selected; EquipSpell
	 * writes into slot selectedIndex - 1.
	 */
	protected int selectedIndex = -1;
	/**
	 * Chooses how UpdateSpells greys out rows: by level on the class tab, by quest predicates on
	 * the quest tab, and not at all on the companion tab.
	 */
	protected int tab = TAB_CLASS;
	protected boolean selected = false;
	/**
	 * Set by a successful equip or by the end of the tutorial conversation; Exit reads it to
	 * decide whether to show the save menu first.
	 */
	protected boolean requiresSave = false;

	protected ArrayList<SpellEntry> classSpells;
	protected ArrayList<SpellEntry> questSpells;
	protected ArrayList<SpellEntry> companions;
	/**
	 * Points at one of the three lists above, not at a copy, so the equipped flags set by
	 * UpdateEquippedStatus show up here too.
	 */
	protected ArrayList<SpellEntry> currSpells;

	public SpellbookMenu()
	{
		Initialize("Assets\\Screens\\SpellbookMenu.xml");
	}

	/**
	 * Closes any open tooltip first. When there are unsaved changes, the spellbook is closed from
	 * the save menu's callback, so it stays open until saving finishes. The flag is cleared right
	 * after the save menu is shown, not after it finishes.
	 */
	protected void Exit()
	{
		cPopupMenu.CloseCustomPopupMenu();
		if(requiresSave)
		{
			SCREENS.SaveMenu().Display(
				new BasicFunc()
				{
					@Override
					public void invoke()
					{
						SCREENS.Close(SCREENS.MenuLabel.SPELLBOOK);
					}
				}
			);
		}
		else
		{
			SCREENS.Close(SCREENS.MenuLabel.SPELLBOOK);
		}
		requiresSave = false;
	}

	/**
	 * Maps a 1-based row number to its entry on the current page, or null when that row is empty.
	 * For example, with startIndex 6 and field 2, it reads currSpells index 7 and returns null if
	 * the list has 7 or fewer entries.
	 */
	protected SpellEntry GetEntryFromField(int field)
	{
		SpellEntry spell = null;

		if (field <= LIST_SIZE &&
			currSpells.size() != 0 &&
			currSpells.size() > ((field - 1)) &&
			((startIndex + field - 1) < currSpells.size()))
		{
			spell = currSpells.get(startIndex + field - 1);
		}

		return spell;
	}

	@Override
	public MessageStatus OnButton(long widgetId, short cursorX, short cursorY)
	{
		if(widgetId == get_widget_id(this, "butt_close"))
		{
			Exit();
		}
		else if(widgetId == get_widget_id(this, "butt_next"))
		{
			// This test is the same as startIndex < currSpells.size(); UpdateSpells also hides
			// this button on the last page.
			if(	startIndex + LIST_SIZE < currSpells.size() + LIST_SIZE)
			{
				startIndex += LIST_SIZE;
				UpdateSpells();
			}
		}
		else if(widgetId == get_widget_id(this, "butt_prev"))
		{
			// This test is the same as startIndex > 0, so the page never moves before the first
			// one.
			if(	startIndex - LIST_SIZE > -LIST_SIZE)
			{
				startIndex -= LIST_SIZE;
				UpdateSpells();
			}
		}
		else if(widgetId == get_widget_id(this, "butt_class"))
		{
			// Each tab switch goes back to the first page before the list is swapped and redrawn.
			startIndex = 0;
			UpdateAvailableSpellsClass();
		}
		else if(widgetId == get_widget_id(this, "butt_additional"))
		{
			startIndex = 0;
			UpdateAvailableSpellsQuest();
		}
		else if(widgetId == get_widget_id(this, "butt_companion"))
		{
			startIndex = 0;
			UpdateAvailableSpellsFriends();
		}
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnClose()
	{
		// Leaves the screen in a clean state: the shared spell instances are reset and the quest
		// banner opened over this menu is closed with it.
		SPELLS.ResetSpellInstances();

		requiresSave = false;

		if (SCREENS.QuestBanner().IsOpen())
		{
			SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER);
		}

		return super.OnClose();
	}

	@Override
	public MessageStatus OnKey(long keyValue)
	{
		// The back key exits the same way as the close button, and the key is still passed on to
		// the base Menu.
		if(keyValue == SageInterface.BACK_BUTTON)
		{
			Exit();
		}

		return super.OnKey(keyValue);
	}

	/**
	 * Shows a tooltip for the equipped or known spell under the cursor, anchored at the horizontal
	 * centre of the spellbook icon and the vertical centre of the hovered pad. Empty slots and
	 * rows fall through to MESSAGE_NOT_HANDLED.
	 */
	@Override
	public MessageStatus OnMouseEnter(long widgetId, short cursorX, short cursorY)
	{
		for(int i = 1; i <= MAX_SPELLS; i++)
		{
			String widget = String.format("pad_equipped_spell%s", i);
			if(widgetId == get_widget_id(this, widget))
			{
				if(i <= hero.activeSpells.size())
				{
					ShowSpellTooltip(hero.activeSpells.get(i - 1),
										get_widget_x(this, "icon_spellbook") + get_widget_w(this, "icon_spellbook") / 2,
										get_widget_y(this, widget) + get_widget_h(this, widget) / 2);
					return MessageStatus.MESSAGE_HANDLED;
				}
			}
		}

		for(int i = 1; i <= LIST_SIZE; i++)
		{
			String widget = String.format("pad_known_spell%s", i);
			if(widgetId == get_widget_id(this, widget))
			{
				if(GetEntryFromField(i) != null)
				{
					ShowSpellTooltip(GetEntryFromField(i).spell,
										get_widget_x(this, "icon_spellbook") + get_widget_w(this, "icon_spellbook") / 2,
										get_widget_y(this, widget) + get_widget_h(this, widget) / 2);
					return MessageStatus.MESSAGE_HANDLED;
				}
			}
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/**
	 * Closes the tooltip whose id matches the 1-based pad number. An equipped slot and a known row
	 * with the same number close the same id.
	 */
	@Override
	public MessageStatus OnMouseLeave(long widgetId, short cursorX, short cursorY)
	{
		for(int i = 1; i <= MAX_SPELLS; i++)
		{
			String widget = String.format("pad_equipped_spell%s", i);
			if(widgetId == get_widget_id(this, widget))
			{
				cPopupMenu.CloseCustomPopupMenu(i);
			}
		}

		for(int i = 1; i <= LIST_SIZE; i++)
		{
			String widget = String.format("pad_known_spell%s", i);
			if(widgetId == get_widget_id(this, widget))
			{
				cPopupMenu.CloseCustomPopupMenu(i);
			}
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	/**
	 * Acts only on button release. A click on an equipped slot selects it, toggles it off, or
	 * moves the selection. A click on a known row equips that spell, but only while a slot is
	 * selected.
	 */
	@Override
	public MessageStatus OnMouseLeftButton(long widgetId, short cursorX, short cursorY, boolean released)
	{
		if (released)
		{
			for (int i = 1; i <= MAX_SPELLS; i++)
			{
				if (widgetId == get_widget_id(this, String.format("pad_equipped_spell%d", i)))
				{
					SoundSystem.GetInstance().Play("pq2audio/ui/menu_open");
					if (!selected)
					{
						activate_widget(this, String.format("icon_equipped_spell%d_border", i));
						// The border keeps its own x position and takes the y position of the
						// clicked pad, so one border widget per slot lines up with its row.
						set_widget_position(this, String.format("icon_equipped_spell%d_border", i),
							 		get_widget_x(this, String.format("icon_equipped_spell%s_border", i)),
							 		get_widget_y(this, String.format("pad_equipped_spell%s", i)));
						selectedIndex = i;
						selected = true;
					}
					else
					{
						if (i == selectedIndex)
						{
							DeselectSlot();
						}
						else
						{
							// Clears the previous slot's border before the new slot is
							// highlighted, so only one border is ever visible.
							DeselectSlot();
							set_widget_position(this, String.format("icon_equipped_spell%d_border", i),
						 		get_widget_x(this, String.format("icon_equipped_spell%s_border", i)),
						 		get_widget_y(this, String.format("pad_equipped_spell%s", i)));
							activate_widget(this, String.format("icon_equipped_spell%d_border", i));
							selectedIndex = i;
							selected = true;
						}
					}
					return MessageStatus.MESSAGE_HANDLED;
				}
			}

			if (!selected)
			{
				return MessageStatus.MESSAGE_HANDLED;
			}

			for (int i = 0; i < LIST_SIZE; i++)
			{
				if (widgetId == get_widget_id(this, String.format("pad_known_spell%d", (i + 1))))
				{
					SoundSystem.GetInstance().Play("pq2audio/ui/menu_open");
					// Passes a 0-based row number, unlike GetEntryFromField, which takes 1-based
					// field numbers.
					EquipSpell(i);
					break;
				}
			}
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen()
	{
		// Keeps the menu invisible until StartAnimation receives "open".
		m_fVisible = false;
		
		for (int i = 1; i <= LIST_SIZE; i++)
		{
			hide_widget(this, String.format("str_known_spell%s", i));
			hide_widget(this, String.format("str_equipped_spell%s", i));
		}

		hide_widget(this, "grp_arrows");
		activate_widget(this, "butt_next");
		activate_widget(this, "butt_prev");
		activate_widget(this, "butt_close");

		// Rebuilds all three lists on every open, so spells learned and companions gained since
		// the last visit appear.
		SetupSpellLists();

		// currSpells must be set before UpdateEquippedSpells runs, because that method ends by
		// calling UpdateSpells, which reads currSpells.
		currSpells = classSpells;
		startIndex = 0;
		tab = TAB_CLASS;

		UpdateEquippedSpells();
		UpdateAvailableSpellsClass();

		for (int i = 1; i <= MAX_SPELLS; i++)
		{
			hide_widget(this, String.format("icon_equipped_spell%s_border", i));
		}
		for (int i = 1; i <= LIST_SIZE; i++)
		{
			hide_widget(this, String.format("icon_known_spell%s_border", i));
		}

		// Uses the active hero from HeroManager, which may be a different object from the hero
		// field. The tutorial runs once per hero, and its callback marks it shown and asks for a
		// save.
		Hero hero = HeroManager.GetActiveHero();

		if (!hero.spellbookTutorialShown && !ConversationMenu.GetInstance().IsOpen())
		{
			ConversationMenu.GetInstance().Open("Assets/Conversations/SPELLBOOK_TUTORIAL.xml", hero.GetName(), hero.GetConversationPortrait(), hero.GetGenderForConversation(),
				"", "", "", new BasicFunc()
				{
					@Override
					public void invoke()
					{
						hero.spellbookTutorialShown = true;
						requiresSave = true;
					}
				},
				Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2
			);
		}

		return super.OnOpen();
	}

	/**
	 * Must be called before the menu opens; heroData holds the class definition looked up from the
	 * hero's class.
	 */
	public void SetHero(Hero h)
	{
		hero = h;
		heroData = Heroes.Get(hero.class_);
	}

	/**
	 * Builds the tooltip from a spell ID, as stored in hero.activeSpells.
	 */
	protected void ShowSpellTooltip(String spell, int x, int y)
	{
		ToolTipInfo ttInfo = SPELLS.GetSpellToolTipFormatAndData(spell);

		cPopupMenu.OpenCustomPopupMenu(ttInfo.format, ttInfo.data, x, y, 2, 256);
	}

	/**
	 * Builds the tooltip from a Spell instance, as held in a SpellEntry. It uses a different fifth
	 * argument from the String overload.
	 */
	protected void ShowSpellTooltip(Spell spell, int x, int y)
	{
		ToolTipInfo ttInfo = SPELLS.GetSpellToolTipFormatAndData(spell);

		cPopupMenu.OpenCustomPopupMenu(ttInfo.format, ttInfo.data, x, y, 6, 256);
	}

	@Override
	public void StartAnimation(String anim)
	{
		super.StartAnimation(anim);
		if(anim.equalsIgnoreCase("open"))
		{
			m_fVisible = true;
		}
	}

	protected void ScrollList(boolean up)
	{
	}

	/**
	 * The border is hidden before selectedIndex is reset, because the widget name is built from
	 * the old index.
	 */
	protected void DeselectSlot()
	{
		selected = false;
		hide_widget(this, String.format("icon_equipped_spell%s_border", selectedIndex));
		selectedIndex = -1;
	}

	/**
	 * Class spells are the starting spells at level 1 plus one spell per level bonus, with level i
	 * taken from the array index. Index 0 of levelBonuses is skipped.
	 */
	protected void SetupSpellLists()
	{
		classSpells = new ArrayList<SpellEntry>();
		questSpells = new ArrayList<SpellEntry>();
		companions = new ArrayList<SpellEntry>();

		for(String spellID : heroData.startData.spells)
		{
			classSpells.add(new SpellEntry(SPELLS.Get(spellID), 1));
		}

		for(int i = 1; i < heroData.levelBonuses.length; i++)
		{
			if(heroData.levelBonuses[i].Spell != null && !heroData.levelBonuses[i].Spell.equals(""))
			{
				classSpells.add(new SpellEntry(SPELLS.Get(heroData.levelBonuses[i].Spell), i));
			}
		}

		// Add special spell entries
		questSpells.add(new SpellEntry(SPELLS.Get("BattleCry"), new QuestConditionsType(ConditionsOperationType.all, 67, QuestPredicateType.completed)));

		// Each of these entries can be equipped only when its completed-quest condition holds;
		// EquipSpell and UpdateSpells both test it.
		questSpells.add(new SpellEntry(SPELLS.Get("Banestorm"), new QuestConditionsType(ConditionsOperationType.all, 87, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("Banestones"), new QuestConditionsType(ConditionsOperationType.all, 88, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("Banefrost"), new QuestConditionsType(ConditionsOperationType.all, 89, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("Banefire"), new QuestConditionsType(ConditionsOperationType.all, 90, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("Baneshadow"), new QuestConditionsType(ConditionsOperationType.all, 91, QuestPredicateType.completed)));

		questSpells.add(new SpellEntry(SPELLS.Get("ManaBlockGreen"), new QuestConditionsType(ConditionsOperationType.all, 80, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("ManaBlockBlue"), new QuestConditionsType(ConditionsOperationType.all, 74, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("ManaBlockYellow"), new QuestConditionsType(ConditionsOperationType.all, 75, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("ManaBlockRed"), new QuestConditionsType(ConditionsOperationType.all, 69, QuestPredicateType.completed)));
		questSpells.add(new SpellEntry(SPELLS.Get("ManaBlockPurple"), new QuestConditionsType(ConditionsOperationType.all, 81, QuestPredicateType.completed)));

		questSpells.add(new SpellEntry(SPELLS.Get("Charm"), new QuestConditionsType(ConditionsOperationType.all, 68, QuestPredicateType.completed)));

		// Any known spell whose ID does not match a class entry is added to the quest list. The
		// match compares each class ID with the upper-cased known ID.
		boolean exists = false;
		for (int i = 0; i < hero.knownSpells.size(); i++)
		{
			String spellID = hero.knownSpells.get(i);
			exists = false;
			for (SpellEntry spellEntry : classSpells)
			{
				if (spellEntry.spell.ID().equals(spellID.toUpperCase()))
				{
					exists = true;
					break;
				}
			}

			if (!exists)
			{
				questSpells.add(new SpellEntry(SPELLS.Get(spellID)));
			}
		}

		// One companion entry for each friend of the hero. It holds the friend's spell and keeps
		// the friend's portrait.
		for (int i = 0; i < hero.friends.size(); i++)
		{
			Friend friend = Friends.Get(hero.friends.get(i));
			SpellEntry spellEntry = new SpellEntry(SPELLS.Get(friend.spell));
			spellEntry.portrait = friend.portrait;

			companions.add(spellEntry);
		}

		// Entries are rebuilt as new objects above, so their equipped flags must be set again from
		// hero.activeSpells.
		UpdateEquippedStatus();
	}

	/**
	 * Highlights the class tab icon, dims the other two, and redraws the rows from the class list.
	 * The two methods below do the same for their own tabs.
	 */
	protected void UpdateAvailableSpellsClass()
	{
		tab = TAB_CLASS;
		set_image(this, "icon_class", "img_spellbook_class_hi");
		set_image(this, "icon_additional", "img_spellbook_other");
		set_image(this, "icon_companion", "img_spellbook_companion");
		currSpells = classSpells;
		UpdateSpells();
	}

	protected void UpdateAvailableSpellsQuest()
	{
		tab = TAB_QUEST;
		set_image(this, "icon_class", "img_spellbook_class");
		set_image(this, "icon_additional", "img_spellbook_other_hi");
		set_image(this, "icon_companion", "img_spellbook_companion");
		currSpells = questSpells;
		UpdateSpells();
	}

	protected void UpdateAvailableSpellsFriends()
	{
		tab = TAB_FRIEND;
		set_image(this, "icon_class", "img_spellbook_class");
		set_image(this, "icon_additional", "img_spellbook_other");
		set_image(this, "icon_companion", "img_spellbook_companion_hi");
		currSpells = companions;
		UpdateSpells();
	}

	/**
	 * For each slot up to the number of active spells, fills in the name, the icon ("img_missing"
	 * when a spell has no icon), a level, and the mana costs. The remaining slots are fully
	 * hidden.
	 */
	protected void UpdateEquippedSpells()
	{
		for(int i = 1; i <= MAX_SPELLS; i++)
		{
			if(i <= hero.activeSpells.size())
			{
				activate_widget(this, String.format("str_equipped_spell%s", i));
				activate_widget(this, String.format("icon_equipped_spell%s", i));

				String heroSpell = hero.activeSpells.get(i - 1);
				Spell spell = SPELLS.Get(heroSpell);

				set_text(this, String.format("str_equipped_spell%s", i), String.format("[%s_NAME]", spell.ID()));
				set_image(this, String.format("icon_equipped_spell%s", i),
							spell.Icon() != null && !"".equals(spell.Icon()) ? spell.Icon() : "img_missing");

				// The level text is cleared first and set only when the spell is found in the
				// class list with a level of 1 or more; quest and companion spells show no level.
				set_text(this, String.format("str_equipped_spell%s_level", i), "");
				for (SpellEntry spellEntry : classSpells)
				{
					if (spellEntry.spell.ID().equalsIgnoreCase(heroSpell))
					{
						if (spellEntry.level >= 1)
						{
							set_text_raw(this, String.format("str_equipped_spell%s_level", i), String.valueOf(spellEntry.level));
							break;
						}
					}
				}

				// For each mana colour, the coloured icon and the cost text show when the spell
				// costs that colour; otherwise the "off" icon shows.
				for (GemType type : GemType.mana)
				{
					String typeStr = type.toString().toLowerCase();

					if (spell.Cost().containsKey(type))
					{
						activate_widget(this, String.format("icon_equipped_spell%s_%s", i, typeStr));
						hide_widget(this, String.format("icon_equipped_spelloff%s_%s", i, typeStr));
						activate_widget(this, String.format("str_equipped_spell%s_%s", i, typeStr));
						set_text_raw(this, String.format("str_equipped_spell%s_%s", i, typeStr), spell.Cost().get(type).toString());
					}
					else
					{
						activate_widget(this, String.format("icon_equipped_spelloff%s_%s", i, typeStr));
						hide_widget(this, String.format("icon_equipped_spell%s_%s", i, typeStr));
						hide_widget(this, String.format("str_equipped_spell%s_%s", i, typeStr));
					}
				}
			}
			else
			{
				hide_widget(this, String.format("str_equipped_spell%s", i));
				hide_widget(this, String.format("icon_equipped_spell%s", i));

				// Hides each per-colour widget by hand for the five colours used in these widget
				// names.
				hide_widget(this, String.format("str_equipped_spell%s_green", i));
				hide_widget(this, String.format("icon_equipped_spell%s_green", i));
				hide_widget(this, String.format("icon_equipped_spelloff%s_green", i));
				hide_widget(this, String.format("str_equipped_spell%s_red", i));
				hide_widget(this, String.format("icon_equipped_spell%s_red", i));
				hide_widget(this, String.format("icon_equipped_spelloff%s_red", i));
				hide_widget(this, String.format("str_equipped_spell%s_yellow", i));
				hide_widget(this, String.format("icon_equipped_spell%s_yellow", i));
				hide_widget(this, String.format("icon_equipped_spelloff%s_yellow", i));
				hide_widget(this, String.format("str_equipped_spell%s_blue", i));
				hide_widget(this, String.format("icon_equipped_spell%s_blue", i));
				hide_widget(this, String.format("icon_equipped_spelloff%s_blue", i));
				hide_widget(this, String.format("str_equipped_spell%s_black", i));
				hide_widget(this, String.format("icon_equipped_spell%s_black", i));
				hide_widget(this, String.format("icon_equipped_spelloff%s_black", i));
			}
		}
		UpdateEquippedStatus();
		UpdateSpells();
	}

	/**
	 * Marks each entry in all three lists whose spell ID matches an active spell, ignoring case.
	 * The flag decides both the highlight font and the "already equipped" refusal.
	 */
	protected void UpdateEquippedStatus()
	{
		ArrayList<String> equippedEntries = new ArrayList<String>();

		for (String spell : hero.activeSpells)
		{
			equippedEntries.add(spell);
		}

		for (int i = 0; i < classSpells.size(); i++)
		{
			SpellEntry spellEntry = classSpells.get(i);
			spellEntry.equipped = false;

			for (String entry : equippedEntries)
			{
				if (entry.equalsIgnoreCase(spellEntry.spell.ID()))
				{
					spellEntry.equipped = true;
					break;
				}
			}
		}

		for (int i = 0 ; i < questSpells.size(); i++)
		{
			SpellEntry spellEntry = questSpells.get(i);
			spellEntry.equipped = false;

			for (String entry : equippedEntries)
			{
				if (entry.equalsIgnoreCase(spellEntry.spell.ID()))
				{
					spellEntry.equipped = true;
					break;
				}
			}
		}

		for (int i = 0 ; i < companions.size(); i++)
		{
			SpellEntry spellEntry = companions.get(i);
			spellEntry.equipped = false;

			for (String entry : equippedEntries)
			{
				if (entry.equalsIgnoreCase(spellEntry.spell.ID()))
				{
					spellEntry.equipped = true;
					break;
				}
			}
		}
	}

	/**
	 * Draws the current page of currSpells and shows each paging arrow only when a page exists in
	 * that direction. For example, 7 entries give maxPage = ceil(7/6) - 1 = 1. An empty list gives
	 * maxPage -1, so both arrows hide.
	 */
	protected void UpdateSpells()
	{
		int startPage = startIndex / LIST_SIZE;
		int maxPage = (int)(Math.ceil((float)currSpells.size() / LIST_SIZE) - 1);

		if (startPage == 0)
		{
			hide_widget(this, "butt_prev");
			hide_widget(this, "icon_arrow_left");
		}
		else
		{
			activate_widget(this, "butt_prev");
			activate_widget(this, "icon_arrow_left");
		}

		if (startPage >= maxPage)
		{
			hide_widget(this, "butt_next");
			hide_widget(this, "icon_arrow_right");
		}
		else
		{
			activate_widget(this, "butt_next");
			activate_widget(this, "icon_arrow_right");
		}

		for(int i = 0; i < LIST_SIZE; i++)
		{
			String strName = String.format("str_known_spell%s", i + 1);
			String strLevel = String.format("str_known_spell%s_level", i + 1);
			String iconLevel = String.format("icon_known_spell%s_level", i + 1);

			// Centres the level text vertically on its level icon every time the page is drawn.
			short yLevel = (short)(get_widget_y(this, iconLevel) + get_widget_h(this, iconLevel) / 2 - get_widget_h(this, strLevel) / 2);
			set_widget_position(this, strLevel, get_widget_x(this, strLevel), yLevel);

			if(startIndex + i >= currSpells.size())
			{
				hide_widget(this, strName);
				hide_widget(this, strLevel);
				hide_widget(this, iconLevel);
			}
			else
			{
				SpellEntry spellEntry = currSpells.get(startIndex + i);
				Spell spell = spellEntry.spell;

				activate_widget(this, strName);
				set_text(this, strName, String.format("[%s_NAME]", spell.ID()));

				if (spellEntry.level >= 1)
				{
					activate_widget(this, strLevel);
					activate_widget(this, iconLevel);
					set_text_raw(this, strLevel, String.valueOf(spellEntry.level));
					set_image(this, iconLevel, "img_spellbook_level");
				}
				else
				{
					hide_widget(this, strLevel);
					hide_widget(this, iconLevel);
				}

				// Greys out rows the hero cannot equip yet. Equipped rows then override this with
				// the highlight font further down.
				if(tab == TAB_CLASS)
				{
					if (spellEntry.level > hero.level)
					{
						set_font(this, strName, "font_script_lo");
						set_font(this, strLevel, "font_script_gray");
					}
					else
					{
						set_font(this, strName, "font_script");
						set_font(this, strLevel, "font_script_white");
					}
				}
				else if (tab == TAB_QUEST)
				{
					if (spellEntry.predicates != null &&
						!Quest.CheckQuestPredicates(hero, spellEntry.predicates))
					{
						set_font(this, strName, "font_script_lo");
					}
					else
					{
						set_font(this, strName, "font_script");
					}
				}
				else
				{
					set_font(this, strName, "font_script");
				}

				if(spellEntry.equipped)
				{
					set_font(this, strName, "font_script_hi");
					set_font(this, strLevel, "font_script_white");
				}
			}
		}
	}

	/**
	 * Refuses the equip with a message when the spell is already equipped, its quest condition
	 * fails, or its level is above the hero's; the checks run in that order. On success, the
	 * spell's class simple name is stored in the selected slot.
	 */
	protected void EquipSpell(int spellIndex)
	{
		if (startIndex + spellIndex < currSpells.size())
		{
			SpellEntry spellEntry = currSpells.get(startIndex + spellIndex);

			if(spellEntry.equipped)
			{
				cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[SPELL_FAIL_DESC_ALREADYEQUIPPED]");
			}
			else if ((spellEntry.predicates != null) &&
						!Quest.CheckQuestPredicates(hero, spellEntry.predicates))
			{
				cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[SPELL_FAIL_DESC_QUESTNYC]");
			}
			else if (spellEntry.level > hero.level)
			{
				cMessageMenu.OpenMessageMenu("[EQUIP_FAIL_HEAD]", "[SPELL_FAIL_DESC_LOWLEVEL]");
			}
			else
			{
				// Selected slot lies past the equipped list: append instead of replacing
				if(hero.activeSpells.size() < selectedIndex)
				{
					// For example, with 2 active spells and slot 4 selected, the spell becomes the
					// third entry, so it appears in slot 3 after the redraw.
					hero.activeSpells.add(spellEntry.spell.getClass().getSimpleName());
				}
				else
				{
					hero.activeSpells.set(selectedIndex - 1, spellEntry.spell.getClass().getSimpleName());
				}

				// Redrawing before DeselectSlot is fine because the slot border is drawn
				// separately from the equipped panel.
				UpdateEquippedSpells();
				DeselectSlot();
				requiresSave = true;
			}

			// Closes the tooltip whether or not the equip succeeded, using the 0-based row number.
			cPopupMenu.CloseCustomPopupMenu(spellIndex);
		}
	}
}
