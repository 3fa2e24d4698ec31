/*
 * Shows one hero's info screen: the layout loads from an asset file, and SetHero stores the hero,
 * then fills in its name, portrait, stats, spell rows and equipment icons. OnOpen resets widget
 * visibility and spell cost gems, and OnClose clears the widgets and drops the hero reference. The
 * static tables map slot indices to slot names and focus areas to widget layouts. Tooltips open
 * through cPopupMenu, keyed by the widget id cast to int. SetHero must run before the popup and
 * refresh methods, because they read the stored hero and the snapshot it builds.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Stat;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;

import java.util.HashMap;

public class HeroInfoMenu extends Menu {

   public HeroInfoMenu() {
	   // Every widget name used below must exist in this layout file.
	   this.Initialize("Assets\\Screens\\PlayerInfoMenu.xml");
   }

   /**
    * One selectable widget in a focus area: its position and the widget name whose "_highlight"
    * variant SetSelectionIndex toggles.
    */
   public static class WidgetDesc {
	   public int x;
	   public int y;
	   public String widget;
	   public WidgetDesc(int x, int y, String widget) {
		   this.x = x; this.y = y; this.widget = widget; 
	   }
   }

   /**
    * Layout of one focus area: cell size, base id, a step direction in nextIndex, and its widgets
    * ordered by selection index.
    */
   public static class WidgetDataContainer {
	   public int width;
	   public int height;
	   public Point nextIndex;
	   public int baseID;
	   public WidgetDesc[] widgets;
	   public WidgetDataContainer(int width, int height, int id, Point next, WidgetDesc[] widgets) {
		   this.width = width; this.height = height; 
		   this.baseID = id; this.nextIndex = next;
		   this.widgets = widgets;
	   }		   
   }
	
   /**
    * SetHero fills weaponBonusDamage from the hero and always sets shieldBonusDefense to 0.
    */
   public static class HeroParams {
	   public int weaponBonusDamage;
	   public int shieldBonusDefense;
	   public HeroParams(int wbd, int sbd) {this.weaponBonusDamage = wbd; this.shieldBonusDefense = sbd;}
   }

   /**
    * Matches the four icon_item widgets and the ITEM_SLOT_TEXT keys 1 to 4.
    */
   static final int EQUIPMENT_SLOTS = 4;
   /**
    * Upper bound for the 1-based spell widget loops (butt_spell1 to butt_spell5).
    */
   static final int MAX_SPELLS = 5;
   static final int MAX_ITEMS = 2;
   static final int MAX_STATUS_EFFECTS = 10;
   /**
    * Alpha for dimmed icons; OnButtonAvailable restores 1.0 when a weapon button is available.
    */
   static final float ITEM_DESELECT_ALPH = 0.6f;
   
   /**
    * Slot index to slot name: -1 and -2 are the hands, 1 to 4 the other slots. Names go to
    * AddAndEquipItem, or with "Item" appended to GetItemAttribute, so 3 becomes "armourItem".
    */
   protected static HashMap<Integer, String> ITEM_SLOT_TEXT;		
   /**
    * Focus area name to layout; SetSelectionIndex reads focusArea as a key here.
    */
   static HashMap<String, WidgetDataContainer> WidgetData = new HashMap<String, WidgetDataContainer>();
   
   static {
	   // Spell icons are stacked 44 px apart vertically, at y 420, 464, 508 and 552.
	   WidgetData.put("Spells", 
			   new WidgetDataContainer(198, 50, 20, new Point(0, -1),
					   new WidgetDesc[] {
						   new WidgetDesc(2, 420, "icon_spell1"), new WidgetDesc(2, 464, "icon_spell2"),
						   new WidgetDesc(2, 508, "icon_spell3"), new WidgetDesc(2, 552, "icon_spell4") }));
	   // Equipment icons sit 50 px apart in one row, at x 3, 53, 103 and 153.
	   WidgetData.put("Equipment", 
			   new WidgetDataContainer(44, 44, 10, new Point(1, 0),
					   new WidgetDesc[] {
						   new WidgetDesc(3, 362, "icon_item1"), new WidgetDesc(53, 362, "icon_item2"),
						   new WidgetDesc(103, 362, "icon_item3"), new WidgetDesc(153, 362, "icon_item4") }));
	   WidgetData.put("MainHand", 
			   new WidgetDataContainer(66, 68, 0, new Point(0, 0),
					   new WidgetDesc[] {
						   new WidgetDesc(3, 283, "icon_weapon1") }));
	   WidgetData.put("OffHand", 
			   new WidgetDataContainer(66, 68, 1, new Point(0, 0),
					   new WidgetDesc[] {
						   new WidgetDesc(128, 283, "icon_weapon2") }));
	   // Covers both weapon icons as one area with base id 0, the same as MainHand.
	   WidgetData.put("BothHands", 
			   new WidgetDataContainer(66, 68, 0, new Point(1, 0),
					   new WidgetDesc[] {
						   new WidgetDesc(3, 283, "icon_weapon1"), 
						   new WidgetDesc(128, 283, "icon_weapon2") }));
		
		ITEM_SLOT_TEXT = new HashMap<Integer, String>();
		ITEM_SLOT_TEXT.put(-1, "mainHand");
		ITEM_SLOT_TEXT.put(-2, "offHand");
		ITEM_SLOT_TEXT.put(1, "helm");
		ITEM_SLOT_TEXT.put(2, "jewellery");
		ITEM_SLOT_TEXT.put(3, "armour");
		ITEM_SLOT_TEXT.put(4, "feet");		
	}

	/**
	 * Values copied by SetHeroSnapshot, so the hero tooltip shows the state as of the last stats
	 * refresh, not live values.
	 */
	public static class Snapshot {
	   public String name;
	   public int level;
	   public int strength;
	   public int agility;
	   public int intelligence;
	   public int stamina;
	   public int morale;	   
	   public int spell_resist_chance;      
	   public int spell_penetration;
	   public int weapon_critical_chance;
	   public int shield_critical_chance;
	}

	Snapshot snapshot;
	/**
	 * focusArea keys WidgetData and focusIndex indexes its widgets; OnClose resets them to null
	 * and -1.
	 */
	String focusArea;
	int focusIndex;
	
	Hero hero;
	HeroParams heroParams;
	
	/**
	 * Picks widget names by slot index. A positive k uses icon_item{k}, while -1 and -2 use the
	 * weapon widgets and also label the pad. Any other index, such as 0 or -3, only logs and
	 * returns, so neither the widgets nor the hero change. item must be non-null.
	 */
	private void SetupItem(int index, Item item) {
		String button_pad = "";
		String button_image = "";
		String button_overlay = "";
		String button_alpha = "";
		if ( index > 0 ) {
			button_image = String.format("icon_item%s", index);
			button_alpha = String.format("icon_item%s", index);
			button_overlay = String.format("icon_item%s_overlay", index);
		} 
		else if ( index == -1 ) {
			button_pad = "butt_weapon1";
			button_alpha = "icon_weapon1";
			button_image = "icon_weapon1";
			button_overlay = "icon_weapon1_overlay";
			// Only the hand slots have a pad button, and it shows the item's name.
			set_text_raw(this, button_pad, item.GetName());
		} 
		else if ( index == -2 ) {
			button_pad = "butt_weapon2";
			button_alpha = "icon_weapon2";
			button_image = "icon_weapon2";
			button_overlay = "icon_weapon2_overlay";
			set_text_raw(this, button_pad, item.GetName());
		}
		else {
			Global.WRITELINE("Unknown slotIndex: %s", index);
			return;
		}
		
		activate_widget(this, button_image);
		set_image(this, button_image, item.GetIconAsset());
		// New items appear dimmed until they are marked available.
		set_alpha(this, button_alpha, ITEM_DESELECT_ALPH);
		set_image(this, button_overlay, item.GetIconOverlayAsset());		
		// Equips on the hero after the widgets are set, under the slot name from ITEM_SLOT_TEXT.
		hero.AddAndEquipItem(item, ITEM_SLOT_TEXT.get(index));
	}

	/**
	 * Spell buttons are also hidden; RefreshSpellWidgets later re-shows one for each active spell
	 * as non-clickable.
	 */
	public void DisableAllSpellAndItemButtons() {
		deactivate_widget(this, "butt_weapon1");
		deactivate_widget(this, "butt_weapon2");
		for (int i = 1; i <= MAX_SPELLS; ++i) {
			deactivate_widget(this, String.format("butt_spell%s", i));	
			hide_widget(this, String.format("butt_spell%s", i));
		}		
	}

	/**
	 * Uses the same index scheme as ITEM_SLOT_TEXT; an unknown index gives null, which
	 * ShowItemPopup treats as nothing to show.
	 */
	Item GetItemFromIndex(int index) {
		Item result = null;
		switch(index) {
			case -1 : result = hero.mainHandItem; break;
			case -2 : result = hero.offHandItem; break;
			case 1 : result = hero.helmItem; break;
			case 2 : result = hero.jewelleryItem; break;
			case 3 : result = hero.armourItem; break;	
			case 4 : result = hero.feetItem; break;						
		}
		
		return result;
	}
	
	/**
	 * Hides the highlight and ready overlays of both weapons and all five spells, and the
	 * highlights of the four item slots.
	 */
	void HideAllHighlights() {
		hide_widget(this, "icon_weapon1_highlight");
		hide_widget(this, "icon_weapon1_ready");
		hide_widget(this, "icon_weapon2_highlight");
		hide_widget(this, "icon_weapon2_ready");
		
		for (int i = 1; i <= EQUIPMENT_SLOTS ; ++i) {
			hide_widget(this, String.format("icon_item%s_highlight", i));
		}
		
		for (int i = 1; i <= MAX_SPELLS; ++i) {
			hide_widget(this, String.format("icon_spell%s_highlight", i));
			hide_widget(this, String.format("icon_spell%s_ready", i));
		}		
	}		
	
	/**
	 * Only the two weapon buttons react, by switching their icon between full alpha and 0.6; every
	 * button is still reported as handled.
	 */
	@Override public MessageStatus OnButtonAvailable(long button, short mousex, short mousey, boolean availble) {
		if (button == get_widget_id(this, "butt_weapon1")) {
			set_alpha(this, "icon_weapon1", (availble) ? 1.0f : ITEM_DESELECT_ALPH);
		} 
		else if (button == get_widget_id(this, "butt_weapon2")) {
			set_alpha(this, "icon_weapon2", (availble) ? 1.0f : ITEM_DESELECT_ALPH);
		}
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override public MessageStatus OnClose() {
		// Widgets are reset before the hero is dropped, so the screen shows nothing stale when it
		// next opens; SetHero is needed again after this.
		ResetWidgets();
		hero = null;
		focusArea = null;
		focusIndex = -1; 
		return super.OnClose();
	}

	@Override public MessageStatus OnMouseEnter(long button, short mousex, short mousey) {
		return super.OnMouseEnter(button, mousex, mousey);
	}

	/**
	 * Leaving an item pad closes its popup and dims its icon.
	 */
	@Override public MessageStatus OnMouseLeave(long button, short mousex, short mousey) {
		for (int i = 1; i <= EQUIPMENT_SLOTS ; ++i) {
			if (button == get_widget_id(this, String.format("pad_item%s", i))) {
				HideItemPopup(button);
				set_alpha(this, String.format("icon_item%s", i), ITEM_DESELECT_ALPH);
			}
		}
		// Runs for every button, so item pads get a second close call for the same id.
		cPopupMenu.CloseCustomPopupMenu((int)button);
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen() {
		hide_widget(this, "icon_timer");
		hide_widget(this, "icon_turn");
		hide_widget(this, "icon_turn_top");
		hide_widget(this, "icon_turn_flame");
		hide_widget(this, "icon_portrait_frame_highlight1");
		hide_widget(this, "icon_portrait_frame_highlight2");
		hide_widget(this, "icon_weapon1");
		hide_widget(this, "icon_weapon2");
		
		for (int i = 1; i <= EQUIPMENT_SLOTS; ++i) {
			hide_widget(this, String.format("icon_item%s", i));
		}
		
		HideAllHighlights();		
		DisableAllSpellAndItemButtons();

		for (int i = 1; i <= MAX_STATUS_EFFECTS ; ++i) {
			hide_widget(this, String.format("icon_statuseffect%s", i));
			hide_widget(this, String.format("icon_statuseffect%s_highlight", i));
		}			

		// The portrait stays empty until SetHero sets it.
		set_init_image(this, "icon_portrait", "");
		
		// Twenty-five calls, one for each of five gem colours in each of the five spell rows, all
		// set to their "off" image.
		set_init_image(this, "icon_cost_green1",  "img_spellgem_green_off");
		set_init_image(this, "icon_cost_red1", "img_spellgem_red_off");
		set_init_image(this, "icon_cost_yellow1", "img_spellgem_yellow_off");
		set_init_image(this, "icon_cost_blue1", "img_spellgem_blue_off");
		set_init_image(this, "icon_cost_black1", "img_spellgem_black_off");
		set_init_image(this, "icon_cost_green2",  "img_spellgem_green_off");
		set_init_image(this, "icon_cost_red2", "img_spellgem_red_off");
		set_init_image(this, "icon_cost_yellow2", "img_spellgem_yellow_off");
		set_init_image(this, "icon_cost_blue2", "img_spellgem_blue_off");
		set_init_image(this, "icon_cost_black2", "img_spellgem_black_off");
		set_init_image(this, "icon_cost_green3",  "img_spellgem_green_off");
		set_init_image(this, "icon_cost_red3", "img_spellgem_red_off");
		set_init_image(this, "icon_cost_yellow3", "img_spellgem_yellow_off");
		set_init_image(this, "icon_cost_blue3", "img_spellgem_blue_off");
		set_init_image(this, "icon_cost_black3", "img_spellgem_black_off");
		set_init_image(this, "icon_cost_green4",  "img_spellgem_green_off");
		set_init_image(this, "icon_cost_red4", "img_spellgem_red_off");
		set_init_image(this, "icon_cost_yellow4", "img_spellgem_yellow_off");
		set_init_image(this, "icon_cost_blue4", "img_spellgem_blue_off");
		set_init_image(this, "icon_cost_black4", "img_spellgem_black_off");
		set_init_image(this, "icon_cost_green5",  "img_spellgem_green_off");
		set_init_image(this, "icon_cost_red5", "img_spellgem_red_off");
		set_init_image(this, "icon_cost_yellow5", "img_spellgem_yellow_off");
		set_init_image(this, "icon_cost_blue5", "img_spellgem_blue_off");
		set_init_image(this, "icon_cost_black5", "img_spellgem_black_off");		

		return super.OnOpen();
	}

	public void HideItemPopup(long slot) {
		// Popups are keyed by the widget id narrowed to int, the same key the Show methods pass.
		cPopupMenu.CloseCustomPopupMenu((int)slot);
	}

	/**
	 * info is not read. Stats are recalculated first so that the redraw reflects the current
	 * equipment.
	 */
	public void InitItemUI(ItemInfo info) {
		hero.CalculateStats(); 
		RefreshStats(hero);
	}
	
	void RefreshItemWidgets(Hero hero) {
		// Hand items are read from fields directly, while the other slots are looked up by
		// attribute name below.
		Item weapon = hero.mainHandItem;
		Item shield = hero.offHandItem;
		
		String button_image = "";
		String button_overlay = "";
		
		if ( weapon != null ) {
			button_image = "icon_weapon1";
			button_overlay = "icon_weapon1_overlay";
			
			set_image(this, button_image, weapon.GetIconAsset());
			set_image(this, button_overlay, weapon.GetIconOverlayAsset());
			
			activate_widget(this, button_image);
		} 
		else {
			// An empty hand hides its icon rather than showing a blank image.
			hide_widget(this, "icon_weapon1");
		}
		
		if ( shield != null ) {
			button_image = "icon_weapon2";
			button_overlay = "icon_weapon2_overlay";
			
			set_image(this, button_image, shield.GetIconAsset());
			set_image(this, button_overlay, shield.GetIconOverlayAsset());
			
			activate_widget(this, button_image);
		} 
		else {
			hide_widget(this, "icon_weapon2");
		}
		
		for (int i = 1; i <= EQUIPMENT_SLOTS ; ++i) {
			button_image = String.format("icon_item%s", i);
			button_overlay = String.format("icon_item%s_overlay", i);
			
			// The attribute name is built from the slot name; for i = 2 this gives
			// "jewelleryItem".
			Item item = hero.GetItemAttribute(String.format("%sItem", ITEM_SLOT_TEXT.get(i)));
			if ( item != null) {
				set_image(this, button_image, item.GetIconAsset());
				set_image(this, button_overlay, item.GetIconOverlayAsset());

				activate_widget(this, button_image);
			}
			else {
				hide_widget(this, button_image);
			}
		}		
	}

	/**
	 * The first pass blanks all five rows and hides every cost. The second pass fills rows 1 to n
	 * for n active spells, where list entry i-1 goes to row i.
	 */
	void RefreshSpellWidgets(Hero hero) {
		for (int i = 1; i <= MAX_SPELLS; ++i) {	
			for ( GemType type : BattleGroundConstants.MANA_POOL_NAMES) {
				hide_widget(this, String.format("str_cost_%s%s", type.toString(), i));
				hide_widget(this, String.format("icon_cost_%s%s", type.toString(), i));
			}
			set_text(this, String.format("str_spell%s", i), "[BLANK]");
			hide_widget(this, String.format("butt_spell%s", i));
		}

		for (int i = 1; i <= hero.activeSpells.size(); ++i) {
			Spell spell = SPELLS.Get(hero.activeSpells.get(i-1));
			
			// The name is passed as a bracketed key built from the spell ID, using set_text rather
			// than set_text_raw.
			set_text(this, String.format("str_spell%s", i), String.format("[%s_NAME]", spell.ID()));
			
			activate_widget_nonclickable(this, String.format("butt_spell%s", i));
			for ( GemType type : BattleGroundConstants.MANA_POOL_NAMES) {
				// Only colours with a positive cost are shown; a cost of 3 red activates
				// str_cost_red{i} and the red cost icon, and writes "3".
				if (spell.Cost().containsKey(type) && spell.Cost().get(type) > 0) {
					String cost_widget = String.format("str_cost_%s%s", type, i);
					String cost_image = String.format("icon_cost_%s%s", type, i);
					activate_widget(this, cost_widget);
					activate_widget(this, cost_image);
					set_text_raw(this, cost_widget, spell.Cost().get(type).toString().toLowerCase());
				}
			}
		}
	}
	
	/**
	 * Writes each base stat's points and each mana colour's maximum, then health, gold, attack and
	 * defence. It finishes by refreshing the snapshot so that the hero tooltip matches the screen.
	 */
	void RefreshStats(Hero hero) {
		for (BaseStat type : BaseStat.values()) {
			Stat modifier = hero.GetStat(type);			
			set_text_raw(this, String.format("str_%s_value", type), String.valueOf(modifier.points));
			// Green only when equipment modifies the stat.
			set_font(this, String.format("str_%s_value", type), (modifier.modified > 0) ? "font_uitext_green" : "font_uitext");
		}
		
		for (GemType type : GemType.mana) {
			int value = hero.GetMaxMana(type);
			String tname = type.toString().toLowerCase();
			set_text_raw(this, String.format("str_%s_value", tname), String.valueOf(value));
			set_font(this, String.format("str_%s_value", tname), "font_uitext");
		}

		int hp_max = hero.GetMaxHealth();
		int hp_now = hero.GetHealth();			
		set_text_raw(this, "str_health_value", String.format("%s/%s", hp_now, hp_max));
		// Integer percentage that truncates: 50 of 150 gives 33, and 30 of 120 gives 25.
		set_progress(this, "prog_health", hp_now*100/hp_max);
		
		set_text_raw(this, "str_gold_value", String.valueOf(hero.gold));		
		set_text_raw(this, "str_attack_value", String.valueOf(hero.GetAttack()));
		set_text_raw(this, "str_def_value", String.valueOf(hero.GetDefence()));

		SetHeroSnapshot(hero);
	}

	/**
	 * Clears item and weapon images, the name, health, gold, attack and defence text, and the
	 * portrait; per-stat and mana values are left as they are.
	 */
	void ResetWidgets() {
		for (int i = 1; i <= EQUIPMENT_SLOTS ; ++i) {
			set_image(this, String.format("icon_item%s", i), "");
			hide_widget(this, String.format("icon_item%s", i));
		}
		set_image(this, "icon_weapon1", "");
		set_image(this, "icon_weapon2", "");
		hide_widget(this, "icon_weapon1");
		hide_widget(this, "icon_weapon2");

		set_text_raw(this, "str_name_value", "" );
		set_text_raw(this, "str_health_value", "");
		set_text_raw(this, "str_gold_value", ""); 
		set_text_raw(this, "str_attack_value", ""); 
		set_text_raw(this, "str_def_value", "");

		set_image(this, "icon_portrait", "");
	}

	public void SetHero(Hero hero) {
		// The name is written from the argument before the hero is stored; the refresh calls also
		// use the argument.
		set_text_raw(this, "str_name_value", hero.name);

		this.hero = hero;
		this.heroParams = new HeroParams(hero.GetWeaponBonusDamage(), 0);
		set_image(this, "icon_portrait", hero.portrait);
		RefreshStats(hero);
		RefreshSpellWidgets(hero);	
		RefreshItemWidgets(hero);
	}

	public void SetHeroSnapshot(Hero hero) {
		this.snapshot = new Snapshot();
		this.snapshot.name = hero.name;
		this.snapshot.level = hero.level;
		this.snapshot.strength = hero.strength;
		this.snapshot.agility = hero.agility;
		this.snapshot.intelligence = hero.intelligence;
		this.snapshot.stamina = hero.stamina;
		this.snapshot.morale = hero.morale;
		this.snapshot.spell_resist_chance = hero.GetSpellResistChance();
		this.snapshot.spell_penetration = hero.GetSpellPenetration();
		this.snapshot.weapon_critical_chance = hero.GetWeaponCriticalChance();
		this.snapshot.shield_critical_chance = hero.GetShieldCriticalChance();
	}

	public void SetSelectionIndex(int index) {
		// The current highlight is hidden before the index is checked, so focusArea and focusIndex
		// must already be valid.
		hide_widget(this, String.format("%s_highlight", WidgetData.get(focusArea).widgets[focusIndex].widget));
		// An out-of-range index leaves the focus unchanged with no highlight; with four Equipment
		// widgets, index 4 does this.
		if ( index >= 0 && index < WidgetData.get(focusArea).widgets.length ) {
			this.focusIndex = index;
			activate_widget(this, String.format("%s_highlight", WidgetData.get(focusArea).widgets[index].widget));
		}
	}
	
	void ShowHeroPopup(int x, int y, long slot) {		
		// Uses the snapshot built by the last RefreshStats call, not the live hero.
		ToolTipInfo info = Heroes.GetPlayerToolTipFormatAndData(snapshot);				
		cPopupMenu.OpenCustomPopupMenu(info.format, info.data, x, y, 4, 200, "HeroInfoMenu", (int)slot);					
	}

	void ShowHint(String text, int x, int y, long slot) {
		// The text is wrapped in "//" markers, and the popup opens 4 px right of and below the
		// given point.
		cPopupMenu.OpenCustomPopupMenu("//HELPEX/0/6/font_system/center/top//", String.format("//%s//", text), (x+4), (y+4), 3, 256, "HeroInfoMenu", (int)slot);
	}

	void ShowItemPopup(int index, int x, int y, long slot) {
		// Empty slots and unknown indices open no popup.
		Item item = GetItemFromIndex(index);
		if ( item != null ) {
			ToolTipInfo info = item.GetToolTipFormatAndData(this.hero, true, false);				
			cPopupMenu.OpenCustomPopupMenu(info.format, info.data, x, y, 0, 256, "HeroInfoMenu", (int)slot);									
		}
	}
	
	void ShowSpellPopup(int index, int x, int y, long slot) {
		// The index is 0-based into activeSpells, unlike the 1-based spell widgets; a missing,
		// null or empty entry opens nothing.
		if ( index < hero.activeSpells.size()) {
			String spell_id = hero.activeSpells.get(index);
			if ( spell_id != null && !"".equals(spell_id)) {
				ToolTipInfo info = null;
				info = SPELLS.GetSpellToolTipFormatAndData(spell_id);				
				// Keyed by -1 rather than slot, so OnMouseLeave's close for the button id does not
				// target this popup.
				cPopupMenu.OpenCustomPopupMenu(info.format, info.data, x, y, 0, 256, "HeroInfoMenu", -1);
			}
		}
	}
}
