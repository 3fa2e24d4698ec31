/*
 * Builds a level-filtered list of the portals the hero may use, lets the player page between
 * levels and pick one, then teleports there through a loading screen. SetupAndOpen stores the hero
 * and opens the screen. OnOpen then picks a starting level from the active quest and a destination
 * node from the world map's quest directions. SetupList fills the listbox and the portals list in
 * the same order, so a list row indexes portals directly. Paging changes currentLevel and
 * direction, selecting a row updates the thumbnail and label, and the teleport button hands the
 * chosen room and node to Teleport.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.Portal;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.Portals;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMaps;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cTextButton;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu screen whose fields (hero, currentLevel, direction, dest_node, portals, selected_portal)
 * are shared by the open, button and list handlers; portals is assigned only inside SetupList.
 */
@SuppressWarnings("unused")
public class PortalMenu extends Menu {
    /**
     * Highest page index; the button wrap and SetupList's stepping keep the page between 0 and
     * MAX_LEVELS. Page 0 shows every level and page n above 0 shows rooms whose level name is
     * LVL(n-1).
     */
    public static final int MAX_LEVELS = 10;
    /**
     * Markup prefix that SetupList puts before the translated name of the destination row;
     * SetRoomLabel strips it again so the label starts with the name itself.
     */
    public static          String                      GOLD_COLOR = "{255,222,000,255}";
    /**
     * Localization key shown in the portal list for each room; many rooms share a key, so several
     * rows can read alike. Keys go to the list untranslated, except for the destination row, which
     * SetupList translates itself so it can prepend GOLD_COLOR.
     */
    public static          HashMap<RoomID, String>     RoomNames  = new HashMap<RoomID, String>();
    static {
        RoomNames.put(RoomID.R00A, "[R00A_NAME]");
        RoomNames.put(RoomID.R00B, "[R00A_NAME]");
        RoomNames.put(RoomID.R000, "[R000_NAME]");
        RoomNames.put(RoomID.R001, "[R00A_NAME]");
        RoomNames.put(RoomID.R002, "[R002_NAME]");
        RoomNames.put(RoomID.R003, "[R002_NAME]");
        RoomNames.put(RoomID.R004, "[R004_NAME]");
        RoomNames.put(RoomID.R005, "[R004_NAME]");
        RoomNames.put(RoomID.R006, "[R006_NAME]");
        RoomNames.put(RoomID.R007, "[R007_NAME]");
        RoomNames.put(RoomID.R008, "[R002_NAME]");
        RoomNames.put(RoomID.R009, "[R009_NAME]");
        RoomNames.put(RoomID.R010, "[R009_NAME]");
        RoomNames.put(RoomID.R011, "[R009_NAME]");
        RoomNames.put(RoomID.R012, "[R009_NAME]");
        RoomNames.put(RoomID.R013, "[R009_NAME]");
        RoomNames.put(RoomID.R014, "[R009_NAME]");
        RoomNames.put(RoomID.R024, "[R009_NAME]");
        RoomNames.put(RoomID.R025, "[R009_NAME]");
        RoomNames.put(RoomID.R026, "[R009_NAME]");
        RoomNames.put(RoomID.R027, "[R002_NAME]");
        RoomNames.put(RoomID.R028, "[R002_NAME]");
        RoomNames.put(RoomID.R029, "[R029_NAME]");
        RoomNames.put(RoomID.R030, "[R030_NAME]");
        RoomNames.put(RoomID.R031, "[R030_NAME]");
        RoomNames.put(RoomID.R032, "[R030_NAME]");
        RoomNames.put(RoomID.R033, "[R033_NAME]");
        RoomNames.put(RoomID.R034, "[R030_NAME]");
        RoomNames.put(RoomID.R035, "[R030_NAME]");
        RoomNames.put(RoomID.R036, "[R036_NAME]");
        RoomNames.put(RoomID.R037, "[R037_NAME]");
        RoomNames.put(RoomID.R038, "[R033_NAME]");
        RoomNames.put(RoomID.R039, "[R033_NAME]");
        RoomNames.put(RoomID.R040, "[R040_NAME]");
        RoomNames.put(RoomID.R041, "[R041_NAME]");
        RoomNames.put(RoomID.R042, "[R041_NAME]");
        RoomNames.put(RoomID.R043, "[R041_NAME]");
        RoomNames.put(RoomID.R044, "[R044_NAME]");
        RoomNames.put(RoomID.R045, "[R045_NAME]");
        RoomNames.put(RoomID.R046, "[R045_NAME]");
        RoomNames.put(RoomID.R047, "[R047_NAME]");
        RoomNames.put(RoomID.R048, "[R045_NAME]");
        RoomNames.put(RoomID.R049, "[R045_NAME]");
        RoomNames.put(RoomID.R050, "[R045_NAME]");
        RoomNames.put(RoomID.R051, "[R045_NAME]");
        RoomNames.put(RoomID.R052, "[R045_NAME]");
        RoomNames.put(RoomID.R053, "[R045_NAME]");
        RoomNames.put(RoomID.R054, "[R054_NAME]");
        RoomNames.put(RoomID.R055, "[R045_NAME]");
        RoomNames.put(RoomID.R056, "[R056_NAME]");
        RoomNames.put(RoomID.R057, "[R056_NAME]");
        RoomNames.put(RoomID.R058, "[R058_NAME]");
        RoomNames.put(RoomID.R059, "[R056_NAME]");
        RoomNames.put(RoomID.R060, "[R060_NAME]");
        RoomNames.put(RoomID.R061, "[R056_NAME]");
        RoomNames.put(RoomID.R062, "[R056_NAME]");
        RoomNames.put(RoomID.R063, "[R056_NAME]");
        RoomNames.put(RoomID.R064, "[R064_NAME]");
        RoomNames.put(RoomID.R065, "[R064_NAME]");
        RoomNames.put(RoomID.R066, "[R064_NAME]");
        RoomNames.put(RoomID.R067, "[R067_NAME]");
        RoomNames.put(RoomID.R068, "[R068_NAME]");
        RoomNames.put(RoomID.R069, "[R068_NAME]");
        RoomNames.put(RoomID.R070, "[R070_NAME]");
        RoomNames.put(RoomID.R071, "[R071_NAME]");
        RoomNames.put(RoomID.R072, "[R071_NAME]");
        RoomNames.put(RoomID.R073, "[R073_NAME]");
        RoomNames.put(RoomID.R074, "[R041_NAME]");
        RoomNames.put(RoomID.R075, "[R041_NAME]");
        RoomNames.put(RoomID.R076, "[R041_NAME]");
        RoomNames.put(RoomID.R077, "[R041_NAME]");
        RoomNames.put(RoomID.R078, "[R078_NAME]");
        RoomNames.put(RoomID.R079, "[R041_NAME]");
        RoomNames.put(RoomID.R080, "[R041_NAME]");
        RoomNames.put(RoomID.R081, "[R045_NAME]");
        RoomNames.put(RoomID.R082, "[R045_NAME]");
        RoomNames.put(RoomID.R083, "[R083_NAME]");
        RoomNames.put(RoomID.R084, "[R045_NAME]");
        RoomNames.put(RoomID.R085, "[R085_NAME]");
        RoomNames.put(RoomID.R086, "[R041_NAME]");
        RoomNames.put(RoomID.R087, "[R041_NAME]");
        RoomNames.put(RoomID.R088, "[R041_NAME]");
        RoomNames.put(RoomID.R089, "[R041_NAME]");
        RoomNames.put(RoomID.R090, "[R041_NAME]");
        RoomNames.put(RoomID.R091, "[R041_NAME]");
        RoomNames.put(RoomID.R092, "[R092_NAME]");
        RoomNames.put(RoomID.R093, "[R092_NAME]");
        RoomNames.put(RoomID.R094, "[R041_NAME]");
        RoomNames.put(RoomID.R095, "[R092_NAME]");
        RoomNames.put(RoomID.R096, "[R092_NAME]");
        RoomNames.put(RoomID.R097, "[R071_NAME]");
        RoomNames.put(RoomID.R098, "[R098_NAME]");
        RoomNames.put(RoomID.R099, "[R099_NAME]");
        RoomNames.put(RoomID.R100, "[R100_NAME]");
        RoomNames.put(RoomID.R101, "[R100_NAME]");
        RoomNames.put(RoomID.R102, "[R100_NAME]");
        RoomNames.put(RoomID.R103, "[R103_NAME]");
        RoomNames.put(RoomID.R104, "[R104_NAME]");
        RoomNames.put(RoomID.R105, "[R104_NAME]");
        RoomNames.put(RoomID.R106, "[R106_NAME]");
        RoomNames.put(RoomID.R107, "[R103_NAME]");
        RoomNames.put(RoomID.R108, "[R103_NAME]");
        RoomNames.put(RoomID.R109, "[R100_NAME]");
        RoomNames.put(RoomID.R110, "[R100_NAME]");
        RoomNames.put(RoomID.R111, "[R103_NAME]");
        RoomNames.put(RoomID.R112, "[R103_NAME]");
        RoomNames.put(RoomID.R113, "[R100_NAME]");
        RoomNames.put(RoomID.R114, "[R100_NAME]");
        RoomNames.put(RoomID.R115, "[R103_NAME]");
        RoomNames.put(RoomID.R116, "[R103_NAME]");
        RoomNames.put(RoomID.R117, "[R117_NAME]");
        RoomNames.put(RoomID.R118, "[R117_NAME]");
        RoomNames.put(RoomID.R119, "[1192_DOORNAME]");
        RoomNames.put(RoomID.R120, "[R117_NAME]");
        RoomNames.put(RoomID.R121, "[R117_NAME]");
        RoomNames.put(RoomID.R122, "[R117_NAME]");
        RoomNames.put(RoomID.R123, "[R117_NAME]");
        RoomNames.put(RoomID.R124, "[R117_NAME]");
        RoomNames.put(RoomID.R125, "[R117_NAME]");
        RoomNames.put(RoomID.R126, "[R117_NAME]");
        RoomNames.put(RoomID.R127, "[R117_NAME]");
        RoomNames.put(RoomID.R128, "[R117_NAME]");
        RoomNames.put(RoomID.R129, "[R117_NAME]");
        RoomNames.put(RoomID.R130, "[R117_NAME]");
        RoomNames.put(RoomID.R131, "[R117_NAME]");
        RoomNames.put(RoomID.R132, "[R117_NAME]");
        RoomNames.put(RoomID.R133, "[R103_NAME]");
        RoomNames.put(RoomID.R134, "[R103_NAME]");
        RoomNames.put(RoomID.R135, "[R100_NAME]");
        RoomNames.put(RoomID.R136, "[R100_NAME]");
        RoomNames.put(RoomID.R137, "[R100_NAME]");
        RoomNames.put(RoomID.R138, "[R100_NAME]");
        RoomNames.put(RoomID.R139, "[R103_NAME]");
        RoomNames.put(RoomID.R140, "[R103_NAME]");
        RoomNames.put(RoomID.R141, "[R103_NAME]");
        RoomNames.put(RoomID.R142, "[R142_NAME]");
        RoomNames.put(RoomID.R143, "[R142_NAME]");
        RoomNames.put(RoomID.R144, "[R142_NAME]");
        RoomNames.put(RoomID.R145, "[R142_NAME]");
        RoomNames.put(RoomID.R146, "[R142_NAME]");
        RoomNames.put(RoomID.R147, "[R142_NAME]");
        RoomNames.put(RoomID.R148, "[R103_NAME]");
        RoomNames.put(RoomID.R149, "[R149_NAME]");
        RoomNames.put(RoomID.R150, "[R103_NAME]");
        RoomNames.put(RoomID.R151, "[R151_NAME]");
        RoomNames.put(RoomID.R152, "[R151_NAME]");
        RoomNames.put(RoomID.R153, "[R151_NAME]");
        RoomNames.put(RoomID.R154, "[R151_NAME]");
        RoomNames.put(RoomID.R155, "[R151_NAME]");
        RoomNames.put(RoomID.R156, "[R151_NAME]");
        RoomNames.put(RoomID.R157, "[R157_NAME]");
        RoomNames.put(RoomID.R158, "[R151_NAME]");
        RoomNames.put(RoomID.R159, "[R151_NAME]");
        RoomNames.put(RoomID.R160, "[R151_NAME]");
        RoomNames.put(RoomID.R161, "[R103_NAME]");
        RoomNames.put(RoomID.R162, "[R149_NAME]");
        RoomNames.put(RoomID.R163, "[R103_NAME]");
        RoomNames.put(RoomID.R164, "[R103_NAME]");
        RoomNames.put(RoomID.R165, "[R103_NAME]");
        RoomNames.put(RoomID.R166, "[R103_NAME]");
        RoomNames.put(RoomID.R167, "[R103_NAME]");
        RoomNames.put(RoomID.R169, "[R169_NAME]");
        RoomNames.put(RoomID.R170, "[R169_NAME]");
        RoomNames.put(RoomID.R171, "[R169_NAME]");
        RoomNames.put(RoomID.R172, "[R172_NAME]");
        RoomNames.put(RoomID.R173, "[R169_NAME]");
        RoomNames.put(RoomID.R174, "[R174_NAME]");
        RoomNames.put(RoomID.R175, "[R175_NAME]");
        RoomNames.put(RoomID.R176, "[R176_NAME]");
        RoomNames.put(RoomID.R177, "[R177_NAME]");
        RoomNames.put(RoomID.R178, "[R178_NAME]");
        RoomNames.put(RoomID.R179, "[R179_NAME]");
        RoomNames.put(RoomID.R180, "[R177_NAME]");
        RoomNames.put(RoomID.R181, "[R181_NAME]");
        RoomNames.put(RoomID.R182, "[R177_NAME]");
        RoomNames.put(RoomID.R183, "[R183_NAME]");
        RoomNames.put(RoomID.R184, "[R177_NAME]");
        RoomNames.put(RoomID.R185, "[R177_NAME]");
        RoomNames.put(RoomID.R186, "[R186_NAME]");
        RoomNames.put(RoomID.R187, "[R177_NAME]");
        RoomNames.put(RoomID.R188, "[R188_NAME]");
        RoomNames.put(RoomID.R189, "[R189_NAME]");
        RoomNames.put(RoomID.R200, "[R177_NAME]");
        RoomNames.put(RoomID.R201, "[R201_NAME]");
        RoomNames.put(RoomID.R202, "[R177_NAME]");
        RoomNames.put(RoomID.R203, "[R203_NAME]");
        RoomNames.put(RoomID.R204, "[R204_NAME]");
        RoomNames.put(RoomID.R205, "[R177_NAME]");
        RoomNames.put(RoomID.R206, "[R073_NAME]");
        RoomNames.put(RoomID.R207, "[R177_NAME]");
        RoomNames.put(RoomID.R208, "[R208_NAME]");
        RoomNames.put(RoomID.R209, "[R209_NAME]");
        RoomNames.put(RoomID.R210, "[R210_NAME]");
        RoomNames.put(RoomID.R211, "[R211_NAME]");
        RoomNames.put(RoomID.R212, "[R212_NAME]");
        RoomNames.put(RoomID.R213, "[R177_NAME]");
        RoomNames.put(RoomID.R214, "[R214_NAME]");
        RoomNames.put(RoomID.R215, "[R215_NAME]");
        RoomNames.put(RoomID.R216, "[R177_NAME]");
        RoomNames.put(RoomID.R217, "[R217_NAME]");
        RoomNames.put(RoomID.R218, "[R177_NAME]");
        RoomNames.put(RoomID.R219, "[R219_NAME]");
        RoomNames.put(RoomID.R220, "[R220_NAME]");
        RoomNames.put(RoomID.R221, "[R221_NAME]");
        RoomNames.put(RoomID.R222, "[R221_NAME]");
        RoomNames.put(RoomID.R223, "[R169_NAME]");
        RoomNames.put(RoomID.R224, "[R169_NAME]");
        RoomNames.put(RoomID.R225, "[R169_NAME]");
        RoomNames.put(RoomID.R226, "[R169_NAME]");
        RoomNames.put(RoomID.R227, "[R169_NAME]");
        RoomNames.put(RoomID.R228, "[R228_NAME]");
        RoomNames.put(RoomID.R229, "[R169_NAME]");
        RoomNames.put(RoomID.R230, "[R169_NAME]");
        RoomNames.put(RoomID.R231, "[R169_NAME]");
        RoomNames.put(RoomID.R232, "[R169_NAME]");
        RoomNames.put(RoomID.R233, "[R169_NAME]");
        RoomNames.put(RoomID.R234, "[R169_NAME]");
        RoomNames.put(RoomID.R235, "[R169_NAME]");
        RoomNames.put(RoomID.R236, "[R169_NAME]");
        RoomNames.put(RoomID.R237, "[R169_NAME]");
        RoomNames.put(RoomID.R238, "[R238_NAME]");
        RoomNames.put(RoomID.R239, "[R239_NAME]");
        RoomNames.put(RoomID.R240, "[R238_NAME]");
        RoomNames.put(RoomID.R241, "[R241_NAME]");
        RoomNames.put(RoomID.R242, "[R999_NAME]");
        RoomNames.put(RoomID.R243, "[R999_NAME]");
        RoomNames.put(RoomID.R244, "[R999_NAME]");
        RoomNames.put(RoomID.R245, "[R999_NAME]");
        RoomNames.put(RoomID.R246, "[R999_NAME]");
        RoomNames.put(RoomID.R247, "[R999_NAME]");
        RoomNames.put(RoomID.R248, "[R999_NAME]");
        RoomNames.put(RoomID.R249, "[R999_NAME]");
        RoomNames.put(RoomID.R250, "[R250_NAME]");
        RoomNames.put(RoomID.R251, "[R251_NAME]");
        RoomNames.put(RoomID.R252, "[R252_NAME]");
        RoomNames.put(RoomID.R253, "[R252_NAME]");
        RoomNames.put(RoomID.R254, "[R252_NAME]");
        RoomNames.put(RoomID.R255, "[R252_NAME]");
        RoomNames.put(RoomID.R256, "[R256_NAME]");
        RoomNames.put(RoomID.R257, "[R256_NAME]");
        RoomNames.put(RoomID.R258, "[R256_NAME]");
        RoomNames.put(RoomID.R259, "[R252_NAME]");
        RoomNames.put(RoomID.R260, "[R252_NAME]");
        RoomNames.put(RoomID.R261, "[R252_NAME]");
        RoomNames.put(RoomID.R262, "[R252_NAME]");
        RoomNames.put(RoomID.R263, "[R252_NAME]");
        RoomNames.put(RoomID.R264, "[R264_NAME]");
        RoomNames.put(RoomID.R265, "[R252_NAME]");
        RoomNames.put(RoomID.R266, "[R252_NAME]");
        RoomNames.put(RoomID.R267, "[R252_NAME]");
        RoomNames.put(RoomID.R268, "[R252_NAME]");
        RoomNames.put(RoomID.R269, "[R252_NAME]");
        RoomNames.put(RoomID.R270, "[R252_NAME]");
        RoomNames.put(RoomID.R271, "[R252_NAME]");
        RoomNames.put(RoomID.R272, "[R252_NAME]");
        RoomNames.put(RoomID.R273, "[R252_NAME]");
        RoomNames.put(RoomID.R275, "[LVL7_NAME]");
        RoomNames.put(RoomID.R276, "[LVL7_NAME]");
        RoomNames.put(RoomID.R277, "[R277_NAME]");
        RoomNames.put(RoomID.R278, "[LVL7_NAME]");
        RoomNames.put(RoomID.R279, "[LVL7_NAME]");
        RoomNames.put(RoomID.R280, "[LVL7_NAME]");
        RoomNames.put(RoomID.R281, "[LVL7_NAME]");
        RoomNames.put(RoomID.R282, "[LVL7_NAME]");
        RoomNames.put(RoomID.R283, "[LVL7_NAME]");
        RoomNames.put(RoomID.R284, "[R284_NAME]");
        RoomNames.put(RoomID.R285, "[LVL8_NAME]");
        RoomNames.put(RoomID.R899, "[LVL4_NAME]");
        RoomNames.put(RoomID.R900, "[R900_NAME]");
        RoomNames.put(RoomID.R901, "[R901_NAME]");
        RoomNames.put(RoomID.R902, "[R902_NAME]");
        RoomNames.put(RoomID.R903, "[R903_NAME]");
        RoomNames.put(RoomID.R904, "[R904_NAME]");
        RoomNames.put(RoomID.R905, "[R905_NAME]");
        RoomNames.put(RoomID.R906, "[R906_NAME]");
        RoomNames.put(RoomID.R907, "[R907_NAME]");
        RoomNames.put(RoomID.R908, "[R908_NAME]");
        RoomNames.put(RoomID.R909, "[R909_NAME]");
        RoomNames.put(RoomID.R910, "[R901_NAME]");
        RoomNames.put(RoomID.R911, "[R903_NAME]");
        RoomNames.put(RoomID.R912, "[R912_NAME]");
        RoomNames.put(RoomID.R999, "[R999_NAME]");
        RoomNames.put(RoomID.RMT1, "[RMT1_NAME]");
        RoomNames.put(RoomID.RMT2, "[RMT2_NAME]");
        RoomNames.put(RoomID.T000, "[T000_NAME]");
    }

    /**
     * Page being shown; set by OnOpen and the buttons, then overwritten by SetupList with the page
     * it actually filled.
     */
    public int currentLevel;
    /**
     * Level name used as the filter in SetupList, built as LVL(lvl-1); the value OnOpen reads from
     * the hero is replaced on the first SetupList call.
     */
    public String currentLevelName;
    /**
     * Must be set through SetupAndOpen before OnOpen runs, which asserts it is not null.
     */
    public Hero hero;
    /**
     * Portal node from the world map's quest directions that is highlighted and preselected;
     * RoomID.none when no direction qualifies.
     */
    public RoomID dest_node;
    /**
     * Portals of the shown page, in the same order as the listbox rows.
     */
    public ArrayList<Portal> portals;
    /**
     * Portal that Teleport uses; each SetupList call clears it and then picks the destination or
     * the first row.
     */
    public Portal selected_portal;
    /**
     * Step of +1 or -1 that SetupList uses to move past levels with no portals; set by the next
     * and previous buttons and by OnOpen.
     */
    public int direction;

    public PortalMenu(){
        // Loads the widget layout whose widgets the handlers look up by name, such as list_portals
        // and str_room_selected.
        Initialize("Assets\\Screens\\PortalMenu.xml");
    }

    /**
     * Returns the level name recorded for a room, which SetupList compares against strings like
     * LVL2.
     */
    private String GetLevelName(RoomID room){
        return LocationHelpers.LocationLevelName.get(room);
    }

    /**
     * A node is active when a portal is registered for it, the hero is not already standing on it,
     * and the hero passes that portal's quest predicates.
     */
    public static boolean IsPortalActive(Hero hero, RoomID node){
        if ( !Portals.portaldata.containsKey(node) )
            return false;
        // A portal to the hero's current node is never offered as a destination.
        if ( hero.GetCurrentNode() == node )
            return false;

        Portal portal = Portals.portaldata.get(node);
        // containsKey is also true for a key mapped to null, so the value is checked as well.
        if ( portal == null )
            return false;

        return Quest.CheckQuestPredicates(hero, portal.questPredicates);
    }

    /**
     * dest ends as the last direction whose node is active, because later matches overwrite
     * earlier ones. IsPortalActive already required that entry to pass its predicates, so in
     * effect the second loop returns true when some direction gave an active node.
     */
    public static boolean IsPortalValid(Hero hero, ArrayList<node_ptr> directions){
        RoomID dest = null;

        if ( directions != null && directions.size() > 0 ) {
            for (node_ptr direction : directions) {
                // Directions without a room are skipped before any portal lookup.
                if ( direction.GetRoomID() == RoomID.none )
                    continue;
                RoomID node = direction.GetRoomID();
                if ( !IsPortalActive(hero, node) )
                    continue;
                dest = node;
            }
        }

        // Searches the portal table for the dest key among entries whose predicates pass; with no
        // active direction, dest stays null.
        for (HashMap.Entry<RoomID, Portal> entry : Portals.portaldata.entrySet()) {
            if (Quest.CheckQuestPredicates(hero, entry.getValue().questPredicates ))
                if (entry.getKey() == dest)
                    return true;
        }
        return false;
    }

    /**
     * Only trigger 1 marks the open slide as finished; it makes the menu visible and hides the
     * progress indicator that SetupAndOpen showed.
     */
    public void    OnAnimOpen(short trigger){
        if ( trigger != 1 )
            return;
        m_fVisible = true;		// set to slide finished
        Global.m_PQ2Activity.hideProgress();
    }

    /**
     * Handles the close, next, previous and teleport buttons by widget id; other ids go to Menu.
     */
    public MessageStatus OnButton(long id, short x, short y){
        if( id == get_widget_id(this,"butt_close") ){
            SCREENS.Close(SCREENS.MenuLabel.PORTAL);
            return MessageStatus.MESSAGE_HANDLED;
        } else
        if( id == get_widget_id(this,"butt_next") ){
            // Wraps forward: from 10 the increment gives 11, which exceeds MAX_LEVELS, so the
            // all-portals page 0 comes next.
            if (++currentLevel > MAX_LEVELS)
                currentLevel = 0;
            // Direction is set before SetupList so that empty levels are skipped the same way the
            // player is paging.
            direction = 1;
            SetupList();
            return MessageStatus.MESSAGE_HANDLED;
        } else
        if( id == get_widget_id(this,"butt_prev") ){
            // Wraps backward: from 0 the decrement gives -1, so the page becomes MAX_LEVELS.
            if (--currentLevel < 0)
                currentLevel = MAX_LEVELS;
            direction = -1;
            SetupList();
            return MessageStatus.MESSAGE_HANDLED;
        } else
        if( id == get_widget_id(this,"butt_teleport") ){
            // The list value is the selected row, which indexes portals because SetupList fills
            // both in the same order.
            int room_num = (int)get_list_value(this, "list_portals");
            // A negative row or a null portals list leaves the menu as it is.
            if( portals != null && room_num >= 0 && portals.get(room_num) != null ){
                // The row's portal is selected again so Teleport uses what the list shows, not an
                // older selected_portal.
                SetSelectedPortal(portals.get(room_num));
                Teleport();
            }
            return MessageStatus.MESSAGE_HANDLED;
        }

        return super.OnButton(id, x, y);
    }

    public MessageStatus OnClose(){
        // Releases the thumbnail group that OnOpen loaded, and restores the label scale that
        // SetRoomLabel shrinks to 0.97.
        AssetManager.raw_assets.UnloadAssetGroup("Rooms/Thumbnails");
        ((cTextButton)GetWidget("str_room_selected")).setLocalScale(1.0f);
        return super.OnClose();
    }

    public MessageStatus OnKey(long key_value){
	    // The device back button closes this menu.
	    if (key_value == SageInterface.BACK_BUTTON) {
            Close();
            return MessageStatus.MESSAGE_HANDLED;
        }

        return super.OnKey(key_value);
    }

    public MessageStatus OnListbox(long controller_id, short row){
        // Only the portal list changes the selection, yet every controller id returns handled
        // without reaching Menu.
        if ( controller_id == get_widget_id(this,"list_portals") ) {
            // row matches the index in portals.
            SetSelectedPortal(portals.get(row));
            // The label is refreshed after the selection because it reads the selected option's
            // text.
            SetRoomLabel();
        }
        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * Hides the menu until the open slide ends, loads room thumbnails, finds the quest destination
     * and the quest's level, then fills the list.
     */
    public MessageStatus OnOpen(){
        m_fVisible = false;
        AssetManager.raw_assets.LoadAssetGroup("Rooms/Thumbnails");

        // Opening with Open alone leaves hero null, so SetupAndOpen must be used.
        Global.SAGE_ASSERT(hero != null, "No hero has been set, please use SetupAndOpen to pass in a hero");

        currentLevelName = hero.GetCurrentLocationLevelName();
        // Reset on every open so a destination from an earlier visit is not highlighted.
        dest_node        = RoomID.none;

    // Quest directions are read only while the world map screen is open; as in IsPortalValid, the
    // last direction with an active portal becomes dest_node.
    if( Global.IsOpen(SCREENS.MenuLabel.WORLDMAP) ){
        WorldMapView map = SCREENS.WorldMapMenu().GetWorld();
        if( map != null && map.questDirections != null ) {
            for (node_ptr direction : map.questDirections) {
                if ( direction.GetRoomID() == RoomID.none )
                    continue;
                RoomID node = direction.GetRoomID();
                if ( !IsPortalActive(hero, node) )
                    continue;
                dest_node = node;
            }
        }
    }

    // Page 0, listing all levels, is used when the quest gives no level.
    int level = 0;
    int         active_quest      = hero.GetActiveQuest();
    QuestState  quest_state       = null;

    // Only a positive quest index is looked up in hero.quest_state.
    if ( active_quest > 0 ){
        quest_state  = hero.quest_state.get(active_quest).GetCurrentState();

        // Uses the location list of the first objective that has one; if no objective has one, the
        // list stays empty and levelName stays null.
        ArrayList<RoomID> locations = new ArrayList<RoomID>();
        // Get First Location
        for (Objective o : quest_state.objectives)
            if (o.location != null) {
                locations = o.location;
                break;
            }

        String levelName = null;
        for (RoomID loc : locations) {
            // Locations whose RoomID comes after RMT2 in the enum are skipped; the first remaining
            // one supplies the level name.
            if (loc.ordinal() > RoomID.RMT2.ordinal())
                continue;
            levelName = LocationHelpers.LocationLevelName.get(loc);
            break;
        }

        if ( levelName != null ) {
            // Maps a name LVLi to page i+1, matching SetupList's LVL(lvl-1) filter: LVL2 gives
            // level 3, which SetupList turns back into LVL2.
            for ( int i = 0; i <= MAX_LEVELS; ++i ){
                if( levelName.equals(String.format("LVL%s", i)) ) {
                    level = i+1;
                    break;
                }
            }
        }
    }
    currentLevel = level;
        direction = 1;
        SetupList();
        // SetupList moves currentLevel when the quest level has no portals, and then the menu
        // falls back to page 0. For example, if level 3 is empty with direction 1, SetupList lands
        // on 4; since 4 differs from 3, page 0 is built.
        if( level != currentLevel ){
            currentLevel = 0;
            SetupList();
        }

        return super.OnOpen();
    }

    /**
     * Turns off list hover, shows the button group instead of the gamepad group, and sets the
     * backdrop from the combat banner of the hero's current level.
     */
    public void    OnRefresh(){
        set_listbox_hover(this, "list_portals", false);
        hide_widget(this, "grp_gamepad");
        activate_widget(this, "grp_buttons");
        // Level data is fetched by the name LevelData plus the hero's level name and is cast to
        // LevelType.
        String combat_banner = ((LevelType) Global.require("LevelData." + hero.GetCurrentLocationLevelName())).combatBanner;
        // Both formats append 0 and 0, so the widget is icon_level_backdrop00 and the image is the
        // banner name followed by 00.
        set_image(this, String.format("icon_level_backdrop%s%s", 0, 0), String.format("%s%s%s", combat_banner, 0, 0));
    }

    /**
     * Copies the selected list option into the room label, so it must run after the list selection
     * is set.
     */
    public void SetRoomLabel(){
        cTextButton btn = (cTextButton)GetWidget("str_room_selected");
        btn.xGetFont();
        String      text = get_list_option(this, "list_portals");
        // Only the destination row carries the prefix; removing it leaves just the name in the
        // label.
        if( text.startsWith(GOLD_COLOR) )
            text = new String(text.substring(GOLD_COLOR.length()));
        // The label is drawn slightly smaller while the menu is open; OnClose sets it back to 1.0.
        btn.setLocalScale(0.97f);
        set_text(this, "str_room_selected", text);
    }

    /**
     * The portal must not be null, because its room names the thumbnail: image_room_thumb_
     * followed by the RoomID's toString.
     */
    public void SetSelectedPortal(Portal portal){
        selected_portal = portal;
        set_image(this, "icon_room_image", String.format("image_room_thumb_%s", portal.room.toString()));
    }

    /**
     * Required entry point: shows a progress indicator that OnAnimOpen hides, stores the hero that
     * OnOpen asserts on, then opens.
     */
    public void SetupAndOpen(Hero hero){
        Global.m_PQ2Activity.showProgress();
        this.hero = hero;
        Open();
    }

    /**
     * Fills list_portals and portals for currentLevel, moving on in direction when a level has
     * none, and returns only once selected_portal is set.
     */
    public void SetupList(){
        // Clearing selected_portal drives the loop, which ends only when a pass selects a portal.
        selected_portal = null;
        int lvl = currentLevel;

        while( selected_portal == null ){
            RoomID node, room;

            // Each pass starts from a reset list and a new portals array, so rows and indices stay
            // aligned.
            portals           = new ArrayList<Portal>();
            // For lvl 0 this gives LVL-1, but page 0 skips the filter below and the heading uses
            // PORTALS instead.
            currentLevelName  = String.format("LVL%s", lvl-1);
            reset_list(this, "list_portals");

            // Rows follow the HashMap's iteration order, which is unspecified, so the rows are not
            // sorted by room or key.
            for (HashMap.Entry<RoomID, Portal> entry : Portals.portaldata.entrySet()) {
                if ( !Quest.CheckQuestPredicates(hero, entry.getValue().questPredicates) )
                    continue;
                room = entry.getValue().room;
                node = entry.getKey();
                // Page 0 keeps every portal whose predicates pass; other pages keep only rooms
                // whose level name equals currentLevelName.
                if (lvl != 0 && !currentLevelName.equals(GetLevelName(room)))
                        continue;

                // The list gets a new Portal holding only room and node, so portaldata's entries
                // are not shared with it.
                Portal new_portal = new Portal();
                new_portal.room = room;
                new_portal.node = node;
                portals.add(new_portal);

                String room_name = RoomNames.get(room);
                // The destination row gets a translated name with the gold prefix and becomes the
                // selection; other rows keep their key untranslated.
                if( node == dest_node ) {
                    room_name = GOLD_COLOR + cTextSystem.translate_text(room_name);
                    SetSelectedPortal(new_portal);
                }
                set_list_option(this, "list_portals", room_name);

                // Selects the destination row, which is the one just added, at index
                // portals.size() minus one.
                if( node == dest_node )
                    set_list_value(this, "list_portals", (short)(portals.size() - 1));
            }

            // When the destination is not on this page, the first row is selected.
            if( selected_portal == null ){
                if (portals.size() > 0) {
                    SetSelectedPortal(portals.get(0));
                    set_list_value(this, "list_portals", (short)0);
                } else {
                    // Nothing on this level: step to the next one in the current direction, wrapping around
                    lvl += direction;
                    // Wraps like the buttons: past MAX_LEVELS goes to 0, and below 0 goes to
                    // MAX_LEVELS.
                    if (lvl > MAX_LEVELS)
                        lvl = 0;
                    else if (lvl < 0)
                        lvl = MAX_LEVELS;
                    // Coming back to currentLevel means every page was empty.
                    Global.SAGE_ASSERT(lvl != currentLevel, "we looped around and found no portals");
                }
            }
        }

        // The heading shows the level's name key, e.g. lvl 3 gives [LVL2_NAME], or [PORTALS] for
        // page 0.
        if( lvl > 0 )
            set_text(this, "str_level", String.format("[%s_NAME]", currentLevelName));
        else
            set_text(this, "str_level", "[PORTALS]");

        // Records the page actually filled, which OnOpen compares with the quest level.
        currentLevel = lvl;
        SetRoomLabel();
    }
    /**
     * Travels to selected_portal: plays the sound, sets the room-transition flag and closes the
     * world map, then opens a blank loading screen that runs the load action.
     */
    public void Teleport(){
        // The local copy is effectively final so the anonymous action can capture it, and it keeps
        // the target fixed even if selected_portal changes before the action runs.
        Portal portal = selected_portal;
        SoundSystem.GetInstance().Play ("pq2audio/ui/teleport");
        SCREENS.WorldMapMenu().SetRoomTransitionFlag();
        SCREENS.WorldMapMenu().Close();
        BasicFunc loadAction = new BasicFunc(){
            // Starts the world map at the portal's room and node, then closes the loading screen.
            public void invoke(){
                WorldMaps.StartWorldMapAt(portal.room, portal.node).invoke();
                SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
            }
        };
        BlankLoadingMenu scr = SCREENS.BlankLoadingMenu();
        // Receives the destination room's class name and the active hero's current location class
        // name, along with the action to run.
        scr.SetupAndOpen(portal.room.getClassName(), HeroManager.GetActiveHero().currentLocation.getClassName(), loadAction );
        // This menu closes last, after the world map is closed and the loading screen is opened.
        Close();
    }
}
