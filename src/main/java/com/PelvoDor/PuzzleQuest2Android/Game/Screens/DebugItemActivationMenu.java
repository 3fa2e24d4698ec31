/*
 * Debug screen that lets a tester pick an attack or item name from either of two lists and play
 * its combat banner on the item activation screen. OnOpen fills list_left and list_right from two
 * string arrays, selects the first entry of each, and opens the activation screen behind this one.
 * Pressing butt_left or butt_right calls Execute for that side. Execute reads the selected name,
 * raises the activation screen, writes that side's font, text, portrait and icon images, plays the
 * matching sound and starts animations. The left side queues its animations as a task on
 * Global.m_loads, while the right side starts its own directly. OnClose drops both arrays, and the
 * back key returns to the debug menu.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import android.os.SystemClock;

import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

/**
 * Extends Menu, so the list and widget helpers called here without a class name, such as
 * get_list_option, reset_list and get_widget_id, come from Menu or its ancestors. Each event
 * handler below does its own work first and then passes the event on to the base handler.
 */
public class DebugItemActivationMenu extends Menu
{
  /**
   * Names loaded into list_left, in display order. OnOpen builds it and OnClose sets it to null,
   * so it is null whenever the screen is closed. Only the filling loop in OnOpen reads it; Execute
   * reads the selection back from the list widget, not from this array.
   */
  protected String[] optionsLeft;
  /**
   * Names loaded into list_right, with the same lifetime as optionsLeft. It leaves out
   * bucket_attack, torch_attack, cape_attack, moltenmetal_attack and hammer_of_righteous_attack,
   * and greatironfist_attack is the one name it has that optionsLeft lacks.
   */
  protected String[] optionsRight;
  
  /**
   * Builds the menu from the screen layout at this asset path, written with backslashes as shown.
   * Every widget this class later addresses by name, such as list_left, butt_right and the list
   * values, is looked up on the menu this call builds.
   */
  public DebugItemActivationMenu()
  {
    Initialize("Assets\\Screens\\DebugItemActivationMenu.xml");
  }
  
  /**
   * Asks the screen sequencer to go from this screen's label, DEBUG_ITEM, to the DEBUG label.
   * OnKey is the only caller, and it calls this when the back button arrives.
   */
  protected void Back()
  {
    ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG_ITEM, SCREENS.MenuLabel.DEBUG);
  }
  
  /**
   * Plays one banner for one side. The side string is pasted into "list_%s", so only "left" and
   * "right" name a list that OnOpen filled. Any string other than "left" takes the right-hand path
   * everywhere else in the method. For example, the selection "sword_attack" on the left gives
   * animName "sword_attack_left". That name picks the sword icon block, and through its "sword"
   * prefix it also starts the swing and shine animations in the queued task.
   */
  protected void Execute(final String side)
  {
    // Sets the shared backdrop icon before any per-side work. The "%s%s%s" format joins the base
    // name with two Integer zeros, producing "img_backdrop_icecaves00". This call runs for both
    // sides, so pressing either button rewrites the same backdrop.
    Menu.set_image(SCREENS.ItemActivationMenu(), "icon_level_backdrop00", String.format("%s%s%s", new Object[] { "img_backdrop_icecaves", Integer.valueOf(0), Integer.valueOf(0) }));
    
    ItemActivationMenu menu = SCREENS.ItemActivationMenu();
    // OnOpen sent the activation screen to the back, and this is the only place in this class that
    // raises it again. The raise happens on every press, before any text or image is written.
    menu.MoveToFront();
    // Builds "list_left" or "list_right" from side and reads that list's chosen entry. The entry
    // is one of the names OnOpen loaded. If it comes back null, the icon chain below is skipped,
    // and String.format turns the null into "null_left" or "null_right" for animName.
    String option = get_list_option(this, String.format("list_%s", new Object[] { side }));
    String animName;
    // animName is assigned exactly once on each branch, so it stays effectively final. That lets
    // the anonymous Runnable queued on the left path capture it.
    if (side.equals("left")) animName = String.format("%s_left", new Object[] { option }); else {
      animName = String.format("%s_right", new Object[] { option });
    }
    // Every widget written in this branch ends in _left, so a left press never alters the right
    // half's text or icons, and the right branch likewise writes only _right widgets.
    if (side.equals("left")) {
      // The left damage text uses the green font where the right uses red. The weapon text is the
      // literal "[OK]", because String.format with no arguments returns its pattern unchanged. The
      // portrait is a fixed image name.
      Menu.set_font(menu, "str_damage_left", "font_msg_green");
      Menu.set_text_raw(menu, "str_weapon_left", String.format("[OK]", new Object[0]));
      Menu.set_image(menu, "icon_portrait_left", "portrait_AssassinF_A");
      
      if (false)
      {
        SoundSystem.GetInstance().Play("pq2audio/board/fx_critical");
        Menu.set_text(menu, "str_critical_left", "[CRITICAL_ITEM]");
      }
      else {
        Menu.set_text_raw(menu, "str_critical_left", "");
      }
      

      if (10 > 0) {
        // translate_text looks up the bracketed key, and String.format then fills the returned
        // pattern with the Integer amount 10. The result goes into the left damage text widget.
        Menu.set_text_raw(menu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_DOES_DAMAGE_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      } else if (false) {
        Menu.set_text_raw(menu, "str_damage_left", cTextSystem.translate_text("[ITEM_MISSED]"));
      } else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DEFENCE_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_HEALTH_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANA_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANAMATCH_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (1 > 0) {
        Menu.set_text_raw(menu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DAMAGETURN_AMOUNT]"), new Object[] { Integer.valueOf(1) }));
      }
      else {
        Menu.set_text_raw(menu, "str_damage_left", "");
      }
      
      // This guard keeps option.equals from throwing NullPointerException. The tests below are
      // separate ifs rather than else-if, but option can equal at most one literal, so at most one
      // block runs. A name with no block, such as "empty_attack", sets no icon and plays no sound.
      // Execute never clears icons that an earlier press set.
      if (option != null)
      {
        // The sword block fills the blade image, four swing frames and the shine. Rapier, katana
        // and ninjato fill the same swing and shine widgets. These are the four names whose
        // prefixes start sword_swing_left and shine_left in the queued task.
        if (option.equals("sword_attack")) {
          Menu.set_image(menu, "icon_sword_left", "img_combatbanner_sword");
          Menu.set_image(menu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_left", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_sword");
        }
        if (option.equals("claw_attack")) {
          Menu.set_image(menu, "icon_claw_left", "img_combatbanner_claw");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
        }
        if (option.equals("staff_attack")) {
          Menu.set_image(menu, "icon_staff_left", "img_combatbanner_staff");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_staff");
        }
        if (option.equals("arrow_attack")) {
          // All seven arrow widgets receive the same image name. The per-item animation,
          // "arrow_attack_left", is what the queued task starts for them.
          Menu.set_image(menu, "icon_arrow1_left", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow2_left", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow3_left", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow4_left", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow5_left", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow6_left", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow7_left", "img_combatbanner_arrow");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_arrow");
        }
        if (option.equals("beak_attack")) {
          Menu.set_image(menu, "icon_beak_left", "img_combatbanner_beak");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_beak");
        }
        if (option.equals("bite_attack")) {
          Menu.set_image(menu, "icon_bite_left", "img_combatbanner_bite");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_bite");
        }
        if (option.equals("tentacle_attack")) {
          Menu.set_image(menu, "icon_tentacle1_left", "img_combatbanner_tentacle_1");
          Menu.set_image(menu, "icon_tentacle2_left", "img_combatbanner_tentacle_2");
          Menu.set_image(menu, "icon_tentacle3_left", "img_combatbanner_tentacle_3");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_tentacle");
        }
        if (option.equals("dagger_attack")) {
          Menu.set_image(menu, "icon_dagger_left", "img_combatbanner_dagger");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_dagger");
        }
        if (option.equals("mace_attack")) {
          Menu.set_image(menu, "icon_mace_left", "img_combatbanner_mace");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_mace");
        }
        if (option.equals("shield_attack")) {
          Menu.set_image(menu, "icon_shield_left", "img_combatbanner_shield");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_shield");
        }
        // The axe_attack_left name begins with "axe", so the queued task also starts "shake" for
        // it.
        if (option.equals("axe_attack")) {
          Menu.set_image(menu, "icon_axe_left", "img_combatbanner_axe");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
        }
        // Pike has no sound file of its own name and plays the polearm sound.
        if (option.equals("pike_attack")) {
          Menu.set_image(menu, "icon_pike_left", "img_combatbanner_pike");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_polearm");
        }
        // Gun is the only block that writes a firing frame and three smoke frames besides the
        // weapon image.
        if (option.equals("gun_attack")) {
          Menu.set_image(menu, "icon_gun_left", "img_combatbanner_gun");
          Menu.set_image(menu, "icon_gun_shot_left", "img_combatbanner_gun_fire");
          Menu.set_image(menu, "icon_gun_smoke1_left", "img_combatbanner_gun_smoke1");
          Menu.set_image(menu, "icon_gun_smoke2_left", "img_combatbanner_gun_smoke2");
          Menu.set_image(menu, "icon_gun_smoke3_left", "img_combatbanner_gun_smoke3");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_gun");
        }
        if (option.equals("club_attack")) {
          Menu.set_image(menu, "icon_club_left", "img_combatbanner_club");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_club");
        }
        // The name "greathammer_attack_left" matches the "greathammer" prefix test, so the queued
        // task starts "shake". Because startsWith checks the start of the name, the separate
        // "hammer" test does not match it.
        if (option.equals("greathammer_attack")) {
          Menu.set_image(menu, "icon_greathammer_left", "img_combatbanner_greathammer");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_greathammer");
        }
        // The option says glove, but the image is the clawed glove banner and the sound file is
        // atk_clawedglove.
        if (option.equals("glove_attack")) {
          Menu.set_image(menu, "icon_glove_left", "img_combatbanner_clawed_glove");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_clawedglove");
        }
        // Rapier writes two blade images of its own and then the same four swing frames and shine
        // as the sword block.
        if (option.equals("rapier_attack")) {
          Menu.set_image(menu, "icon_rapier1_left", "img_combatbanner_rapier1");
          Menu.set_image(menu, "icon_rapier2_left", "img_combatbanner_rapier2");
          Menu.set_image(menu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_left", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_rapier");
        }
        if (option.equals("towershield_attack")) {
          Menu.set_image(menu, "icon_towershield_left", "img_combatbanner_towershield");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_towershield");
        }
        if (option.equals("kiteshield_attack")) {
          Menu.set_image(menu, "icon_kiteshield_left", "img_combatbanner_kiteshield");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_kiteshield");
        }
        // Battleaxe has its own banner image but shares atk_axe with axe_attack. Its animName does
        // not begin with "axe", so the shake test in the queued task lists "battleaxe" separately.
        if (option.equals("battleaxe_attack")) {
          Menu.set_image(menu, "icon_battleaxe_left", "img_combatbanner_battleaxe");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
        }
        // Katana and ninjato both play atk_katana and both write the shared sword swing and shine
        // widgets after their own two blade images.
        if (option.equals("katana_attack")) {
          Menu.set_image(menu, "icon_katana1_left", "img_combatbanner_katana1");
          Menu.set_image(menu, "icon_katana2_left", "img_combatbanner_katana2");
          Menu.set_image(menu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_left", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
        }
        if (option.equals("ninjato_attack")) {
          Menu.set_image(menu, "icon_ninjato1_left", "img_combatbanner_ninjato1");
          Menu.set_image(menu, "icon_ninjato2_left", "img_combatbanner_ninjato2");
          Menu.set_image(menu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_left", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
        }
        // All five acceleration colours write the same icon_acceleration_potion_left widget and
        // play one sound, so only the image name tells the colours apart. The mana and poison
        // groups below follow the same pattern with their own shared widget.
        if (option.equals("acceleration_green_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_green");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_red_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_red");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_yellow_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_yellow");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_blue_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_blue");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_purple_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_purple");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        // Healing uses its own potion widget and the health potion banner image.
        if (option.equals("healing_attack")) {
          Menu.set_image(menu, "icon_healing_potion_left", "img_combatbanner_healthpotion");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_healing");
        }
        // The five mana colours share icon_mana_potion_left and the atk_manapotion sound.
        if (option.equals("mana_green_attack")) {
          Menu.set_image(menu, "icon_mana_potion_left", "img_combatbanner_mana_green");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_red_attack")) {
          Menu.set_image(menu, "icon_mana_potion_left", "img_combatbanner_mana_red");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_yellow_attack")) {
          Menu.set_image(menu, "icon_mana_potion_left", "img_combatbanner_mana_yellow");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_blue_attack")) {
          Menu.set_image(menu, "icon_mana_potion_left", "img_combatbanner_mana_blue");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_purple_attack")) {
          Menu.set_image(menu, "icon_mana_potion_left", "img_combatbanner_mana_purple");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        // The six poison kinds share icon_poison_left and the atk_poison sound. Only the image
        // suffix differs, from acidic through nerve.
        if (option.equals("poison_acidic_attack")) {
          Menu.set_image(menu, "icon_poison_left", "img_combatbanner_poison_acidic");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_draining_attack")) {
          Menu.set_image(menu, "icon_poison_left", "img_combatbanner_poison_draining");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_sapping_attack")) {
          Menu.set_image(menu, "icon_poison_left", "img_combatbanner_poison_sapping");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_muting_attack")) {
          Menu.set_image(menu, "icon_poison_left", "img_combatbanner_poison_muting");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_dulling_attack")) {
          Menu.set_image(menu, "icon_poison_left", "img_combatbanner_poison_dulling");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_nerve_attack")) {
          Menu.set_image(menu, "icon_poison_left", "img_combatbanner_poison_nerve");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("transforming_weapon_attack")) {
          Menu.set_image(menu, "icon_transforming_weapon_left", "img_combatbanner_transforming_weapon");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_transforming");
        }
        // Dragonsbreath writes two frames, and its sound file is named atk_dragonbreath without
        // the "s".
        if (option.equals("dragonsbreath_attack")) {
          Menu.set_image(menu, "icon_dragonsbreath1_left", "img_combatbanner_dragonsbreath1");
          Menu.set_image(menu, "icon_dragonsbreath2_left", "img_combatbanner_dragonsbreath2");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_dragonbreath");
        }
        if (option.equals("vampirefangs_attack")) {
          Menu.set_image(menu, "icon_vampirefangs_left", "img_combatbanner_vampirefangs");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_vampirefangs");
        }
        if (option.equals("polarbear_claw_attack")) {
          Menu.set_image(menu, "icon_polarbear_claw_left", "img_combatbanner_polarbear_claw");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_polarbearclaw");
        }
        if (option.equals("boneclaw_attack")) {
          Menu.set_image(menu, "icon_boneclaw_left", "img_combatbanner_boneclaw");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_boneclaw");
        }
        // Manarake has its own image but reuses the plain claw sound.
        if (option.equals("manarake_attack")) {
          Menu.set_image(menu, "icon_manarake_left", "img_combatbanner_mana_rake");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
        }
        if (option.equals("greatronfist_attack")) {
          Menu.set_image(menu, "icon_greatironfist1_left", "img_combatbanner_greatironfist1");
          Menu.set_image(menu, "icon_greatironfist2_left", "img_combatbanner_greatironfist2");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_greatironfist");
        }
        if (option.equals("tinybite_attack")) {
          Menu.set_image(menu, "icon_tinybite_left", "img_combatbanner_tinybite");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_tinybite");
        }
        // Bucket, torch, cape, moltenmetal and hammer_of_righteous are reachable only from the
        // left list. optionsRight omits them, and the right-hand chain has no blocks for them.
        if (option.equals("bucket_attack")) {
          Menu.set_image(menu, "icon_bucket_left", "img_combatbanner_waterbucket");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_waterbucket");
        }
        // The torch banner plays the atk_flamingtorch sound.
        if (option.equals("torch_attack")) {
          Menu.set_image(menu, "icon_torch_left", "img_combatbanner_torch");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_flamingtorch");
        }
        if (option.equals("cape_attack")) {
          Menu.set_image(menu, "icon_cape_left", "img_combatbanner_cape");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_cape");
        }
        if (option.equals("moltenmetal_attack")) {
          Menu.set_image(menu, "icon_moltenmetal_left", "img_combatbanner_molten_metal");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_moltenmetal");
        }
        // This animName starts with "hammer", so the queued task also starts "shake" for it.
        if (option.equals("hammer_of_righteous_attack")) {
          Menu.set_image(menu, "icon_hammer_of_righteous_left", "img_combatbanner_hammer_of_the_righteous");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_hammerofrighteous");
        }
      }
      
      // Left-side animations are started from the load queue after a short delay
      Global.m_loads.add(new Runnable()
      {
        // Runs on whichever thread takes the task from Global.m_loads, so the 100 ms sleep blocks
        // that thread, not the caller of Execute. All left widgets were written before the task
        // was added. The activation screen is fetched again through SCREENS here instead of
        // capturing the local menu.
        public void run() {
          SystemClock.sleep(100L);
          ItemActivationMenu activationMenu = SCREENS.ItemActivationMenu();
          // animName, for example "club_attack_left", names the per-item animation. When option
          // was null this is "null_left".
          activationMenu.StartAnimation(animName);
          activationMenu.StartAnimation("shutters");
          activationMenu.StartAnimation("level");
          // These are prefix tests on the full name. "mace_attack_left" and
          // "greathammer_attack_left" match, and "hammer_of_righteous_attack_left" matches
          // "hammer". "battleaxe_attack_left" needs its own test because it does not begin with
          // "axe". Any name outside the list gets no shake.
          if ((animName.startsWith("club")) || (animName.startsWith("mace")) || (animName.startsWith("axe")) || (animName.startsWith("battleaxe")) || (animName.startsWith("greathammer")) || (animName.startsWith("greatironfist")) || (animName.startsWith("hammer"))) activationMenu.StartAnimation("shake");
          activationMenu.StartAnimation("portrait_left");
          activationMenu.StartAnimation("text_left");
          // The same four blade prefixes whose icon blocks above set the swing and shine images
          // start the left swing and shine animations. Every other item starts only the portrait,
          // text, item, shutters and level animations.
          if ((animName.startsWith("sword")) || (animName.startsWith("rapier")) || (animName.startsWith("katana")) || (animName.startsWith("ninjato")))
          {
            activationMenu.StartAnimation("sword_swing_left");
            activationMenu.StartAnimation("shine_left");
          }
        }
      });
    }
    else {
      // The right side starts its animations at once on the calling thread, before its text and
      // images are set below. It starts only portrait, text and, for blades, swing and shine. It
      // never starts animName, "shutters", "level" or "shake", which only the left side's queued
      // task runs.
      menu.StartAnimation("portrait_right");
      menu.StartAnimation("text_right");
      
      // This is the same blade prefix test as the left task, applied to the _right name. For
      // example, "ninjato_attack_right" starts both sword_swing_right and shine_right.
      if ((animName.startsWith("sword")) || (animName.startsWith("rapier")) || (animName.startsWith("katana")) || (animName.startsWith("ninjato"))) {
        menu.StartAnimation("sword_swing_right");
        menu.StartAnimation("shine_right");
      }
      

      // The right side writes the red damage font, the literal "[OK]" weapon text and the same
      // fixed portrait, each on its _right widget.
      Menu.set_font(menu, "str_damage_right", "font_msg_red");
      Menu.set_text_raw(menu, "str_weapon_right", String.format("[OK]", new Object[0]));
      Menu.set_image(menu, "icon_portrait_right", "portrait_AssassinF_A");
      
      if (false)
      {
        SoundSystem.GetInstance().Play("pq2audio/board/fx_critical");
        Menu.set_text(menu, "str_critical_right", "[CRITICAL_ITEM]");
      }
      else {
        Menu.set_text_raw(menu, "str_critical_right", "");
      }
      

      if (10 > 0) {
        // As on the left, the translated pattern is filled with the Integer 10 and written to the
        // right damage text.
        Menu.set_text_raw(menu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_DOES_DAMAGE_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      } else if (false) {
        Menu.set_text_raw(menu, "str_damage_right", cTextSystem.translate_text("[ITEM_MISSED]"));
      } else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DEFENCE_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_HEALTH_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANA_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (10 > 0) {
        Menu.set_text_raw(menu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANAMATCH_AMOUNT]"), new Object[] { Integer.valueOf(10) }));
      }
      else if (1 > 0) {
        Menu.set_text_raw(menu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DAMAGETURN_AMOUNT]"), new Object[] { Integer.valueOf(1) }));
      }
      else {
        Menu.set_text_raw(menu, "str_damage_right", "");
      }
      
      // This is the same null guard as the left side, with separate ifs of which at most one
      // matches. Names in optionsRight with no block here, such as "empty_attack", change no icon
      // and play no sound.
      if (option != null)
      {
        // The sword block writes the blade, four swing frames and shine on the right. These are
        // the widgets that the sword_swing_right and shine_right animations started above belong
        // to.
        if (option.equals("sword_attack")) {
          Menu.set_image(menu, "icon_sword_right", "img_combatbanner_sword");
          Menu.set_image(menu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_right", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_sword");
        }
        if (option.equals("claw_attack")) {
          Menu.set_image(menu, "icon_claw_right", "img_combatbanner_claw");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
        }
        if (option.equals("staff_attack")) {
          Menu.set_image(menu, "icon_staff_right", "img_combatbanner_staff");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_staff");
        }
        if (option.equals("arrow_attack")) {
          Menu.set_image(menu, "icon_arrow1_right", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow2_right", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow3_right", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow4_right", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow5_right", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow6_right", "img_combatbanner_arrow");
          Menu.set_image(menu, "icon_arrow7_right", "img_combatbanner_arrow");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_arrow");
        }
        if (option.equals("beak_attack")) {
          Menu.set_image(menu, "icon_beak_right", "img_combatbanner_beak");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_beak");
        }
        if (option.equals("bite_attack")) {
          Menu.set_image(menu, "icon_bite_right", "img_combatbanner_bite");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_bite");
        }
        if (option.equals("tentacle_attack")) {
          Menu.set_image(menu, "icon_tentacle1_right", "img_combatbanner_tentacle_1");
          Menu.set_image(menu, "icon_tentacle2_right", "img_combatbanner_tentacle_2");
          Menu.set_image(menu, "icon_tentacle3_right", "img_combatbanner_tentacle_3");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_tentacle");
        }
        if (option.equals("dagger_attack")) {
          Menu.set_image(menu, "icon_dagger_right", "img_combatbanner_dagger");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_dagger");
        }
        if (option.equals("mace_attack")) {
          Menu.set_image(menu, "icon_mace_right", "img_combatbanner_mace");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_mace");
        }
        if (option.equals("shield_attack")) {
          Menu.set_image(menu, "icon_shield_right", "img_combatbanner_shield");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_shield");
        }
        if (option.equals("axe_attack")) {
          Menu.set_image(menu, "icon_axe_right", "img_combatbanner_axe");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
        }
        if (option.equals("pike_attack")) {
          Menu.set_image(menu, "icon_pike_right", "img_combatbanner_pike");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_polearm");
        }
        // The right gun block writes the same five frames as the left, with _right widget names.
        if (option.equals("gun_attack")) {
          Menu.set_image(menu, "icon_gun_right", "img_combatbanner_gun");
          Menu.set_image(menu, "icon_gun_shot_right", "img_combatbanner_gun_fire");
          Menu.set_image(menu, "icon_gun_smoke1_right", "img_combatbanner_gun_smoke1");
          Menu.set_image(menu, "icon_gun_smoke2_right", "img_combatbanner_gun_smoke2");
          Menu.set_image(menu, "icon_gun_smoke3_right", "img_combatbanner_gun_smoke3");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_gun");
        }
        if (option.equals("club_attack")) {
          Menu.set_image(menu, "icon_club_right", "img_combatbanner_club");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_club");
        }
        if (option.equals("greathammer_attack")) {
          Menu.set_image(menu, "icon_greathammer_right", "img_combatbanner_greathammer");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_greathammer");
        }
        if (option.equals("glove_attack")) {
          Menu.set_image(menu, "icon_glove_right", "img_combatbanner_clawed_glove");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_clawedglove");
        }
        if (option.equals("rapier_attack")) {
          Menu.set_image(menu, "icon_rapier1_right", "img_combatbanner_rapier1");
          Menu.set_image(menu, "icon_rapier2_right", "img_combatbanner_rapier2");
          Menu.set_image(menu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_right", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_rapier");
        }
        if (option.equals("towershield_attack")) {
          Menu.set_image(menu, "icon_towershield_right", "img_combatbanner_towershield");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_towershield");
        }
        if (option.equals("kiteshield_attack")) {
          Menu.set_image(menu, "icon_kiteshield_right", "img_combatbanner_kiteshield");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_kiteshield");
        }
        if (option.equals("battleaxe_attack")) {
          Menu.set_image(menu, "icon_battleaxe_right", "img_combatbanner_battleaxe");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
        }
        if (option.equals("katana_attack")) {
          Menu.set_image(menu, "icon_katana1_right", "img_combatbanner_katana1");
          Menu.set_image(menu, "icon_katana2_right", "img_combatbanner_katana2");
          Menu.set_image(menu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_right", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
        }
        if (option.equals("ninjato_attack")) {
          Menu.set_image(menu, "icon_ninjato1_right", "img_combatbanner_ninjato1");
          Menu.set_image(menu, "icon_ninjato2_right", "img_combatbanner_ninjato2");
          Menu.set_image(menu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
          Menu.set_image(menu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
          Menu.set_image(menu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
          Menu.set_image(menu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
          Menu.set_image(menu, "icon_shine_right", "img_combatbanner_sword_shine");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
        }
        // The acceleration colours again share one widget, icon_acceleration_potion_right, and one
        // sound.
        if (option.equals("acceleration_green_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_green");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_red_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_red");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_yellow_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_yellow");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_blue_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_blue");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("acceleration_purple_attack")) {
          Menu.set_image(menu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_purple");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
        }
        if (option.equals("healing_attack")) {
          Menu.set_image(menu, "icon_healing_potion_right", "img_combatbanner_healthpotion");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_healing");
        }
        if (option.equals("mana_green_attack")) {
          Menu.set_image(menu, "icon_mana_potion_right", "img_combatbanner_mana_green");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_red_attack")) {
          Menu.set_image(menu, "icon_mana_potion_right", "img_combatbanner_mana_red");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_yellow_attack")) {
          Menu.set_image(menu, "icon_mana_potion_right", "img_combatbanner_mana_yellow");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_blue_attack")) {
          Menu.set_image(menu, "icon_mana_potion_right", "img_combatbanner_mana_blue");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("mana_purple_attack")) {
          Menu.set_image(menu, "icon_mana_potion_right", "img_combatbanner_mana_purple");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
        }
        if (option.equals("poison_acidic_attack")) {
          Menu.set_image(menu, "icon_poison_right", "img_combatbanner_poison_acidic");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_draining_attack")) {
          Menu.set_image(menu, "icon_poison_right", "img_combatbanner_poison_draining");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_sapping_attack")) {
          Menu.set_image(menu, "icon_poison_right", "img_combatbanner_poison_sapping");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_muting_attack")) {
          Menu.set_image(menu, "icon_poison_right", "img_combatbanner_poison_muting");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_dulling_attack")) {
          Menu.set_image(menu, "icon_poison_right", "img_combatbanner_poison_dulling");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("poison_nerve_attack")) {
          Menu.set_image(menu, "icon_poison_right", "img_combatbanner_poison_nerve");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
        }
        if (option.equals("transforming_weapon_attack")) {
          Menu.set_image(menu, "icon_transforming_weapon_right", "img_combatbanner_transforming_weapon");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_transforming");
        }
        if (option.equals("dragonsbreath_attack")) {
          Menu.set_image(menu, "icon_dragonsbreath1_right", "img_combatbanner_dragonsbreath1");
          Menu.set_image(menu, "icon_dragonsbreath2_right", "img_combatbanner_dragonsbreath2");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_dragonbreath");
        }
        if (option.equals("vampirefangs_attack")) {
          Menu.set_image(menu, "icon_vampirefangs_right", "img_combatbanner_vampirefangs");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_vampirefangs");
        }
        if (option.equals("polarbear_claw_attack")) {
          Menu.set_image(menu, "icon_polarbear_claw_right", "img_combatbanner_polarbear_claw");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_polarbearclaw");
        }
        if (option.equals("boneclaw_attack")) {
          Menu.set_image(menu, "icon_boneclaw_right", "img_combatbanner_boneclaw");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_boneclaw");
        }
        if (option.equals("manarake_attack")) {
          Menu.set_image(menu, "icon_manarake_right", "img_combatbanner_mana_rake");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
        }
        // This block matches the greatironfist_attack entry that only optionsRight has. It writes
        // two fist frames and plays atk_greatironfist.
        if (option.equals("greatironfist_attack")) {
          Menu.set_image(menu, "icon_greatironfist1_right", "img_combatbanner_greatironfist1");
          Menu.set_image(menu, "icon_greatironfist2_right", "img_combatbanner_greatironfist2");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_greatironfist");
        }
        if (option.equals("tinybite_attack")) {
          Menu.set_image(menu, "icon_tinybite_right", "img_combatbanner_tinybite");
          
          SoundSystem.GetInstance().Play("pq2audio/atk/atk_tinybite");
        }
      }
    }
  }
  
  /**
   * Compares the pressed id with the ids of butt_left and butt_right. A match runs Execute to
   * completion, including the right side's immediate animations, before the base handler sees the
   * press. Any other button goes straight to the base handler.
   */
  public MessageStatus OnButton(long buttonId, short x, short y) {
    if (buttonId == get_widget_id(this, "butt_left")) Execute("left"); else if (buttonId == get_widget_id(this, "butt_right")) {
      Execute("right");
    }
    
    return super.OnButton(buttonId, x, y);
  }
  
  /**
   * Drops both arrays before the base close runs. Only OnOpen reads them, and it rebuilds them
   * before reading, so a later reopen does not depend on them.
   */
  public MessageStatus OnClose() {
    optionsLeft = null;
    optionsRight = null;
    
    return super.OnClose();
  }
  
  /**
   * The back key runs Back, which asks the sequencer to switch screens, and the key is still
   * handed to the base handler afterwards. Every other key reaches only the base handler.
   */
  public MessageStatus OnKey(long key) {
    if (key == SageInterface.BACK_BUTTON) {
      Back();
    }
    
    return super.OnKey(key);
  }
  
  /**
   * Rebuilds both lists on every open, selects the first entry of each, and opens the activation
   * screen behind this menu. The base OnOpen runs last.
   */
  public MessageStatus OnOpen() {
    // Holds 52 names. Their order is the order shown in list_left, and only names with a block in
    // Execute produce an icon and a sound.
    optionsLeft = new String[] { "tentacle_attack", "sword_attack", "staff_attack", "shield_attack", "pike_attack", "mace_attack", "gun_attack", "dagger_attack", "club_attack", "claw_attack", "bite_attack", "beak_attack", "axe_attack", "arrow_attack", "empty_attack", "bucket_attack", "torch_attack", "glove_attack", "greathammer_attack", "rapier_attack", "towershield_attack", "kiteshield_attack", "battleaxe_attack", "katana_attack", "ninjato_attack", "acceleration_green_attack", "acceleration_red_attack", "acceleration_yellow_attack", "acceleration_blue_attack", "acceleration_purple_attack", "healing_attack", "mana_green_attack", "mana_red_attack", "mana_yellow_attack", "mana_blue_attack", "mana_purple_attack", "poison_acidic_attack", "poison_draining_attack", "poison_sapping_attack", "poison_muting_attack", "poison_dulling_attack", "poison_nerve_attack", "cape_attack", "moltenmetal_attack", "transforming_weapon_attack", "dragonsbreath_attack", "vampirefangs_attack", "polarbear_claw_attack", "boneclaw_attack", "manarake_attack", "tinybite_attack", "hammer_of_righteous_attack" };
    
    // The list is reset before the loop so that it is refilled from optionsLeft on each open, one
    // set_list_option call per name in array order.
    reset_list(this, "list_left");
    for (int i = 0; i < optionsLeft.length; i++) {
      set_list_option(this, "list_left", optionsLeft[i]);
    }
    // Selects index 0, so a butt_left press right after opening plays "tentacle_attack".
    set_list_value(this, "list_left", (short) 0);
    
    // Holds 48 names for list_right, filled and selected the same way. Index 0 is again
    // "tentacle_attack".
    optionsRight = new String[] { "tentacle_attack", "sword_attack", "staff_attack", "shield_attack", "pike_attack", "mace_attack", "gun_attack", "dagger_attack", "club_attack", "claw_attack", "bite_attack", "beak_attack", "axe_attack", "arrow_attack", "empty_attack", "glove_attack", "greathammer_attack", "rapier_attack", "towershield_attack", "kiteshield_attack", "battleaxe_attack", "katana_attack", "ninjato_attack", "acceleration_green_attack", "acceleration_red_attack", "acceleration_yellow_attack", "acceleration_blue_attack", "acceleration_purple_attack", "healing_attack", "mana_green_attack", "mana_red_attack", "mana_yellow_attack", "mana_blue_attack", "mana_purple_attack", "poison_acidic_attack", "poison_draining_attack", "poison_sapping_attack", "poison_muting_attack", "poison_dulling_attack", "poison_nerve_attack", "transforming_weapon_attack", "dragonsbreath_attack", "vampirefangs_attack", "polarbear_claw_attack", "boneclaw_attack", "manarake_attack", "greatironfist_attack", "tinybite_attack" };
    
    reset_list(this, "list_right");
    for (int j = 0; j < optionsRight.length; j++) {
      set_list_option(this, "list_right", optionsRight[j]);
    }
    set_list_value(this, "list_right", (short) 0);
    
    // Opens the activation screen at once and then sends it behind this menu. Execute raises it
    // with MoveToFront on each press and rewrites its images then.
    SCREENS.ItemActivationMenu().Open();
    SCREENS.ItemActivationMenu().MoveToBack();
    
    return super.OnOpen();
  }
}
