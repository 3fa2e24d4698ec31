/*
 * Gathers the assets a battle needs from the two heroes set in the static fields before
 * construction: each hero's portrait, the icon, overlay and activation banners of every equipped
 * item, fixed battle UI images, gem particle effects and one "ManaPath" effect per gem type except
 * Skull. The constructor walks both heroes and their six equipment slots, sends item icons through
 * TryAddSprite, and sends activation animations through AddItemActivationAssets, which maps each
 * animation to banner images via TryAddImage. Both helpers skip names already present, so shared
 * assets are listed once.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemMod;

public class BattleGround extends PreloadData
{
    /**
     * Must be assigned, together with monsterHero, before a BattleGround is built. The constructor
     * reads portrait from each hero without a null check, so a null hero ends construction with a
     * NullPointerException.
     */
    static public Hero playerHero;
    static public Hero monsterHero;

    public BattleGround()
    {
        Preloads.add("BattleCommon");

        Images.add("bmp_skin_battlegame_ui");
        Images.add("bmp_skin_battlegame_ui2");
        Images.add("bmp_skin_battlegame_common");
        Images.add("bmp_turn_flame");
        Images.add("bmp_turnindicator_top");
        Images.add("bmp_turnindicator");
        Images.add("bmp_damage_flash");
        Images.add("bmp_backdrop_battlegame1");

        // The player comes first, then the monster, so the player's assets precede the monster's
        // in each list.
        for(Hero hero : new Hero[] { playerHero, monsterHero, })
        {
            // Added straight to Sprites with no contains check, so two heroes with the same
            // portrait put it in twice.
            Sprites.add(hero.portrait);

            // Covers the main hand, off hand, helm, armour, jewellery and feet slots in that
            // order; a null slot contributes nothing.
            for(EquippableItem item : new EquippableItem[] { hero.mainHandItem, hero.offHandItem, hero.helmItem, hero.armourItem, hero.jewelleryItem, hero.feetItem, })
            {
                if(item != null)
                {
                    TryAddSprite(item.GetIconAsset());
                    TryAddSprite(item.GetIconOverlayAsset());
                    // A null animation is ignored by the helper; any other value adds its banner
                    // images to Images.
                    AddItemActivationAssets(item.GetActivationAnimation());
                }
            }
        }

        // For each of these seven gem types, the particle effects are merged into Particles with
        // duplicates dropped.
        for(GemType gemType : new GemType[] { GemType.Red, GemType.Yellow, GemType.Green, GemType.Blue, GemType.Black, GemType.Skull, GemType.Power, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }

            // Skull is the one type here that gets no mana path effect. The other six each add
            // "ManaPath" followed by gemType.toString(), and this add has no contains check.
            if(gemType != GemType.Skull)
            {
                Particles.add(String.format("ManaPath%s", gemType.toString()));
            }
        }

        // Added last, so Preloads holds "BattleCommon" first and "PreBattle" after it.
        Preloads.add("PreBattle");
    }

    /**
     * Maps one activation animation constant to its combat banner images. Most constants add one
     * image; ninjato, katana, rapier and sword also add a shared sword effects image, while
     * tentacle and greatironfist add two numbered images. Each case returns at once, so no case
     * falls through into the next.
     */
    protected void AddItemActivationAssets(ItemMod.ItemModGetActivationAnimationString activationAnimationString)
    {
        // A switch on a null enum value throws, so null has to return before the switch.
        if(activationAnimationString == null || "".equals(activationAnimationString))
        {
            return;
        }

        switch(activationAnimationString)
        {
            case acceleration_purple_attack:
                TryAddImage("bmp_combatbanner_acceleration_purple");
                return;

            case acceleration_blue_attack:
                TryAddImage("bmp_combatbanner_acceleration_blue");
                return;

            case acceleration_yellow_attack:
                TryAddImage("bmp_combatbanner_acceleration_yellow");
                return;

            case acceleration_red_attack:
                TryAddImage("bmp_combatbanner_acceleration_red");
                return;

            case acceleration_green_attack:
                TryAddImage("bmp_combatbanner_acceleration_green");
                return;

            // The sword effects image is shared with katana, rapier and sword, and TryAddImage
            // keeps it in Images once even when several such items are equipped.
            case ninjato_attack:
                TryAddImage("bmp_combatbanner_ninjato");
                TryAddImage("bmp_combatbanner_sword_effects");
                return;

            case katana_attack:
                TryAddImage("bmp_combatbanner_katana");
                TryAddImage("bmp_combatbanner_sword_effects");
                return;

            case battleaxe_attack:
                TryAddImage("bmp_combatbanner_battleaxe");
                return;

            case kiteshield_attack:
                TryAddImage("bmp_combatbanner_kiteshield");
                return;

            case towershield_attack:
                TryAddImage("bmp_combatbanner_towershield");
                return;

            case rapier_attack:
                TryAddImage("bmp_combatbanner_rapier");
                TryAddImage("bmp_combatbanner_sword_effects");
                return;

            case glove_attack:
                TryAddImage("bmp_combatbanner_clawed_glove");
                return;

            case greathammer_attack:
                TryAddImage("bmp_combatbanner_greathammer");
                return;

            case club_attack:
                TryAddImage("bmp_combatbanner_club");
                return;

            case gun_attack:
                TryAddImage("bmp_combatbanner_gun");
                return;

            case pike_attack:
                TryAddImage("bmp_combatbanner_polearm");
                return;

            case axe_attack:
                TryAddImage("bmp_combatbanner_axe");
                return;

            case shield_attack:
                TryAddImage("bmp_combatbanner_shield");
                return;

            case mace_attack:
                TryAddImage("bmp_combatbanner_mace");
                return;

            case dagger_attack:
                TryAddImage("bmp_combatbanner_dagger");
                return;

            case tentacle_attack:
                TryAddImage("bmp_combatbanner_tentacles1");
                TryAddImage("bmp_combatbanner_tentacles2");
                return;

            case bite_attack:
                TryAddImage("bmp_combatbanner_bite");
                return;

            case beak_attack:
                TryAddImage("bmp_combatbanner_beak");
                return;

            case arrow_attack:
                TryAddImage("bmp_combatbanner_arrow");
                return;

            case staff_attack:
                TryAddImage("bmp_combatbanner_staff");
                return;

            case claw_attack:
                TryAddImage("bmp_combatbanner_claw");
                return;

            case sword_attack:
                TryAddImage("bmp_combatbanner_sword");
                TryAddImage("bmp_combatbanner_sword_effects");
                return;

            case healing_attack:
                TryAddImage("bmp_combatbanner_healthpotion");
                return;

            case mana_green_attack:
                TryAddImage("bmp_combatbanner_mana_green");
                return;

            case mana_red_attack:
                TryAddImage("bmp_combatbanner_mana_red");
                return;

            case mana_yellow_attack:
                TryAddImage("bmp_combatbanner_mana_yellow");
                return;

            case mana_blue_attack:
                TryAddImage("bmp_combatbanner_mana_blue");
                return;

            case mana_purple_attack:
                TryAddImage("bmp_combatbanner_mana_purple");
                return;

            case poison_acidic_attack:
                TryAddImage("bmp_combatbanner_poison_acidic");
                return;

            case poison_draining_attack:
                TryAddImage("bmp_combatbanner_poison_draining");
                return;

            case poison_sapping_attack:
                TryAddImage("bmp_combatbanner_poison_sapping");
                return;

            case transforming_weapon_attack:
                TryAddImage("bmp_combatbanner_transformingweapon");
                return;

            case vampirefangs_attack:
                TryAddImage("bmp_combatbanner_vampirefangs");
                return;

            case polarbear_claw_attack:
                TryAddImage("bmp_combatbanner_polarbear_claw");
                return;

            case boneclaw_attack:
                TryAddImage("bmp_combatbanner_boneclaw");
                return;

            case manarake_attack:
                TryAddImage("bmp_combatbanner_manarake");
                return;

            case greatironfist_attack:
                TryAddImage("bmp_combatbanner_greatironfist1");
                TryAddImage("bmp_combatbanner_greatironfist2");
                return;

            case tinybite_attack:
                TryAddImage("bmp_combatbanner_tinybite");
                return;

            case bucket_attack:
                TryAddImage("bmp_combatbanner_waterbucket");
                return;

            case torch_attack:
                TryAddImage("bmp_combatbanner_torch");
                return;

            case cape_attack:
                TryAddImage("bmp_combatbanner_cape");
                return;

            case moltenmetal_attack:
                TryAddImage("bmp_combatbanner_molten_metal");
                return;

            case hammer_of_righteous_attack:
                TryAddImage("bmp_combatbanner_hammer_of_the_righteous");
                return;

            // An animation with no case here is reported by throwing an exception and catching it
            // at once, which prints a stack trace naming the value. Preloading then goes on with
            // no banner for that item.
            default:
                try
                {
                    throw new Exception(String.format("%s is not a recognized Item Activation animation!", activationAnimationString));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Adds a non-null, non-empty name to Images once, and also adds a name that starts with "img"
     * to Sprites. Every name passed in this file starts with "bmp", so here only the Images branch
     * takes effect: "bmp_combatbanner_club" lands in Images alone.
     */
    protected void TryAddImage(String assetName)
    {
        if(assetName != null && !"".equals(assetName) && !Images.contains(assetName))
        {
            Images.add(assetName);
        }

        if(assetName != null && !"".equals(assetName) && assetName.startsWith("img") && !Sprites.contains(assetName))
        {
            Sprites.add(assetName);
        }
    }

    /**
     * Rejects null, empty and already-present names, so two items that share an icon, on one hero
     * or across both, yield a single Sprites entry.
     */
    protected void TryAddSprite(String assetName)
    {
        if(assetName != null && !"".equals(assetName) && !Sprites.contains(assetName))
        {
            Sprites.add(assetName);
        }
    }
}
