/*
 * Runs a three-step menu where the player pays gold to move stat points from one hero stat to
 * another. SetupAndOpen must run first: it copies the hero's stats into three maps and the hero's
 * gold into a local field, then opens the menu. In MODE_MINUS the player picks a stat to lower,
 * and in MODE_PLUS a different stat to raise. In MODE_APPLY each Transfer moves one point between
 * them and UpdateCostText reprices the whole change against the opening snapshot. MoveFoward in
 * MODE_APPLY writes the edited maps and the reduced gold back to the hero, shows the save menu,
 * then closes the screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.HashMap;

public class RespecMenu extends Menu {
   /**
    * Gold charged per unit of difference from the opening stats. One transferred point changes two
    * stats by 1 each, so it costs 2 * 75 = 150.
    */
   public static final int GOLD_COST = 75;
   /**
    * Number of stat rows; row i (1-based) shows Heroes.STATS_ORDER[i - 1] through the pad_choice,
    * str_choice and icon_choice widgets.
    */
   public static final int MAX_ENTRIES = 5;
   /**
    * Steps of the flow; MoveFoward advances MINUS to PLUS to APPLY, and MoveBack goes the other
    * way.
    */
   public static final int MODE_MINUS = 1;
   public static final int MODE_PLUS = 2;
   public static final int MODE_APPLY = 3;
   public RespecMenu() {
      super();
      this.Initialize("Assets\\Screens\\RespecMenu.xml");
   }

   /**
    * Working stat values that Transfer edits and ApplyRebuild writes back to the hero.
    */
   protected HashMap<BaseStat, Integer> levelupStats;
   /**
    * Kept in step with levelupStats by Transfer; this is the value UpdateStatText prints on each
    * row.
    */
   protected HashMap<BaseStat, Integer> currentStats;
   /**
    * Stat values at SetupAndOpen, never edited; the baseline UpdateCostText measures against.
    */
   protected HashMap<BaseStat, Integer> preLevelupStats;
   /**
    * Stat chosen in MODE_MINUS; null until chosen and cleared again when stepping back to
    * MODE_MINUS.
    */
   protected BaseStat minusStat;
   protected BaseStat plusStat;
   protected Hero hero;
   /**
    * Total price of the pending change, recomputed from the maps on every UpdateCostText.
    */
   protected int cost;
   /**
    * Hero's gold as copied at setup; it is not reduced while editing, only in ApplyRebuild.
    */
   protected int gold;
   protected String class_;
   protected int mode;
   protected boolean showInfo;
   /**
    * Selected row, 1-based, or -1 for none; every use checks > 0 before indexing STATS_ORDER.
    */
   protected int selectedItem;
   /**
    * Run once by OnClose and then cleared.
    */
   public BasicFunc completedCallback;
   /**
    * Deducts the cost from the gold copied at setup, writes each stat, then CalculateStats
    * refreshes values derived from the base stats.
    */
   public void ApplyRebuild() {
      this.hero.gold = this.gold - this.cost;
      for (BaseStat stat : Heroes.STATS_ORDER) this.hero.SetIntStat(stat, this.levelupStats.get(stat));
      this.hero.CalculateStats();
   }

   /**
    * Cost is the summed absolute difference times 75, so it is zero only when every stat matches
    * its opening value.
    */
   public boolean CheckStatsChanged() {
      return this.cost > 0;
   }

   /**
    * Returns the selected row's background to the plain image and drops the selection. Does
    * nothing when no row is selected.
    */
   public void FixSelection() {
      if (this.selectedItem > 0) {
         set_image(this, String.format("icon_choice%s_bg", this.selectedItem), "img_LargeButton_409x64");
         this.selectedItem = -1;
      }
   }

   /**
    * Builds tooltip markup for one stat, listing its value and rank one point below, at and above
    * the hero's current points. Rows stack 32 pixels apart from yTitle = 43. Mana figures come
    * from rank: rank 5 gives start 2, earned 5, max 10.
    */
   public ToolTipInfo GetAttributeToolTipFormatAndData(BaseStat stat, boolean showSpecialEffect) {
      ToolTipInfo info = new ToolTipInfo();
      info.format = "";
      info.data = "";
      int lastPos = 3;
      int yTitle = lastPos + 40;
      int ySpecialEffect = yTitle + 30;
      // Without the special-effect row this equals ySpecialEffect (73), so all later rows move up
      // one slot.
      int yCurrentValue = ySpecialEffect + (showSpecialEffect ? 32 : 0);
      int yNextLevelInfo = yCurrentValue + 32;
      int yStatRank = yNextLevelInfo + 32;
      int yStartingMagic = yStatRank + 32;
      int yEarnedMagic = yStartingMagic + 32;
      int yMaxMagic = yEarnedMagic + 32;
      int currentPoints = this.hero.GetStat(stat).points;
      int currentRank = this.hero.GetStatPointsRanking(currentPoints).rank;
      int minusPoints = currentPoints - 1;
      int minusRank = this.hero.GetStatPointsRanking(minusPoints).rank;
      int plusPoints = currentPoints + 1;
      int plusRank = this.hero.GetStatPointsRanking(plusPoints).rank;
      String imageName = "img_levelup_" + stat;
      String strStat = stat.toString().toUpperCase();
      String title = cTextSystem.translate_text(String.format("[%s]", strStat));
      String strSpecialEffect = "";
      if (showSpecialEffect) {
         strSpecialEffect = cTextSystem.translate_text(String.format("[%s_SPECIALEFFECT]", strStat));
      }
      String valueEffect = cTextSystem.translate_text(String.format("[%s_VALUEFFECT]", strStat));
      String rankEffect = cTextSystem.translate_text(String.format("[%s_RANKEFFECT]", strStat));
      String startingManaEffect = cTextSystem.translate_text(String.format("[%s_STARTMANAEFFECT]", strStat));
      String earnedMagicEffect = cTextSystem.translate_text(String.format("[%s_EARNEDMANAEFFECT]", strStat));
      String maxMagicEffect = cTextSystem.translate_text(String.format("[%s_MAXMANAEFFECT]", strStat));
      // Floor of half the rank; an odd rank rounds down, so rank 3 gives 1.
      int minusStartMana = (int)Math.floor((double)minusRank / 2);
      int minusEarnedMana = minusRank;
      int minusMaxMana = (int)Math.floor((double)minusRank * 2);
      int currentStartMana = (int)Math.floor((double)currentRank / 2);
      int currentEarnedMana = currentRank;
      int currentMaxMana = (int)Math.floor((double)currentRank * 2);
      int plusStartMana = (int)Math.floor((double)plusRank / 2);
      int plusEarnedMana = plusRank;
      int plusMaxMana = (int)Math.floor((double)plusRank * 2);
      String valueEffectStr = this.GetValueEffect(minusPoints, currentPoints, plusPoints);
      String rankEffectStr = this.GetValueEffect(minusRank, currentRank, plusRank);
      String startingManaEffectStr = this.GetValueEffect(minusStartMana, currentStartMana, plusStartMana);
      String earnedMagicEffectStr = this.GetValueEffect(minusEarnedMana, currentEarnedMana, plusEarnedMana);
      String maxMagicEffectStr = this.GetValueEffect(minusMaxMana, currentMaxMana, plusMaxMana);
      // Each SHADING marker switches the background image for the entries added after it, and
      // "off" ends the shading.
      info.format += "//SHADING/img_TextBackground_Red";
      TooltipHelpers.AddTitle(info, 6, "font_uitext", title);
      info.format += "//SHADING/off";
      info.format += "//SHADING/img_TextBackground_Purple";
      TooltipHelpers.AddTitle(info, yTitle, "font_uitext", String.format(cTextSystem.translate_text("[LEVELUP_CURRENT]"), String.valueOf(currentPoints)));
      info.format += "//SHADING/off";
      if (showSpecialEffect) {
         // y 77 is ySpecialEffect + 4, the same offset the other icons use.
         TooltipHelpers.AddIcon(info, 14, 77, 24, 24, imageName);
         // The localized string is formatted with the value text, and substring(1) drops the first
         // character of the result.
         TooltipHelpers.AddTextBlock(info, 42, ySpecialEffect, 384, 32, "font_tooltip", "left", "vcenter", new String(String.format(strSpecialEffect, valueEffectStr).substring(1)));
      }
      TooltipHelpers.AddIcon(info, 14, yCurrentValue + 4, 24, 24, imageName);
      TooltipHelpers.AddTextBlock(info, 42, yCurrentValue, 384, 32, "font_tooltip", "left", "vcenter", new String(String.format(valueEffect, valueEffectStr).substring(1)));
      TooltipHelpers.AddIcon(info, 14, yNextLevelInfo + 4, 24, 24, imageName);
      TooltipHelpers.AddTextBlock(info, 42, yNextLevelInfo, 384, 32, "font_tooltip", "left", "vcenter", new String(String.format(rankEffect, rankEffectStr).substring(1)));
      TooltipHelpers.AddIcon(info, 14, yStatRank + 4, 24, 24, imageName);
      TooltipHelpers.AddTextBlock(info, 42, yStatRank, 238, 32, "font_tooltip", "left", "vcenter", new String(String.format(startingManaEffect, startingManaEffectStr).substring(1)));
      TooltipHelpers.AddIcon(info, 14, yStartingMagic + 4, 24, 24, imageName);
      TooltipHelpers.AddTextBlock(info, 42, yStartingMagic, 384, 32, "font_tooltip", "left", "vcenter", new String(String.format(earnedMagicEffect, earnedMagicEffectStr).substring(1)));
      TooltipHelpers.AddIcon(info, 14, yEarnedMagic + 4, 24, 24, imageName);
      TooltipHelpers.AddTextBlock(info, 42, yEarnedMagic, 384, 32, "font_tooltip", "left", "vcenter", new String(String.format(maxMagicEffect, maxMagicEffectStr).substring(1)));
      // Both strings end with "//", matching the separator each entry begins with.
      info.format += "//";
      info.data += "//";
      return info;
   }

   /**
    * Formats a "below < +current > above" line, colouring a neighbour only when it differs.
    * (4,5,6) gives red "4 <", then "+5", then green "> 6". (2,2,3) gives a plain "2 < +2" followed
    * by green "> 3".
    */
   public String GetValueEffect(int minusValue, int originalValue, int plusValue) {
      String effect = "";
      if (minusValue != originalValue) {
         effect += String.format("{255,000,000,255}%s < {default}+%s ", minusValue, originalValue);
      } else {
         effect += String.format("%s < +%s ", minusValue, originalValue);
      }
      if (originalValue != plusValue) {
         effect += String.format("{000,255,000,255}> %s{default}", plusValue);
      } else {
         effect += String.format("> %s", plusValue);
      }
      return effect;
   }

   public boolean IsGoldAboveCost() {
      // An exact match counts as affordable, so 150 gold covers a 150 cost.
      return this.cost <= this.gold;
   }

   /**
    * A stat already at 0 in the working map cannot give up a point; MoveFoward and Transfer both
    * use this check.
    */
   public boolean IsStatAboveMinimum(BaseStat stat) {
      return (this.levelupStats.get(stat)) > 0;
   }

   /**
    * Steps back one mode and clears only the choice made in that step. Points already transferred
    * stay, along with their cost. From MODE_MINUS it closes the screen, which fires
    * completedCallback through OnClose.
    */
   public void MoveBack() {
      if (this.mode == MODE_APPLY) {
         SoundSystem.GetInstance().Play("pq2audio/ui/menu_deselect");
         this.mode = MODE_PLUS;
         this.plusStat = null;
         this.UpdateDisplay();
      } else if (this.mode == MODE_PLUS) {
         SoundSystem.GetInstance().Play("pq2audio/ui/menu_deselect");
         this.mode = MODE_MINUS;
         this.minusStat = null;
         this.UpdateDisplay();
         // The selection is cleared only here, so the row chosen as the stat to raise stays
         // selected when going back from MODE_APPLY.
         this.FixSelection();
      } else if (this.mode == MODE_MINUS) {
         SoundSystem.GetInstance().Play("pq2audio/ui/menu_deselect");
         SCREENS.Close(SCREENS.MenuLabel.RESPEC);
      }
   }

   /**
    * Advances one step from the selected row. With no row selected, MODE_MINUS and MODE_PLUS do
    * nothing. A refused choice plays the illegal sound and keeps the mode.
    */
   public void MoveFoward() {
      if (this.mode == MODE_MINUS) {
         if (this.selectedItem > 0) {
            // Row numbers are 1-based, so row 1 maps to STATS_ORDER[0].
            BaseStat stat = Heroes.STATS_ORDER[this.selectedItem - 1];
            if (this.IsStatAboveMinimum(stat)) {
               SoundSystem.GetInstance().Play("pq2audio/ui/menu_select");
               this.mode = MODE_PLUS;
               this.minusStat = stat;
               this.UpdateDisplay();
               this.FixSelection();
            } else {
               SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
            }

         }
      } else if (this.mode == MODE_PLUS) {
         if (this.selectedItem > 0) {
            BaseStat stat = Heroes.STATS_ORDER[this.selectedItem - 1];
            // Raising the stat being lowered would change nothing, so the same stat is refused.
            if (stat != this.minusStat) {
               SoundSystem.GetInstance().Play("pq2audio/ui/menu_select");
               this.mode = MODE_APPLY;
               this.plusStat = stat;
               this.UpdateDisplay();
               this.FixSelection();
            } else {
               SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
            }

         }
      } else if (this.mode == MODE_APPLY) {
         // Resets the mode and writes the changes to the hero; RESPEC closes only after the save
         // menu's callback runs.
         final BasicFunc ApplyAndClose = new BasicFunc() {
            @Override
            public void invoke() {
               SoundSystem.GetInstance().Play("pq2audio/ui/gold");
               SoundSystem.GetInstance().Play("pq2audio/ui/award");
               mode = MODE_MINUS;
               ApplyRebuild();
               SCREENS.SaveMenu().Display(new BasicFunc() {
                  @Override
                  public void invoke() {
                     SCREENS.Close(SCREENS.MenuLabel.RESPEC);
                  }
               });
            }
         };
         // Affordability is checked first, so an unaffordable change neither applies nor opens the
         // confirmation.
         if (this.IsGoldAboveCost()) {
            // With nothing changed, the player confirms leaving; answering without cancel still
            // runs ApplyAndClose, which charges 0 and rewrites the unchanged stats.
            if (this.CheckStatsChanged()) ApplyAndClose.invoke();
            else YesNoMenu.OpenYesNoMenu("[LEAVE_MINIGAME]", "[REBUILD_LEAVE_CONFIRMATION]", new BooleanFunc() {
               @Override
               public void invoke(boolean cancel) {
                  if (!cancel) ApplyAndClose.invoke();
               }
            }, "[YES]", "[NO]");
         } else {
            SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
         }
      }
   }

   @Override
   public MessageStatus OnButton(long widget, short x, short y) {
      // butt_a steps forward, butt_b steps back and butt_x transfers a point. Every other widget
      // is still reported as handled.
      if (widget == get_widget_id(this, "butt_a")) MoveFoward();
      else if (widget == get_widget_id(this, "butt_b")) MoveBack();
      else if (widget == get_widget_id(this, "butt_x")) Transfer();

      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnClose() {
      if (completedCallback != null) {
         completedCallback.invoke();
         // Cleared before the base close, so a later close does not repeat the callback.
         completedCallback = null;
      }
      return super.OnClose();
   }

   @Override
   public MessageStatus OnKey(long key) {
      // The back key does the same as butt_b; all keys are reported as handled.
      if (key == SageInterface.BACK_BUTTON) MoveBack();
      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnMouseEnter(long widget, short x, short y) {
      // Tooltips are anchored to the right edge of the first row, whichever row is hovered.
      short tooltipX = (short)(get_widget_abs_x(this, "pad_choice1") + get_widget_w(this, "pad_choice1"));
      short tooltipY = get_widget_abs_y(this, "pad_choice1");

      for (int i = 1; i <= MAX_ENTRIES; ++i) {
         if (widget == get_widget_id(this, String.format("pad_choice%s", i))) {
            // The selected row keeps its "on" image, so only unselected rows get the hover
            // highlight and sound.
            if (this.selectedItem != i) {
               SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
               set_image(this, String.format("icon_choice%s_bg", i), "img_LargeButton_409x64_hi");
            }

            // The row number is passed as the popup index, which lets OnMouseLeave close that same
            // popup.
            this.ShowTooltip(Heroes.STATS_ORDER[i - 1], i, tooltipX, tooltipY);
            return MessageStatus.MESSAGE_HANDLED;
         }
      }

      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnMouseLeave(long widget, short x, short y) {
      for (int i = 1; i <= MAX_ENTRIES; ++i) {
         if (widget == get_widget_id(this, String.format("pad_choice%s", i))) {
            if (this.selectedItem != i) set_image(this, String.format("icon_choice%s_bg", i), "img_LargeButton_409x64");
            cPopupMenu.CloseCustomPopupMenu(i);
            return MessageStatus.MESSAGE_HANDLED;
         }
      }

      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnMouseLeftButton(long widget, short mouseX, short mouseY, boolean released) {
      // Row clicks are ignored in MODE_APPLY, so the rows chosen for the transfer cannot change
      // while points are moved.
      if (this.mode != MODE_APPLY) {
         for (int i = 1; i <= MAX_ENTRIES; ++i) {
            if (widget == get_widget_id(this, String.format("pad_choice%s", i))) {
               // The previous selection's highlight is removed before SelectEntry marks the new
               // row.
               if (this.selectedItem > 0) set_image(this, String.format("icon_choice%s_bg", this.selectedItem), "img_LargeButton_409x64");
               this.SelectEntry(i);
               return MessageStatus.MESSAGE_HANDLED;
            }
         }
      }

      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnOpen() {
      // The menu stays hidden until SetupAndOpen sets m_fVisible after Open and the first display
      // update.
      this.m_fVisible = false;
      SoundSystem.GetInstance().Play("pq2audio/ui/menu_open");
      this.selectedItem = -1;
      this.showInfo = false;
      set_widget_position(this, "str_heading", (short)200, (short)20);
      set_widget_position(this, "str_msg", (short)160, (short)64);
      // The rebuild tutorial plays until its conversation finishes, because the seen flag is set
      // only in the conversation's callback.
      if (!this.hero.GetRebuildTutorialSeen()) {
         ConversationMenu.GetInstance().Open("Assets/Conversations/REBUILDING_TUTORIAL.xml", this.hero.GetName(), this.hero.GetConversationPortrait(), this.hero.GetGenderForConversation(), "", "", "", new BasicFunc() {
            @Override
            public void invoke() {
               hero.SetRebuildTutorialSeen();
            }
         }, Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
      }

      return super.OnOpen();
   }

   @Override
   public void OnRefresh() {
      // Gamepad hint widgets are always hidden, and the on-screen buttons are activated in their
      // place.
      hide_widget(this, "str_gp_a");
      hide_widget(this, "str_gp_b");
      hide_widget(this, "str_gp_x");
      hide_widget(this, "str_gp_y");
      hide_widget(this, "icon_gp_a");
      hide_widget(this, "icon_gp_b");
      hide_widget(this, "icon_gp_x");
      hide_widget(this, "icon_gp_y");
      activate_widget(this, "butt_a");
      activate_widget(this, "butt_b");
      activate_widget(this, "butt_x");

      for (int i = 1; i <= MAX_ENTRIES; ++i) {
         activate_widget(this, String.format("str_choice%s", i));
         activate_widget(this, String.format("pad_choice%s", i));
         activate_widget(this, String.format("icon_choice%s_bg", i));
         // Every row is reset to the plain background here; the selected row is re-highlighted at
         // the end of the refresh.
         set_image(this, String.format("icon_choice%s_bg", i), "img_LargeButton_409x64");
         activate_widget(this, String.format("icon_choice%s", i));
         set_image(this, String.format("icon_choice%s", i), String.format("img_levelup_%s", Heroes.STATS_ORDER[i - 1]));
      }

      // Shows the gold copied at setup; the pending cost is shown separately in str_cost_value.
      set_text_raw(this, "str_gold_value", String.valueOf(this.gold));
      this.UpdateDisplay();
      this.UpdateCostText();
      if (this.selectedItem > 0) set_image(this, String.format("icon_choice%s_bg", this.selectedItem), "img_LargeButton_on");
   }

   @Override
   public MessageStatus OnTimer(long l) {
      return MessageStatus.MESSAGE_HANDLED;
   }

   public void SelectEntry(int index) {
      // An index of 0 or below is clamped to the first row.
      if (index <= 0) index = 1;
      SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
      set_image(this, String.format("icon_choice%s_bg", index), "img_LargeButton_on");
      this.selectedItem = index;
   }

   public void SetCompletedCallback(BasicFunc callback) {
      this.completedCallback = callback;
   }

   /**
    * Sets hero before Open, because OnOpen reads hero for the tutorial check. All three maps start
    * with the same values, so the cost starts at 0.
    */
   public void SetupAndOpen(Hero hero) {
      this.mode = MODE_MINUS;
      this.hero = hero;
      this.class_ = hero.class_;
      this.gold = hero.gold;
      this.cost = 0;
      this.minusStat = null;
      this.plusStat = null;
      this.currentStats = new HashMap<BaseStat, Integer>();
      this.levelupStats = new HashMap<BaseStat, Integer>();
      this.preLevelupStats = new HashMap<BaseStat, Integer>();
      for (BaseStat stat : Heroes.STATS_ORDER) {
         this.currentStats.put(stat, hero.GetIntStat(stat));
         this.levelupStats.put(stat, hero.GetIntStat(stat));
         this.preLevelupStats.put(stat, hero.GetIntStat(stat));
      }

      this.Open();
      this.UpdateDisplay();
      this.UpdateCostText();
      this.m_fVisible = true;
   }

   public void ShowTooltip(BaseStat stat, int index, int x, int y) {
      // Only Intelligence shows the special-effect row.
      ToolTipInfo tip = this.GetAttributeToolTipFormatAndData(stat, stat == BaseStat.Intelligence);
      // The popup opens only when both format and data are non-null.
      if (tip.format != null && tip.data != null) {
         String name = "RespecMenu";
         cPopupMenu.OpenCustomPopupMenu(tip.format, tip.data, x, y, 4, 256, name, index);
      }
   }

   /**
    * Moves one point from minusStat to plusStat, and only in MODE_APPLY. Example: with minusStat
    * at 3 and plusStat at 5, one press leaves 2 and 6. That adds 150 to the cost, or takes 150 off
    * if it undoes an earlier move. When minusStat is at 0 the press plays the illegal sound and
    * changes nothing.
    */
   public void Transfer() {
      if (this.mode == MODE_APPLY) {
         if (this.IsStatAboveMinimum(this.minusStat)) {
            cPopupMenu.CloseCustomPopupMenu();
            SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
            // Both maps are changed together so the row text and the saved values stay equal.
            this.levelupStats.put(this.minusStat, this.levelupStats.get(this.minusStat) - 1);
            this.currentStats.put(this.minusStat, this.currentStats.get(this.minusStat) - 1);
            this.levelupStats.put(this.plusStat, this.levelupStats.get(this.plusStat) + 1);
            this.currentStats.put(this.plusStat, this.currentStats.get(this.plusStat) + 1);
            this.UpdateStatText();
            this.UpdateCostText();
            // When info is shown, the tooltip is reopened with the updated numbers, but only if a
            // row is selected.
            if (this.showInfo) {
               if (this.selectedItem <= 0) return;
               String choiceName = String.format("pad_choice%s", this.selectedItem);
               // Half the row's width and height is passed as the popup position.
               short  xPos = (short)(get_widget_w(this, choiceName) / 2);
               short  yPos = (short)(get_widget_h(this, choiceName) / 2);
               this.ShowTooltip(Heroes.STATS_ORDER[this.selectedItem - 1], this.selectedItem, xPos, yPos);
            }
         } else {
            SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
         }

      }
   }

   /**
    * Sums absolute differences from the opening stats and multiplies by 75. Moving 2 points from
    * one stat to another gives |−2| + |+2| = 4, so the cost is 300.
    */
   public void UpdateCostText() {
      int newCost = 0;

      for (BaseStat stat : Heroes.STATS_ORDER) {
         newCost += Math.abs(this.levelupStats.get(stat) - this.preLevelupStats.get(stat));
      }
      this.cost = newCost * GOLD_COST;
      // The cost turns red when it exceeds the gold copied at setup.
      if (this.gold < this.cost) set_font(this, "str_cost_value", "font_uitext_red");
      else set_font(this, "str_cost_value", "font_uitext");
      set_text_raw(this, "str_cost_value", String.valueOf(this.cost));
   }

   /**
    * Sets the prompt and button labels for the current mode; butt_x (transfer) is active only in
    * MODE_APPLY. It always ends by refreshing the row text.
    */
   public void UpdateDisplay() {
      if (this.mode == MODE_MINUS) {
         set_text(this, "str_msg", "[REMOVE_POINTS]");
         set_text(this, "str_gp_a", "[SELECT]");
         set_text(this, "str_gp_b", "[CANCEL]");
         set_text(this, "butt_a", "[SELECT]");
         set_text(this, "butt_b", "[CANCEL]");
         hide_widget(this, "str_gp_x");
         hide_widget(this, "icon_gp_x");
         hide_widget(this, "butt_x");
      } else if (this.mode == MODE_PLUS) {
         set_text(this, "str_msg", "[ADD_POINTS]");
         set_text(this, "str_gp_a", "[SELECT]");
         set_text(this, "str_gp_b", "[BACK]");
         set_text(this, "butt_a", "[SELECT]");
         set_text(this, "butt_b", "[BACK]");
         hide_widget(this, "str_gp_x");
         hide_widget(this, "icon_gp_x");
         hide_widget(this, "butt_x");
      } else if (this.mode == MODE_APPLY) {
         set_text(this, "str_msg", "[TRANSFER_POINTS]");
         set_text(this, "str_gp_a", "[DONE]");
         set_text(this, "str_gp_b", "[BACK]");
         set_text(this, "butt_a", "[DONE]");
         set_text(this, "butt_b", "[BACK]");
         activate_widget(this, "butt_x");
         set_text(this, "butt_x", "[TRANSFER]");
      }

      this.UpdateStatText();
   }

   /**
    * Colours each row by role: red for the stat being lowered, green for the stat being raised. In
    * MODE_MINUS and MODE_APPLY, stats at 0 are grey. Each row keeps its y but is moved to x 272
    * with width 257, and reads "<value> <translated stat name>".
    */
   public void UpdateStatText() {
      int i = 1;

      for (BaseStat stat : Heroes.STATS_ORDER) {
         // The lowered stat is checked first, so it shows red; MoveFoward never lets the same stat
         // also be the raised one.
         if (this.minusStat != null && this.minusStat == stat) {
            set_font(this, String.format("str_choice%s", i), "font_uitext_red");
         } else if (this.plusStat != null && this.plusStat == stat) {
            set_font(this, String.format("str_choice%s", i), "font_uitext_green");
         } else if (this.mode == MODE_MINUS || this.mode == MODE_APPLY) {
            if (this.IsStatAboveMinimum(stat)) set_font(this, String.format("str_choice%s", i), "font_uitext");
            else set_font(this, String.format("str_choice%s", i), "font_uitext_gray");
         } else {
            set_font(this, String.format("str_choice%s", i), "font_uitext");
         }

         short  y = get_widget_y(this, String.format("str_choice%s", i));
         set_widget_position(this, String.format("str_choice%s", i), (short)272, y);
         set_widget_w(this, String.format("str_choice%s", i), (short)257);
         set_text_raw(this, String.format("str_choice%s", i), String.format("%s %s", this.currentStats.get(stat), cTextSystem.translate_text(String.format("[%s]", stat.toString().toUpperCase()))));
         ++i;
      }
   }
}
