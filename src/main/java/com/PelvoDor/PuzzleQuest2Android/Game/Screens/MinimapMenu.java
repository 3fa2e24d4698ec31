/*
 * Shows a minimap screen for one map and one hero: it draws the map background and the rooms the
 * hero has visited, and overlays markers for the hero's room, quest objectives, startable quests
 * and usable portals. SetupMapAndOpen stores the map key and the hero and then opens the menu, and
 * OnOpen reads both, so that call has to come first. OnOpen registers OnDrawMinimap as an asset
 * draw callback, builds a MinimapView world that holds every overlay object, and fills
 * roomsVisited, which the callback reads on each draw. OnClose destroys the icons and the view,
 * drops its references and opens an empty loading menu that later closes itself and any open quest
 * banner. A static table maps rooms to their neighbouring rooms.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimap;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.MinimapRoomLoc;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimaps;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.Portal;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.MinimapView;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.Portals;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapIcon;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.xUSERASSETFUNCTION;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.SmoothMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Menu whose layout comes from MinimapMenu.xml and whose key, button, refresh, open and close
 * handlers are overridden below. Room rectangles from the minimap data are scaled into screen
 * space by the two convert methods before anything is drawn or placed.
 */
public class MinimapMenu extends IGameMenu
{
    /**
     * Map key set by SetupMapAndOpen and cleared in OnClose. It is used as the Minimaps lookup
     * key, as the suffix of the LevelData.<map> lookup, in the img_minimap_<map> background image
     * name, and through RoomID.valueOf as the key of the background entry. It must therefore also
     * be a name that RoomID.valueOf accepts.
     */
    protected String map;
    /**
     * Hero whose currentLocation, minimap icon, visitedRooms and quest state decide which markers
     * OnOpen creates. It is only valid between SetupMapAndOpen and OnClose.
     */
    protected Hero hero;
    /**
     * World object built in OnOpen and passed to SetWorld. The player marker, portal icons and
     * quest icons hang off it as overlays or children. OnClose destroys it and sets it to null.
     */
    protected MinimapView view;
    /**
     * Player marker overlay. It is only assigned when the hero's current room has an entry on this
     * minimap; otherwise it keeps whatever value it held before.
     */
    protected GameObjectView currentLocationView;

    /**
     * Asset group name built from the map key. A leading "id" is stripped, so "idCaves" gives
     * "Minimaps/Caves_assets" and "R001" gives "Minimaps/R001_assets".
     */
    protected String assetsGroup;

    /**
     * Rooms the hero has visited, used only as a set: every value stored is true and OnDrawMinimap
     * only calls containsKey. It is rebuilt at the end of each OnOpen.
     */
    protected HashMap<RoomID, Boolean> roomsVisited;

    /**
     * Icons created by AddQuestIcon during OnOpen. RemoveQuestIcons destroys them, so the list is
     * null between a close and the next open.
     */
    protected ArrayList<GameObject> questIcons;

    /**
     * Blit settings reused for every plain draw. DrawImage calls resetAll first, so no setting
     * from a previous draw carries over. optionsMod serves the tinted draws the same way.
     */
    BlitOptions options = null;
    BlitOptions optionsMod = null;

    /**
     * Static adjacency table filled by the static block at the end of the class. It maps each
     * listed room to the array of rooms directly connected to it.
     */
    protected static HashMap<RoomID, RoomID[]> roomNetwork = new HashMap<RoomID, RoomID[]>();


    /**
     * Sorting values handed to SetSortingValue: map 0, player marker 100, particles 150, quest
     * icons 200. Portal icons use LAYER_PLAYERLOCATION - 1, which is 99.
     */
    protected static final int LAYER_MAP				= 0;
    protected static final int LAYER_PLAYERLOCATION		= 100;
    protected static final int LAYER_PARTICLES			= 150;
    protected static final int LAYER_QUESTICONS			= 200;

    /**
     * Both BlitOptions objects are created before Initialize loads the layout, so they exist
     * before any draw callback can need them.
     */
    public MinimapMenu()
    {
        options = new BlitOptions();
        optionsMod = new BlitOptions();

        Initialize("Assets\\Screens\\MinimapMenu.xml");
    }

    /**
     * Scales an x value from a 512-wide space to a 1024-wide one. The ratio is exactly 2.0, so the
     * int cast never loses a fraction: for example 100 becomes 200 and 255 becomes 510.
     */
    protected int convert_hdtv_to_virtual_x(int x)
    {
        double ratio = (double) 1024 / 512;
        return(int)(x * ratio);
    }

    /**
     * Scales a y value from a 384-high space to a 768-high one with the same factor of 2.0, so 192
     * becomes 384.
     */
    protected int convert_hdtv_to_virtual_y(int y)
    {
        double ratio = (double) 768 / 384;
        return(int)(y * ratio);
    }

    /**
     * Entry point for showing the minimap. The asset group name drops a leading "id" from the key
     * before "_assets" is appended, while map keeps the full key. Open runs last, because OnOpen
     * needs map and hero.
     */
    public void SetupMapAndOpen(String _map, Hero _hero)
    {
        assetsGroup = String.format("Minimaps/%s%s", (_map.startsWith("id") ? new String(_map.substring(2)) : _map), "_assets");
        map = _map;
        hero = _hero;

        Open();
    }

    /**
     * Creates one bobbing quest marker at (x, y) in screen space, adds it as a child of view and
     * records it in questIcons so RemoveQuestIcons can destroy it later. The icon carries the
     * texture overlay plus six particle overlays. Overlay names start with the room's string form
     * followed by "QuestIconView", so icons in different rooms get different names.
     */
    protected void AddQuestIcon(int x, int y, String texName, RoomID room, QuestTypeType qType)
    {
        String particlePrefix = String.format("%sQuestIconView", room);

        // The result of GameObjectManager.Construct for WICN is cast to WorldMapIcon. SetPos fixes
        // the start point before the icon joins the view.
        final WorldMapIcon icon = (WorldMapIcon)GameObjectManager.Construct(GameObjectType.WICN);
        icon.SetPos(x, y);
        view.AddChild(icon);

        questIcons.add(icon);

        // Texture overlay at half scale on the quest icon layer (200), so it sorts above the
        // particles (150) and the player marker (100). zero() is called on the shared Vector2.Zero
        // right before that vector is passed as the overlay offset.
        GameObjectView objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, texName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_QUESTICONS);
        Vector2.Zero.zero();
        icon.AddOverlay(particlePrefix, objView, Vector2.Zero);

        // Smooth movement from (x, y) to (x, y + 10) with Duration 1000. OnOpen passes y - 10 as
        // y, so the icon travels between 10 units above the room centre and the centre itself.
        SmoothMovement move = (SmoothMovement)MovementManager.Construct(MovementType.Smooth);
        move.Duration = 1000;
        move.StartX = x;
        move.StartY = y;
        move.EndX = x;
        move.EndY = y + 10;
        icon.SetMovementController(move);

        // Side quests use particle systems with a "_2" suffix; every other quest type uses the
        // bare names. For example, the first system is "QuestActionAvailable1" for a main quest
        // and "QuestActionAvailable1_2" for a side quest.
        String questTypePrefix = ( qType == QuestTypeType.side ) ? "_2" : "";

        // Each of the six particle overlays gets its own name, from <prefix>pquest1 to
        // <prefix>pquest6, so none replaces another on the same icon. All six share half scale and
        // the particle layer.
        String particleName = "QuestActionAvailable1" + questTypePrefix;
        objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, particleName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_PARTICLES);
        Vector2.Zero.zero();
        icon.AddOverlay(String.format("%spquest1", particlePrefix), objView, Vector2.Zero);

        particleName = "QuestActionAvailable2" + questTypePrefix;
        objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, particleName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_PARTICLES);
        Vector2.Zero.zero();
        icon.AddOverlay(String.format("%spquest2", particlePrefix), objView, Vector2.Zero);

        particleName = "QuestActionAvailable3" + questTypePrefix;
        objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, particleName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_PARTICLES);
        Vector2.Zero.zero();
        icon.AddOverlay(String.format("%spquest3", particlePrefix), objView, Vector2.Zero);

        particleName = "QuestActionAvailable4" + questTypePrefix;
        objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, particleName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_PARTICLES);
        Vector2.Zero.zero();
        icon.AddOverlay(String.format("%spquest4", particlePrefix), objView, Vector2.Zero);

        particleName = "QuestActionAvailable5" + questTypePrefix;
        objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, particleName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_PARTICLES);
        Vector2.Zero.zero();
        icon.AddOverlay(String.format("%spquest5", particlePrefix), objView, Vector2.Zero);

        particleName = "QuestActionAvailable6" + questTypePrefix;
        objView = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, particleName);
        objView.SetScale(0.5f);
        objView.SetSortingValue(LAYER_PARTICLES);
        Vector2.Zero.zero();
        icon.AddOverlay(String.format("%spquest6", particlePrefix), objView, Vector2.Zero);
    }

    /**
     * Draws a named asset into the given destination rectangle. GenerateAssetNameIndex turns the
     * name into an index, and a result of 0 skips the draw entirely. The value passed as scale
     * goes to setRotation, and OnDrawMinimap passes 0.0f. The sprite scale is always Vector2.One,
     * after one() is called on that shared vector.
     */
    protected void DrawImage(String imageName, int x, int y, int width, int height, float alpha, float scale)
    {
        long name = AssetManager.GenerateAssetNameIndex(imageName);
        if(name != 0)
        {
            options.resetAll();
            options.setDestination(x, y, width, height);
            options.setRotation(scale);
            options.setAlpha(alpha);
            Vector2.One.one();
            options.setScale(Vector2.One);
            options.setEffects(BlitOptions.SpriteEffects.None);

            // The asset is fetched from AssetManager.raw_assets by its index and drawn with the
            // shared options.
            AssetManager.raw_assets.GetAsset(name).Draw(options);
        }
    }

    /**
     * Same flow as DrawImage, but it draws through optionsMod with a colour tint. The 0–255
     * channels are divided by 255 into floats, so 255 gives 1.0 and 128 gives about 0.502. Alpha
     * goes first to setColor.
     */
    protected void DrawModulatedImage(String imageName, int x, int y, int width, int height, float alpha,
                                      float scale, int red, int green, int blue)
    {
        long name = AssetManager.GenerateAssetNameIndex(imageName);
        if(name != 0)
        {
            optionsMod.resetAll();
            optionsMod.setDestination(x, y, width, height);
            optionsMod.setRotation(scale);
            optionsMod.setColor(alpha, (float) red / 255, (float) green / 255, (float) blue / 255);
            Vector2.One.one();
            optionsMod.setScale(Vector2.One);
            optionsMod.setEffects(BlitOptions.SpriteEffects.None);

            AssetManager.raw_assets.GetAsset(name).Draw(optionsMod);
        }
    }

    /**
     * Called through the OnDrawMinimap user function registered in OnOpen. If the map key has no
     * minimap, nothing is drawn. Positions and sizes pass through the x2 conversion, and x is
     * shifted a further 70 units right.
     */
    public void OnDrawMinimap()
    {
        String minimapKey = map;
        Minimap mm = Minimaps.Get(minimapKey);
        if (mm != null)
        {
            // The background rectangle is stored in the minimap under the RoomID whose name equals
            // the map key. For example, x1 = 10 is drawn at 2 * 10 + 70 = 90.
            MinimapRoomLoc background = mm.get(RoomID.valueOf(minimapKey));
            if (background != null)
            {
                DrawImage(String.format("img_minimap_%s", minimapKey),
                        convert_hdtv_to_virtual_x(background.x1) + 70,
                        convert_hdtv_to_virtual_y(background.y1),
                        convert_hdtv_to_virtual_x(background.width),
                        convert_hdtv_to_virtual_y(background.height),
                        1.0f,
                        0.0f);
            }

            // Only entries flagged as rooms whose key is in roomsVisited are drawn, so unvisited
            // rooms stay hidden and the map fills in as the hero explores. A tint of 255,255,255
            // gives factors of 1.0, which leaves each room image in its own colours. Each room
            // image is named img_minimap_ followed by the room's string form.
            for (HashMap.Entry<RoomID, MinimapRoomLoc> element : mm.entrySet())
            {
                MinimapRoomLoc loc = element.getValue();
                if (loc != null && loc.room)
                {
                    if (roomsVisited.containsKey(element.getKey()))
                    {
                        DrawModulatedImage(String.format("img_minimap_%s", element.getKey()),
                                convert_hdtv_to_virtual_x(loc.x1) + 70,
                                convert_hdtv_to_virtual_y(loc.y1),
                                convert_hdtv_to_virtual_x(loc.width),
                                convert_hdtv_to_virtual_y(loc.height),
                                1.0f,
                                0.0f,
                                255, 255, 255);
                    }
                }
            }
        }
    }

    /**
     * Destroys every tracked quest icon through GameObjectManager and then drops the list. The
     * null check makes it a no-op when there are no icons, for example on the first OnOpen or
     * after OnClose has already run.
     */
    protected void RemoveQuestIcons()
    {
        if (questIcons != null)
        {
            // Always takes index 0, then removes it from the list, so the loop ends once the list
            // is empty.
            while (questIcons.size() > 0)
            {
                GameObjectManager.Destroy(questIcons.get(0));
                questIcons.remove(0);
            }
            questIcons = null;
        }
    }

    /**
     * The back button closes the menu. Every key, including all others, is reported as handled.
     */
    @Override
    public MessageStatus OnKey(long keyValue)
    {
        if (keyValue == SageInterface.BACK_BUTTON)
        {
            Close();
        }

        return(MessageStatus.MESSAGE_HANDLED);
    }

    /**
     * Only the close widget is forwarded to the base handler, after Close has run. Any other
     * button id is swallowed as handled without further processing.
     */
    @Override
    public MessageStatus OnButton(long id, short x, short y)
    {
        MessageStatus status = MessageStatus.MESSAGE_HANDLED;

        if(id == get_widget_id(this, "butt_close"))
        {
            Close();
            status = super.OnButton(id, x, y);
        }

        return(status);
    }

    /**
     * Activates the button group and sets the heading to the level's name. The level is loaded
     * with Global.require under "LevelData.<map>"; for example map "R001" looks up
     * "LevelData.R001".
     */
    @Override
    public void OnRefresh()
    {
        activate_widget(this, "grp_buttons");
        LevelType levelData = (LevelType) Global.require(String.format("LevelData.%s", map));
        set_text(this, "str_heading", levelData.name);
    }

    /**
     * Builds everything the screen shows, then hands over to the base OnOpen. map and hero must
     * already be set by SetupMapAndOpen.
     */
    @Override
    public MessageStatus OnOpen()
    {
        // The anonymous callback ignores both of its arguments and simply redraws the minimap
        // through OnDrawMinimap. It is registered under the name "OnDrawMinimap".
        AssetManager.raw_assets.AddUserFunction("OnDrawMinimap", new xUSERASSETFUNCTION()
        {
            @Override
            public void invoke(int lParam, BlitOptions blit_options)
            {
                OnDrawMinimap();
            }
        });

        // Clears any icons still left from an earlier open before a new list is started. OnClose
        // normally leaves the list null already, in which case this call does nothing.
        RemoveQuestIcons();

        questIcons = new ArrayList<GameObject>();

        // A fresh MinimapView is built on every open and becomes the menu's world. All overlays
        // created below attach to it.
        view = (MinimapView) GameObjectManager.Construct(GameObjectType.MMAP);
        SetWorld(view);

        // map must name an existing minimap, because the result is used below without a null
        // check. roomLoc is null when the hero's current room is not on this map.
        Minimap minimap = Minimaps.Get(map);
        MinimapRoomLoc roomLoc = minimap.get(hero.currentLocation);

        // The player marker sits at the centre of the hero's room. Halving happens in integer
        // arithmetic before scaling: x1 = 100 and width = 41 give 100 + 20 = 120, which becomes
        // 240.
        if (roomLoc != null)
        {
            currentLocationView = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, hero.GetMinimapIcon());
            currentLocationView.SetScale(0.5f);
            currentLocationView.SetSortingValue(LAYER_PLAYERLOCATION);

            view.AddOverlay("currentLocation", currentLocationView, new Vector2(
                    convert_hdtv_to_virtual_x(roomLoc.x1 + roomLoc.width / 2),
                    convert_hdtv_to_virtual_y(roomLoc.y1 + roomLoc.height / 2)));
        }

        // Adds one objective icon per active QuestState, placed in its room's centre raised by 10
        // units. Several objectives in the same room stack icons at the same point, and rooms not
        // on this minimap are skipped. The texture name embeds the quest type's string form, for
        // example img_icon_sidequest_objective when the type prints as side.
        HashMap<RoomID, ArrayList<QuestState>> questObjectives = Quest.GetQuestObjectiveLocations(hero);
        if (questObjectives != null)
        {
            for (HashMap.Entry<RoomID, ArrayList<QuestState>> objectiveLocations : questObjectives.entrySet())
            {
                for (QuestState objective : objectiveLocations.getValue())
                {
                    MinimapRoomLoc loc = minimap.get(objectiveLocations.getKey());
                    if (loc != null)
                    {
                        int x = convert_hdtv_to_virtual_x(loc.x1 + loc.width / 2);
                        int y = convert_hdtv_to_virtual_y(loc.y1 + loc.height / 2);
                        QuestTypeType qType = objective.GetQuestData().type;

                        AddQuestIcon(x, y - 10,
                                String.format("img_icon_%squest_objective", qType), objectiveLocations.getKey(), qType);
                    }
                }
            }
        }

        // Quest start markers come from the level's questStartLocations. A quest ID gets a marker
        // only when Quest.IsQuestStartable says so for this hero and its room is on the minimap.
        // The marker uses the type of the quest fetched with GetQuestFromIndex and an
        // img_icon_<type>quest_start texture.
        LevelType levelData = (LevelType) Global.require(String.format("LevelData.%s", map));
        HashMap<RoomID, ArrayList<Integer>> questStartLocations = levelData.questStartLocations;
        if (questStartLocations != null)
        {
            for (HashMap.Entry<RoomID, ArrayList<Integer>> element : questStartLocations.entrySet())
            {
                ArrayList<Integer> startLocations = element.getValue();
                for (int questID : startLocations)
                {
                    if (Quest.IsQuestStartable(hero, questID))
                    {
                        MinimapRoomLoc loc = minimap.get(element.getKey());
                        if (loc != null)
                        {
                            int x = convert_hdtv_to_virtual_x(loc.x1 + loc.width / 2);
                            int y = convert_hdtv_to_virtual_y(loc.y1 + loc.height / 2);
                            QuestTypeType qType = Quest.GetQuestFromIndex(questID).type;

                            AddQuestIcon(x, y - 10,
                                    String.format("img_icon_%squest_start", qType), element.getKey(), qType);
                        }
                    }
                }
            }
        }

        // Goes through every entry in Portals.portaldata, not only the portals of this map. A
        // portal is shown when the hero meets its quest predicates and its room has an entry on
        // this minimap. Its layer of 99 puts it one below the player marker.
        Set<HashMap.Entry<RoomID, Portal>> entrySet = Portals.portaldata.entrySet();
        for(HashMap.Entry<RoomID, Portal> element : entrySet)
        {
            Portal portal = element.getValue();
            if (Quest.CheckQuestPredicates(hero, portal.questPredicates))
            {
                RoomID location = portal.room;
                final MinimapRoomLoc loc = minimap.get(location);
                if (loc != null)
                {
                    String viewName = String.format("%sPortalIcon", location);
                    GameObjectView elementView = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_icon_teleport");
                    elementView.SetScale(0.5f);
                    elementView.SetSortingValue(LAYER_PLAYERLOCATION - 1);

                    // When the portal's room is the hero's room, the same minimap entry is
                    // returned and the references match. In that case the portal icon moves 10
                    // units right before scaling, which is 20 on screen, so it sits beside the
                    // player marker instead of on top of it.
                    if (roomLoc != null && loc == roomLoc)
                    {
                        view.AddOverlay(viewName, elementView, new Vector2(
                                convert_hdtv_to_virtual_x(loc.x1 + loc.width / 2 + 10),
                                convert_hdtv_to_virtual_y(loc.y1 + loc.height / 2)));
                    }
                    else
                    {
                        view.AddOverlay(viewName, elementView, new Vector2(
                                convert_hdtv_to_virtual_x(loc.x1 + loc.width / 2),
                                convert_hdtv_to_virtual_y(loc.y1 + loc.height / 2)));
                    }
                }
            }
        }

        // Rebuilt last so it reflects the hero's current visited rooms. OnDrawMinimap calls
        // containsKey on it during every draw after this point.
        roomsVisited = new HashMap<RoomID, Boolean>();
        for(RoomID visitedRoom : hero.visitedRooms)
            roomsVisited.put(visitedRoom, true);

        return(super.OnOpen());
    }

    /**
     * Tears down what OnOpen built: the quest icons, then the view, then the world reference. It
     * then clears the stored map, hero and asset group, so SetupMapAndOpen has to run again before
     * the next open.
     */
    @Override
    public MessageStatus OnClose()
    {
        RemoveQuestIcons();

        GameObjectManager.Destroy(view);
        view = null;

        SetWorld(null);
        assetsGroup = null;
        map = null;
        hero = null;
        roomNetwork = null;

        // Opens the empty loading menu with the label "Minimap". Its callback closes that menu
        // and, if the quest banner is open, closes the banner too. The base OnClose runs after
        // this menu has been set up.
        SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Minimap", new BasicFunc()
        {
            @Override
            public void invoke()
            {
                // close empty menu
                SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);

                if (SCREENS.QuestBanner().IsOpen())
                {
                    SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER);
                }
            }
        });

        return(super.OnClose());
    }

    /**
     * Fills roomNetwork, mapping each room to the rooms directly connected to it. Rooms with a
     * single neighbour, such as R909 and R013, are dead ends, and R285 maps to an empty array,
     * meaning it has no listed neighbours.
     */
    static
    {
        // R909 attaches only to R900, which links onward to R901, R908 and R907 in the 9xx group.
        roomNetwork.put(RoomID.R909, new RoomID[] { RoomID.R900 });

        roomNetwork.put(RoomID.R900, new RoomID[] { RoomID.R909, RoomID.R901, RoomID.R908, RoomID.R907 });
        roomNetwork.put(RoomID.R901, new RoomID[] { RoomID.R900, RoomID.R910, RoomID.R902 });
        roomNetwork.put(RoomID.R908, new RoomID[] { RoomID.R900, RoomID.R902, RoomID.R904, RoomID.R906 });

        // R904 lists R000, and R000 lists R904 back, which joins the 9xx group to the R000, R00A,
        // R00B, R001 chain.
        roomNetwork.put(RoomID.R904, new RoomID[] { RoomID.R908, RoomID.R903, RoomID.R000, RoomID.R905 });
        roomNetwork.put(RoomID.R903, new RoomID[] { RoomID.R904, RoomID.R902, RoomID.R911 });
        roomNetwork.put(RoomID.R905, new RoomID[] { RoomID.R904, RoomID.R906 });

        roomNetwork.put(RoomID.R902, new RoomID[] { RoomID.R908, RoomID.R901, RoomID.R903 });
        roomNetwork.put(RoomID.R907, new RoomID[] { RoomID.R900, RoomID.R906 });
        roomNetwork.put(RoomID.R906, new RoomID[] { RoomID.R908, RoomID.R905, RoomID.R907 });


        roomNetwork.put(RoomID.R910, new RoomID[] { RoomID.R901, RoomID.R912 });
        roomNetwork.put(RoomID.R911, new RoomID[] { RoomID.R903 });
        roomNetwork.put(RoomID.R912, new RoomID[] { RoomID.R910 });

        roomNetwork.put(RoomID.R000, new RoomID[] { RoomID.R904, RoomID.R00A });
        roomNetwork.put(RoomID.R00A, new RoomID[] { RoomID.R000, RoomID.R00B });
        roomNetwork.put(RoomID.R00B, new RoomID[] { RoomID.R00A, RoomID.R001 });


        roomNetwork.put(RoomID.R001, new RoomID[] { RoomID.R00B, RoomID.R002 });

        // R002 and R028 list each other, which connects the R001–R013 branch to the rooms from
        // R014 through R040.
        roomNetwork.put(RoomID.R002, new RoomID[] { RoomID.R001, RoomID.R028, RoomID.R003 });
        roomNetwork.put(RoomID.R003, new RoomID[] { RoomID.R002, RoomID.R004, RoomID.R008 });
        roomNetwork.put(RoomID.R007, new RoomID[] { RoomID.R008 });
        roomNetwork.put(RoomID.R008, new RoomID[] { RoomID.R003, RoomID.R007, RoomID.R009 });
        roomNetwork.put(RoomID.R004, new RoomID[] { RoomID.R003, RoomID.R005 });
        roomNetwork.put(RoomID.R005, new RoomID[] { RoomID.R004, RoomID.R006 });
        roomNetwork.put(RoomID.R006, new RoomID[] { RoomID.R005 });
        roomNetwork.put(RoomID.R009, new RoomID[] { RoomID.R008, RoomID.R010 });
        roomNetwork.put(RoomID.R010, new RoomID[] { RoomID.R009, RoomID.R036, RoomID.R011 });
        roomNetwork.put(RoomID.R011, new RoomID[] { RoomID.R010, RoomID.R012 });
        roomNetwork.put(RoomID.R012, new RoomID[] { RoomID.R011, RoomID.R013 });
        roomNetwork.put(RoomID.R013, new RoomID[] { RoomID.R012 });

        roomNetwork.put(RoomID.R014, new RoomID[] { RoomID.R024, RoomID.R040, RoomID.R098 });
        roomNetwork.put(RoomID.R024, new RoomID[] { RoomID.R014, RoomID.R025 });
        roomNetwork.put(RoomID.R025, new RoomID[] { RoomID.R024, RoomID.R026 });
        roomNetwork.put(RoomID.R026, new RoomID[] { RoomID.R025, RoomID.R027 });
        roomNetwork.put(RoomID.R027, new RoomID[] { RoomID.R028, RoomID.R026 });
        roomNetwork.put(RoomID.R028, new RoomID[] { RoomID.R002, RoomID.R029, RoomID.R027, RoomID.R030 });
        roomNetwork.put(RoomID.R029, new RoomID[] { RoomID.R028 });
        roomNetwork.put(RoomID.R030, new RoomID[] { RoomID.R028, RoomID.R031 });
        roomNetwork.put(RoomID.R031, new RoomID[] { RoomID.R030, RoomID.R032, RoomID.R034 });
        roomNetwork.put(RoomID.R032, new RoomID[] { RoomID.R031, RoomID.R033 });
        roomNetwork.put(RoomID.R033, new RoomID[] { RoomID.R032, RoomID.R038 });
        roomNetwork.put(RoomID.R036, new RoomID[] { RoomID.R010 });
        roomNetwork.put(RoomID.R034, new RoomID[] { RoomID.R031, RoomID.R035 });
        roomNetwork.put(RoomID.R035, new RoomID[] { RoomID.R034, RoomID.R037 });
        roomNetwork.put(RoomID.R037, new RoomID[] { RoomID.R035 });
        roomNetwork.put(RoomID.R038, new RoomID[] { RoomID.R033, RoomID.R039 });
        roomNetwork.put(RoomID.R039, new RoomID[] { RoomID.R038 });
        roomNetwork.put(RoomID.R040, new RoomID[] { RoomID.R014 });

        // R098 connects R014 to R041 and R089. R089 lists R098 back, which closes a loop through
        // R041 to R088.
        roomNetwork.put(RoomID.R098, new RoomID[] { RoomID.R014, RoomID.R041, RoomID.R089 });
        roomNetwork.put(RoomID.R041, new RoomID[] { RoomID.R098, RoomID.R042 });
        roomNetwork.put(RoomID.R042, new RoomID[] { RoomID.R041, RoomID.R043, RoomID.R094 });
        roomNetwork.put(RoomID.R043, new RoomID[] { RoomID.R042, RoomID.R046 });
        roomNetwork.put(RoomID.R044, new RoomID[] { RoomID.R046 });
        roomNetwork.put(RoomID.R045, new RoomID[] { RoomID.R046, RoomID.R047 });
        roomNetwork.put(RoomID.R046, new RoomID[] { RoomID.R043, RoomID.R045, RoomID.R048, RoomID.R044 });
        // R047 leads to R099, which starts the chain running from R099 through R167.
        roomNetwork.put(RoomID.R047, new RoomID[] { RoomID.R045, RoomID.R099 });
        roomNetwork.put(RoomID.R048, new RoomID[] { RoomID.R046, RoomID.R049 });
        roomNetwork.put(RoomID.R049, new RoomID[] { RoomID.R048, RoomID.R050 });
        roomNetwork.put(RoomID.R050, new RoomID[] { RoomID.R049, RoomID.R072 });
        roomNetwork.put(RoomID.R051, new RoomID[] { RoomID.R072, RoomID.R052 });
        roomNetwork.put(RoomID.R052, new RoomID[] { RoomID.R051, RoomID.R053 });
        roomNetwork.put(RoomID.R053, new RoomID[] { RoomID.R052, RoomID.R054, RoomID.R055 });
        roomNetwork.put(RoomID.R054, new RoomID[] { RoomID.R053 });
        roomNetwork.put(RoomID.R055, new RoomID[] { RoomID.R053, RoomID.R056 });
        roomNetwork.put(RoomID.R056, new RoomID[] { RoomID.R055, RoomID.R057 });
        roomNetwork.put(RoomID.R057, new RoomID[] { RoomID.R056, RoomID.R059, RoomID.R058 });
        roomNetwork.put(RoomID.R058, new RoomID[] { RoomID.R057 });
        roomNetwork.put(RoomID.R059, new RoomID[] { RoomID.R057, RoomID.R062 });
        roomNetwork.put(RoomID.R060, new RoomID[] { RoomID.R061 });
        roomNetwork.put(RoomID.R061, new RoomID[] { RoomID.R062, RoomID.R060 });
        roomNetwork.put(RoomID.R062, new RoomID[] { RoomID.R059, RoomID.R061, RoomID.R063 });
        roomNetwork.put(RoomID.R063, new RoomID[] { RoomID.R062, RoomID.R067 });
        roomNetwork.put(RoomID.R064, new RoomID[] { RoomID.R065 });
        roomNetwork.put(RoomID.R065, new RoomID[] { RoomID.R067, RoomID.R064 });
        roomNetwork.put(RoomID.R066, new RoomID[] { RoomID.R067, RoomID.R068 });
        roomNetwork.put(RoomID.R067, new RoomID[] { RoomID.R063, RoomID.R065, RoomID.R073, RoomID.R066 });
        roomNetwork.put(RoomID.R068, new RoomID[] { RoomID.R066, RoomID.R071, RoomID.R069 });
        roomNetwork.put(RoomID.R069, new RoomID[] { RoomID.R068, RoomID.R070 });
        // R070 and R899 list each other, and R899 has no other neighbour.
        roomNetwork.put(RoomID.R070, new RoomID[] { RoomID.R069, RoomID.R899 });
        roomNetwork.put(RoomID.R071, new RoomID[] { RoomID.R068, RoomID.R072 });
        roomNetwork.put(RoomID.R072, new RoomID[] { RoomID.R050, RoomID.R051, RoomID.R071, RoomID.R097 });
        roomNetwork.put(RoomID.R073, new RoomID[] { RoomID.R067, RoomID.R074 });
        roomNetwork.put(RoomID.R074, new RoomID[] { RoomID.R073, RoomID.R075 });
        roomNetwork.put(RoomID.R075, new RoomID[] { RoomID.R074, RoomID.R076 });
        roomNetwork.put(RoomID.R076, new RoomID[] { RoomID.R079, RoomID.R077, RoomID.R075 });
        roomNetwork.put(RoomID.R077, new RoomID[] { RoomID.R076, RoomID.R078 });
        roomNetwork.put(RoomID.R078, new RoomID[] { RoomID.R077 });
        roomNetwork.put(RoomID.R079, new RoomID[] { RoomID.R091, RoomID.R080, RoomID.R076 });
        roomNetwork.put(RoomID.R080, new RoomID[] { RoomID.R081, RoomID.R079 });
        roomNetwork.put(RoomID.R081, new RoomID[] { RoomID.R086, RoomID.R084, RoomID.R082, RoomID.R080 });
        roomNetwork.put(RoomID.R082, new RoomID[] { RoomID.R081, RoomID.R083 });
        roomNetwork.put(RoomID.R083, new RoomID[] { RoomID.R082 });
        roomNetwork.put(RoomID.R084, new RoomID[] { RoomID.R085, RoomID.R081 });
        roomNetwork.put(RoomID.R085, new RoomID[] { RoomID.R084 });
        roomNetwork.put(RoomID.R086, new RoomID[] { RoomID.R087, RoomID.R081 });
        roomNetwork.put(RoomID.R087, new RoomID[] { RoomID.R088, RoomID.R086, RoomID.R090 });
        roomNetwork.put(RoomID.R088, new RoomID[] { RoomID.R089, RoomID.R087 });
        roomNetwork.put(RoomID.R089, new RoomID[] { RoomID.R098, RoomID.R088 });
        roomNetwork.put(RoomID.R090, new RoomID[] { RoomID.R087, RoomID.R092 });
        roomNetwork.put(RoomID.R091, new RoomID[] { RoomID.R079, RoomID.R092 });
        roomNetwork.put(RoomID.R092, new RoomID[] { RoomID.R093, RoomID.R090, RoomID.R091 });
        roomNetwork.put(RoomID.R093, new RoomID[] { RoomID.R094, RoomID.R092, RoomID.R095 });
        roomNetwork.put(RoomID.R094, new RoomID[] { RoomID.R093, RoomID.R042 });
        roomNetwork.put(RoomID.R095, new RoomID[] { RoomID.R093, RoomID.R096 });
        roomNetwork.put(RoomID.R096, new RoomID[] { RoomID.R095, RoomID.R097 });
        roomNetwork.put(RoomID.R097, new RoomID[] { RoomID.R096, RoomID.R072 });

        // R103 lists R163, and R163 lists R103 back. The pairs R108 and R166, and R116 and R167,
        // likewise join through R162–R167 to form loops.
        roomNetwork.put(RoomID.R099, new RoomID[] { RoomID.R047, RoomID.R100 });
        roomNetwork.put(RoomID.R100, new RoomID[] { RoomID.R099, RoomID.R101 });
        roomNetwork.put(RoomID.R101, new RoomID[] { RoomID.R100, RoomID.R102 });
        roomNetwork.put(RoomID.R102, new RoomID[] { RoomID.R101, RoomID.R103 });
        roomNetwork.put(RoomID.R103, new RoomID[] { RoomID.R102, RoomID.R104, RoomID.R163, RoomID.R107 });
        roomNetwork.put(RoomID.R104, new RoomID[] { RoomID.R103, RoomID.R105 });
        roomNetwork.put(RoomID.R105, new RoomID[] { RoomID.R104, RoomID.R106 });
        roomNetwork.put(RoomID.R106, new RoomID[] { RoomID.R105 });
        roomNetwork.put(RoomID.R107, new RoomID[] { RoomID.R103, RoomID.R108 });
        roomNetwork.put(RoomID.R108, new RoomID[] { RoomID.R109, RoomID.R107, RoomID.R166, RoomID.R111 });
        roomNetwork.put(RoomID.R109, new RoomID[] { RoomID.R108, RoomID.R110 });
        roomNetwork.put(RoomID.R110, new RoomID[] { RoomID.R109 });
        roomNetwork.put(RoomID.R111, new RoomID[] { RoomID.R108, RoomID.R112 });
        roomNetwork.put(RoomID.R112, new RoomID[] { RoomID.R111, RoomID.R115, RoomID.R113 });
        roomNetwork.put(RoomID.R113, new RoomID[] { RoomID.R112, RoomID.R114 });
        roomNetwork.put(RoomID.R114, new RoomID[] { RoomID.R113 });
        roomNetwork.put(RoomID.R115, new RoomID[] { RoomID.R112, RoomID.R116 });
        roomNetwork.put(RoomID.R116, new RoomID[] { RoomID.R115, RoomID.R167, RoomID.R133, RoomID.R117 });
        roomNetwork.put(RoomID.R117, new RoomID[] { RoomID.R116, RoomID.R118 });
        roomNetwork.put(RoomID.R118, new RoomID[] { RoomID.R117, RoomID.R119, RoomID.R120 });
        // R119 and R215 list each other, which links this group to the rooms from R169 through
        // R241.
        roomNetwork.put(RoomID.R119, new RoomID[] { RoomID.R118, RoomID.R215 });
        roomNetwork.put(RoomID.R120, new RoomID[] { RoomID.R118, RoomID.R121 });
        roomNetwork.put(RoomID.R121, new RoomID[] { RoomID.R120, RoomID.R122 });
        roomNetwork.put(RoomID.R122, new RoomID[] { RoomID.R121, RoomID.R123 });
        roomNetwork.put(RoomID.R123, new RoomID[] { RoomID.R122, RoomID.R124 });
        roomNetwork.put(RoomID.R124, new RoomID[] { RoomID.R123, RoomID.R125 });
        roomNetwork.put(RoomID.R125, new RoomID[] { RoomID.R124, RoomID.R126 });
        roomNetwork.put(RoomID.R126, new RoomID[] { RoomID.R125, RoomID.R127 });
        roomNetwork.put(RoomID.R127, new RoomID[] { RoomID.R126, RoomID.R128, RoomID.R129 });
        roomNetwork.put(RoomID.R128, new RoomID[] { RoomID.R127 });
        roomNetwork.put(RoomID.R129, new RoomID[] { RoomID.R131, RoomID.R132, RoomID.R127, RoomID.R130 });
        roomNetwork.put(RoomID.R130, new RoomID[] { RoomID.R129 });
        roomNetwork.put(RoomID.R131, new RoomID[] { RoomID.R129 });
        roomNetwork.put(RoomID.R132, new RoomID[] { RoomID.R129 });
        roomNetwork.put(RoomID.R133, new RoomID[] { RoomID.R116, RoomID.R134 });
        roomNetwork.put(RoomID.R134, new RoomID[] { RoomID.R133, RoomID.R135, RoomID.R139 });
        roomNetwork.put(RoomID.R135, new RoomID[] { RoomID.R134, RoomID.R137, RoomID.R136 });
        roomNetwork.put(RoomID.R136, new RoomID[] { RoomID.R135 });
        roomNetwork.put(RoomID.R137, new RoomID[] { RoomID.R135, RoomID.R138 });
        roomNetwork.put(RoomID.R138, new RoomID[] { RoomID.R137 });
        roomNetwork.put(RoomID.R139, new RoomID[] { RoomID.R134, RoomID.R140 });
        roomNetwork.put(RoomID.R140, new RoomID[] { RoomID.R139, RoomID.R141, RoomID.R148 });
        roomNetwork.put(RoomID.R141, new RoomID[] { RoomID.R140, RoomID.R142 });
        roomNetwork.put(RoomID.R142, new RoomID[] { RoomID.R141, RoomID.R143 });
        roomNetwork.put(RoomID.R143, new RoomID[] { RoomID.R142, RoomID.R144 });
        roomNetwork.put(RoomID.R144, new RoomID[] { RoomID.R143, RoomID.R145, RoomID.R146, RoomID.R147 });
        roomNetwork.put(RoomID.R145, new RoomID[] { RoomID.R144 });
        roomNetwork.put(RoomID.R146, new RoomID[] { RoomID.R144 });
        roomNetwork.put(RoomID.R147, new RoomID[] { RoomID.R144 });
        roomNetwork.put(RoomID.R148, new RoomID[] { RoomID.R140, RoomID.R149 });
        roomNetwork.put(RoomID.R149, new RoomID[] { RoomID.R161, RoomID.R151, RoomID.R150, RoomID.R148 });
        roomNetwork.put(RoomID.R150, new RoomID[] { RoomID.R149 });
        roomNetwork.put(RoomID.R151, new RoomID[] { RoomID.R149, RoomID.R152 });
        roomNetwork.put(RoomID.R152, new RoomID[] { RoomID.R151, RoomID.R153, RoomID.R155, RoomID.R158 });
        roomNetwork.put(RoomID.R153, new RoomID[] { RoomID.R152, RoomID.R154 });
        roomNetwork.put(RoomID.R154, new RoomID[] { RoomID.R153 });
        roomNetwork.put(RoomID.R155, new RoomID[] { RoomID.R152, RoomID.R156 });
        roomNetwork.put(RoomID.R156, new RoomID[] { RoomID.R155, RoomID.R157 });
        roomNetwork.put(RoomID.R157, new RoomID[] { RoomID.R156 });
        roomNetwork.put(RoomID.R158, new RoomID[] { RoomID.R152, RoomID.R159 });
        roomNetwork.put(RoomID.R159, new RoomID[] { RoomID.R158, RoomID.R160 });
        roomNetwork.put(RoomID.R160, new RoomID[] { RoomID.R162, RoomID.R159 });
        roomNetwork.put(RoomID.R161, new RoomID[] { RoomID.R162, RoomID.R149 });
        roomNetwork.put(RoomID.R162, new RoomID[] { RoomID.R163, RoomID.R160, RoomID.R161, RoomID.R164 });
        roomNetwork.put(RoomID.R163, new RoomID[] { RoomID.R103, RoomID.R162 });
        roomNetwork.put(RoomID.R164, new RoomID[] { RoomID.R165, RoomID.R162 });
        roomNetwork.put(RoomID.R165, new RoomID[] { RoomID.R166, RoomID.R164, RoomID.R167 });
        roomNetwork.put(RoomID.R166, new RoomID[] { RoomID.R108, RoomID.R165 });
        roomNetwork.put(RoomID.R167, new RoomID[] { RoomID.R116, RoomID.R165 });

        roomNetwork.put(RoomID.R899, new RoomID[] { RoomID.R070 });

        roomNetwork.put(RoomID.R169, new RoomID[] { RoomID.R170 });
        roomNetwork.put(RoomID.R170, new RoomID[] { RoomID.R169, RoomID.R231, RoomID.R171 });
        roomNetwork.put(RoomID.R171, new RoomID[] { RoomID.R170, RoomID.R172 });
        roomNetwork.put(RoomID.R172, new RoomID[] { RoomID.R171, RoomID.R175, RoomID.R173 });
        roomNetwork.put(RoomID.R173, new RoomID[] { RoomID.R172, RoomID.R174 });
        roomNetwork.put(RoomID.R174, new RoomID[] { RoomID.R173 });
        roomNetwork.put(RoomID.R175, new RoomID[] { RoomID.R172, RoomID.R176 });
        roomNetwork.put(RoomID.R176, new RoomID[] { RoomID.R184, RoomID.R177, RoomID.R175 });
        roomNetwork.put(RoomID.R177, new RoomID[] { RoomID.R176, RoomID.R179 });
        roomNetwork.put(RoomID.R178, new RoomID[] { RoomID.R179 });
        roomNetwork.put(RoomID.R179, new RoomID[] { RoomID.R180, RoomID.R178, RoomID.R177 });
        roomNetwork.put(RoomID.R180, new RoomID[] { RoomID.R181, RoomID.R179 });
        roomNetwork.put(RoomID.R181, new RoomID[] { RoomID.R180, RoomID.R182, RoomID.R202, RoomID.R185 });
        roomNetwork.put(RoomID.R182, new RoomID[] { RoomID.R183, RoomID.R181 });
        roomNetwork.put(RoomID.R183, new RoomID[] { RoomID.R182, RoomID.R184 });
        roomNetwork.put(RoomID.R184, new RoomID[] { RoomID.R183, RoomID.R176 });
        roomNetwork.put(RoomID.R185, new RoomID[] { RoomID.R181, RoomID.R186 });
        roomNetwork.put(RoomID.R186, new RoomID[] { RoomID.R185, RoomID.R187 });
        roomNetwork.put(RoomID.R187, new RoomID[] { RoomID.R188, RoomID.R186 });
        roomNetwork.put(RoomID.R188, new RoomID[] { RoomID.R187, RoomID.R189, RoomID.R200 });
        roomNetwork.put(RoomID.R189, new RoomID[] { RoomID.R188 });
        roomNetwork.put(RoomID.R200, new RoomID[] { RoomID.R188, RoomID.R201 });
        roomNetwork.put(RoomID.R201, new RoomID[] { RoomID.R200 });
        roomNetwork.put(RoomID.R202, new RoomID[] { RoomID.R203, RoomID.R181 });
        roomNetwork.put(RoomID.R203, new RoomID[] { RoomID.R205, RoomID.R202, RoomID.R204 });
        roomNetwork.put(RoomID.R204, new RoomID[] { RoomID.R203 });
        roomNetwork.put(RoomID.R205, new RoomID[] { RoomID.R206, RoomID.R203 });
        roomNetwork.put(RoomID.R206, new RoomID[] { RoomID.R205, RoomID.R207 });
        roomNetwork.put(RoomID.R207, new RoomID[] { RoomID.R208, RoomID.R206 });
        roomNetwork.put(RoomID.R208, new RoomID[] { RoomID.R213, RoomID.R212, RoomID.R207, RoomID.R209 });
        roomNetwork.put(RoomID.R209, new RoomID[] { RoomID.R208, RoomID.R210 });
        roomNetwork.put(RoomID.R210, new RoomID[] { RoomID.R209, RoomID.R212, RoomID.R211 });
        roomNetwork.put(RoomID.R211, new RoomID[] { RoomID.R210 });
        roomNetwork.put(RoomID.R212, new RoomID[] { RoomID.R210, RoomID.R208 });
        roomNetwork.put(RoomID.R213, new RoomID[] { RoomID.R214, RoomID.R208 });
        roomNetwork.put(RoomID.R214, new RoomID[] { RoomID.R218, RoomID.R216, RoomID.R215, RoomID.R213 });
        roomNetwork.put(RoomID.R215, new RoomID[] { RoomID.R214, RoomID.R119 });
        roomNetwork.put(RoomID.R216, new RoomID[] { RoomID.R217, RoomID.R214 });
        roomNetwork.put(RoomID.R217, new RoomID[] { RoomID.R216 });
        roomNetwork.put(RoomID.R218, new RoomID[] { RoomID.R219, RoomID.R214 });
        roomNetwork.put(RoomID.R219, new RoomID[] { RoomID.R222, RoomID.R220, RoomID.R223, RoomID.R218 });
        roomNetwork.put(RoomID.R220, new RoomID[] { RoomID.R221, RoomID.R219 });
        roomNetwork.put(RoomID.R221, new RoomID[] { RoomID.R222, RoomID.R220 });
        roomNetwork.put(RoomID.R222, new RoomID[] { RoomID.R219, RoomID.R221 });
        roomNetwork.put(RoomID.R223, new RoomID[] { RoomID.R219, RoomID.R224 });
        roomNetwork.put(RoomID.R224, new RoomID[] { RoomID.R223, RoomID.R229, RoomID.R225 });
        roomNetwork.put(RoomID.R225, new RoomID[] { RoomID.R224, RoomID.R226 });
        roomNetwork.put(RoomID.R226, new RoomID[] { RoomID.R225, RoomID.R234, RoomID.R227 });
        roomNetwork.put(RoomID.R227, new RoomID[] { RoomID.R226, RoomID.R228 });
        roomNetwork.put(RoomID.R228, new RoomID[] { RoomID.R227 });
        roomNetwork.put(RoomID.R229, new RoomID[] { RoomID.R224, RoomID.R230 });
        roomNetwork.put(RoomID.R230, new RoomID[] { RoomID.R229, RoomID.R231, RoomID.R232, RoomID.R236 });
        // R231 lists both R170 and R230, which joins the start of this group to its R230 hub.
        roomNetwork.put(RoomID.R231, new RoomID[] { RoomID.R170, RoomID.R230 });
        roomNetwork.put(RoomID.R232, new RoomID[] { RoomID.R230, RoomID.R233 });
        roomNetwork.put(RoomID.R233, new RoomID[] { RoomID.R232 });
        roomNetwork.put(RoomID.R234, new RoomID[] { RoomID.R226, RoomID.R235 });
        roomNetwork.put(RoomID.R235, new RoomID[] { RoomID.R234, RoomID.R236, RoomID.R237 });
        roomNetwork.put(RoomID.R236, new RoomID[] { RoomID.R235, RoomID.R230 });
        roomNetwork.put(RoomID.R237, new RoomID[] { RoomID.R235, RoomID.R238 });
        roomNetwork.put(RoomID.R238, new RoomID[] { RoomID.R237, RoomID.R239, RoomID.R241 });
        roomNetwork.put(RoomID.R239, new RoomID[] { RoomID.R238, RoomID.R240 });
        roomNetwork.put(RoomID.R240, new RoomID[] { RoomID.R239, RoomID.R241 });
        roomNetwork.put(RoomID.R241, new RoomID[] { RoomID.R240, RoomID.R238 });

        // R999 leads into the rooms from R242 through R285. Inside this group, R258 and R277 list
        // each other.
        roomNetwork.put(RoomID.R999, new RoomID[] { RoomID.R248, RoomID.R249, RoomID.R242 });
        roomNetwork.put(RoomID.R242, new RoomID[] { RoomID.R999, RoomID.R243 });
        roomNetwork.put(RoomID.R243, new RoomID[] { RoomID.R242, RoomID.R244, RoomID.R249 });
        roomNetwork.put(RoomID.R244, new RoomID[] { RoomID.R243, RoomID.R245 });
        roomNetwork.put(RoomID.R245, new RoomID[] { RoomID.R244, RoomID.R246, RoomID.R250, RoomID.R249 });
        roomNetwork.put(RoomID.R246, new RoomID[] { RoomID.R245, RoomID.R247 });
        roomNetwork.put(RoomID.R247, new RoomID[] { RoomID.R246, RoomID.R249, RoomID.R248 });
        roomNetwork.put(RoomID.R248, new RoomID[] { RoomID.R247, RoomID.R999 });
        roomNetwork.put(RoomID.R249, new RoomID[] { RoomID.R245, RoomID.R243, RoomID.R247, RoomID.R999 });
        roomNetwork.put(RoomID.R250, new RoomID[] { RoomID.R245, RoomID.R251 });
        roomNetwork.put(RoomID.R251, new RoomID[] { RoomID.R250, RoomID.R252, RoomID.R256, RoomID.R259 });
        roomNetwork.put(RoomID.R252, new RoomID[] { RoomID.R251, RoomID.R253 });
        roomNetwork.put(RoomID.R253, new RoomID[] { RoomID.R252, RoomID.R254 });
        roomNetwork.put(RoomID.R254, new RoomID[] { RoomID.R253, RoomID.R255 });
        roomNetwork.put(RoomID.R255, new RoomID[] { RoomID.R254 });
        roomNetwork.put(RoomID.R256, new RoomID[] { RoomID.R251, RoomID.R257 });
        roomNetwork.put(RoomID.R257, new RoomID[] { RoomID.R256, RoomID.R258 });
        roomNetwork.put(RoomID.R258, new RoomID[] { RoomID.R257, RoomID.R277 });
        roomNetwork.put(RoomID.R259, new RoomID[] { RoomID.R251, RoomID.R260 });
        roomNetwork.put(RoomID.R260, new RoomID[] { RoomID.R259, RoomID.R261 });
        roomNetwork.put(RoomID.R261, new RoomID[] { RoomID.R260, RoomID.R262 });
        roomNetwork.put(RoomID.R262, new RoomID[] { RoomID.R261, RoomID.R263, RoomID.R264, RoomID.R265 });
        roomNetwork.put(RoomID.R263, new RoomID[] { RoomID.R262 });
        roomNetwork.put(RoomID.R264, new RoomID[] { RoomID.R262 });
        roomNetwork.put(RoomID.R265, new RoomID[] { RoomID.R262, RoomID.R266 });
        roomNetwork.put(RoomID.R266, new RoomID[] { RoomID.R265, RoomID.R267 });
        roomNetwork.put(RoomID.R267, new RoomID[] { RoomID.R266, RoomID.R268 });
        roomNetwork.put(RoomID.R268, new RoomID[] { RoomID.R267, RoomID.R269 });
        roomNetwork.put(RoomID.R269, new RoomID[] { RoomID.R268, RoomID.R270 });
        roomNetwork.put(RoomID.R270, new RoomID[] { RoomID.R269, RoomID.R273, RoomID.R271 });
        roomNetwork.put(RoomID.R271, new RoomID[] { RoomID.R270, RoomID.R272 });
        roomNetwork.put(RoomID.R272, new RoomID[] { RoomID.R273, RoomID.R271 });
        roomNetwork.put(RoomID.R273, new RoomID[] { RoomID.R270, RoomID.R272 });
        roomNetwork.put(RoomID.R275, new RoomID[] { RoomID.R276 });
        roomNetwork.put(RoomID.R276, new RoomID[] { RoomID.R275, RoomID.R277, RoomID.R278 });
        roomNetwork.put(RoomID.R277, new RoomID[] { RoomID.R276, RoomID.R258 });
        roomNetwork.put(RoomID.R278, new RoomID[] { RoomID.R276, RoomID.R279 });
        roomNetwork.put(RoomID.R279, new RoomID[] { RoomID.R278, RoomID.R280 });
        roomNetwork.put(RoomID.R280, new RoomID[] { RoomID.R279, RoomID.R281 });
        roomNetwork.put(RoomID.R281, new RoomID[] { RoomID.R280, RoomID.R282, RoomID.R284, RoomID.R283 });
        roomNetwork.put(RoomID.R282, new RoomID[] { RoomID.R281 });
        roomNetwork.put(RoomID.R283, new RoomID[] { RoomID.R281 });
        roomNetwork.put(RoomID.R284, new RoomID[] { RoomID.R281 });
        // R285 is listed with an empty array rather than left out of the table, so a lookup for it
        // gives an array of length zero instead of null.
        roomNetwork.put(RoomID.R285, new RoomID[] { });
    }

}
