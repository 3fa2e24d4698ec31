/*
 * Builds the end-of-battle results screen from a BattleSessionState. Setup has to run before the
 * screen is shown. It takes heroes 0 and 1 as player and enemy and counts winning team 0 as
 * victory. It then works out gold, base XP and looted commodities, and DisplayResults scales the
 * XP and fills the item slots. OK or back grants the rewards, reports the outcome through the
 * callback and closes the screen. OnClose clears state and picks music by whether the world map is
 * open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleSessionState;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.ArrayList;

public class CombatResultsMenu extends Menu {
  protected Hero hero;
  protected Hero enemy;

  protected boolean victory;

  /**
   * Set in Setup, adjusted in DisplayResults and granted by GiveRewards.
   */
  protected int gold;
  protected int xp;

  
  /**
   * Number of item slots in the layout. Extra items are not displayed but are still granted.
   */
  protected static final int size = 5;

  protected ArrayList<ListItem> items;

  protected int currentMessage;

  protected ArrayList<String> messages;

  protected BooleanFunc closeCallback;

  protected boolean checkLB;

  protected ArrayList<String> turnLB;
  protected ArrayList<String> defeatedLB;

  public CombatResultsMenu() {
    super();
    Initialize("Assets\\Screens\\CombatResultsMenu.xml");
  }

  
  @Override
  public void OnAnimOpen(short e) {
    // Closes the battle screen when the open animation reports event 1.
    if (e == 1) {
      //user hasn't pressed a button yet, must be an auto progression
      SCREENS.Close(SCREENS.MenuLabel.BATTLEGAME);
    }
  }
  
  
  @Override
  public MessageStatus OnButton(long id, short x, short y) {
    if (id == get_widget_id(this, "butt_ok")) {
      OnFinishConfirm();
      
      return MessageStatus.MESSAGE_HANDLED;
    }
    
    // Other buttons are not passed to the base class.
    return MessageStatus.MESSAGE_NOT_HANDLED;
  }

  @Override
  public MessageStatus OnClose() {
    //reset gui vars
    messages = null;

    hero = null;
    enemy = null;

    closeCallback = null;

    // Needs items to exist, which Setup creates.
    items.clear();
    
    if(Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
    {
    	MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
    }
    else
    {
    	MusicManager.GetInstance().SetState(MusicState.MENU);
    }

    return super.OnClose();
  }

  protected void OnFinishConfirm() {
    // Rewards are applied before the callback runs, so the callback sees the updated hero.
    // Clearing the callback afterwards prevents a second call.
    GiveRewards();
    
    closeCallback.invoke(victory);
    closeCallback = null;
    
    SCREENS.MenuLabel label = SCREENS.MenuLabel.COMBAT_RESULTS;
    SCREENS.Get(label);
    SCREENS.Close(label);
  }

  @Override
  public MessageStatus OnKey(long key) {
    //back key
    if(key == SageInterface.BACK_BUTTON) {
    // Back does the same as OK.
    OnFinishConfirm();
    
    return MessageStatus.MESSAGE_HANDLED;
    }
    
    return MessageStatus.MESSAGE_NOT_HANDLED;
  }

  @Override
  public MessageStatus OnOpen() {
    turnLB = new ArrayList<String>();
    defeatedLB = new ArrayList<String>();

    hide_widget(this, "grp_loading");
    hide_widget(this, "grp_gamepad");
    hide_widget(this, "icon_items_text_fill");
    hide_widget(this, "str_itemsearned");
    activate_widget(this, "grp_buttons");    

    return super.OnOpen();
  }

  protected void AddItem(String name, int amount) {
    ListItem item = new ListItem(name, amount);
    items.add(item);
  }

  protected void DisplayResults(BattleSessionState finalState) {

    //increased when enemy level > player level, reduced when <
    int levelDifference = enemy.level - hero.level;
    // Each level of difference changes XP by 10%, clamped at zero. Enemy 3 vs hero 8 gives 0.5, so
    // 200 XP becomes 100. A gap of 12 or more levels below gives 0.
    double multiplier = 1.0 +(0.1 * levelDifference);
    multiplier = Math.max(multiplier, 0.0);
    xp = (int)Math.floor(xp * multiplier); 

    // This battle bonus is added after scaling, so the level difference does not affect it.
    xp = xp + finalState.results.end_xp1;

    set_text_raw(this, "str_gold",""+gold);
    set_text_raw(this, "str_xp", ""+xp); 


    // Slot indices 0 to 4 fill widgets 1 to 5; slots without an item are hidden.
    for (int i = 0; i < size; i++) {
      if (items.size() > i && items.get(i) != null) {
        SetData(items.get(i), i);
      } else {
        NoData(i);
      }
    }

    if (items.size() > 0) {
      activate_widget(this, "icon_items_text_fill");
      activate_widget(this, "str_itemsearned");
    }

  }

  protected void GiveRewards() {
    // Items are granted only on victory. XP and gold are granted in both cases, and gold is 0
    // after a defeat.
    if (victory) {
      for (ListItem item : items) {
        hero.AddCommodity(item.name, item.amount);
      }
    }
    
    if (hero != null) {
      hero.AwardExperience(xp);
      hero.AwardGold(gold);
    }
  }

  protected void NoData(int index) {
    // Widget names are 1-based, e.g. index 0 targets "icon_item1".
    int slot = index + 1;
    hide_widget(this, String.format("icon_item%s", slot));
    hide_widget(this, String.format("icon_item%s_overlay", slot));
    hide_widget(this, String.format("str_item%s_value", slot));
    hide_widget(this, String.format("str_item%s_name", slot));
  }


  protected void SetData(Object data, int index) {
    ListItem item = (ListItem)data;

    int slot = index + 1;
    activate_widget(this, String.format("icon_item%s", slot));
    activate_widget(this, String.format("str_item%s_name", slot));
    activate_widget(this, String.format("str_item%s_value", slot));
    // Image and name text come from the commodity name, e.g. "amber" gives "img_tradeitem_amber"
    // and "[AMBER_NAME]".
    set_image(this, String.format("icon_item%s", slot), String.format("img_tradeitem_%s", item.name));
    set_text(this, String.format("str_item%s_name", slot), String.format("[%s_NAME]", item.name.toUpperCase()));
    set_text(this, String.format("str_item%s_value", slot), String.valueOf(item.amount));
  }

  protected int numItems() {
    return items != null ? items.size() : 0;
  }

  public void Setup(BattleSessionState finalState, BooleanFunc onFinalize) {
    // Index 0 is the player's side, matching the winningTeam == 0 check for victory.
    hero = finalState.heroes[0];

    enemy = finalState.heroes[1];
    items = new ArrayList<ListItem>();

    closeCallback = onFinalize;

    int maxHealth = enemy.GetMaxHealth();
    victory = finalState.results.winningTeam == 0;
    
    currentMessage = 1;
    messages = new ArrayList<String>();
    checkLB = false;

    if (victory) {
      set_text(this, "str_heading", "[WON_HEAD]");
      set_image(this, "icon_backdrop1", "img_backdrop_victory1");
      gold = enemy.GetEnemyGold();
      // XP comes from the enemy's max health, e.g. 80 HP at 0.5 per HP gives 40, doubled to 80 for
      // an ambush.
      xp = (int)Math.floor(maxHealth * enemy.def.experiencePerHP);
      if (finalState.isAmbush) {
        xp = xp * 2;
      }
      // The order of this list sets the slot order, so only the first five types the enemy carries
      // are shown.
      String[] itemList = {
          "wood",
          "metal",
          "leather",
          "amber",
          "pearl",
          "emerald",
          "ruby",
          "sapphire",
          "fang",
          "crystal"
      };

      for (String item : itemList) {
        int num = enemy.GetCommodityAmount(item);
        if (num > 0) {
          AddItem(item, num);
          // Loot moves off the enemy here and reaches the hero only in GiveRewards.
          enemy.RemoveCommodity(item, num);
        }
      }

      DisplayResults(finalState);
    } else {
      set_text(this, "str_heading", "[LOST_HEAD]");
      set_image(this, "icon_backdrop1", "img_backdrop_defeat1");
      gold = 0;
      // On defeat, XP is half of the health difference times the rate, e.g. max 80, health2 20,
      // rate 0.5 gives (60 × 0.5) / 2 = 15.
      xp = (int)Math.floor(((maxHealth - finalState.results.health2) * enemy.def.experiencePerHP) / 2f);
      DisplayResults(finalState);
    }
  }


  protected class ListItem {
    public String name;
    public int amount;

    public ListItem(String name, int amount) {
      this.name = name;
      this.amount = amount;
    }
  }
}
