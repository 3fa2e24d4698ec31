/*
 * Models one location on the world map and everything that can sit on it: an encounter, door,
 * barrier, loot, trap, NPC, portal, quest point or dropped container. Load copies a NodeType into
 * the node, and OnAddedToWorld then checks the hero's quest and session state to decide which
 * features become active. Each visible feature gets a view wrapped in a WorldMapNodeDecal proxy
 * that is added to Parent. The features share one node marker sprite and one quest icon.
 * GetActionList turns the active features into tooltip actions whose callbacks walk the hero over
 * and then open menus or minigames, and the Update* methods recheck features as quests progress.
 * Load must run before OnAddedToWorld, and Parent must be a WorldMapView, because AddNodeMarker
 * casts it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleRules;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ItemSlotInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.QuestMessage;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemGenerator;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.Levels;
import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.MonsterDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Loot;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.PreBattle;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Shop;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.IPuzzleGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.PauseMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.PreBattleMenuFunc;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS.MenuLabel;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.HasDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LockType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCDefType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPointType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.ShopStockType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.SmoothMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.ParticleView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.LootDelegate;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;

public class WorldMapNode extends GameObject implements EventReceiver, node_ptr
{	
	/**
	 * Static, so it is shared by every node. The door thread sets it true before closing menus and
	 * sets it false only after the destination map has started, so isTransitioning reports a room
	 * change in progress from anywhere.
	 */
	static boolean TRANSITION = false;
	
	public static final int RED = 0;
	public static final int GREEN = 1;	
	/**
	 * Indexed by RED and GREEN. The chosen entry is stored in colour and later spliced into
	 * animation names such as "Active_Green" or "Off_Red" by the cursor handlers.
	 */
	public String[] COLOURS = {
		"Red",
		"Green"		
	};
	
	public static final float NODEMARKER_WIDTH = WorldMapConstants.NODEMARKER_WIDTH;
	
	/**
	 * Stays null until a node marker is created (Load resets it to null). The cursor handlers skip
	 * the animation change while it is null or empty.
	 */
	public String colour;
	/**
	 * The NodeType given to Load. Every Setup* and Update* method reads the node's configured
	 * features from it; the active* fields below are set from it only when the hero's state
	 * allows.
	 */
	public NodeType options; 	
	/**
	 * Set only when the node's predicates contain at least one condition. While it is null,
	 * IsVisible depends on the hero's room visibility alone.
	 */
	public QuestConditionsType visibility;
	
	public static final int ENCOUNTER_OFFSET_FROM_NODE = 32;
	public static final int MAPICON_MOVE_Y = WorldMapConstants.MAPICON_MOVE_Y;
	public static final int MAPLABEL_OFFSET_X = WorldMapConstants.MAPLABEL_OFFSET_X;	
	public static final int MAPLABEL_OFFSET_Y = WorldMapConstants.MAPLABEL_OFFSET_Y;
	
	// Id of entering room
	public RoomID room;
	// Wrapper for instance id
	public RoomID id;
	
	// For debug			
	public int xpos;	
	public int ypos;	
	// Active bits and pieces	
	public EncounterType activeEncounter;
	/**
	 * Each active* field is non-null only while that feature is live for the current hero.
	 * GetActionList, GetToolTipName and GetDirectionToPointOfInterest choose among these fields in
	 * a fixed priority order.
	 */
	public DoorType      activeDoor;
	public Container     activeContainer;
	public BarrierType   activeBarrier;
	public LootType      activeLoot;	
	public TrapType      activeTrap;
	public NPCType       activeNPC;
	public QuestPointType activeQuestPoint;
	public PortalType    activePortal;
	
	/**
	 * Session loot that the hero left on this node. SetupContainer copies it into activeContainer,
	 * and AddContainerToView refreshes it from the hero before that copy.
	 */
	public Container container;
	
	// Stored room / node info for dynamic quests
	public EncounterType questEncounterInfo;
	
	// Views	
	public GameObjectView activeEncounterView;
	/**
	 * Kept so that a fled ambush can remove the monster decal from Parent and so that
	 * ShowAlert-style positioning can read the proxy's location.
	 */
	public WorldMapNodeDecal activeEncounterProxy;
	
	public GameObjectView activeDoorView;
	
	public GameObjectView activeContainerView;
	public WorldMapNodeDecal activeContainerProxy;
	
	public GameObjectView activeLootView;
	
	public GameObjectView activeTrapView;
	
	public GameObjectView activeNPCView;
	public WorldMapNodeDecal activeNPCProxy;
	
	/**
	 * A child object of the node, not of Parent, so it moves with the node. AddQuestIconInternal
	 * replaces it and RemoveQuestIcon destroys it.
	 */
	public WorldMapIcon questIcon;
	public GameObjectView questIconView;
	/**
	 * True when the current icon marks a quest objective rather than a quest start.
	 * CanAddObjectiveIcon reads it so that an objective icon is not rebuilt over another objective
	 * icon.
	 */
	public boolean questIconIsObjective;
	
	/**
	 * At most one marker exists per node, because AddNodeMarker does nothing while this is set.
	 * Whether it is non-null is also what IsVisibleToWorldMap reports.
	 */
	public GameObjectView nodeMarker;
	public WorldMapNodeDecal nodeMarkerProxy;
	
	/**
	 * Game time before which ShowAlert will not open another speech bubble. Zero means no alert
	 * has been shown yet.
	 */
	public long nextAlertAt = 0L;
	/**
	 * Stays -1 unless Load finds a node name beginning with "id". GetID returns this value as the
	 * node's long id.
	 */
	private int astar_id = -1;
	
	/**
	 * Only registers the NODE class id. Position, options and features are filled in later by Load
	 * and OnAddedToWorld.
	 */
	public WorldMapNode()
	{
		super(new ClassID(GameObjectType.NODE));

	}	
	
	public static boolean isTransitioning()
	{
		return TRANSITION;
	}
	
	/**
	 * The animation name comes from the door direction in upper case, so a door facing ne plays
	 * "Active_NE". The check covers nodes where SetupDoor returned early because a barrier was
	 * still locked, which leaves activeDoor and its view unset.
	 */
	public void ActivateChevron()
	{
		if (activeDoor != null && activeDoorView != null)
			activeDoorView.StartAnimation(
				String.format("Active_%s", activeDoor.dir.toString().toUpperCase())
			);
	}
	
	/**
	 * Shows loot as a closed chest. If a view already exists, only the animation changes.
	 * Otherwise it builds a polysprite from the loot asset, puts it on a decal at the node
	 * position plus the loot icon offset, and adds a node marker. options.loot must be set and its
	 * asset must be a key of LOOT_GAME_ASSETS.
	 */
	public void AddClosedChestToView()
	{
		if (activeLootView != null)
		{
			activeLootView.StartAnimation("closed");
		}
		else
		{			
			WorldMapNodeDecal proxy = new WorldMapNodeDecal();
			activeLootView = GameObjectViewManager.Construct(
				GameObjectViewType.GOV_POLYSPRITE,
				options.loot.asset
			);
			
			proxy = (WorldMapNodeDecal)GameObjectManager.Construct(
				GameObjectType.WMND
			);
			proxy.SetView(activeLootView);
			proxy.SetPos(
				GetX() + options.loot.iconOffsetX,
				GetY() + options.loot.iconOffsetY
			);
			proxy.SetTarget(this);
			Parent.AddChild(proxy);
			
			activeLootView.StartAnimation("closed");
			activeLootView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);	
			
			// Only the two loot pile assets get the sparkle overlay. It is registered under
			// "lootpile" so that AddOpenChestToView can find it and remove it once the pile is
			// looted.
			if (options.loot.asset.equals("LootPile1")
					|| options.loot.asset.equals("LootPile2")) {
				GameObjectView particleView = GameObjectViewManager
						.Construct(GameObjectViewType.GOV_PARTICLESYSTEM,
								"Treasure_Sparkle");
				particleView.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
				AddOverlay("lootpile", particleView, new Vector2(
						options.loot.iconOffsetX, options.loot.iconOffsetY));
			}
						
			// The marker sits at the loot icon offset plus a per-asset correction. For example, an
			// iconOffsetX of 10 with a nodemarker_offset_x of 4 places the marker 14 units right
			// of the node.
			int nm_offset_x = (WorldMapConstants.LOOT_GAME_ASSETS.get(options.loot.asset)).nodemarker_offset_x;
			int nm_offset_y = (WorldMapConstants.LOOT_GAME_ASSETS.get(options.loot.asset)).nodemarker_offset_y;
			float nm_scale = (WorldMapConstants.LOOT_GAME_ASSETS.get(options.loot.asset)).nodemarker_scale;
			
			AddNodeMarker(options.loot.iconOffsetX + nm_offset_x, options.loot.iconOffsetY + nm_offset_y, nm_scale);			
		}
	}
	
	/**
	 * Refreshes the container field from the hero's session loot for this node. SetupContainer
	 * runs only when something is stored, so a node with no dropped loot gets no bag or marker.
	 */
	public void AddContainerToView(Hero hero)
	{
		// Read in session data
		container = hero.GetSessionLootForNode(id);
		if (container != null)
		{
			SetupContainer(hero);			
		}		
	}
	
	/**
	 * Shows a trap the hero has found, using the "open" trap animation. The marker offset and
	 * scale come from the "open" entry of TRAP_ASSETS. The marker is then set to green;
	 * SetNodeToGreen has no effect when AddNodeMarker created nothing because the node has no
	 * neighbours.
	 */
	public void AddDetectedTrapToView()
	{		
		if (activeTrapView != null)
		{
			activeTrapView.StartAnimation("open");
		}
		else
		{
			WorldMapNodeDecal proxy = new WorldMapNodeDecal();			
			activeTrapView = GameObjectViewManager.Construct(
				GameObjectViewType.GOV_POLYSPRITE,
				"Trap"
			);
			
			proxy = (WorldMapNodeDecal)GameObjectManager.Construct(GameObjectType.WMND);
			proxy.SetView(activeTrapView);
			proxy.SetPos(GetX() + options.trap.iconOffsetX, GetY() + options.trap.iconOffsetY);
			proxy.SetTarget(this);
			Parent.AddChild(proxy);
			
			activeTrapView.StartAnimation("open");
			activeTrapView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);
			
			int nm_offset_x = (WorldMapConstants.TRAP_ASSETS.get("open")).nodemarker_offset_x;
			int nm_offset_y = (WorldMapConstants.TRAP_ASSETS.get("open")).nodemarker_offset_y;
			float nm_scale = (WorldMapConstants.TRAP_ASSETS.get("open")).nodemarker_scale;
			AddNodeMarker(options.trap.iconOffsetX + nm_offset_x, options.trap.iconOffsetY + nm_offset_y, nm_scale);
			SetNodeToGreen();
		}		
	}
	
	/**
	 * Clearing activeTrap first makes HasTrap false and drops the trap entry from GetActionList,
	 * while the "closed" sprite stays on the map as a visual record of the disarmed trap.
	 */
	public void AddDisarmedTrapToView()
	{
		activeTrap = null;
		if (activeTrapView != null)
		{
			activeTrapView.StartAnimation("closed");
		}
		else
		{		
			WorldMapNodeDecal proxy = new WorldMapNodeDecal();
			
			activeTrapView = GameObjectViewManager.Construct(
				GameObjectViewType.GOV_POLYSPRITE,
				"Trap"
			);
			proxy = (WorldMapNodeDecal)GameObjectManager.Construct(GameObjectType.WMND);
			proxy.SetView(activeTrapView);
			proxy.SetPos(
				GetX() + options.trap.iconOffsetX, 
				GetY() + options.trap.iconOffsetY
			);
			proxy.SetTarget(this);
			Parent.AddChild(proxy);
			
			activeTrapView.StartAnimation("closed");
			activeTrapView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);
			
			int nm_offset_x = (WorldMapConstants.TRAP_ASSETS.get("closed")).nodemarker_offset_x;
			int nm_offset_y = (WorldMapConstants.TRAP_ASSETS.get("closed")).nodemarker_offset_y;
			float nm_scale = (WorldMapConstants.TRAP_ASSETS.get("closed")).nodemarker_scale;
			AddNodeMarker(options.trap.iconOffsetX + nm_offset_x, options.trap.iconOffsetY + nm_offset_y, nm_scale);
			SetNodeToGreen();			
		}
	}
	
	/**
	 * Places a monster on the node. The MonsterDef is loaded from "Monsters." plus the given name.
	 * A polysprite plays "Ambient"; otherwise the def's sprite name is used, or the monster name
	 * itself, and the sprite plays "wait". activeEncounter must already be set by the caller,
	 * because its offsets, hero and facing are read here.
	 */
	public void AddEncounterToView(String monster)
	{		
		if (activeEncounterView == null)
		{
			String layout;				
			
			MonsterDef def = (MonsterDef) Global.require("Monsters." + monster);			
			if (def.polysprite != null)
			{
				// Sprite 
				activeEncounterView = 
					GameObjectViewManager.Construct(
						GameObjectViewType.GOV_POLYSPRITE,
						def.polysprite
					);
				
				activeEncounterProxy = (WorldMapNodeDecal)GameObjectManager.Construct(
					GameObjectType.WMND
				);

				activeEncounterProxy.SetView(activeEncounterView);
				activeEncounterProxy.SetPos(
					GetX() + activeEncounter.iconOffsetX, 
					GetY() + activeEncounter.iconOffsetY
				);

				activeEncounterProxy.SetTarget(this);
				Parent.AddChild(activeEncounterProxy);

				activeEncounterView.StartAnimation("Ambient");
			}
			else 
			{
				// Image asset
				layout = (def.sprite != null ? def.sprite : monster);	
				
				activeEncounterView = 
					GameObjectViewManager.Construct(
						GameObjectViewType.GOV_POLYSPRITE, 
						layout
					);
				
				activeEncounterProxy = (WorldMapNodeDecal)GameObjectManager.Construct(
					GameObjectType.WMND
				);

				activeEncounterProxy.SetView(activeEncounterView);
				activeEncounterProxy.SetPos(GetX() + activeEncounter.iconOffsetX, GetY() + activeEncounter.iconOffsetY);
				activeEncounterProxy.SetTarget(this);

				Parent.AddChild(activeEncounterProxy);

				activeEncounterView.StartAnimation("wait");
			}

			activeEncounterView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);
			
			AddNodeMarker(activeEncounter.iconOffsetX, activeEncounter.iconOffsetY);
			// The marker is scaled so its width matches the monster's base. For example, a
			// baseWidth twice NODEMARKER_WIDTH gives a scale of 2. The marker may be null when the
			// node has no neighbours, which is why that is checked.
			if (activeEncounter.hero.def.baseWidth > 0 && nodeMarker != null)
			{
				nodeMarker.SetScale(activeEncounter.hero.def.baseWidth / NODEMARKER_WIDTH);
			}			
			// With automatic facing, the sign of the horizontal icon offset decides the flip: a
			// positive offset leaves the sprite unflipped and a negative one flips it. With a zero
			// offset, the sprite is flipped when the map hero stands to the right of the node.
			if (activeEncounter.facing == MonsterFacingDirection.automatic)
			{
				// Make monster look at hero
                if (activeEncounter.iconOffsetX > 0)
                {
                    activeEncounterView.SetFlip(false);
                }
                else if (activeEncounter.iconOffsetX < 0)
                {
                    activeEncounterView.SetFlip(true);
                }
                else if (SCREENS.WorldMapMenu().hero.GetX() > GetX())
                {
                    activeEncounterView.SetFlip(true);
                }
                else
                {
                    activeEncounterView.SetFlip(false);
                }
            }
            else if (activeEncounter.facing == MonsterFacingDirection.left)
            {
                activeEncounterView.SetFlip(false);
            }
            else if (activeEncounter.facing == MonsterFacingDirection.right)
            {
                activeEncounterView.SetFlip(true);
            }
		}
		else
		{
			// A second call while a monster view exists is rejected. SetupRandomEncounter,
			// SetupStaticEncounter and RevealAmbush all reach this method, so at most one of them
			// may show a monster on a node.
			Global.SAGE_ASSERT(false, "two monsters on one node is not possible");
		}		
	}
	
	/**
	 * Objective icons set questIconIsObjective, so CanAddObjectiveIcon will refuse to rebuild the
	 * icon. Start icons, set by the quest icon methods, clear the flag.
	 */
	public void AddMainObjectiveIcon()
	{
		questIconIsObjective = true;
		AddQuestIconInternal("img_icon_mainquest_objective", true);
	}
	
	public void AddMainQuestIcon()
	{
		questIconIsObjective = false;
		
		AddQuestIconInternal("img_icon_mainquest_start", true);
	}
	
	/**
	 * Uses a scale of .5, the same value the three-argument overload falls back to.
	 */
	public void AddNodeMarker(float x, float y)
	{
		AddNodeMarker(x, y, .5f);
	}
	
	/**
	 * A scale of zero or less, for example a table entry of 0, falls back to .5. A marker is
	 * created only when none exists and the WorldMapView reports that this node has neighbours, so
	 * the first caller fixes the marker's position. Every new marker starts green in its "Off"
	 * state.
	 */
	public void AddNodeMarker(float x, float y, float scale)
	{
		if (scale <= 0)
		{
			scale = .5f;
		}		
		if (nodeMarker == null && ((WorldMapView)Parent).NodeHasNeighbours(this))
		{
			nodeMarker = GameObjectViewManager.Construct(
				GameObjectViewType.GOV_POLYSPRITE, 
				"NodeMarker"
			);
			
			nodeMarkerProxy = (WorldMapNodeDecal)GameObjectManager.Construct(GameObjectType.WMND);
			nodeMarkerProxy.SetView(nodeMarker);
			nodeMarkerProxy.SetPos(GetX() + x, GetY() + y);
			nodeMarkerProxy.SetTarget(this);

			Parent.AddChild(nodeMarkerProxy);

			colour = COLOURS[GREEN];

			nodeMarker.StartAnimation("Off_Green");
			nodeMarker.SetSortingValue(WorldMapConstants.Layers.NODE_MARKERS);
			nodeMarker.SetScale(scale);			
		}
	}
	
	/**
	 * If the view exists, it switches to "open" and the marker is removed, since there is nothing
	 * left to act on. A freshly built open chest, as used for already-looted treasure, gets no
	 * marker at all. The sparkle overlay is removed in both cases.
	 */
	public void AddOpenChestToView()
	{
		if (activeLootView != null)
		{
			activeLootView.StartAnimation("open");
			RemoveNodeMarker();
		}
		else
		{
			WorldMapNodeDecal proxy = new WorldMapNodeDecal();
			activeLootView = GameObjectViewManager.Construct(
				GameObjectViewType.GOV_POLYSPRITE, 
				options.loot.asset
			);
			
			proxy = (WorldMapNodeDecal)GameObjectManager.Construct(
				GameObjectType.WMND
			);
			proxy.SetView(activeLootView);
			proxy.SetPos(GetX() + options.loot.iconOffsetX, GetY() + options.loot.iconOffsetY);
			proxy.SetTarget(this);
			Parent.AddChild(proxy);
			
			activeLootView.StartAnimation("open");
			activeLootView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);
		}
		
		if (GetOverlay("lootpile") != null)
		{
			RemoveOverlay("lootpile");
		}
	}
	
	/**
	 * Remembered so that RemovePortal and PreDestroy can stop the looping portal sound.
	 */
	public String portal_sound;
	/**
	 * Plays the portal sound on every call. Builds the overlays and marker only when no portal is
	 * active yet, so repeated calls do not stack overlays.
	 */
	public void AddPortal()
	{
		portal_sound = "pq2audio/env/env_portal";
		SoundSystem.GetInstance().Play(portal_sound);
		
		// Tutorial for portals
		final Hero hero = HeroManager.GetActiveHero();
		// The shown flag is set only in the conversation's close callback, not when the message is
		// queued.
		if (!hero.portalTutorialShown)
		{
			MessageAction showTutorial = new MessageAction()
			{
				@Override
				public void invoke(Object... args)
				{
					BasicFunc cb = new BasicFunc()
					{
						@Override
						public void invoke()
						{
							hero.portalTutorialShown = true;
						}
					};
					
					ConversationMenu.GetInstance().Open(                        
                        "Assets/Conversations/PORTAL_TUTORIAL.xml",
                        hero.GetName(),
                        hero.GetConversationPortrait(),
                        hero.GetGenderForConversation(),                         
                        "",
                        "",
                        "",
                        cb,
                        Global.GetScreenWidth()/2,
                        Global.GetScreenHeight()/2
                    );
				}
			};
			
			// Queued on the hero's quest feedback rather than opened at once, so the tutorial
			// conversation appears when the hero processes that queue.
			QuestMessage qm = new QuestMessage(true, showTutorial);
			hero.PushQuestFeedback(qm);
		}	
		
		if (activePortal == null)
		{
			activePortal = options.portal;
			
			int offset_x = activePortal.iconOffsetX;
			int offset_y = activePortal.iconOffsetY;

			// The overlays are named portal1 to portal8 so that RemovePortal can remove them in a
			// loop. The sorting values 501 to 508 stack the backing, spiral, ring, sparks and
			// beams in that order.
			GameObjectView go = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_PortalBase_Backing");
			go.SetSortingValue(501);
			go.SetScale(1.02f);
			AddOverlay("portal1", go, new Vector2(offset_x, offset_y-3));
			
			ParticleView pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, "PortalBase_Spiral");
			pv.SetSortingValue(502);
			// Stencil 1 pairs with the "mask_portal" overlay below, which also uses stencil 1, so
			// the spiral is drawn only within the portal base shape.
			pv.SetStencil(1);
			AddOverlay("portal2", pv, new Vector2(offset_x, offset_y + 31));
						
			go = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_PortalBase_Ring");
			go.SetSortingValue(503);
			go.SetScale(.45f);
			AddOverlay("portal3", go, new Vector2(offset_x, offset_y -1));
			
			go = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, "PortalBase_Sparks");
			go.SetSortingValue(504);
			AddOverlay("portal4", go, new Vector2(offset_x, offset_y));
						
			go = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, "PortalBeam_LightWisp");
			go.SetSortingValue(505);
			AddOverlay("portal5", go, new Vector2(offset_x, offset_y + 7));
			go = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, "PortalBeam_LightWisp_Pale");
			go.SetSortingValue(506);
			AddOverlay("portal6", go, new Vector2(offset_x, offset_y + 7));
			go = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, "PortalBeam_Spiral");
			go.SetSortingValue(507);
			AddOverlay("portal7", go, new Vector2(offset_x, offset_y + 7));
			go = GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, "PortalBeam_Sparkles");
			go.SetSortingValue(508);
			AddOverlay("portal8", go, new Vector2(offset_x, offset_y + 7));			

			GameObjectView mask = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_portal_base");
			mask.SetStencil(1);
			mask.SetSortingValue(WorldMapConstants.Layers.MAP_MASKS);
			mask.SetScale(1f);
			AddOverlay("mask_portal", mask, new Vector2(activePortal.iconOffsetX, activePortal.iconOffsetY -3));
	
			AddNodeMarker(activePortal.iconOffsetX, activePortal.iconOffsetY);
		}
	}
	
	/**
	 * Works out where the icon floats. Above a visible monster it uses the encounter offset plus a
	 * face height. Above an NPC it uses the NPC offset plus NPC_HEIGHT. Otherwise it sits at the
	 * node centre raised by QUESTICON_OFFSET_Y. Any existing icon is destroyed first, so the last
	 * caller's icon wins.
	 */
	public void AddQuestIconInternal(String icon, boolean isMainQuest)
	{
		int offset_x;
		int offset_y;
		if ( activeEncounterView != null )
		{
			int face_y = WorldMapConstants.ENCOUNTER_HEIGHT;
			if (activeEncounter.hero.def.spriteHeight > 0)
			{
				// A positive sprite height overrides the fixed ENCOUNTER_HEIGHT, scaled by
				// SPRITE_HEIGHT_FACTOR and truncated to int. For example, a height of 101 with a
				// factor of 0.5 gives 50.
				face_y = (int)( activeEncounter.hero.def.spriteHeight * WorldMapConstants.SPRITE_HEIGHT_FACTOR );				
			}
			
			offset_x = activeEncounter.iconOffsetX;
			offset_y = face_y + activeEncounter.iconOffsetY;
		}
		else if ( activeNPCView != null )
		{
			offset_x = options.npc.iconOffsetX;
			offset_y =  options.npc.iconOffsetY + WorldMapConstants.NPC_HEIGHT;
		}
		else
		{
			offset_x = 0;
			offset_y = WorldMapConstants.QUESTICON_OFFSET_Y;
		}
		
		if (questIcon != null)
		{
			RemoveQuestIcon();
		}
		
		// When the quest helper setting is off, the old icon is still removed but no new one is
		// built, so questIcon stays null and CanAddObjectiveIcon keeps returning true.
		if (Global.questHelper)
		{
			float posx = GetX();
			float posy = GetY();

			questIcon = (WorldMapIcon)GameObjectManager.Construct(GameObjectType.WICN);
			questIcon.SetPos(posx, posy);
			AddChild(questIcon);

			questIconView = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, icon);
			questIconView.SetSortingValue(WorldMapConstants.Layers.NODE_ICONS);
			questIcon.AddOverlay("questIcon", questIconView, new Vector2(offset_x, offset_y));

			// The icon bobs between the node position and MAPICON_MOVE_Y above it over 1000 time
			// units. Start and end are cast to int, so fractional node coordinates are truncated.
			SmoothMovement icon_move = (SmoothMovement)MovementManager.Construct(MovementType.Smooth);
			icon_move.Duration = 1000;
			icon_move.StartX = (int)posx;
			icon_move.StartY = (int)posy;
			icon_move.EndX = (int)posx;
			icon_move.EndY = (int)(posy + MAPICON_MOVE_Y);
			questIcon.SetMovementController(icon_move);
			
			// Side-quest icons pass isMainQuest false and use the "_2" particle variants.
			String addControl = "";
			if (!isMainQuest)
			{
				addControl = "_2";
			}
			// Formats particle names such as "QuestActionAvailable1" for main quests and
			// "QuestActionAvailable1_2" for side quests. The first and last layers are raised 5
			// units above the others.
			ParticleView pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, String.format("QuestActionAvailable1%s", addControl));
			pv.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
			questIcon.AddOverlay("pquest1", pv, new Vector2(offset_x, offset_y + 5));
			pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, String.format("QuestActionAvailable2%s", addControl));
			pv.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
			questIcon.AddOverlay("pquest2", pv, new Vector2(offset_x, offset_y));
			pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, String.format("QuestActionAvailable3%s", addControl));
			pv.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
			questIcon.AddOverlay("pquest3", pv, new Vector2(offset_x, offset_y));
			pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, String.format("QuestActionAvailable4%s", addControl));
			pv.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
			questIcon.AddOverlay("pquest4", pv, new Vector2(offset_x, offset_y));
			pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, String.format("QuestActionAvailable5%s", addControl));
			pv.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
			questIcon.AddOverlay("pquest5", pv, new Vector2(offset_x, offset_y));
			pv = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, String.format("QuestActionAvailable6%s", addControl));
			pv.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
			questIcon.AddOverlay("pquest6", pv, new Vector2(offset_x, offset_y + 5));				
		}
	}
	
	public void AddSideObjectiveIcon()
	{
		questIconIsObjective = true;
		AddQuestIconInternal("img_icon_sidequest_objective", false);
	}
	
	public void AddSideQuestIcon()
	{
		questIconIsObjective = false;
		
		AddQuestIconInternal("img_icon_sidequest_start", false);
	}
	
	/**
	 * True when there is no icon or when the current icon is a quest start icon, so an objective
	 * icon may replace a start icon but not another objective icon.
	 */
	public boolean CanAddObjectiveIcon()
	{
		return (questIcon == null || questIconIsObjective == false);
	}
	
	public void DeactivateChevron()
	{
		if ( activeDoor != null && activeDoorView != null )
		{
			activeDoorView.StartAnimation(
				String.format("Off_%s", activeDoor.dir.toString().toUpperCase()));
		}
	}
	
	/**
	 * Records the disarm in the hero's data before changing the view, then asks the world map menu
	 * to refresh searchability through PlayNodeNotify.
	 */
	public void DisableTrap()
	{
		HeroManager.GetActiveHero().SetTrapDisarmed(id);
		AddDisarmedTrapToView();
		PlayNodeNotify();		
	}
	
	/**
	 * Builds the tooltip menu for this node. Quest actions take priority; failing that, a visible
	 * encounter; failing that, a barrier; otherwise quest point, loot, container, visible trap,
	 * door and portal entries may all appear together. NPC entries are then appended in every
	 * case, a move-to entry is added if nothing else was, and cancel is appended last. Most
	 * callbacks wrap their action in a BasicFunc passed to DoMoveHeroAndAction, so the hero walks
	 * to the node before the action runs.
	 */
	public ArrayList<ToolTipAction> GetActionList()
	{
		ArrayList<ToolTipAction> actionList = new ArrayList<ToolTipAction>();
		
		final Hero hero = HeroManager.GetActiveHero();
		ArrayList<String> actions = Quest.GetAvailableActions(HeroManager.GetActiveHero(), id);
		
		if(actions != null && actions.size() > 0)
		{
			// The loop variable is final so that each anonymous callback captures its own action
			// string.
			for(final String action : actions)
			{
				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = action;				
				ta.callback = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionDoQuestAction(action);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				actionList.add(ta);
			}
		}
		else if ( activeEncounter != null && activeEncounterView != null)
		{
			// Uses the encounter's own action text if it has one, else the generic encounter
			// label.
			String tooltip = activeEncounter.action != null ? activeEncounter.action : "[POPUP_ENCOUNTER]";			
			MessageAction action = new MessageAction()
			{
				@Override
				public void invoke(Object... args)
				{
					BasicFunc ba = new BasicFunc()
					{
						@Override
						public void invoke()
						{
							OnActionEncounter(false);
						}
					};
					
					SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
				}
			};
			
			ToolTipAction ta = new ToolTipAction();
			ta.tooltip = tooltip;
			ta.callback = action;				
			actionList.add(ta);
		}
		else if ((activeBarrier != null))
		{		
			// A lock barrier offers three ways through, and each opens a different minigame
			// through OnActionUnlock. A quest barrier can only be examined.
			if (activeBarrier.class_type == BarrierClassType.lock_)
			{
				MessageAction action1 = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionUnlock(MenuLabel.BASH);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta1 = new ToolTipAction();
				ta1.tooltip = "[POPUP_BASH]";				
				ta1.callback = action1;				
				actionList.add(ta1);			
				
				MessageAction action2 = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionUnlock(MenuLabel.KNOCK);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta2 = new ToolTipAction();
				ta2.tooltip = "[POPUP_KNOCK]";
				ta2.callback = action2;
				actionList.add(ta2);
				
				MessageAction action3 = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionUnlock(MenuLabel.PICK);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta3 = new ToolTipAction();
				ta3.tooltip = "[POPUP_PICK]";
				ta3.callback = action3;
				actionList.add(ta3);				
			}
			else if (activeBarrier.class_type == BarrierClassType.quest_)
			{			
				MessageAction action = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionExamineQuestBarrier(activeBarrier);
							}
						};						
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[POPUP_EXAMINE]";
				ta.callback = action;
				actionList.add(ta);
			}
		}
		else
		{
			if (activeQuestPoint != null && activeQuestPoint.action != null)
			{	
				// Offered only for a quest the hero has neither taken nor finished and that is
				// currently startable. OnHeroArrived uses the same test to start it automatically
				// on arrival.
				if (!hero.HasOrHasCompletedQuest(activeQuestPoint.index) && Quest.IsQuestStartable(hero, activeQuestPoint.index))
				{
					MessageAction action = new MessageAction()
					{
						@Override
						public void invoke(Object... args)
						{
							BasicFunc ba = new BasicFunc()
							{
								@Override
								public void invoke()
								{
									OnActionStartQuest(hero, activeQuestPoint.index);
								}
							};
							
							SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
						}
					};
					
					ToolTipAction ta = new ToolTipAction();
					ta.tooltip = activeQuestPoint.action;
					ta.callback = action;

					actionList.add(ta);
				}
			}

			if (activeLoot != null)
			{
				MessageAction action = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionLoot();
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
					
					ToolTipAction ta = new ToolTipAction();
					ta.tooltip = "[POPUP_LOOT]";
					ta.callback = action;
					 
					actionList.add(ta);
				}

			if (activeContainer != null)
			{
				MessageAction action = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionLootContainer();
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[POPUP_LOOT]";
				ta.callback = action;
				actionList.add(ta);
			}

			if (activeTrap != null && activeTrapView != null)
			{
				MessageAction action = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						// A null action means the hero only walks to the trap node; nothing
						// further runs after the move.
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(null);
					}
				};

				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[POPUP_TRAP]";
				ta.callback = action;
				actionList.add(ta);
			}

			if (activeDoor != null)
			{
				BasicFunc ba = new BasicFunc()
				{
					@Override
					public void invoke()
					{
						OnActionDoor(activeDoor.dest);
					}
				};
				// An odd isCurDemo value selects demo behaviour. In the non-demo branch, logRoom
				// and tryRestoreTransactions run while the list is being built, not when the door
				// entry is chosen.
				if(Global.isCurDemo() % 2 != 0)
				{
					if(!activeDoor.dest.teleportArea.toString().startsWith("R9"))
					{
						// In the demo, doors leading outside R9 open the sell menu instead
						ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								SCREENS.SellMenu().Display(true, null);
								
								PuzzleQuest2.launchInterstitial(5);
							}
						};					
					}
				}
				else
				{
					Global.logRoom();
					Global.tryRestoreTransactions();
				}
				// ba may have been reassigned above, so a final copy is made for the anonymous
				// class to capture.
				final BasicFunc ba2 = ba;				
				MessageAction action = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba2);
					}
				};

				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = activeDoor.dest.name;
				ta.callback = action;
				actionList.add(ta);
			}
			
			if (activePortal != null)
            {
                MessageAction action = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								SCREENS.PortalMenu().SetupAndOpen(hero);
							}
						}; 
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
                ToolTipAction ta = new ToolTipAction();
                ta.tooltip = "[POPUP_TELEPORT]";
                ta.callback = action;
                actionList.add(ta);
            }
		}
		
		if (activeNPC != null)
		{
			// Quests
			
			ArrayList<Quest> questList = GetNPCQuestList(hero);
			// One entry is added per startable quest the NPC offers, labelled with the quest name;
			// each starts that quest by its index.
			if (questList != null && questList.size() > 0)
			{				
				for (Quest quest : questList)
				{					
					final int qindx = quest.index;
					MessageAction questAction = new MessageAction()
					{
						@Override
						public void invoke(Object... args)
						{
							BasicFunc ba = new BasicFunc()
							{
								@Override
								public void invoke()
								{
									OnActionStartQuest(hero, qindx);
								}
							};
							
							SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
						}
					};
					
					ToolTipAction ta = new ToolTipAction();
					ta.tooltip = quest.GetQuestName();
					ta.callback = questAction;

					actionList.add(ta);					
				}			
			}
			
			// Healing is offered only to a wounded hero, so an NPC with healing shows no heal
			// entry at zero wounds.
			if (activeNPC.healing && hero.wounds > 0)
			{
				MessageAction healAction = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionHeal(hero);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[HEAL]";
				ta.callback = healAction;
				actionList.add(ta);
			}
			
			if (activeNPC.shop != null)
			{
				MessageAction shopAction = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionShop(hero);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};

				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[SHOP]";
				ta.callback = shopAction;
				actionList.add(ta);
			}
			
			// Strictly greater than 20: a level 20 hero sees no rebuild entry, a level 21 hero
			// does.
			if (activeNPC.rebuilding && hero.level > 20)
			{
				MessageAction rebuildAction = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionRebuild(hero);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};

				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[REBUILD]";
				ta.callback = rebuildAction;
				actionList.add(ta);
			}
			
			if (activeNPC.crafting)
			{
				MessageAction craftAction = new MessageAction()
				{
					@Override
					public void invoke(Object... args)
					{
						BasicFunc ba = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								OnActionCraft(hero);
							}
						};
						
						SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);
					}
				};
				
				ToolTipAction ta = new ToolTipAction();
				ta.tooltip = "[POPUP_CRAFT]";
				ta.callback = craftAction;
				actionList.add(ta);
			}
		}
		
		// The move-to fallback is added only when no other entry was produced. The cancel entry
		// below is always appended, so the returned list never has fewer than one element.
		if (actionList.size() == 0)
		{			
			MessageAction action = new MessageAction()
			{
				@Override
				public void invoke(Object... args) 				
				{
					SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(null);
				}				
			};
			
			ToolTipAction ta = new ToolTipAction();
			ta.tooltip = "[POPUP_MOVE_TO]";
			ta.callback = action;
			actionList.add(ta);
		}
		
		// With DEBUG_CHEATS on, cancel still walks the hero to the node before calling
		// OnActionCancel; otherwise it calls OnActionCancel at once and the hero does not move.
		MessageAction cancelAction = new MessageAction()
		{
			@Override
			public void invoke(Object... args)
			{
				BasicFunc ba = new BasicFunc()
				{
					@Override
					public void invoke()
					{
						OnActionCancel();
					}
				};
				
				if (PQ2.DEBUG_CHEATS)
				{
					SCREENS.WorldMapMenu().GetWorld().DoMoveHeroAndAction(ba);					
				}
				else
				{
					OnActionCancel();
				}				
				
			}
		};
		
		ToolTipAction ta = new ToolTipAction();
		ta.tooltip = "[POPUP_CANCEL]";
		ta.callback = cancelAction;
		actionList.add(ta);
		
		return actionList;
	}
	
	/**
	 * Every call builds a fresh list with new callback objects.
	 */
	public ArrayList<ToolTipAction> GetAvailableActions()
	{		
		return GetActionList();		
	}
	
	/**
	 * Returns the unit direction from the node towards its main feature, following a fixed
	 * priority order. For a barrier, the direction points at the configured feature it blocks
	 * (trap, NPC, door, loot, portal, quest point, then container), falling back to the barrier
	 * itself. A node with nothing active yields the zero vector.
	 */
	public Vector2 GetDirectionToPointOfInterest()
	{		
		Vector2 dir;
		if (activeEncounter != null)
		{
			dir = LookInObjectDirection(activeEncounter);			
		}
		else if (activeTrap != null)
		{
			dir = LookInObjectDirection(activeTrap);			
		}
		else if (activeBarrier != null)
		{
			if (options.trap != null)
			{
				dir = LookInObjectDirection(options.trap);				
			}
			else if (options.npc != null)
			{
				dir = LookInObjectDirection(options.npc);				
			}
			else if (options.door != null)
			{
				dir = LookInDoorDirection(options.door);				
			}
			else if (options.loot != null)
			{
				dir = LookInObjectDirection(options.loot);				
			}
			else if (options.portal != null)
			{
				dir = LookInObjectDirection(options.portal);				
			}
			else if (options.questPoint != null)
			{
				dir = LookInObjectDirection(options.questPoint);
			}
			else if (container != null)
			{
				dir = LookInObjectDirection(container);
			}
			else
			{
				dir = LookInObjectDirection(activeBarrier);
			}		
		}
		else if (activeNPC != null)
		{
			dir = LookInObjectDirection(activeNPC);
		}
		else if (activeDoor != null)
		{
			dir = LookInDoorDirection(activeDoor);
		}
		else if (activeLoot != null)
		{
			dir = LookInObjectDirection(activeLoot);
		}
		else if (activePortal != null)
		{
			dir = LookInObjectDirection(activePortal);
		}
		else if (activeQuestPoint != null)
		{
			dir = LookInObjectDirection(activeQuestPoint);
		}
		else if (activeContainer != null)
		{
			dir = LookInObjectDirection(activeContainer);
		}
		else
		{
			// The shared Zero constant is reset and then copied, so the caller gets its own zero
			// vector that it can modify.
			Vector2.Zero.zero();
			dir = new Vector2(Vector2.Zero);
		}
		
		return dir;
	}
	
	/**
	 * Only true when the encounter names a monster. activeEncounter must be non-null before this
	 * is called.
	 */
	public boolean GetEncounterMonster()
	{
		return (activeEncounter.monster != null);
	}
	
	/**
	 * Returns the value parsed from an "id" node name, or -1 when the name has another form.
	 */
	public long GetID()
	{
		return astar_id;
	}
	
	/**
	 * An encounter's monster voice takes precedence over an NPC. If an encounter exists but its
	 * monster has no voice, the result is null even when an NPC is present, because the NPC branch
	 * is not reached.
	 */
	public String GetInteractionSound()
	{
		if (activeEncounter != null && activeEncounter.hero != null)
		{
			MonsterDef def = activeEncounter.hero.def;
			if (def.voice != null)
			{				
				return def.voice;
			}
		}
		else if (activeNPC != null)
		{
			return activeNPC.def.voice;
		}
		
		return null;
	}
	
	/**
	 * Keeps the NPC's quest order and includes only quests the hero can start and has neither
	 * taken nor finished. activeNPC must be non-null. The result is empty, never null, when
	 * nothing qualifies.
	 */
	public ArrayList<Quest> GetNPCQuestList(final Hero hero)
	{
		ArrayList<Quest> questList = new ArrayList<Quest>();
		for (int questId : activeNPC.quests)
		{ 			
			if (hero.IsQuestStartable(questId) && !hero.HasOrHasCompletedQuest(questId))
			{
				Quest quest = Quest.GetQuestFromIndex(questId);
				questList.add(quest);				
			}			
		}
		
		return questList;		
	}

	
	/**
	 * Returns the single quest at activeQuestPoint when the hero can start it and has not taken
	 * it, and null otherwise. activeQuestPoint must be non-null.
	 */
	public Quest GetQuestPointList(final Hero hero)
	{		
		if (hero.IsQuestStartable(activeQuestPoint.index) && !hero.HasOrHasCompletedQuest(activeQuestPoint.index))
		{
			return Quest.GetQuestFromIndex(activeQuestPoint.index);
		}
		return null;
	}
	
	public RoomID GetRoomID()
	{
		return id;
	}
	
	/**
	 * Follows its own priority order: visible encounter, barrier, loot, door, NPC, container,
	 * visible trap, portal. It returns null when none apply, for example for a node with only a
	 * hidden trap or an ambush.
	 */
	public String GetToolTipName()
	{
		String name = null;

		if( activeEncounter != null && activeEncounterView != null)
		{
			name = activeEncounter.hero.GetName();
		}
		else if (activeBarrier != null)
		{
			name = cTextSystem.translate_text(activeBarrier.name);
		}
		else if( activeLoot != null )
		{
			name = cTextSystem.translate_text(activeLoot.name);
		}		
		else if ( activeDoor != null )
		{
			name = cTextSystem.translate_text( activeDoor.name );
		}
		else if( activeNPC != null )
		{
			name = cTextSystem.translate_text( activeNPC.name );
		}
		else if (activeContainer != null)
		{
			name = cTextSystem.translate_text("[POPUP_LOOT]");
		}
		else if (activeTrap != null && activeTrapView != null)
		{
			name = cTextSystem.translate_text("[POPUP_TRAP]");
		}		
		else if (activePortal != null)
		{
			 name = cTextSystem.translate_text("[TELEPORT]");
		}
		
		return name;
	}
	
	/**
	 * Only cursor enter and exit are handled here, to light or dim the marker; every other event
	 * goes to GameObject.
	 */
	@Override
	public void HandleEvent(GameEvent event)
	{			
		switch( event.GetName() )
		{
			case CursorEntered:
			{
				OnEventCursorEntered( event ); 
				break;
			}

			case CursorExited:
			{
				OnEventCursorExited(event);
				break;
			}

			default:
				super.HandleEvent(event);
				break;
		}		
	}
	
	/**
	 * GetActionList always appends a cancel entry, so this returns true whenever the list is
	 * built. Each call also builds the whole list.
	 */
	public boolean HasAction()
	{
		ArrayList<ToolTipAction> list = GetActionList();
		return list.size() != 0;		
	}
	
	public boolean HasActiveAndVisibleEncounter()
	{
		return (activeEncounter != null && activeEncounterView != null);
	}

	public boolean HasActiveEncounter()
	{
		return (activeEncounter != null);
	}
					
	/**
	 * An ambush is an encounter with no view yet. RevealAmbush creates the view, after which this
	 * returns false and HasActiveAndVisibleEncounter returns true.
	 */
	public boolean HasAmbushEncounter()
	{
		return ( activeEncounter != null && activeEncounterView == null );
	}
	
	public boolean HasBarrier()
	{
		return (activeBarrier != null);
	}
	
	public boolean HasDoor()
	{
		return (activeDoor != null);
	}
	
	public boolean HasEncounter()
	{
		return (activeEncounter != null);
	}	

	/**
	 * Reads the configured ambush flag instead of the view, so it stays true even after the ambush
	 * has been revealed.
	 */
	public boolean HasHiddenEncounter()
	{
		return (activeEncounter != null && activeEncounter.ambush == true);
	}
	
	/**
	 * A trap stays hidden until AddDetectedTrapToView builds its view.
	 */
	public boolean HasHiddenTrap()
	{
		return (activeTrap != null && activeTrapView == null);
	}
	
	public boolean HasLoot()
	{
		return (activeLoot != null);
	}
	
	public boolean HasTrap()
	{
		return (activeTrap != null);
	}
	
	/**
	 * Quest barriers open when their quest predicates hold, and lock barriers open once the hero
	 * has unlocked their lock id. Any other class asserts and counts as locked.
	 */
	public boolean IsBarrierUnlocked(BarrierType barrier, Hero hero)
	{
		boolean unlocked = false;
		if (barrier.class_type == BarrierClassType.quest_)
		{
			unlocked = Quest.CheckQuestPredicates(hero, barrier.questPredicates);
		}
		else if (barrier.class_type == BarrierClassType.lock_)
		{
			unlocked = hero.IsDoorUnlocked(barrier.lock_id);
		}
		else
		{
			Global.SAGE_ASSERT(false, String.format("barrier class !supported. %s", barrier.class_type));			
		}
		
		return unlocked;
	}

	public boolean IsEncounterActive()
	{
		return (activeEncounter != null);
	}
	
	/**
	 * Both tests must pass: the node's quest predicates, when present, and the hero's own record
	 * that the node is visible.
	 */
	public boolean IsVisible(final Hero hero)
	{
		// Predicates & room visible
		boolean ret = ( (visibility == null || Quest.CheckQuestPredicates(hero, visibility))
					&& hero.IsNodeVisible(id) );		
		return ret;
	}	
	
	public boolean IsVisibleToWorldMap()
	{
		return nodeMarker != null;
	}
	
	/**
	 * Copies identity and position from the NodeType and clears any marker state before
	 * OnAddedToWorld runs. m_pos is written directly, bypassing SetPos.
	 */
	public void Load(NodeType nodeType, final Hero hero)
	{
		id = nodeType.name;	
		room = nodeType.room;
		
		xpos = nodeType.x;
		ypos = nodeType.y;				
		
		m_pos.x = nodeType.x; 
		m_pos.y = nodeType.y;
		
		options = nodeType;	
		nodeMarker = null;
		colour = null;

		if (options.questPredicates.conditions != null && options.questPredicates.conditions.size() > 0)
		{
			visibility = options.questPredicates;
		}
		
		// The text after "id" is parsed as hexadecimal. For example, a name "id1A" gives 26. A
		// name starting with "id" but followed by non-hex text makes parseInt throw
		// NumberFormatException.
		if (nodeType.name.toString().startsWith("id"))
		{
			astar_id = Integer.parseInt(new String(nodeType.name.toString().substring(2)), 16);
		}
	}	
	
	/**
	 * Maps the four diagonal door directions to unit vectors. For example, ne gives (1,1)
	 * normalised, about (0.707, 0.707). Any other direction gives the zero vector.
	 */
	public Vector2 LookInDoorDirection(DoorType door)
	{
		Vector2 dir;
		if (door.dir == DoorDirectionType.ne)
        {
			dir = Vector2.Normalize(1, 1);
        }
        else if(door.dir == DoorDirectionType.nw)
        {
        	dir = Vector2.Normalize(-1, 1);
        }
        else if(door.dir == DoorDirectionType.sw)
        {
        	dir = Vector2.Normalize(-1, -1);
        }
        else if(door.dir == DoorDirectionType.se)
        {
        	dir = Vector2.Normalize(1, -1);
        }
        else
        {
        	Vector2.Zero.zero();
        	dir = new Vector2(Vector2.Zero);
        }
		
		return dir;
	}
	
	/**
	 * Only objects implementing HasDirection with both offsets non-zero give a direction. An
	 * offset of (3,4) yields (0.6,0.8), while (10,0) or a non-HasDirection object yields the zero
	 * vector.
	 */
	public Vector2 LookInObjectDirection(Object obj)
	{
		HasDirection offsets = null;
		
		if (obj instanceof HasDirection)
		{
			offsets = (HasDirection) obj;
		}
		Vector2 dir;
		if( offsets != null && offsets.iconOffsetX() != 0 && offsets.iconOffsetY() != 0 )
        {
        	dir = Vector2.Normalize( offsets.iconOffsetX(), offsets.iconOffsetY() );
        }
        else
        {
        	Vector2.Zero.zero();
        	dir = new Vector2(Vector2.Zero);
        }
		
		return dir;
	}

	/**
	 * Intentionally does nothing; choosing cancel only closes the tooltip, apart from the hero
	 * walk under DEBUG_CHEATS.
	 */
	public void OnActionCancel()
	{
	}
	
	/**
	 * Plays the NPC's talk line, then opens the upgrade menu behind the "Shop" loading screen.
	 * Shop.hero is a static field set before loading, so the shop assets see the hero that opened
	 * it.
	 */
	public void OnActionCraft(final Hero hero)
	{
		String voice = GetInteractionSound();
		if (voice != null)
		{
			SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_talk", voice));
		}
		
		Shop.hero = hero;
		
		BasicFunc openMenu = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				SCREENS.Close(MenuLabel.CUSTOM_LOAD);
				SCREENS.UpgradeMenu().SetupAndOpen(hero);
			}
		};
		
		SCREENS.CustomLoadingMenu().SetupAndOpen("Shop", null, openMenu);
	}
	
	public void OnActionDoQuestAction(String action)
	{
		Quest.OnQuestAction(HeroManager.GetActiveHero(), action);
	}
	
	/**
	 * The transition runs on a scheduler child thread owned by this node, which PreDestroy stops.
	 * The thread sets TRANSITION, closes pause and popup menus, flags the room change, and hands a
	 * loader to the screen sequencer. The loader's callback starts the destination map at the
	 * target node and facing, closes the loading menu and clears TRANSITION.
	 */
	public void OnActionDoor(final DestinationType dest)
	{		
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				TRANSITION = true;
				
				// The pause menu may be in the middle of opening, so Close is repeated until it is
				// neither opening nor open.
				while (PauseMenu.isOpening() || SCREENS.PauseMenu().IsOpen())
				{
					SCREENS.Close(MenuLabel.PAUSE);
				}

				cPopupMenu.CloseCustomPopupMenu();
				
				SCREENS.WorldMapMenu().SetRoomTransitionFlag();

				BasicFunc load = new BasicFunc()
				{
					@Override
					public void invoke()
					{
						BasicFunc print = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								WorldMaps.StartWorldMapAt(dest.teleportArea, dest.teleportNode, dest.exitFacingDir).invoke();									
								SCREENS.Close(MenuLabel.CUSTOM_LOAD);
								TRANSITION = false;
							}
						};
					
						SCREENS.CustomLoadingMenu().SetupAndOpen(
							dest.teleportArea.getClassName(), 
							HeroManager.GetActiveHero().currentLocation.getClassName(), 
							print
						);
			
					}
				};

				// Checked again just before the sequencer call, in case the pause menu was
				// reopened while the loader was being prepared.
				while (PauseMenu.isOpening() || SCREENS.PauseMenu().IsOpen())
				{
					SCREENS.Close(MenuLabel.PAUSE);
				}
				
				ScreenHandler.CallScreenSequencer(MenuLabel.WORLDMAP, load);				
		
			}
		};

		Scheduler.AddChildThread(this, runnable, "Node Door");
	}
	
	/**
	 * Starts a battle against the node's encounter. It captures the player, the enemy, quest info,
	 * random encounter config and the node the hero stood on before walking here, then builds
	 * three callbacks: a result reporter for quests, a post-battle flow and a flee flow. The
	 * battle params come from the encounter's grid and rules, and either the challenge screen or
	 * the normal pre-battle screen opens behind the "PreBattle" loader.
	 */
	public void OnActionEncounter(final boolean isAmbush)
	{
		final Hero playerHero = HeroManager.GetActiveHero();
		final Hero enemyHero = activeEncounter.hero;
		final EncounterType quest = questEncounterInfo;
		final RandomEncounterType random = options.randomEncounter;
		
		// Remember node hero stands on
		final RoomID lastNode = ((WorldMapHero) SCREENS.WorldMapMenu().hero).lastNode.GetRoomID();
	
		// Reports the kill to the quest system
		BattleFinishedMethod OnResult = new BattleFinishedMethod()
		{
			@Override
			public void invoke(BattleResults pqr)
			{
				// Only quest encounters report a kill. A winningTeam of 0 counts as success,
				// because the player is first in params.heroes.
				if (quest != null)
				{
					Quest.OnQuestEvent(
						playerHero, 
						Quest.QuestObjective.KillMonster, 
						id, 
						quest.monster,
						quest.battleground, 
						(pqr.winningTeam == 0 ? true : false)
					);
				}
			}
		};

		// Post encounter menu flow
		final BattleFinishedMethod OnBattleFinished = new BattleFinishedMethod()
		{
			@Override
			public void invoke(BattleResults results)
			{				
				// Persist result to session data
				if (results != null && results.winningTeam == 0)
				{
					playerHero.OnEncounterDefeated(id.toInt());	
					playerHero.ResetSessionDataForEnemy(id);
				}
				if (random != null)
                {
                    if (results != null && results.winningTeam == 0)
                    {                    				    		
                    	playerHero.ResetRandomEncounterSessionData(id);
                    }
                }                
				// Reload world
				SCREENS.WorldMapMenu().Load(
					playerHero.currentLocation, 
					playerHero.currentNode, 
					playerHero.currentDir
				);
				SCREENS.WorldMapMenu().Open();				
				
				// Hero start from prior to walking to node
				
				if (results != null && results.winningTeam == 1)
				{
					// Move to node
					WorldMapHero hero = (WorldMapHero)SCREENS.WorldMapMenu().hero;
					hero.MoveTo(lastNode);
					// Persist node id hero is on for savegame reload
					node_ptr ptr = hero.pendingTarget;
					if (ptr != null)
					{
						playerHero.currentNode = ptr.GetRoomID();
					}
				}				

				// Must save on exit of combat
				playerHero.SetRequireSave(true);									
			}
		};

		// If hero flees from fight return to previous state
		final BasicFunc OnFlee = new BasicFunc()
		{			
			@Override
			public void invoke()
			{
				// Fleeing from the pre-battle screen may happen before the map was closed, so the
				// map is reloaded only when it is not already open.
				if (Global.IsOpen(MenuLabel.WORLDMAP) == false)
				{					
					// Reload world
					SCREENS.WorldMapMenu().Load(
						playerHero.currentLocation, 
						playerHero.currentNode, 
						playerHero.currentDir
					);
					
					SCREENS.WorldMapMenu().Open();
				}			
				
				// Move to node
				WorldMapHero hero = (WorldMapHero)SCREENS.WorldMapMenu().hero;
				hero.MoveTo(lastNode);
				// Persist node id hero is on for savegame reload
				node_ptr ptr = hero.pendingTarget;
				if (ptr != null)
				{					
					playerHero.currentNode = ptr.GetRoomID();					
				}				

				// Deactivate ambush event
				if (activeEncounterProxy != null)
				{
					// After fleeing an ambush, the revealed monster decal and marker are removed.
					// activeEncounter itself is left set, so HasAmbushEncounter becomes true
					// again.
					if (isAmbush)
					{
						Parent.RemoveChild(activeEncounterProxy);	
						activeEncounterView = null;
						RemoveNodeMarker();
					}
				}				
			}
		};
		
		PreBattleMenuFunc PushFlow = new PreBattleMenuFunc()
		{
			@Override
			public void invoke(
				MenuLabel type, 
				Hero hero, 
				Hero challenger,
				BattleFinishedMethod OnResult, 
				BattleFinishedMethod OnBattleFinished,
				BasicFunc OnFlee,
				PreBattleMenuFunc OnFight,
				BattleParams params, 
				boolean isBoss)
			{
				// Called when the fight begins, so the world map closes only once the player
				// commits to battle.
				SCREENS.WorldMapMenu().Close();
			}
		};
		
		BattleParams params = new BattleParams();		
		
		params.isAmbush = isAmbush;
		
		// Setup parameters that may be shared by all calls
		params.heroes = new Hero[] { playerHero, enemyHero };
		params.grid_layout = activeEncounter.grid;
		
		// The grid definition is loaded by the encounter's grid name, only to copy its width and
		// height into the params.
		GridDef grid = (GridDef) Global.require(String.format("Grids.%s", params.grid_layout));
		params.grid_width = grid.grid_width;
		params.grid_height = grid.grid_height;
		
		if (activeEncounter.battleRules != null)
		{
			// The conversion returns the params object used from here on, so the ambush flag,
			// heroes and grid size set above are passed into it first.
			params = BattleRules.ConvertBattleRulesToGameOptions(activeEncounter.battleRules, params);
		}
		
		params.gameOptions = (params.gameOptions != null ? params.gameOptions : new GameOptions());
		
		boolean isChallenge = false;
		
		if (quest != null)
		{
			params.gameOptions.conversation = quest.conversation;
			isChallenge = quest.challenge;
		}
		
		final BattleParams finalParams = params;			
		// Challenge fights show no portraits, only the level's combat banner, and go through the
		// challenge menu with the quest's challenge text. Other fights use both heroes' big
		// portraits and the pre-battle menu.
		if (isChallenge)
		{
			PreBattle.playerAsset = null;
			PreBattle.monsterAsset = null;			
			PreBattle.backgroundAsset = Levels.Get(playerHero.GetCurrentLocationLevelName()).combatBanner;
			SCREENS.CustomLoadingMenu().SetupAndOpen(
				"PreBattle",
				null,
				new BasicFunc()
				{					
					@Override
					public void invoke()
					{
						SCREENS.Close(MenuLabel.CUSTOM_LOAD);
						SCREENS.ChallengeMenu().SetupAndOpen(
							MenuLabel.WORLDMAP, playerHero, enemyHero,
							quest.challengeText, null, finalParams, // pass params go to battle
							OnResult, OnBattleFinished, OnFlee
						);
					}
				});	
		}
		else
		{			
			PreBattle.playerAsset = playerHero.GetBigPortrait();
			PreBattle.monsterAsset = enemyHero.GetBigPortrait();
			PreBattle.backgroundAsset = Levels.Get(playerHero.GetCurrentLocationLevelName()).combatBanner;
			SCREENS.CustomLoadingMenu().SetupAndOpen(
				"PreBattle",
				null,
				new BasicFunc()
				{
					@Override
					public void invoke()
					{
						SCREENS.Close(MenuLabel.CUSTOM_LOAD);
						SCREENS.PreBattleMenu().SetupAndOpen(
							MenuLabel.WORLDMAP, playerHero, enemyHero,
							OnResult,                 // when dismiss launch done from result screen
							OnBattleFinished,         // when done(same params and result)
							OnFlee,                   // when flee
							PushFlow,      // when fight starts
							finalParams,          // params to battle
							false                     // Boss?
						);
					}
				});				
		}
	}
	
	public void OnActionExamineQuestBarrier(BarrierType barrier)
	{
		cMessageMenu.OpenMessageMenu(barrier.name, barrier.questText, null);			
	}
	
	/**
	 * Healing costs one gold per wound. For example, 30 wounds with 25 gold shows the failure
	 * message. Language 1 formats the cost as "Cost : 30" instead of "Cost: 30". On confirmation,
	 * gold is set from the values captured when the prompt opened, so 40 gold and 30 wounds leave
	 * 10 gold.
	 */
	public void OnActionHeal(final Hero hero)
	{
		final int gold = hero.gold;
		final int wounds = hero.wounds;
		
		String goldCost = null;
		
		int languageType = cTextSystem.GetInstance().GetLanguage();
		
		if(languageType == 1){
			goldCost = "Cost : " + wounds;
		}
		else{
			goldCost = "Cost: " + wounds;}
		
		if (gold < wounds)
		{
			cMessageMenu.OpenMessageMenu(
				"[MAP_HEAL_FAILURE_HEADING]", 
				String.format("%s \n \n %s", cTextSystem.translate_text("[MAP_HEAL_FAILURE_MESSAGE]"), goldCost),
				null
			);
		}
		else
		{
			BooleanFunc callback = new BooleanFunc()
			{
				@Override
				public void invoke(boolean declined)
				{
					if (declined == false)
					{
						SoundSystem.GetInstance().Play("pq2audio/ui/heal");
						
						hero.wounds = 0;
						SCREENS.WorldMapMenu().SetWounds(0);
						hero.gold = gold - wounds;							
					}					
				}
			};
			
			YesNoMenu.OpenYesNoMenu
			(
				"[MAP_HEAL_PROMPT_HEADING]", 
				String.format("%s \n %s", cTextSystem.translate_text("[MAP_HEAL_PROMPT_MESSAGE]"), goldCost),
				callback, 
				"[YES]", 
				"[NO]"
			);
		}
	}
		
	/**
	 * Opens the hoard minigame at the loot's difficulty. Only a confirmed result clears
	 * activeLoot, marks the treasure looted, shows the open chest and requests a save. Otherwise
	 * the loot stays available to try again.
	 */
	public void OnActionLoot()
	{
		BooleanFunc EndActivity = new BooleanFunc()
		{
			@Override
			public void invoke(boolean confirmed)
			{
				if (confirmed)
				{
					activeLoot = null;
						
					Hero hero = HeroManager.GetActiveHero();
					hero.SetTreasureLooted(id);
							
					AddOpenChestToView();
					hero.SetRequireSave(true);
				}				
			}
		};
		
		BasicFunc openMenu = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				IPuzzleGameMenu menu = SCREENS.HoardGameMenu();				
				menu.SetDifficulty(activeLoot.difficulty);				
				menu.SetEndMinigame(EndActivity);				
				menu.Open();
				SCREENS.Close(MenuLabel.CUSTOM_LOAD);
			}
		};
				
		SCREENS.CustomLoadingMenu().SetupAndOpen("Hoard", null, openMenu);				
	}

	public void OnActionLootContainer()
	{
		// The Loot statics are set before the loading screen opens, so the loot assets can see
		// both inventories.
		Loot.backpackA = activeContainer;				
		Loot.backpackB = HeroManager.GetActiveHero();				
				
		BasicFunc openMenu = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				SCREENS.LootMenu().SetContainers(activeContainer, HeroManager.GetActiveHero());
				SCREENS.LootMenu().Open();					
		
				LootDelegate onLootClosed = new LootDelegate()
				{
					@Override
					public void invoke(Container hv, Hero av)
					{
						if (hv.inventory.size() == 0)
						{
							av.ResetSessionLootForNode(id);								
							
							if (activeContainerProxy != null)
							{
								GameObjectManager.Destroy(activeContainerProxy);
							}
							
							activeContainer = null;
							activeContainerView = null;
							activeContainerProxy = null;
							
							RemoveNodeMarker();
						}
					
						SCREENS.Close(MenuLabel.LOOT);
					}
				};
				
				SCREENS.LootMenu().SetCallback(onLootClosed);
				SCREENS.Close(MenuLabel.CUSTOM_LOAD);
			}
		};
		
		SCREENS.CustomLoadingMenu().SetupAndOpen("Loot", null, openMenu);					
	}
	
	/**
	 * Same load sequence as the door, but it uses the blank loading menu, runs on the calling
	 * thread and does not touch TRANSITION.
	 */
	public void OnActionPortal(final RoomID room, final RoomID node)
	{
		SCREENS.WorldMapMenu().SetRoomTransitionFlag();
		BasicFunc load = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				BasicFunc startWorld = new BasicFunc()
				{
					@Override
					public void invoke()
					{
						WorldMaps.StartWorldMapAt(room, node).invoke();					
						SCREENS.Close(MenuLabel.BLANK_LOAD);
					}
		        };
		
				SCREENS.BlankLoadingMenu().SetupAndOpen(
					room.getClassName(), 
					HeroManager.GetActiveHero().currentLocation.getClassName(), 
					startWorld
				);
			}
		};
				
		ScreenHandler.CallScreenSequencer(MenuLabel.WORLDMAP, load);
	}
	
	public void OnActionRebuild(Hero hero)
	{
		String voice = GetInteractionSound();
		if (voice != null)
		{
			SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_talk", voice));
		}			
		
		SCREENS.RespecMenu().SetupAndOpen(hero);			
	}
	
	/**
	 * The shop stock is generated once per node and then stored in the hero's session. Later
	 * visits rebuild the same items from the stored definitions instead of rolling again.
	 * Shop.hero and Shop.shopData are static fields set before the loading screen opens.
	 */
	public void OnActionShop(final Hero hero)
	{
		String voice = GetInteractionSound();
		if (voice != null)
		{
			SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_talk", voice));
		}
		
		Shop.hero = hero;
		
		final ArrayList<Hero.ItemDef> itemData = hero.GetShopSessionData(id);
		final ArrayList<Item> finalData = new ArrayList<Item>();
		
		if (itemData == null)
		{
			int level = hero.level;
			
			for (ShopStockType stock : activeNPC.shop)
			{
				// Each stock line is rolled separately against its chance scaled to 10000. For
				// example, a chance of 0.25 passes when the roll is 2500 or less. A generator that
				// returns null adds nothing.
				if (Global.Random(10000) <= (stock.chance * 10000f))
				{
					Item item = ItemGenerator.RandomEquippableItemWithLevelVariance(
							new ItemSlotInfo(stock.baseType, stock.race, stock.rarity, level));

					if (item != null)
					{
						finalData.add(item);
					}
				}			
			}
			
			hero.SetShopSessionData(id, finalData);
		}
		else
		{
			// Only the "trade" and "equip" kinds are rebuilt; other kinds produce no item. valueOf
			// throws IllegalArgumentException if a stored name no longer matches an enum constant.
			for (Hero.ItemDef def : itemData)
			{
				Item item = null;
							
				if (def.kind.equals("trade"))
				{
					Hero.TradeItemDef tdef = (Hero.TradeItemDef)def;
					item = Items.CreateTradeItem(tdef.tradeType, tdef.stackSize);
				}
				else if (def.kind.equals("equip"))
				{
					Hero.EquipItemDef edef = (Hero.EquipItemDef)def;
					item = Items.CreateEquippableItem(
						Items.ITEM_BASE_TYPES.valueOf(edef.baseType), 
						Items.ITEM_RACES.valueOf(edef.race), 
						Items.ITEM_RARITY.valueOf(edef.rarity)
					);
				}				
				
				if (item != null)
				{
					finalData.add(item);
				}
			}			
		}
		
		Shop.shopData = finalData;
		
		BasicFunc openMenu = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				SCREENS.Close(MenuLabel.CUSTOM_LOAD);
				SCREENS.ShopMenu().Open();
				SCREENS.ShopMenu().MoveToFront();
				SCREENS.ShopMenu().FillHeroItems(hero);
				SCREENS.ShopMenu().FillShopItems(activeNPC, finalData);					
			}										
		};
	
		SCREENS.CustomLoadingMenu().SetupAndOpen("Shop", null, openMenu);				
	}
	
	public void OnActionStartQuest(Hero hero, int qindx)
	{
		Quest.StartQuest(hero, qindx);
	}
	
	/**
	 * The lock's difficulty for the chosen game, minus one, is passed to the minigame. For
	 * example, a bashDifficulty of 3 becomes 2. Pick is the default verb, which names the loading
	 * screen, and diff starts at 1 for labels other than bash, knock and pick.
	 */
	public void OnActionUnlock(final MenuLabel game)
	{		
		LockType lock = LocationHelpers.lockList.get(activeBarrier.lock_id);	
		int diff = 1;
		String verb = "Pick";					
		if (game == MenuLabel.BASH)
		{
			diff = lock.bashDifficulty;
			verb = "Bash";
		}
		else if (game == MenuLabel.KNOCK)
		{
			diff = lock.knockDifficulty;
			verb = "Knock";
		}
		else if (game == MenuLabel.PICK)
		{
			diff = lock.pickDifficulty;
		}		
		final int difficulty = diff - 1;
		
		BasicFunc openGame = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				BooleanFunc endGame = new BooleanFunc()
				{
					@Override
					public void invoke(boolean play)
					{
						// A win records the unlocked lock and the minigame played, then clears the
						// barrier. The door or loot that the barrier hid is set up, the world's
						// quest directions are refreshed and a save is requested.
						if (play == true)
						{
							final Hero hero = HeroManager.GetActiveHero();							 
				    	
							hero.SetDoorUnlocked(activeBarrier.lock_id);
							hero.SetMinigamePlayed(game);					
				    	
							activeBarrier = null;
							
							// The barrier marker is removed first because AddNodeMarker does
							// nothing while a marker exists; without this, the door or loot marker
							// would not be created at its own offset.
							RemoveNodeMarker();
							
							if (options.door != null)
							{
								SetupDoor(hero);									
							}
							else if (options.loot != null)
							{
						    LootType lootType = options.loot;
							int nm_offset_x = (WorldMapConstants.LOOT_GAME_ASSETS.get(lootType.asset)).nodemarker_offset_x;
						    int nm_offset_y = (WorldMapConstants.LOOT_GAME_ASSETS.get(lootType.asset)).nodemarker_offset_y;
						    float nm_scale = (WorldMapConstants.LOOT_GAME_ASSETS.get(lootType.asset)).nodemarker_scale;
							
								AddNodeMarker(options.loot.iconOffsetX + nm_offset_x, options.loot.iconOffsetY + nm_offset_y, nm_scale);
							}
							
							SetNodeToGreen();							
				    	
					    	WorldMapView world = (WorldMapView)Parent;
					    	world.UpdateQuestDirections(hero);
	
							// Save required when node unlocked for State
							hero.SetRequireSave(true);
						}						
					}					
				};	
				
				SCREENS.Close(MenuLabel.CUSTOM_LOAD);										
				
				IPuzzleGameMenu lockGame = 
					(IPuzzleGameMenu)SCREENS.Get(game);
				
				lockGame.SetDifficulty(difficulty);				
				lockGame.SetEndMinigame(endGame);				
				lockGame.Open();
			}
		};
				
		SCREENS.CustomLoadingMenu().SetupAndOpen(verb, null, openGame);		
	}
	
	/**
	 * Activates the node's features for this hero. At most one encounter source is used: a quest
	 * kill objective first, then an undefeated static encounter, then a random one. The other
	 * features follow independently. Since the first AddNodeMarker call fixes the marker position,
	 * setup order decides where the marker sits. An objective icon added at the end replaces any
	 * quest start icon, because AddQuestIconInternal removes the current icon.
	 */
	public void OnAddedToWorld(final Hero hero)
	{			
		// Get Quest data where quest monster has a location()(room::node id) set
		ArrayList<ObjectiveKillMonster> encounters = Quest.GetAvailableEncounters(hero, id);	
		
		// When several quest encounters target this node, only the first one returned is placed.
		if (encounters.size() > 0)
		{
			SetupQuestEncounter(hero, encounters.get(0));
		}
		else if ((options.staticEncounter != null) && (hero.IsEncounterDefeated(options.name.toInt()) == false))
		{
			SetupStaticEncounter(hero);
		}
		else if (options.randomEncounter != null)
		{			
			SetupRandomEncounter(hero);
		}
	
		if (options.questPoint != null)
		{
			SetupQuestPoint(hero);
		}		
		if (options.door != null)
		{
			SetupDoor(hero);
		}
		if (options.barrier != null)
		{
			SetupBarrier(hero);
		}	
		if (options.loot != null)
		{
			SetupLoot(hero);
		}
		if (options.trap != null)
		{
			SetupTrap(hero);
		}
		if (options.npc != null)
		{
			SetupNPC(hero);
		}	
		if (options.portal != null)
		{
			SetupPortal(hero);
		}
		
		if (hero.GetSessionLootForNode(options.name) != null)
		{
			SetupContainer(hero);
		}	
		
		Objective objective = Quest.IsObjectiveAtLocation(hero, options.name);
		
		if (objective != null)
		{
			if (Quest.GetQuestFromIndex(objective.questID).type == QuestTypeType.main)
			{
				AddMainObjectiveIcon();
			}
			else
			{
				AddSideObjectiveIcon();
			}
		}		
		
	}
	
	public void OnEventCursorEntered(GameEvent e)
	{
		// Lights the marker in its current colour, for example "Active_Red" for a node set to red.
		// The exit handler below restores the matching "Off" animation.
		if (nodeMarker != null && colour != null && !"".equals((colour)))
		{
			nodeMarker.StartAnimation(String.format("Active_%s", colour));
		}
	}
	
	public void OnEventCursorExited(GameEvent e)
	{
		if ( nodeMarker != null && colour != null && !"".equals((colour)))
		{
			nodeMarker.StartAnimation(String.format("Off_%s", colour));
		}
	}
	
	
	// Starts the quest point's quest when the hero arrives on this node
	public void OnHeroArrived(Hero hero)
	{
		// Uses the same test as the quest point entry in GetActionList, but starts the quest
		// without the player choosing it.
		if ( activeQuestPoint != null && activeQuestPoint.action != null )
		{
			if (!hero.HasOrHasCompletedQuest(activeQuestPoint.index) && Quest.IsQuestStartable(hero, activeQuestPoint.index) )
			{
				Quest.StartQuest(hero, activeQuestPoint.index);
			}						
		}	
	}	
	
	/**
	 * Only asks the world map menu to recompute searchability; no node effect is played here.
	 */
	public void PlayNodeNotify()
	{				
		SCREENS.WorldMapMenu().UpdateSearchability();
	}
	
	public void PlayRevealEffect()
	{
	}
	
	/**
	 * Stops every scheduler thread owned by this node, which includes door transitions and NPC
	 * alert loops, and stops the portal sound if it is still valid. It then drops the view
	 * references so nothing keeps pointing at destroyed objects.
	 */
	@Override 
	public void PreDestroy()
	{		
		Scheduler.StopAllThreadsForObject(this);
		if (portal_sound != null && SoundSystem.GetInstance().IsValid(portal_sound))
		{
			SoundSystem.GetInstance().Stop(portal_sound);
		}
		activeEncounterProxy = null;
		activeEncounterView = null;
		nodeMarker = null;
		nodeMarkerProxy = null;
		activeEncounter = null;
		activeNPCProxy = null;
		activeNPCView = null;
		questIcon = null;
		
		options.staticEncounter = null;
	}	
	
	/**
	 * Destroys the NPC decal and clears the NPC fields. The marker is kept while a portal is
	 * active, since the portal still uses it.
	 */
	public void RemoveNPC()
	{
		if (activeNPCProxy != null)
		{
			GameObjectManager.Destroy(activeNPCProxy);
		}
		
		activeNPC = null;
		activeNPCView = null;
		activeNPCProxy = null;
		
		if (activePortal == null)
		{
			RemoveNodeMarker();
		}
	}
	
	/**
	 * Destroys the proxy when one exists and always clears both references, so the next
	 * AddNodeMarker call can create a fresh marker.
	 */
	public void RemoveNodeMarker()
	{
		if (nodeMarkerProxy != null)
		{
			GameObjectManager.Destroy(nodeMarkerProxy);
		}		
		nodeMarker = null;
		nodeMarkerProxy = null;
	}
	
	/**
	 * The loop removes the overlays that AddPortal named portal1 to portal8, plus the stencil
	 * mask. The marker is removed only when no NPC, door or barrier still needs it. portal_sound
	 * is cleared only when the sound was still valid.
	 */
	public void RemovePortal()
	{
		
		if (portal_sound != null && SoundSystem.GetInstance().IsValid(portal_sound))
		{
			SoundSystem.GetInstance().Stop(portal_sound);
			portal_sound = null;
		}	
				
		activePortal = null;					
			
		for (int i=1; i<=8; i++)
        {
        	RemoveOverlay( String.format("portal%s", i) );
        }
		
		RemoveOverlay( "mask_portal" );
			
		if (activeNPC == null && activeDoor == null && activeBarrier == null)
		{
			RemoveNodeMarker();
		}
	}
	
	public void RemoveQuestIcon()
	{
		if (questIcon != null)
		{			
			GameObjectManager.Destroy(questIcon);
			questIcon = null;
		}
	}
	
	/**
	 * Uses activeEncounter.monster as the monster key, so the encounter must be set and must name
	 * a monster.
	 */
	public void RevealAmbush()
	{		
		SoundSystem.GetInstance().Play("pq2audio/ui/spawn");
		AddEncounterToView(activeEncounter.monster);
		PlayNodeNotify();
	}
	
	/**
	 * Only plays the spawn sound and refreshes searchability; no view changes here.
	 */
	public void RevealHiddenNode()
	{
		SoundSystem.GetInstance().Play("pq2audio/ui/spawn");
		PlayNodeNotify();
	}
	
	/**
	 * Shows the trap as detected; the same view is built when SetupTrap finds a trap the hero has
	 * already detected.
	 */
	public void RevealTrap()
	{
		SoundSystem.GetInstance().Play("pq2audio/ui/spawn");
		AddDetectedTrapToView();
		PlayNodeNotify();		
	}
	
	/**
	 * Does nothing without a marker. Otherwise colour is updated so that the cursor handlers use
	 * the matching "Active_" and "Off_" animation names.
	 */
	public void SetNodeToGreen()
	{
		if (nodeMarker != null)
		{
			colour = COLOURS[GREEN];
			nodeMarker.StartAnimation("Off_Green");
		}
	}
	
	public void SetNodeToRed()
	{	
		if (nodeMarker != null)
		{
			colour = COLOURS[RED];
			nodeMarker.StartAnimation("Off_Red");
		}
	}

	public void SetPos(int x, int y)
	{
		super.SetPos(x, y);
	}
	
	/**
	 * Both barrier classes behave the same way here: a still-locked barrier becomes active with a
	 * marker at the node centre. Any other class asserts. The door behind the barrier is set up
	 * separately by SetupDoor.
	 */
	public void SetupBarrier(final Hero hero)
	{			
		if (options.barrier.class_type == BarrierClassType.quest_)
		{
			if ( IsBarrierUnlocked(options.barrier, hero) == false)
			{
				activeBarrier = options.barrier;
				AddNodeMarker(0,0);
			}			
		}
		else if (options.barrier.class_type == BarrierClassType.lock_)
		{
			if (IsBarrierUnlocked(options.barrier, hero) == false)
			{
				activeBarrier = options.barrier;
				AddNodeMarker(0,0);
			}
		}
		else
		{
			Global.SAGE_ASSERT(false, 
				String.format("options.barrier class not supported. %s", options.barrier.class_type.toString())
			);
		}		
	}
	
	/**
	 * Shows a loot bag at the node centre with a marker. activeContainer takes whatever the
	 * container field holds; AddContainerToView fills that field from session data before calling
	 * this method.
	 */
	public void SetupContainer(Hero hero)
	{		
		activeContainer = container;
		
		activeContainerView = GameObjectViewManager.Construct(GameObjectViewType.GOV_POLYSPRITE, "LootBag");

		activeContainerProxy = (WorldMapNodeDecal)GameObjectManager.Construct(GameObjectType.WMND);
		activeContainerProxy.SetView(activeContainerView);
		activeContainerProxy.SetPos(GetX(), GetY());
		activeContainerProxy.SetTarget(this);
		Parent.AddChild(activeContainerProxy);
		
		activeContainerView.StartAnimation("wait");
		activeContainerView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);
		
		AddNodeMarker(0, 0);
	}
	
	/**
	 * Returns without activating anything while the node's barrier is locked; OnActionUnlock and
	 * UpdateQuestBarrier call this again once it opens. The chevron view is built only once. The
	 * door's marker is made fully transparent, so it exists for IsVisibleToWorldMap and cursor
	 * events but is not drawn.
	 */
	public void SetupDoor(Hero hero)
	{
		if (options.barrier != null)
		{
			if (IsBarrierUnlocked(options.barrier, hero) == false)
			{
				return;		
			}
		}
		activeDoor = options.door;
		
		if (activeDoorView == null)
		{
			WorldMapNodeDecal proxy = new WorldMapNodeDecal();
			
			activeDoorView = GameObjectViewManager.Construct(
				GameObjectViewType.GOV_POLYSPRITE,
				"Chevron"
			);
			
			proxy = (WorldMapNodeDecal)GameObjectManager.Construct(GameObjectType.WMND);
			proxy.SetView(activeDoorView);
			proxy.SetPos(
				GetX() + activeDoor.iconOffsetX, 
				GetY() + activeDoor.iconOffsetY
			);
			
			proxy.SetTarget(this);			
			Parent.AddChild(proxy);
			
			activeDoorView.StartAnimation(
				String.format("Off_%s", activeDoor.dir.toString().toUpperCase())
			);
			
			activeDoorView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);
					
			int nm_offset_x = (WorldMapConstants.DOOR_ASSETS.get(activeDoor.dir)).nodemarker_offset_x;	
			int nm_offset_y = (WorldMapConstants.DOOR_ASSETS.get(activeDoor.dir)).nodemarker_offset_y;
			float nm_scale = (WorldMapConstants.DOOR_ASSETS.get(activeDoor.dir)).nodemarker_scale;
			
			AddNodeMarker(activeDoor.iconOffsetX+nm_offset_x, activeDoor.iconOffsetY+nm_offset_y, nm_scale);
			if (nodeMarker != null)
			{
				nodeMarker.SetAlpha(0.0f);
			}
		}
	}
	
	/**
	 * Loot whose predicates fail is not shown at all. Already-looted treasure shows as an open
	 * chest without setting activeLoot, so it offers no loot action.
	 */
	public void SetupLoot(Hero hero)
	{			
		if (Quest.CheckQuestPredicates(hero, options.loot.questPredicates))
		{
			if (hero.IsTreasureLooted(id) == false)
			{							
				activeLoot = options.loot;
				AddClosedChestToView();
			}
			else
			{
				AddOpenChestToView();
			}			
		}
	}
	
	/**
	 * Shows the NPC once its predicates pass, or when it has none. activeNPC guards against
	 * building it twice. The def is loaded from "Npcs." plus the avatar name. The view uses the
	 * def's polysprite, its sprite, or the avatar name, in that order. Alert threads, quest start
	 * icons and the scaled marker follow.
	 */
	public void SetupNPC(final Hero hero)
	{
		if ( (options.npc.questPredicates == null || Quest.CheckQuestPredicates(hero, options.npc.questPredicates)) )
		{
			if (activeNPC == null)
			{
				activeNPC = options.npc;				
				activeNPC.def = (NPCDefType) Global.require("Npcs." + options.npc.avatar);				
				
				if (activeNPC.def.polysprite != null)
				{
					activeNPCView = GameObjectViewManager.Construct(
						GameObjectViewType.GOV_POLYSPRITE,
						activeNPC.def.polysprite
					);				

					activeNPCProxy = (WorldMapNodeDecal)GameObjectManager.Construct(
						GameObjectType.WMND
					);
					activeNPCProxy.SetView(activeNPCView);
					activeNPCProxy.SetPos(GetX() + options.npc.iconOffsetX, GetY() + options.npc.iconOffsetY);
					activeNPCProxy.SetTarget(this);

					Parent.AddChild(activeNPCProxy);

					activeNPCView.StartAnimation("Ambient");
				}
				else 
				{
					if (activeNPC.def.sprite != null)
					{
						activeNPCView = GameObjectViewManager.Construct(
							GameObjectViewType.GOV_POLYSPRITE,
							activeNPC.def.sprite
						);
						
						activeNPCProxy = (WorldMapNodeDecal)GameObjectManager.Construct(
							GameObjectType.WMND
						);
						activeNPCProxy.SetView(activeNPCView);
						activeNPCProxy.SetPos(
							GetX() + options.npc.iconOffsetX, 
							GetY() + options.npc.iconOffsetY
						);
						activeNPCProxy.SetTarget(this);
						Parent.AddChild(activeNPCProxy);								
					}
					else
					{
						activeNPCView = GameObjectViewManager.Construct(
							GameObjectViewType.GOV_POLYSPRITE,
							options.npc.avatar
						);
						activeNPCProxy = (WorldMapNodeDecal)GameObjectManager.Construct(
							GameObjectType.WMND
						);
						activeNPCProxy.SetView(activeNPCView);
						activeNPCProxy.SetPos(
							GetX() + options.npc.iconOffsetX, 
							GetY() + options.npc.iconOffsetY
						);
						activeNPCProxy.SetTarget(this);
						Parent.AddChild(activeNPCProxy);
					}
					
					activeNPCView.StartAnimation("wait");								
				}
				activeNPCView.SetSortingValue(WorldMapConstants.Layers.NODE_OBJECTS);

				if (activeNPC.facing == NPCFacingDirection.right)
				{				
					activeNPCView.SetFlip(true);
				}
				else
				{
					activeNPCView.SetFlip(false);
				}
									
				// Each alert gets its own scheduler thread owned by this node. A loopDelay of 0
				// means it is shown once; otherwise it repeats. Alerts with predicates wait for
				// them to hold.
				for (int i=0; i<options.npc.alerts.size(); i++)
				{					
					final NPCAlertType alert = options.npc.alerts.get(i);
					
					// One shot or looping
					if (alert.loopDelay == 0)
					{
						// alert has a predicate or isn't dependent on one
						if (alert.questPredicates != null)
						{
							// Run thread only when alert predicate is true
							Runnable async = new Runnable()
							{
								@Override
								public void run()
								{
									// Pause till world map shows and alert predicates are true
									while(Global.IsOpen(MenuLabel.WORLDMAP) == false 
											|| (Global.IsOpen(MenuLabel.WORLDMAP) 
													&& Quest.CheckQuestPredicates(hero, alert.questPredicates) == false))
									{
										try
										{
											Thread.sleep(1000);
										}
										catch (InterruptedException e)
										{
											e.printStackTrace();
										}
									}
									
									if (Global.IsOpen(MenuLabel.WORLDMAP))
									{
										try
										{
											Thread.sleep(alert.delay);
										}
										catch (InterruptedException e)
										{
											e.printStackTrace();
										}
										
										ShowAlert(alert);										
									}									
								}
							};
							
							Scheduler.AddChildThread(this, async, "Alert 1");
						}
						else
						{
							// No alert predicates
							Runnable async = new Runnable(){
								@Override
								public void run()
								{
									// Without predicates, a one-shot alert is dropped if the map
									// is not open when its thread starts; it never waits for the
									// map.
									if (Global.IsOpen(MenuLabel.WORLDMAP))
									{
										try
										{
											Thread.sleep(alert.delay);
										}
										catch (InterruptedException e)
										{
											e.printStackTrace();
										}
										
										ShowAlert(alert);										
									}						
								}							
							};
							
							Scheduler.AddChildThread(this, async, "Alert 2");
						}							
					}
					else
					{
						// Looping Alert
						if (alert.questPredicates != null)
						{
							Runnable async = new Runnable(){
								@Override
								public void run()
								{
									// Waits once a second for the map to be open and the
									// predicates to hold, then repeats the alert for as long as
									// both stay true. The loop sleeps for the time ShowAlert
									// returns plus loopDelay. For example, a 20 character text
									// shows for 4000 units before the loopDelay wait starts.
									while (Global.IsOpen(MenuLabel.WORLDMAP) == false 
											|| Quest.CheckQuestPredicates(hero, alert.questPredicates) == false)
									{
										try
										{
											Thread.sleep(1000);
										}
										catch (InterruptedException e)
										{
											e.printStackTrace();
										}
									}
									
									try
									{
										Thread.sleep(alert.delay);
									}
									catch (InterruptedException e)
									{
										e.printStackTrace();
									}
									
									while (Global.IsOpen(MenuLabel.WORLDMAP) 
												&& Quest.CheckQuestPredicates(hero, alert.questPredicates))
									{
										try
										{
											Thread.sleep(ShowAlert(alert));
											Thread.sleep(alert.loopDelay);
										}
										
										catch (InterruptedException e)
										{
											e.printStackTrace();
										}
									}							
								}							
							};
							
							Scheduler.AddChildThread(this, async, "Looping Alert 1");
						}
						else
						{
							Runnable async = new Runnable()
							{
								@Override
								public void run()
								{
									try
									{
										Thread.sleep(alert.delay);
									}
									catch (InterruptedException e)
									{
										e.printStackTrace();
									}
									
									// Repeats while the world map is open. The thread ends the
									// first time the map is found closed after a wait.
									while(Global.IsOpen(MenuLabel.WORLDMAP))
									{
										try
										{
											Thread.sleep(ShowAlert(alert));
											Thread.sleep(alert.loopDelay);
										}
										
										catch (InterruptedException e)
										{
											e.printStackTrace();
										}
									}							
								}							
							};
							
							Scheduler.AddChildThread(this, async, "Looping Alert 2");
						}							
					}				
					
				}
				
				// The NPC gets a main quest icon if any of its startable quests is a main quest,
				// and a side quest icon otherwise.
				ArrayList<Quest> questList = GetNPCQuestList(hero);
				if (questList.size() > 0 )
				{
					boolean found_main = false;
					
					for (Quest quest : questList)
					{
						if (quest.type == QuestTypeType.main)
						{
							found_main = true;
						}
					}
					
					if (found_main)
					{
						AddMainQuestIcon();
					}
					else if (questList.size() > 0)
					{
						AddSideQuestIcon();						
					}					
				}		
							
				// The marker sits under the NPC. A non-zero baseWidth rescales it to base width
				// over NODEMARKER_WIDTH when a marker exists.
				AddNodeMarker(options.npc.iconOffsetX, options.npc.iconOffsetY);
				
				if (activeNPC.def.baseWidth != 0)
				{
					if (nodeMarker != null)
					{
						nodeMarker.SetScale(activeNPC.def.baseWidth / NODEMARKER_WIDTH);
					}
				}
			}
		}
	}
	
	/**
	 * The portal appears only once its quest predicates hold; UpdateQuestPortal adds or removes it
	 * as they change.
	 */
	public void SetupPortal(Hero hero)
	{
		if (Quest.CheckQuestPredicates(hero, options.portal.questPredicates))
		{
			AddPortal();
		}
	}
	
	// Builds encounter based on hero data from Quest module
	public void SetupQuestEncounter(Hero hero, ObjectiveKillMonster obj)
	{	
		// This local id shadows the node id field, which is why this.id is used below. For
		// example, a seed of 5000, questID 3 and stateIndex 2 give 5302, so each quest state gets
		// its own enemy session entry.
		int id = 0;
		id = hero.seed + (obj.questID * 100) + obj.stateIndex;
					
		String name = obj.monster;
					
		// A monster name beginning with "2" gets a leading underscore for the view and enemy
		// lookups, while questEncounterInfo keeps the original name for quest reporting.
		if (name.startsWith("2"))
		{
			name = "_" + obj.monster;
		}
			
		questEncounterInfo = new EncounterType();	
		questEncounterInfo.action = obj.action;
		questEncounterInfo.monster = obj.monster;
		questEncounterInfo.battleground = obj.battleground;
		questEncounterInfo.challenge = obj.challenge;
		questEncounterInfo.battleRules = obj.battleRules; 
		questEncounterInfo.conversation = obj.conversation;
		questEncounterInfo.challengeText = obj.challengeText;
		
		activeEncounter = questEncounterInfo;
		
		// Placement comes from the node's questEncounter settings when present. Otherwise the new
		// EncounterType keeps its default offsets and facing.
		if (options.questEncounter != null)
		{
			activeEncounter.iconOffsetX = options.questEncounter.iconOffsetX;
			activeEncounter.iconOffsetY = options.questEncounter.iconOffsetY;
			activeEncounter.facing = options.questEncounter.facing;			
		}
						
		activeEncounter.grid = obj.battleground;
		activeEncounter.hero = hero.GetSessionDataForEnemy(this.id, id, name);
					
		AddEncounterToView(name);
	}	
	
	/**
	 * activeQuestPoint is set whenever the node has a quest point. The icon and marker are added
	 * only while its quest is still startable and not yet taken.
	 */
	public void SetupQuestPoint(Hero hero)
	{				
		if (options.questPoint != null)
		{
			activeQuestPoint = options.questPoint;
		}
		
		Quest quest = GetQuestPointList(hero);			
		if (quest != null)
		{
			boolean isMain = (quest.type == QuestTypeType.main ? true : false);
			
			if (isMain)
			{
				AddMainQuestIcon();
			}
			else
			{
				AddSideQuestIcon();
			}		
			AddNodeMarker(options.questPoint.iconOffsetX, options.questPoint.iconOffsetY);
		}	
	}
	
	/**
	 * Uses the hero's session record for this node. A monster already placed this session is
	 * reused. Otherwise the spawn chance is rolled against spawnProbability scaled to 100; for
	 * example, 0.3 spawns when the roll is below 30. A failed roll marks the record skipped, so
	 * later calls with the same record do not roll again. Ambush encounters are activated but left
	 * without a view.
	 */
	public void SetupRandomEncounter(Hero hero)
	{
		// Encounter not seen, add hero where not defeated
		Hero.EncounterDef encounter = hero.GetRandomEncounterSessionData(id);
		
		// never been placed and not defeated this session
		if (encounter.skipped == false && encounter.defeated == false)
		{
			if (encounter.hero != null)
			{
				activeEncounter = options.randomEncounter;
				activeEncounter.hero = encounter.hero;
			}		
			else if (Global.Random(0,100) < (options.randomEncounter.spawnProbability * 100))
			{							
				ProbabilityTable<String> encounterTable = new ProbabilityTable<String>(
					options.randomEncounter.monsterPool
				);
				
				encounter.monsterName = encounterTable.RandomItem();
				encounter.hero = Monsters.CreateMonsterHero(
					encounter.monsterName, 
					hero, 
					id
				);
					
				activeEncounter = options.randomEncounter;							
				activeEncounter.hero = encounter.hero;
			}
			else
			{		
				// did not spawn this time
				encounter.skipped = true;
			}					
		}		
		
		if (activeEncounter != null && activeEncounter.ambush == false)
		{
			AddEncounterToView(encounter.monsterName);
		}
	}
		
	/**
	 * Static encounters are keyed by monsterNumber for the defeated check. An ambush stays hidden
	 * until the hero has searched the room, while any other static encounter is shown at once.
	 */
	public void SetupStaticEncounter(Hero hero)
	{				
		int monsterId = options.staticEncounter.monsterNumber;
		String encounter = options.staticEncounter.monster;
		
		// If monster not defeated, add to map
		if (hero.IsEncounterDefeated(monsterId) == false)
		{
			activeEncounter = options.staticEncounter;
			activeEncounter.hero = hero.GetSessionDataForEnemy(id, monsterId, encounter);
		        
			if (hero.HasSearchedRoom(room) || !options.staticEncounter.ambush)
			{
				AddEncounterToView(encounter);
			}			
		}
	}

	/**
	 * An undisarmed trap is always active, but it is drawn only once detected. Undetected traps
	 * stay hidden, as HasHiddenTrap reports. Disarmed traps show the closed sprite.
	 */
	public void SetupTrap(Hero hero)
	{	
		if ( hero.IsTrapDisarmed(id) == false)
		{							
			activeTrap = options.trap;
			if (hero.IsTrapDetected(id))
			{
				AddDetectedTrapToView();
			}						
		}
		else
		{
			AddDisarmedTrapToView();
		}		
	}
	
	/**
	 * Display time is the text length times 100, capped at 3000, plus 2000. For example, 12
	 * characters give 3200 and 40 characters give 5000. While an earlier alert is still showing,
	 * nothing is drawn and 100 is returned, so looping threads retry soon. The bubble sits above
	 * the NPC by its sprite height.
	 */
	public int ShowAlert(NPCAlertType alert)
	{
		String text = cTextSystem.translate_text(alert.text);
		int timeShown = Math.min(3000,text.length() * 100) + 2000;
		if (nextAlertAt > 0 && PQ2.xGetGameTime() < nextAlertAt)
		{
			timeShown = 100;
		}				
		else
		{		
			if (activeNPCProxy != null && SCREENS.WorldMapMenu().GetWorld() != null)
			{
				SCREENS.WorldMapMenu().GetWorld().ShowSpeechText(
					(int) activeNPCProxy.GetX(),
					(int) activeNPCProxy.GetY() - activeNPC.def.spriteHeight,
					text, 
					timeShown
				);
			}
			
			nextAlertAt = PQ2.xGetGameTime() + timeShown;
		}
		
		return timeShown;		
	}
	
	/**
	 * Marks the battle as an ambush. The flee flow then removes the revealed monster instead of
	 * leaving it on the map.
	 */
	public void TriggerEncounter()
	{		
		OnActionEncounter(true);
	}

	/**
	 * Once a quest barrier's predicates hold, the quest icon is removed, the barrier is cleared
	 * and the door behind it is set up. When no barrier is active, a configured barrier that is
	 * locked again is reactivated, without adding a marker.
	 */
	public void UpdateQuestBarrier(Hero hero)
	{
		// if active barrier is quest and quest complete then can no longer unlock barrier
		// create door
		if (activeBarrier != null && activeBarrier.class_type == BarrierClassType.quest_ && IsBarrierUnlocked(activeBarrier, hero) )
		{				
			RemoveQuestIcon();		
			activeBarrier = null;
				
			if (options.door != null)
			{
				SetupDoor(hero);
			}				
		}		
		else if (activeBarrier == null)
        {        
        	if ( options.barrier != null && IsBarrierUnlocked(options.barrier, hero) == false)
            {
            	activeBarrier = options.barrier;
            }	    		         
        }	
	}
	
	public void UpdateQuestEncounter(final Hero hero)
	{			
		ArrayList<ObjectiveKillMonster> objs = Quest.GetAvailableEncounters(hero, id);
		
		// Spawns a quest monster only when an objective targets this node and none has been placed
		// here before. It plays the spawn sound, the monster's aggro voice if it has one, and the
		// five QuestEncounter particle effects at the monster's offset.
		if (objs != null && objs.size() > 0 && questEncounterInfo == null)
		{			
			SetupQuestEncounter(hero, objs.get(0));
			
			SoundSystem.GetInstance().Play("pq2audio/ui/spawn");
			
			MonsterDef def = activeEncounter.hero.def;
			if (def != null && def.voice != null)
			{
				SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_agro", def.voice));
			}			
			
			// The first effect is positioned explicitly with a z of -1; the other four are
			// attached using the icon offsets.
			Vector3 ipos = new Vector3(GetX()+activeEncounter.iconOffsetX, GetY()+activeEncounter.iconOffsetY, -1);

			ParticleSystem effect = Global.AttachParticles(this, "QuestEncounter1");
			
			if (effect != null)
			{
				effect.setPosition(ipos);
			}
			
			Global.AttachParticles(this, "QuestEncounter2", activeEncounter.iconOffsetX, activeEncounter.iconOffsetY);
			
			Global.AttachParticles(this, "QuestEncounter3", activeEncounter.iconOffsetX, activeEncounter.iconOffsetY);
			
			Global.AttachParticles(this, "QuestEncounter4", activeEncounter.iconOffsetX, activeEncounter.iconOffsetY);
			
			Global.AttachParticles(this, "QuestEncounter5", activeEncounter.iconOffsetX, activeEncounter.iconOffsetY);
		}
	}
	
	/**
	 * With no objective here, the icon is removed, along with the marker on a node that only holds
	 * a quest point. Otherwise an objective icon is added when CanAddObjectiveIcon allows it. The
	 * NPC or quest point start icons added afterwards replace that objective icon whenever a
	 * startable quest exists.
	 */
	public void UpdateQuestIcon(final Hero hero)
	{
		Objective objective = Quest.IsObjectiveAtLocation(hero, id);
				
		if (objective == null)
		{
			RemoveQuestIcon();
			
			if (activeQuestPoint != null && activeNPC == null && activeDoor == null && activeBarrier == null)
			{
				RemoveNodeMarker();
			}			
		}		
		else if (CanAddObjectiveIcon())
		{
			if (Quest.GetQuestFromIndex(objective.questID).type == QuestTypeType.main)
			{
				AddMainObjectiveIcon();
			}
			else
			{
				AddSideObjectiveIcon();
			}
		}
		
		if (activeNPC != null)
		{
			ArrayList<Quest> questList = GetNPCQuestList(hero);
			
			if (questList.size() > 0 )
			{
				boolean found_main = false;
				
				for (Quest quest : questList)
				{
					if (quest.type == QuestTypeType.main)
					{
						found_main = true;
					}
				}
				
				if (found_main)
				{
					AddMainQuestIcon();
				}
				else if (questList.size() > 0)
				{
					AddSideQuestIcon();						
				}					
			}		
		}			
		else if (activeQuestPoint != null)
		{
			Quest quest = GetQuestPointList(hero);			
			if (quest != null)
			{
				boolean isMain = (quest.type == QuestTypeType.main ? true : false);
				
				if (isMain)
				{
					AddMainQuestIcon();
				}
				else
				{
					AddSideQuestIcon();
				}		
			}			
		}		
	}
	
	/**
	 * Shows the NPC when its predicates start to hold and removes it, with its decal and possibly
	 * its marker, when they stop holding.
	 */
	public void UpdateQuestNPC(Hero hero)
	{			
		if (options.npc != null)
		{
			if (Quest.CheckQuestPredicates(hero, options.npc.questPredicates))
			{
				if (activeNPC == null)
				{
					SetupNPC(hero);
				}			
			}
			else
			{
				RemoveNPC();
			}
		}
	}

	/**
	 * Adds the portal, with a spawn sound, once its predicates hold, and removes it when they no
	 * longer do.
	 */
	public void UpdateQuestPortal(Hero hero)
	{
		if (options.portal != null)
		{
			if (Quest.CheckQuestPredicates(hero, options.portal.questPredicates))
			{
				if (activePortal == null)
				{
					SoundSystem.GetInstance().Play("pq2audio/ui/spawn");
					AddPortal();		
				}
			}
			else
			{				
				RemovePortal();
			}
		}		
	}	
}
