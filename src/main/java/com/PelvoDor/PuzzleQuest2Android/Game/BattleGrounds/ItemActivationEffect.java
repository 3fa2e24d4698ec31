/*
 * Drives the item-activation display in battle. Each call to OnEventItemActivationNotify reads the
 * amounts from an ItemActivationNotify event, looks up the activated EquippableItem, and fills the
 * shared ItemActivationMenu screen for the acting side. When damage is dealt, it also schedules
 * delayed rumble events for the mapped users. Images, fonts, texts and sounds are applied at once,
 * while the animations are started later by a Runnable added to Global.m_loads, which first waits
 * briefly and brings the menu to the front. Player 1 uses the widgets whose names end in "_left",
 * and every other player value uses the "_right" ones.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import android.os.SystemClock;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemRumble;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemMod;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.ItemActivationMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

/**
 * A GameObject built with the BITM class id whose only behaviour is the notify handler below. The
 * handler saves the acting player and menu in fields and writes everything else straight into the
 * ItemActivationMenu returned by SCREENS.
 */
public class ItemActivationEffect extends GameObject {

    /**
     * Side of the most recent activation as passed to the handler; 1 selects the left-hand
     * widgets. The queued Runnable reads the final parameter of the same name, not this field, so
     * a later call that overwrites the field does not change which side an already-queued task
     * animates.
     */
    protected int player;

    /**
     * Menu given to the most recent handler call. The handler itself does its drawing through
     * SCREENS.ItemActivationMenu() rather than through this reference.
     */
    protected Menu menu;

    /**
     * Registers the object under the BITM class id through the GameObject constructor and sets
     * nothing else, so player stays 0 and menu stays null until the first notify call.
     */
    public ItemActivationEffect() {
        super(new ClassID(GameObjectType.BITM));
    }

    /**
     * Sets up one item activation for the given player. Images, fonts, texts and sounds are
     * applied synchronously, and only afterwards is the Runnable queued that raises the menu and
     * starts its animations, so the widgets already hold this activation's content when those
     * animations begin. portrait_name is used directly as the image for the side's portrait
     * widget. Every call overwrites widgets on the same shared menu.
     */
    public void OnEventItemActivationNotify(ItemActivationNotify evt, final int player, final String portrait_name, Menu menu) {
        // Both fields are overwritten on every call; no other per-call state is kept in the
        // object.
        this.player=player;
        this.menu = menu;

        // The amounts are copied into final locals once. The message chain further down tests them
        // in a fixed priority order, so an event with several positive amounts shows only the
        // first one that qualifies.
        final int damage = evt.damage_amount;
        final int defence = evt.defence_amount;
        final boolean missed = evt.damage_missed;
        final int health = evt.health_amount;
        final int mana = evt.mana_amount;
        final int mana_match = evt.manamatch_amount;
        final int damage_per_turn = evt.damageturn_amount;
        final boolean critical = evt.critical;
        // evt.client must be a BattleGroundPlayer, and the item at index evt.item must be an
        // EquippableItem; otherwise these casts throw ClassCastException before any widget is
        // touched. The item supplies the display name and the activation animation, which picks
        // both the switch case and the animation name.
        EquippableItem ei = (EquippableItem) SCREENS.Get((BattleGroundPlayer)evt.client).GetItemFromIndex(evt.item);
        final ItemMod.ItemModGetActivationAnimationString ami = ei.GetActivationAnimation();
        // The backdrop image name is evt.backdrop followed by two zeros, because %s formats the
        // int 0 as "0". For example, a backdrop of "stone" becomes "stone00". This is set for both
        // sides and for every outcome, including misses.
        Menu.set_image(SCREENS.ItemActivationMenu(), "icon_level_backdrop00", String.format("%s%s%s", evt.backdrop, 0, 0));
        // Rumble is sent only for a positive damage amount. Misses, heals, mana and defence
        // effects produce none, even when they are critical.
        if (damage > 0) {
            // Rumble the first user's controller, and the second user's if there is one
            int user = Global.PlayerToUser(1);
            // A normal hit uses intensity 500 for time 700, and a critical hit raises these to
            // 1000 and 1200. Both users receive the same pair of values.
            int intensity = 500;
            int time = 700;

            if (critical) {
                intensity = 1000;
                time = 1200;
            }

            // Each event is a fresh object from EventManager.Construct. The second user gets a new
            // one instead of reusing ir, which has already been handed to SendDelayed.
            ItemRumble ir = (ItemRumble) EventManager.Construct(EventManager.EventType.ItemRumble);
            ir.user = user;
            ir.intensity = intensity;
            ir.time = time;

            // The event is scheduled for the current game time plus 800 rather than sent now. It
            // therefore arrives later than the images and sounds set below, which take effect
            // within this call. The null second argument is passed through as given.
            EventManager.SendDelayed(ir, null, PQ2.xGetGameTime() + 800L);

            // A result of -1 marks player 2 as having no user. In that case no second event is
            // constructed or scheduled.
            user = Global.PlayerToUser(2);
            if (user != -1) {
                ir = (ItemRumble) EventManager.Construct(EventManager.EventType.ItemRumble);
                ir.user = user;
                ir.intensity = intensity;
                ir.time = time;

                EventManager.SendDelayed(ir, null, PQ2.xGetGameTime() + 800L);
            }
        }

        // The side suffix is chosen only by player: 1 gives "_left", and any other value,
        // including 0, gives "_right". For example, an ami whose string is "sword_attack" gives
        // "sword_attack_left" for player 1.
        String anim = ami.toString();
        if (player == 1) {
            anim = String.format("%s_left", anim);
        }
        else {
            anim = String.format("%s_right", anim);
        }

        // A final copy is needed because anim is reassigned above, so it cannot be captured by the
        // anonymous Runnable. The Runnable both starts this animation by name and tests its prefix
        // to choose extra animations.
        final String animPerm = anim;

        // All remaining widget calls in this method go to this one screen instance.
        ItemActivationMenu iaMenu = SCREENS.ItemActivationMenu();

        // The nine widgets ImageR down to ImageJ get the top shutter image, and the nine from
        // ImageI down to ImageA get the bottom one. This happens on every call and for both sides,
        // before the Runnable starts the "shutters" animation.
        Menu.set_image(iaMenu, "ImageR", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageQ", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageP", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageO", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageN", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageM", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageL", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageK", "img_Shutters_top");
        Menu.set_image(iaMenu, "ImageJ", "img_Shutters_top");

        Menu.set_image(iaMenu, "ImageI", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageH", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageG", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageF", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageE", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageD", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageC", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageB", "img_Shutters_bottom");
        Menu.set_image(iaMenu, "ImageA", "img_Shutters_bottom");
        // Only player 1 takes this left branch. Every other value, including 0 and 2, takes the
        // right branch below, which matches the suffix already chosen for anim.
        if (player == 1) {
            // The left side's amount text uses the green font, while the right branch uses
            // font_msg_red for the same role.
            Menu.set_font(iaMenu, "str_damage_left", "font_msg_green");
            // The item name is upper-cased by String.toUpperCase() with the default locale and set
            // raw, without going through translation.
            Menu.set_text_raw(iaMenu, "str_weapon_left", ei.GetName().toUpperCase());
            Menu.set_image(iaMenu, "icon_portrait_left", portrait_name);
            // A critical activation shows the critical label and plays the critical sound. The
            // item's own attack sound from the switch below also plays, so two sounds start in the
            // same call.
            if (critical) {
                Menu.activate_widget(iaMenu, "str_critical_left");
                SoundSystem.GetInstance().Play("pq2audio/board/fx_critical");
                // The bracketed key is passed through set_text. By contrast, the amount lines
                // below translate their keys with cTextSystem.translate_text and then use
                // set_text_raw.
                Menu.set_text(iaMenu, "str_critical_left", "[CRITICAL_ITEM]");
            } else {
                // On a normal activation the label is both hidden and emptied, so the reused
                // widget keeps no text from an earlier critical activation.
                Menu.hide_widget(iaMenu, "str_critical_left");
                Menu.set_text_raw(iaMenu, "str_critical_left", "");
            }

            // Exactly one message is chosen: the first test that is true, in the order damage,
            // miss, defence, health, mana, mana match, damage per turn. The miss flag is looked at
            // only when damage is 0 or less. For example, damage 0, missed false, defence 4 and
            // health 10 shows only the defence message with 4. When no test passes, the text is
            // set to the empty string rather than left as it was.
            if (damage > 0) {
                // The translated template serves as the format string, with the amount as its only
                // argument. The number therefore appears only where the template contains a
                // specifier that accepts an int.
                Menu.set_text_raw(iaMenu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_DOES_DAMAGE_AMOUNT]"), damage));
            } else if (missed) {
                Menu.set_text_raw(iaMenu, "str_damage_left", cTextSystem.translate_text("[ITEM_MISSED]"));
            } else if (defence > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DEFENCE_AMOUNT]"), defence));
            } else if (health > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_HEALTH_AMOUNT]"), health));
            } else if (mana > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANA_AMOUNT]"), mana));
            } else if (mana_match > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANAMATCH_AMOUNT]"), mana_match));
            } else if (damage_per_turn > 0){
                Menu.set_text_raw(iaMenu, "str_damage_left", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DAMAGETURN_AMOUNT]"), damage_per_turn));
            } else {
                Menu.set_text_raw(iaMenu, "str_damage_left", "");
            }

            // Each case sets the left-hand icon widgets for that attack and plays its attack
            // sound. A value without a case falls to default, which changes no icon and plays
            // nothing. Some cases share a sound: battleaxe_attack uses atk_axe, manarake_attack
            // uses atk_claw and ninjato_attack uses atk_katana. Only the chosen case's widgets are
            // written, so icons set by earlier calls for other attacks keep their images.
            switch (ami) {
                case sword_attack:
                    // Sword fills six widgets: the blade, four swing frames and a shine. These
                    // swing and shine widgets are filled only for sword, rapier, katana and
                    // ninjato, the same four prefixes that make the Runnable start
                    // sword_swing_left and shine_left.
                    Menu.set_image(iaMenu, "icon_sword_left", "img_combatbanner_sword");
                    Menu.set_image(iaMenu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_left", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_sword");
                    break;
                case claw_attack:
                    Menu.set_image(iaMenu, "icon_claw_left", "img_combatbanner_claw");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
                    break;
                case staff_attack:
                    Menu.set_image(iaMenu, "icon_staff_left", "img_combatbanner_staff");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_staff");
                    break;
                case arrow_attack:
                    // All seven arrow widgets get the same arrow image.
                    Menu.set_image(iaMenu, "icon_arrow1_left", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow2_left", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow3_left", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow4_left", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow5_left", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow6_left", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow7_left", "img_combatbanner_arrow");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_arrow");
                    break;
                case beak_attack:
                    Menu.set_image(iaMenu, "icon_beak_left", "img_combatbanner_beak");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_beak");
                    break;
                case bite_attack:
                    Menu.set_image(iaMenu, "icon_bite_left", "img_combatbanner_bite");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_bite");
                    break;
                case tentacle_attack:
                    Menu.set_image(iaMenu, "icon_tentacle1_left", "img_combatbanner_tentacle_1");
                    Menu.set_image(iaMenu, "icon_tentacle2_left", "img_combatbanner_tentacle_2");
                    Menu.set_image(iaMenu, "icon_tentacle3_left", "img_combatbanner_tentacle_3");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_tentacle");
                    break;
                case dagger_attack:
                    Menu.set_image(iaMenu, "icon_dagger_left", "img_combatbanner_dagger");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_dagger");
                    break;
                case mace_attack:
                    Menu.set_image(iaMenu, "icon_mace_left", "img_combatbanner_mace");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_mace");
                    break;
                case shield_attack:
                    Menu.set_image(iaMenu, "icon_shield_left", "img_combatbanner_shield");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_shield");
                    break;
                case axe_attack:
                    Menu.set_image(iaMenu, "icon_axe_left", "img_combatbanner_axe");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
                    break;
                case pike_attack:
                    Menu.set_image(iaMenu, "icon_pike_left", "img_combatbanner_pike");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_polearm");
                    break;
                case gun_attack:
                    Menu.set_image(iaMenu, "icon_gun_left", "img_combatbanner_gun");
                    Menu.set_image(iaMenu, "icon_gun_shot_left", "img_combatbanner_gun_fire");
                    Menu.set_image(iaMenu, "icon_gun_smoke1_left", "img_combatbanner_gun_smoke1");
                    Menu.set_image(iaMenu, "icon_gun_smoke2_left", "img_combatbanner_gun_smoke2");
                    Menu.set_image(iaMenu, "icon_gun_smoke3_left", "img_combatbanner_gun_smoke3");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_gun");
                    break;
                case club_attack:
                    Menu.set_image(iaMenu, "icon_club_left", "img_combatbanner_club");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_club");
                    break;
                case greathammer_attack:
                    Menu.set_image(iaMenu, "icon_greathammer_left", "img_combatbanner_greathammer");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_greathammer");
                    break;
                case glove_attack:
                    Menu.set_image(iaMenu, "icon_glove_left", "img_combatbanner_clawed_glove");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_clawedglove");
                    break;
                case rapier_attack:
                    // Rapier, katana and ninjato fill the same four swing widgets and the same
                    // shine widget as sword, besides their own two blade images.
                    Menu.set_image(iaMenu, "icon_rapier1_left", "img_combatbanner_rapier1");
                    Menu.set_image(iaMenu, "icon_rapier2_left", "img_combatbanner_rapier2");
                    Menu.set_image(iaMenu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_left", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_rapier");
                    break;
                case towershield_attack:
                    Menu.set_image(iaMenu, "icon_towershield_left", "img_combatbanner_towershield");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_towershield");
                    break;
                case kiteshield_attack:
                    Menu.set_image(iaMenu, "icon_kiteshield_left", "img_combatbanner_kiteshield");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_kiteshield");
                    break;
                case battleaxe_attack:
                    Menu.set_image(iaMenu, "icon_battleaxe_left", "img_combatbanner_battleaxe");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
                    break;
                case katana_attack:
                    Menu.set_image(iaMenu, "icon_katana1_left", "img_combatbanner_katana1");
                    Menu.set_image(iaMenu, "icon_katana2_left", "img_combatbanner_katana2");
                    Menu.set_image(iaMenu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_left", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
                    break;
                case ninjato_attack:
                    Menu.set_image(iaMenu, "icon_ninjato1_left", "img_combatbanner_ninjato1");
                    Menu.set_image(iaMenu, "icon_ninjato2_left", "img_combatbanner_ninjato2");
                    Menu.set_image(iaMenu, "icon_sword_swing1_left", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_left", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_left", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_left", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_left", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
                    break;
                case acceleration_green_attack:
                    // The five acceleration colours share one icon widget and one sound and differ
                    // only in the image. The mana colours and the three poisons below follow the
                    // same pattern with their own widgets and sounds.
                    Menu.set_image(iaMenu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_green");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_red_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_red");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_yellow_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_yellow");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_blue_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_blue");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_purple_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_left", "img_combatbanner_acceleration_purple");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case healing_attack:
                    Menu.set_image(iaMenu, "icon_healing_potion_left", "img_combatbanner_healthpotion");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_healing");
                    break;
                case mana_green_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_left", "img_combatbanner_mana_green");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_red_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_left", "img_combatbanner_mana_red");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_yellow_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_left", "img_combatbanner_mana_yellow");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_blue_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_left", "img_combatbanner_mana_blue");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_purple_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_left", "img_combatbanner_mana_purple");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case poison_acidic_attack:
                    Menu.set_image(iaMenu, "icon_poison_left", "img_combatbanner_poison_acidic");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
                    break;
                case poison_draining_attack:
                    Menu.set_image(iaMenu, "icon_poison_left", "img_combatbanner_poison_draining");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
                    break;
                case poison_sapping_attack:
                    Menu.set_image(iaMenu, "icon_poison_left", "img_combatbanner_poison_sapping");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
                    break;
                case transforming_weapon_attack:
                    Menu.set_image(iaMenu, "icon_transforming_weapon_left", "img_combatbanner_transforming_weapon");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_transforming");
                    break;
                case dragonsbreath_attack:
                    Menu.set_image(iaMenu, "icon_dragonsbreath1_left", "img_combatbanner_dragonsbreath1");
                    Menu.set_image(iaMenu, "icon_dragonsbreath2_left", "img_combatbanner_dragonsbreath2");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_dragonbreath");
                    break;
                case vampirefangs_attack:
                    Menu.set_image(iaMenu, "icon_vampirefangs_left", "img_combatbanner_vampirefangs");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_vampirefangs");
                    break;
                case polarbear_claw_attack:
                    Menu.set_image(iaMenu, "icon_polarbear_claw_left", "img_combatbanner_polarbear_claw");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_polarbearclaw");
                    break;
                case boneclaw_attack:
                    Menu.set_image(iaMenu, "icon_boneclaw_left", "img_combatbanner_boneclaw");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_boneclaw");
                    break;
                case manarake_attack:
                    Menu.set_image(iaMenu, "icon_manarake_left", "img_combatbanner_mana_rake");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
                    break;
                case tinybite_attack:
                    Menu.set_image(iaMenu, "icon_tinybite_left", "img_combatbanner_tinybite");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_tinybite");
                    break;
                case bucket_attack:
                    Menu.set_image(iaMenu, "icon_bucket_left", "img_combatbanner_waterbucket");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_waterbucket");
                    break;
                case torch_attack:
                    Menu.set_image(iaMenu, "icon_torch_left", "img_combatbanner_torch");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_flamingtorch");
                    break;
                case cape_attack:
                    Menu.set_image(iaMenu, "icon_cape_left", "img_combatbanner_cape");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_cape");
                    break;
                case moltenmetal_attack:
                    Menu.set_image(iaMenu, "icon_moltenmetal_left", "img_combatbanner_molten_metal");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_moltenmetal");
                    break;
                case hammer_of_righteous_attack:
                    Menu.set_image(iaMenu, "icon_hammer_of_righteous_left", "img_combatbanner_hammer_of_the_righteous");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_hammerofrighteous");
                    break;
                default:
                    break;
            }
        }
        else {
            // The right-hand branch mirrors the left with "_right" widget names and the red font
            // for the amount text. The critical label, critical sound and message priority behave
            // exactly as on the left.
            Menu.set_font(iaMenu, "str_damage_right", "font_msg_red");
            Menu.set_text_raw(iaMenu, "str_weapon_right", ei.GetName().toUpperCase());
            Menu.set_image(iaMenu, "icon_portrait_right", portrait_name);
            if (critical) {
                Menu.activate_widget(iaMenu, "str_critical_right");
                SoundSystem.GetInstance().Play("pq2audio/board/fx_critical");
                Menu.set_text(iaMenu, "str_critical_right", "[CRITICAL_ITEM]");
            } else {
                Menu.hide_widget(iaMenu, "str_critical_right");
                Menu.set_text_raw(iaMenu, "str_critical_right", "");
            }

            // The same priority chain as on the left. For example, damage 0 with missed true shows
            // the translated miss message no matter what the other amounts are.
            if (damage > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_DOES_DAMAGE_AMOUNT]"), damage));
            } else if (missed) {
                Menu.set_text_raw(iaMenu, "str_damage_right", cTextSystem.translate_text("[ITEM_MISSED]"));
            } else if (defence > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DEFENCE_AMOUNT]"), defence));
            } else if (health > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_HEALTH_AMOUNT]"), health));
            } else if (mana > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANA_AMOUNT]"), mana));
            } else if (mana_match > 0) {
                Menu.set_text_raw(iaMenu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_MANAMATCH_AMOUNT]"), mana_match));
            } else if (damage_per_turn > 0){
                Menu.set_text_raw(iaMenu, "str_damage_right", String.format(cTextSystem.translate_text("[ITEM_INCREASES_DAMAGETURN_AMOUNT]"), damage_per_turn));
            } else {
                Menu.set_text_raw(iaMenu, "str_damage_right", "");
            }

            // The right-hand switch has its own case list, which is not identical to the left one.
            // It has a greatironfist_attack case, and it has no cases for dragonsbreath, bucket,
            // torch, cape, moltenmetal or hammer_of_righteous, so those values reach default on
            // this side and set no icon or sound.
            switch (ami) {
                case sword_attack:
                    Menu.set_image(iaMenu, "icon_sword_right", "img_combatbanner_sword");
                    Menu.set_image(iaMenu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_right", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_sword");
                    break;
                case claw_attack:
                    Menu.set_image(iaMenu, "icon_claw_right", "img_combatbanner_claw");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
                    break;
                case staff_attack:
                    Menu.set_image(iaMenu, "icon_staff_right", "img_combatbanner_staff");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_staff");
                    break;
                case arrow_attack:
                    Menu.set_image(iaMenu, "icon_arrow1_right", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow2_right", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow3_right", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow4_right", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow5_right", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow6_right", "img_combatbanner_arrow");
                    Menu.set_image(iaMenu, "icon_arrow7_right", "img_combatbanner_arrow");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_arrow");
                    break;
                case beak_attack:
                    Menu.set_image(iaMenu, "icon_beak_right", "img_combatbanner_beak");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_beak");
                    break;
                case bite_attack:
                    Menu.set_image(iaMenu, "icon_bite_right", "img_combatbanner_bite");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_bite");
                    break;
                case tentacle_attack:
                    Menu.set_image(iaMenu, "icon_tentacle1_right", "img_combatbanner_tentacle_1");
                    Menu.set_image(iaMenu, "icon_tentacle2_right", "img_combatbanner_tentacle_2");
                    Menu.set_image(iaMenu, "icon_tentacle3_right", "img_combatbanner_tentacle_3");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_tentacle");
                    break;
                case dagger_attack:
                    Menu.set_image(iaMenu, "icon_dagger_right", "img_combatbanner_dagger");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_dagger");
                    break;
                case mace_attack:
                    Menu.set_image(iaMenu, "icon_mace_right", "img_combatbanner_mace");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_mace");
                    break;
                case shield_attack:
                    Menu.set_image(iaMenu, "icon_shield_right", "img_combatbanner_shield");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_shield");
                    break;
                case axe_attack:
                    Menu.set_image(iaMenu, "icon_axe_right", "img_combatbanner_axe");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
                    break;
                case pike_attack:
                    Menu.set_image(iaMenu, "icon_pike_right", "img_combatbanner_pike");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_polearm");
                    break;
                case gun_attack:
                    Menu.set_image(iaMenu, "icon_gun_right", "img_combatbanner_gun");
                    Menu.set_image(iaMenu, "icon_gun_shot_right", "img_combatbanner_gun_fire");
                    Menu.set_image(iaMenu, "icon_gun_smoke1_right", "img_combatbanner_gun_smoke1");
                    Menu.set_image(iaMenu, "icon_gun_smoke2_right", "img_combatbanner_gun_smoke2");
                    Menu.set_image(iaMenu, "icon_gun_smoke3_right", "img_combatbanner_gun_smoke3");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_gun");
                    break;
                case club_attack:
                    Menu.set_image(iaMenu, "icon_club_right", "img_combatbanner_club");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_club");
                    break;
                case greathammer_attack:
                    Menu.set_image(iaMenu, "icon_greathammer_right", "img_combatbanner_greathammer");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_greathammer");
                    break;
                case glove_attack:
                    Menu.set_image(iaMenu, "icon_glove_right", "img_combatbanner_clawed_glove");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_clawedglove");
                    break;
                case rapier_attack:
                    Menu.set_image(iaMenu, "icon_rapier1_right", "img_combatbanner_rapier1");
                    Menu.set_image(iaMenu, "icon_rapier2_right", "img_combatbanner_rapier2");
                    Menu.set_image(iaMenu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_right", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_rapier");
                    break;
                case towershield_attack:
                    Menu.set_image(iaMenu, "icon_towershield_right", "img_combatbanner_towershield");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_towershield");
                    break;
                case kiteshield_attack:
                    Menu.set_image(iaMenu, "icon_kiteshield_right", "img_combatbanner_kiteshield");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_kiteshield");
                    break;
                case battleaxe_attack:
                    Menu.set_image(iaMenu, "icon_battleaxe_right", "img_combatbanner_battleaxe");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_axe");
                    break;
                case katana_attack:
                    Menu.set_image(iaMenu, "icon_katana1_right", "img_combatbanner_katana1");
                    Menu.set_image(iaMenu, "icon_katana2_right", "img_combatbanner_katana2");
                    Menu.set_image(iaMenu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_right", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
                    break;
                case ninjato_attack:
                    Menu.set_image(iaMenu, "icon_ninjato1_right", "img_combatbanner_ninjato1");
                    Menu.set_image(iaMenu, "icon_ninjato2_right", "img_combatbanner_ninjato2");
                    Menu.set_image(iaMenu, "icon_sword_swing1_right", "img_combatbanner_sword_swing_1");
                    Menu.set_image(iaMenu, "icon_sword_swing2_right", "img_combatbanner_sword_swing_2");
                    Menu.set_image(iaMenu, "icon_sword_swing3_right", "img_combatbanner_sword_swing_3");
                    Menu.set_image(iaMenu, "icon_sword_swing4_right", "img_combatbanner_sword_swing_4");
                    Menu.set_image(iaMenu, "icon_shine_right", "img_combatbanner_sword_shine");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_katana");
                    break;
                case acceleration_green_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_green");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_red_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_red");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_yellow_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_yellow");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_blue_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_blue");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case acceleration_purple_attack:
                    Menu.set_image(iaMenu, "icon_acceleration_potion_right", "img_combatbanner_acceleration_purple");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manaaccel");
                    break;
                case healing_attack:
                    Menu.set_image(iaMenu, "icon_healing_potion_right", "img_combatbanner_healthpotion");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_healing");
                    break;
                case mana_green_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_right", "img_combatbanner_mana_green");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_red_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_right", "img_combatbanner_mana_red");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_yellow_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_right", "img_combatbanner_mana_yellow");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_blue_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_right", "img_combatbanner_mana_blue");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case mana_purple_attack:
                    Menu.set_image(iaMenu, "icon_mana_potion_right", "img_combatbanner_mana_purple");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_manapotion");
                    break;
                case poison_acidic_attack:
                    Menu.set_image(iaMenu, "icon_poison_right", "img_combatbanner_poison_acidic");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
                    break;
                case poison_draining_attack:
                    Menu.set_image(iaMenu, "icon_poison_right", "img_combatbanner_poison_draining");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
                    break;
                case poison_sapping_attack:
                    Menu.set_image(iaMenu, "icon_poison_right", "img_combatbanner_poison_sapping");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_poison");
                    break;
                case transforming_weapon_attack:
                    Menu.set_image(iaMenu, "icon_transforming_weapon_right", "img_combatbanner_transforming_weapon");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_transforming");
                    break;
                case vampirefangs_attack:
                    Menu.set_image(iaMenu, "icon_vampirefangs_right", "img_combatbanner_vampirefangs");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_vampirefangs");
                    break;
                case polarbear_claw_attack:
                    Menu.set_image(iaMenu, "icon_polarbear_claw_right", "img_combatbanner_polarbear_claw");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_polarbearclaw");
                    break;
                case boneclaw_attack:
                    Menu.set_image(iaMenu, "icon_boneclaw_right", "img_combatbanner_boneclaw");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_boneclaw");
                    break;
                case manarake_attack:
                    Menu.set_image(iaMenu, "icon_manarake_right", "img_combatbanner_mana_rake");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_claw");
                    break;
                case tinybite_attack:
                    Menu.set_image(iaMenu, "icon_tinybite_right", "img_combatbanner_tinybite");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_tinybite");
                    break;
                // greatironfist_attack fills two widgets. Its name also begins with the
                // "greatironfist" prefix that makes the Runnable start "shake".
                case greatironfist_attack:
                    Menu.set_image(iaMenu, "icon_greatironfist1_right", "img_combatbanner_greatironfist1");
                    Menu.set_image(iaMenu, "icon_greatironfist2_right", "img_combatbanner_greatironfist2");
                    SoundSystem.GetInstance().Play("pq2audio/atk/atk_greatironfist");
                    break;
                default:
                    break;
            }
        }

        // The Runnable is queued on Global.m_loads instead of being run here, and whatever drains
        // that list runs it later. It captures only animPerm and the final parameter player. It
        // looks the menu up again through SCREENS when it runs.
        Global.m_loads.add(new Runnable() {
            @Override
            public void run() {
                // SystemClock.sleep blocks the thread running this task for 100 ms, and it does so
                // before the menu is raised or any animation is started.
                SystemClock.sleep(100);

                // The menu is moved to the front before any of its animations is started.
                SCREENS.ItemActivationMenu().MoveToFront();

                ItemActivationMenu iaMenu = SCREENS.ItemActivationMenu();
                // The item animation is named by animPerm, for example "claw_attack_right".
                // "shutters" and "level" start with it on every call, whatever the item or side.
                iaMenu.StartAnimation(animPerm);
                iaMenu.StartAnimation("shutters");
                iaMenu.StartAnimation("level");
                // Heavy weapons add the shake animation. The tests are on prefixes of animPerm, so
                // "battleaxe" and "greathammer" need their own entries: they do not start with
                // "axe" or "hammer". "hammer" matches any name that begins with it.
                if(animPerm.startsWith("club") || animPerm.startsWith("mace") || animPerm.startsWith("axe") || animPerm.startsWith("battleaxe") || animPerm.startsWith("greathammer") || animPerm.startsWith("greatironfist") || animPerm.startsWith("hammer"))
                {
                    iaMenu.StartAnimation("shake");
                }
                // This uses the captured parameter, so the side animations always match the
                // widgets filled for this call. The portrait and text animations run for every
                // item.
                if (player == 1) {
                    iaMenu.StartAnimation("portrait_left");
                    iaMenu.StartAnimation("text_left");
                    // These are the same four prefixes whose cases filled the swing and shine
                    // widgets. Any other item starts no swing or shine animation.
                    if (animPerm.startsWith("sword") || animPerm.startsWith("rapier") || animPerm.startsWith("katana") || animPerm.startsWith("ninjato")) {
                        iaMenu.StartAnimation("sword_swing_left");
                        iaMenu.StartAnimation("shine_left");
                    }
                } else {
                    iaMenu.StartAnimation("portrait_right");
                    iaMenu.StartAnimation("text_right");
                    // Right-side counterpart, starting the _right swing and shine animations for
                    // the same four prefixes.
                    if (animPerm.startsWith("sword") || animPerm.startsWith("rapier") || animPerm.startsWith("katana") || animPerm.startsWith("ninjato")) {
                        iaMenu.StartAnimation("sword_swing_right");
                        iaMenu.StartAnimation("shine_right");
                    }
                }
            }
        });
    }
}
