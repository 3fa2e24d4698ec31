/*
 * Builds the image list for the achievements screen by adding each badge name to the inherited
 * Images collection in a plain and a "_grey" form, then one large title skin. All of the work
 * happens in the constructor, which touches only Images, so creating an instance is what produces
 * the list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class Achievements extends PreloadData
{
    /**
     * Runs after the PreloadData constructor, so Images already exists here. It receives 61 names:
     * 30 badges in two forms each, then the title skin.
     */
    public Achievements()
    {
        // Holds 30 base names, each directly followed by its "_grey" twin. Only the base entries
        // drive the loop, so the resulting list matches this array's order exactly. A base name
        // added here without its twin still brings the twin in.
        String[] imageAssets = new String[]
        {
            "bmp_achievement_abominable",
            "bmp_achievement_abominable_grey",
            "bmp_achievement_cheatingai",
            "bmp_achievement_cheatingai_grey",
            "bmp_achievement_craftsman",
            "bmp_achievement_craftsman_grey",
            "bmp_achievement_crafty",
            "bmp_achievement_crafty_grey",
            "bmp_achievement_disarmer",
            "bmp_achievement_disarmer_grey",
            "bmp_achievement_dragonslayer",
            "bmp_achievement_dragonslayer_grey",
            "bmp_achievement_epicfail",
            "bmp_achievement_epicfail_grey",
            "bmp_achievement_epicwin",
            "bmp_achievement_epicwin_grey",
            "bmp_achievement_gatehacker",
            "bmp_achievement_gatehacker_grey",
            "bmp_achievement_handyman",
            "bmp_achievement_handyman_grey",
            "bmp_achievement_happilyeverafter",
            "bmp_achievement_happilyeverafter_grey",
            "bmp_achievement_killercombo",
            "bmp_achievement_killercombo_grey",
            "bmp_achievement_kinggodd",
            "bmp_achievement_kinggodd_grey",
            "bmp_achievement_lrn2spell",
            "bmp_achievement_lrn2spell_grey",
            "bmp_achievement_left4undead",
            "bmp_achievement_left4undead_grey",
            "bmp_achievement_assassincomp",
            "bmp_achievement_assassincomp_grey",
            "bmp_achievement_barbariancomp",
            "bmp_achievement_barbariancomp_grey",
            "bmp_achievement_warmagecomp",
            "bmp_achievement_warmagecomp_grey",
            "bmp_achievement_templarcomp",
            "bmp_achievement_templarcomp_grey",
            "bmp_achievement_matchfixer",
            "bmp_achievement_matchfixer_grey",
            "bmp_achievement_500kills",
            "bmp_achievement_500kills_grey",
            "bmp_achievement_omghax",
            "bmp_achievement_omghax_grey",
            "bmp_achievement_pwnt",
            "bmp_achievement_pwnt_grey",
            "bmp_achievement_resistance",
            "bmp_achievement_resistance_grey",
            "bmp_achievement_saveverloren",
            "bmp_achievement_saveverloren_grey",
            "bmp_achievement_searcher",
            "bmp_achievement_searcher_grey",
            "bmp_achievement_shadowbringer",
            "bmp_achievement_shadowbringer_grey",
            "bmp_achievement_sweetdreams",
            "bmp_achievement_sweetdreams_grey",
            "bmp_achievement_maxedout",
            "bmp_achievement_maxedout_grey",
            "bmp_achievement_tourist",
            "bmp_achievement_tourist_grey",
        };

        // Each base entry is added twice: once as written and once with "_grey" appended. For example,
        // "bmp_achievement_tourist" also yields "bmp_achievement_tourist_grey". Entries that already
        // end in "_grey" are skipped, since their base entry adds them. Images.add is not
        // guarded by a contains check here, so nothing is deduplicated.
        for(final String asset: imageAssets)
        {
            // Testing the suffix rather than the position means a grey entry is never added from
            // its own line, wherever it sits in the array.
            if(asset.endsWith("_grey"))
                continue;
            Images.add(asset);
            Images.add(String.format("%s_grey", asset));
        }

        // Added once, after the loop, so it is always the last name this constructor puts in
        // Images.
        Images.add("bmp_skin_title_large");
    }
}
