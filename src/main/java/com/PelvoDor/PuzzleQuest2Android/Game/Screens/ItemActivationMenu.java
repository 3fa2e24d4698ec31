/*
 * Drives a menu that shows animations for a left and a right side, with its widgets built from the
 * ItemActivationMenu.xml layout. Clean passes an empty image name to every portrait, weapon,
 * effect and backdrop widget, and it runs in two cases: when the menu closes, and when
 * OnAnimationEvent receives event type 1 for one of the listed attack or potion tags, after which
 * the menu is also moved behind the others. In both handlers Clean runs before the base Menu
 * handler, so the base class always acts on a menu whose images were just reset.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

public class ItemActivationMenu extends Menu
{
	/**
	 * Widgets are built from this XML layout, so every widget name used in Clean refers to an
	 * entry in that file.
	 */
	public ItemActivationMenu()
	{
		Initialize("Assets\\Screens\\ItemActivationMenu.xml");
	}

	/**
	 * Passes an empty image name to each image widget this menu can show, so nothing from the last
	 * activation remains before the menu is hidden or reused. The list is written out by hand, so
	 * a new icon added to the layout must also be added here or Clean will not reset it.
	 */
	public void Clean()
	{
		// The lettered slots ImageA through ImageR are reset first, four per line.
		set_image(this, "ImageR", "");	set_image(this, "ImageQ", "");	set_image(this, "ImageP", "");	set_image(this, "ImageO", "");
		set_image(this, "ImageN", "");	set_image(this, "ImageM", "");	set_image(this, "ImageL", "");	set_image(this, "ImageK", "");
		set_image(this, "ImageJ", "");	set_image(this, "ImageI", "");	set_image(this, "ImageH", "");	set_image(this, "ImageG", "");
		set_image(this, "ImageF", "");	set_image(this, "ImageE", "");	set_image(this, "ImageD", "");	set_image(this, "ImageC", "");
		set_image(this, "ImageB", "");	set_image(this, "ImageA","");	
		
		// The portrait icons, one per side, are reset before the per-weapon icons.
		set_image(this, "icon_portrait_left", "");

		set_image(this, "icon_portrait_right", "");

		// Weapons with several frames, such as the sword, arrows, tentacles and gun, have one
		// widget per frame, and each frame widget is reset separately.
		set_image(this, "icon_sword_left", "");
		set_image(this, "icon_sword_swing1_left", "");
		set_image(this, "icon_sword_swing2_left", "");
		set_image(this, "icon_sword_swing3_left", "");
		set_image(this, "icon_sword_swing4_left", "");
		set_image(this, "icon_shine_left", "");

		set_image(this, "icon_claw_left", "");
	
		set_image(this, "icon_staff_left", "");
	
		set_image(this, "icon_arrow1_left", "");
		set_image(this, "icon_arrow2_left", "");
		set_image(this, "icon_arrow3_left", "");
		set_image(this, "icon_arrow4_left", "");
		set_image(this, "icon_arrow5_left", "");
		set_image(this, "icon_arrow6_left", "");
		set_image(this, "icon_arrow7_left", "");

		set_image(this, "icon_beak_left", "");

		set_image(this, "icon_bite_left", "");

		set_image(this, "icon_tentacle1_left", "");
		set_image(this, "icon_tentacle2_left", "");
		set_image(this, "icon_tentacle3_left", "");

		set_image(this, "icon_dagger_left", "");

		set_image(this, "icon_mace_left", "");

		set_image(this, "icon_shield_left", "");

		set_image(this, "icon_axe_left", "");

		set_image(this, "icon_pike_left", "");
	
		set_image(this, "icon_gun_left", "");
		set_image(this, "icon_gun_shot_left", "");
		set_image(this, "icon_gun_smoke1_left", "");
		set_image(this, "icon_gun_smoke2_left", "");
		set_image(this, "icon_gun_smoke3_left", "");

		set_image(this, "icon_club_left", "");

		set_image(this, "icon_greathammer_left", "");
	
		set_image(this, "icon_glove_left", "");

		set_image(this, "icon_rapier1_left", "");
		set_image(this, "icon_rapier2_left", "");

		set_image(this, "icon_towershield_left", "");

		set_image(this, "icon_kiteshield_left", "");

		set_image(this, "icon_battleaxe_left", "");

		set_image(this, "icon_katana1_left", "");
		set_image(this, "icon_katana2_left", "");

		set_image(this, "icon_ninjato1_left", "");
		set_image(this, "icon_ninjato2_left", "");
	
		set_image(this, "icon_acceleration_potion_left", "");
	
		set_image(this, "icon_healing_potion_left", "");
	
		set_image(this, "icon_mana_potion_left", "");
	
		set_image(this, "icon_poison_left", "");
	
		set_image(this, "icon_transforming_weapon_left", "");

		set_image(this, "icon_vampirefangs_left", "");

		set_image(this, "icon_polarbear_claw_left", "");

		set_image(this, "icon_boneclaw_left", "");

		set_image(this, "icon_manarake_left", "");

		set_image(this, "icon_tinybite_left", "");

		set_image(this, "icon_bucket_left", "");	

		set_image(this, "icon_torch_left", "");

		set_image(this, "icon_cape_left", "");

		set_image(this, "icon_moltenmetal_left", "");
	
		set_image(this, "icon_hammer_of_righteous_left", "");


		// The right-side list follows the left one but is not identical: bucket, torch, cape,
		// moltenmetal and hammer_of_righteous appear only on the left, and greatironfist1 and
		// greatironfist2 appear only on the right.
		set_image(this, "icon_sword_right", "");
		set_image(this, "icon_sword_swing1_right", "");
		set_image(this, "icon_sword_swing2_right", "");
		set_image(this, "icon_sword_swing3_right", "");
		set_image(this, "icon_sword_swing4_right", "");
		set_image(this, "icon_shine_right", "");

		set_image(this, "icon_claw_right", "");
	
		set_image(this, "icon_staff_right", "");
	
		set_image(this, "icon_arrow1_right", "");
		set_image(this, "icon_arrow2_right", "");
		set_image(this, "icon_arrow3_right", "");
		set_image(this, "icon_arrow4_right", "");
		set_image(this, "icon_arrow5_right", "");
		set_image(this, "icon_arrow6_right", "");
		set_image(this, "icon_arrow7_right", "");

		set_image(this, "icon_beak_right", "");

		set_image(this, "icon_bite_right", "");

		set_image(this, "icon_tentacle1_right", "");
		set_image(this, "icon_tentacle2_right", "");
		set_image(this, "icon_tentacle3_right", "");

		set_image(this, "icon_dagger_right", "");

		set_image(this, "icon_mace_right", "");

		set_image(this, "icon_shield_right", "");

		set_image(this, "icon_axe_right", "");

		set_image(this, "icon_pike_right", "");
	
		set_image(this, "icon_gun_right", "");
		set_image(this, "icon_gun_shot_right", "");
		set_image(this, "icon_gun_smoke1_right", "");
		set_image(this, "icon_gun_smoke2_right", "");
		set_image(this, "icon_gun_smoke3_right", "");

		set_image(this, "icon_club_right", "");

		set_image(this, "icon_greathammer_right", "");
	
		set_image(this, "icon_glove_right", "");

		set_image(this, "icon_rapier1_right", "");
		set_image(this, "icon_rapier2_right", "");

		set_image(this, "icon_towershield_right", "");

		set_image(this, "icon_kiteshield_right", "");

		set_image(this, "icon_battleaxe_right", "");

		set_image(this, "icon_katana1_right", "");
		set_image(this, "icon_katana2_right", "");

		set_image(this, "icon_ninjato1_right", "");
		set_image(this, "icon_ninjato2_right", "");
	
		set_image(this, "icon_acceleration_potion_right", "");
	
		set_image(this, "icon_healing_potion_right", "");
	
		set_image(this, "icon_mana_potion_right", "");
	
		set_image(this, "icon_poison_right", "");
	
		set_image(this, "icon_transforming_weapon_right", "");

		set_image(this, "icon_vampirefangs_right", "");

		set_image(this, "icon_polarbear_claw_right", "");

		set_image(this, "icon_boneclaw_right", "");

		set_image(this, "icon_manarake_right", "");

		set_image(this, "icon_greatironfist1_right", "");
		set_image(this, "icon_greatironfist2_right", "");

		set_image(this, "icon_tinybite_right", "");

		// The four level backdrop widgets belong to neither side, so they are reset once, after
		// both side lists.
		set_image(this, "icon_level_backdrop00", "");
		set_image(this, "icon_level_backdrop01", "");
		set_image(this, "icon_level_backdrop10", "");
		set_image(this, "icon_level_backdrop11", "");
		
	}

	/**
	 * Hides the menu when a matching animation event arrives; any other event is only forwarded to
	 * the base handler.
	 */
	@Override
	public MessageStatus OnAnimationEvent(String strAnimationTag, short sEventType)
	{
	// The tag must either equal one of the listed attack tags exactly or start with acceleration_,
	// mana_ or poison_, and the event type must also be 1. For example, a tag such as
	// acceleration_potion_right with type 1 matches through the prefix test, while
	// manarake_attack_left does not start with mana_ and matches only because it is listed by
	// name. Some tags are listed for one side only, such as bucket_attack_left or
	// greatironfist_attack_right, so the same event from the other side goes straight to the base
	// handler.
	if ((strAnimationTag.equals("tentacle_attack_right") ||
		strAnimationTag.equals("tentacle_attack_left") ||		
		strAnimationTag.equals("sword_attack_right") ||		
		strAnimationTag.equals("sword_attack_left") ||		
		strAnimationTag.equals("staff_attack_right") ||		
		strAnimationTag.equals("staff_attack_left") ||		
		strAnimationTag.equals("shield_attack_right") ||		
		strAnimationTag.equals("shield_attack_left") ||		
		strAnimationTag.equals("pike_attack_right") ||		
		strAnimationTag.equals("pike_attack_left") ||		
		strAnimationTag.equals("mace_attack_right") ||		
		strAnimationTag.equals("mace_attack_left") ||
		strAnimationTag.equals("gun_attack_right") ||		
		strAnimationTag.equals("gun_attack_left") ||
		strAnimationTag.equals("dagger_attack_right") ||		
		strAnimationTag.equals("dagger_attack_left") ||
		strAnimationTag.equals("club_attack_right") ||
		strAnimationTag.equals("club_attack_left") ||
		strAnimationTag.equals("claw_attack_right") ||
		strAnimationTag.equals("claw_attack_left") ||
		strAnimationTag.equals("bite_attack_right") ||
		strAnimationTag.equals("bite_attack_left") ||
		strAnimationTag.equals("beak_attack_right") ||
		strAnimationTag.equals("beak_attack_left") ||
		strAnimationTag.equals("axe_attack_right") ||
		strAnimationTag.equals("axe_attack_left") ||
		strAnimationTag.equals("arrow_attack_right") ||
		strAnimationTag.equals("arrow_attack_left") ||
		strAnimationTag.equals("empty_attack_right") ||
		strAnimationTag.equals("empty_attack_left") ||
		strAnimationTag.equals("bucket_attack_left") ||
		strAnimationTag.equals("torch_attack_left") ||
		strAnimationTag.equals("glove_attack_right") ||
		strAnimationTag.equals("glove_attack_left") ||
		strAnimationTag.equals("greathammer_attack_right") ||
		strAnimationTag.equals("greathammer_attack_left") ||
		strAnimationTag.equals("rapier_attack_right") ||
		strAnimationTag.equals("rapier_attack_left") ||
		strAnimationTag.equals("towershield_attack_right") ||
		strAnimationTag.equals("towershield_attack_left") ||
		strAnimationTag.equals("kiteshield_attack_right") ||
		strAnimationTag.equals("kiteshield_attack_left") ||
		strAnimationTag.equals("battleaxe_attack_right") ||
		strAnimationTag.equals("battleaxe_attack_left") ||
		strAnimationTag.equals("katana_attack_right") ||
		strAnimationTag.equals("katana_attack_left") ||
		strAnimationTag.equals("ninjato_attack_right") ||
		strAnimationTag.equals("ninjato_attack_left") ||
		strAnimationTag.equals("healing_attack_right") ||
		strAnimationTag.equals("healing_attack_left") ||
		strAnimationTag.equals("cape_attack_left") ||
		strAnimationTag.equals("moltenmetal_attack_left") ||
		strAnimationTag.equals("transforming_weapon_attack_right") ||
		strAnimationTag.equals("transforming_weapon_attack_left") ||

		strAnimationTag.equals("dragonsbreath_attack_right") ||
		strAnimationTag.equals("dragonsbreath_attack_left") ||

		strAnimationTag.equals("vampirefangs_attack_right") ||
		strAnimationTag.equals("vampirefangs_attack_left") ||

		strAnimationTag.equals("polarbear_claw_attack_right") ||
		strAnimationTag.equals("polarbear_claw_attack_left") ||

		strAnimationTag.equals("boneclaw_attack_right") ||
		strAnimationTag.equals("boneclaw_attack_left") ||

		strAnimationTag.equals("manarake_attack_right") ||
		strAnimationTag.equals("manarake_attack_left") ||

		strAnimationTag.equals("greatironfist_attack_right") ||

		strAnimationTag.equals("tinybite_attack_right") ||
		strAnimationTag.equals("tinybite_attack_left") ||

		strAnimationTag.equals("hammer_of_righteous_attack_left") ||


		strAnimationTag.startsWith("acceleration_") || strAnimationTag.startsWith("mana_") || strAnimationTag.startsWith("poison_"))
		&& sEventType == 1)
			{
			// Images are reset before the menu is moved back, so it carries no icons from this
			// activation when it is brought forward again.
			Clean();
			cDesktop.MoveMenuToBack(this);
			}
		
	// The base handler runs for every event, whether it matched or not, so hiding the menu here
	// does not consume the event.
	return super.OnAnimationEvent(strAnimationTag, sEventType);
	}
	

	/**
	 * Resets the images before the base close logic runs, so a menu closed in the middle of an
	 * animation ends in the same state that OnAnimationEvent leaves behind.
	 */
	@Override
	public MessageStatus OnClose()
	{
		Clean();
		return super.OnClose();
	}

}
