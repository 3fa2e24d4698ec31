/*
 * Runs one world-map room: it loads the room's background, node graph and masks, then builds
 * quest-driven overlays, particles and scripted animations on top. `Load` must run first, because
 * it sets `graph`, `metadata` and the captured hero `state`. `LoadPostHeroSetup` then reads all
 * three, and most other methods walk `graph` without a null check. Cursor events select and
 * highlight nodes, open the popup menu or move `hero` to `moveToNode`. `UpdateQuestDirections`
 * builds `questDirections` under `lock_update_path_object`, and a particle object that follows the
 * in-room quest path reads it. Background threads started through `Scheduler` are stopped in
 * `PreDestroy` before any teardown.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.MovementFinishedCallback;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.SpellEffectObject;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.QuestMessage;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.PortalMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.WorldMapMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MaskType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.OverlayStateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.OverlayType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.ParticleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RoomType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.SortingLayer;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmap;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmapImage;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorAction;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEntered;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorExited;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectBackgroundView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.ParticleView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("ALL")
public class WorldMapView extends GameObject implements EventReceiver
{
	/**
	 * Static, so it is shared by every room instance; `UpdateQuestDirections` asks it for a
	 * cross-room path and for the pathfinder node of the hero's current room.
	 */
	public static WorldMapPathFinder pathFinder;
	/**
	 * Set by `Load`; `PreDestroy` formats it into the name of the mask asset group it unloads.
	 */
	public RoomID location;
	/**
	 * Room graph read in `Load` and set to null in `PreDestroy`; `NodeIsInThisRoom` and
	 * `SetAllNodesToGreen` test for null, most other walkers do not.
	 */
	public Graph graph;
	/**
	 * Active hero captured in `Load`; `UpdateGraphVisibility` tests node visibility against this
	 * captured hero, not against a fresh lookup.
	 */
	Hero state;
	public RoomType metadata;
	/**
	 * Static monitor that guards `questDirections`: `UpdateQuestDirections` rebuilds the list
	 * while holding it, and the path-highlight movement callback reads the list while holding it.
	 */
	public static Object lock_update_path_object = new Object();
	/**
	 * Full path returned by the pathfinder, which can include nodes of other rooms. It is replaced
	 * on every `UpdateQuestDirections`, and it stays empty when there is no active quest or the
	 * quest helper is off.
	 */
	public ArrayList<node_ptr> questDirections;
	public WorldMapHero hero;
	 /**
	  * Node last pressed on the map; `SelectNode` and `DoMoveHeroAndAction` act on it, and
	  * `SetNodeAsSelected` sets it.
	  */
	 public WorldMapNode moveToNode;
	
	/**
	 * Asset name indices for the background bitmap and sprite, computed in `LoadBackground` from
	 * the map's class name.
	 */
	private long name_image = 0;
	private long name_sprite = 0;
	
	public static final int INNER_ANGLE_DEG = 10;
	/**
	 * Radian copies of the degree constants, computed once per instance when the object is built.
	 */
	public float INNER_ANGLE_RAD = (float) Math.toRadians(INNER_ANGLE_DEG);
	
	public static final int DEAD_ZONE_VALUE = 20;
	public static final int OUTER_ANGLE_DEG = 120;

	public float OUTER_ANGLE_RAD = (float) Math.toRadians(OUTER_ANGLE_DEG);

	public static final int MAX_SNAP_DISTANCE = 256;
	
	public static final int POPUP_OFFSET_X = -289;
	public static final int POPUP_OFFSET_Y = -60;

	/**
	 * Keyed by the bare overlay identifier; a null value marks an overlay that
	 * `RemoveQuestOverlay` took down, so `AddQuestOverlay` builds a new view for it. Created fresh
	 * in `LoadPostHeroSetup`.
	 */
	HashMap<String, GameObjectView> overlays;
	/**
	 * Particle carrier that follows the quest path inside this room; treated as gone when its GOID
	 * is -1.
	 */
	private SpellEffectObject pathHighlightObject;
	
	public WorldMapView()
	{
		super(new ClassID(GameObjectType.WMAP));
	}
	
	
	//Add a mask layer at specified location.	 
	private void AddMask(MaskType mask, int idx)
	{
		// The index makes each mask's overlay id unique, e.g. the third mask becomes "mask2".
		String asset_id = String.format("mask%s", idx);
		GameObjectView mask_view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, mask.asset);
		// Stencil layer from the mask data, which lets particles with the same `maskLayer` be
		// clipped by this mask.
		mask_view.SetStencil(mask.layer);
		mask_view.SetSortingValue(WorldMapConstants.Layers.MAP_MASKS);
		mask_view.SetScale(mask.scale);
		AddOverlay(asset_id, mask_view, new Vector2(mask.x, mask.y));
	}
	
	/**
	 * Scans forward from `startIndex` and returns the room ID of the first pathfinder node or
	 * waypoint, skipping other entries. Example: for path [A, x, W] with start 1, x is skipped and
	 * W's room ID is returned. It returns `RoomID.none` when no such entry remains.
	 */
	private RoomID GetNextNodeIDOnQuestPath(ArrayList<node_ptr> path, int startIndex)
	{		
		for (; startIndex < path.size(); ++startIndex) {
			if (path.get(startIndex) instanceof WorldMapPathFinderNode) {
				return ((WorldMapPathFinderNode) path.get(startIndex)).id;
			}
			else if (path.get(startIndex) instanceof WorldMapWaypoint) {
				return ((WorldMapWaypoint) path.get(startIndex)).GetRoomID();
			}
		}
					
		return RoomID.none;
	}
	
	public void AddQuestOverlay(Hero state, OverlayType o)
	{
		// Only the first state whose quest predicates pass is applied; the `break` below stops any
		// later states from overriding it.
		for (OverlayStateType stateType : o.states){
    		//Check to see if this state applies
			if(Quest.CheckQuestPredicates(state, stateType.questPredicates)){
				
				// An existing non-null view is kept and only switched to the new state's
				// animation, so re-running the update never stacks duplicate views.
				if(overlays != null && overlays.containsKey(o.identifier) && overlays.get(o.identifier) != null){
					overlays.get(o.identifier).StartAnimation(stateType.animation);
    			}else{
    				//Add in the overlay
    				GameObjectView anim_view = GameObjectViewManager.Construct(GameObjectViewType.GOV_POLYSPRITE, o.sprite);
    				anim_view.StartAnimation(stateType.animation);
    				if(o.sortingLayer == SortingLayer.BelowHero){
    					anim_view.SetSortingValue(WorldMapConstants.Layers.MAP_OVERLAYS_BELOW);
    				}else{
    					anim_view.SetSortingValue(WorldMapConstants.Layers.MAP_OVERLAYS);
    				}
    				// The "overlay_" prefix matches the id that `RemoveQuestOverlay` formats when
    				// it takes the view down.
    				AddOverlay("overlay_"+o.identifier, anim_view, new Vector2(o.x, o.y));
    				// The map entry uses the bare identifier, while the overlay itself is
    				// registered under the prefixed id.
    				overlays.put(o.identifier,anim_view);
    			}
				break;
			}//If check quest predicate	
		}//for each quest state in overlay
	}


	/**
	 * Measures each vector from the origin with atan2 rather than the line between the two points,
	 * and wraps negative angles into 0..2π before taking the absolute difference in degrees.
	 * Example: (1,0) and (0,1) give 0° and 90°, so 90. (1,0) and (0,-1) give 0° and 270°, so 270,
	 * because the result is not folded to the smaller angle.
	 */
	public double Angle (int x1, int y1, int x2, int y2)
	{
	    double theta1 = Math.atan2 (y1, x1);
	    double theta2 = Math.atan2 (y2, x2);
	    
	    if (theta1 < 0.0) {
	        theta1 += 2.0 * Math.PI;
	    }
	    if (theta2 < 0.0) {
	        theta2 += 2.0 * Math.PI;
	    }
	    
	    // The float cast trims precision before the conversion to degrees.
	    theta1 = Math.toDegrees((float)theta1);
	    theta2 = Math.toDegrees((float)theta2);
	    
	    return Math.abs(theta2-theta1);
	}
	
	
	//Handle resolving the final destination of the move, whether it be a door or encounter.
	public void DoMoveHeroAndAction(final BasicFunc callback)
	{	
		//If we don't have a move to node- just return
		if(moveToNode == null)
			return;
		
		// When the hero is elsewhere, the callback is parked on the hero to run after the move
		// ends. When the hero already stands on the node, it runs at once. A null `moveToNode`
		// returns early without calling the callback.
		if(hero.location != moveToNode)
		{
			hero.moveToAction = callback;
			hero.MoveTo(moveToNode);

		}
		else if(callback != null)
		{
			callback.invoke();
		}
	}
	
	
	public void ExposeHiddenEncounter(WorldMapNode object)
	{
		// Reveals the ambush on the node, then pushes a header and body message onto the active
		// hero's quest feedback.
		object.RevealAmbush();
		PlayWorldFeedback("[MAP_THREAT_EXPOSED]", "[MAP_HIDDEN_ENCOUNTER_EXPOSED]");
	}

	public void ExposeHiddenNode(WorldMapNode object)
	{
		object.RevealHiddenNode();
		// Visibility is recomputed afterwards so the newly visible node gets added as a child of
		// this map.
		PlayWorldFeedback("[MAP_THREAT_EXPOSED]", "[MAP_HIDDEN_NODE_EXPOSED]");
		
		UpdateGraphVisibility();
	}
	public void ExposeHiddenTrap(WorldMapNode object)
	{
		object.RevealTrap();
		PlayWorldFeedback("[MAP_TRAP_EXPOSED]", "[MAP_HIDDEN_TRAP_EXPOSED]");
	}	
	public void ExposeObjectsFromSearchGame()
	{
		// Hero flags are set right away on the calling thread. The visible reveals then play one
		// by one on a child thread with 2.5 s pauses: traps first, then doors, then ambushes. An
		// interrupted sleep is printed and the sequence goes on with the next item.
		Hero state = HeroManager.GetActiveHero();
		
		final ArrayList<WorldMapNode> traps = new ArrayList<WorldMapNode>();
		final ArrayList<WorldMapNode> doors = new ArrayList<WorldMapNode>();
		final ArrayList<WorldMapNode> ambushes = new ArrayList<WorldMapNode>();
		
		// Fills the three lists, which are final so the child thread below can capture them.
		GetHiddenObjects(doors, traps, ambushes);
		//Return if no hidden objects were found.
		if(traps.size() <= 0 && doors.size() <= 0 && ambushes.size() <= 0)
			return;
		//Set all flags for doors & traps found on this level.
		for (node_ptr t : traps) {
			state.SetTrapDetected(t.GetRoomID());
		}
		
		for (node_ptr d : doors) {
			state.SetNodeVisible(d.GetRoomID());
		}
		
		Scheduler.AddChildThread(this, new Runnable(){
			@Override
			public void run() {
				for (WorldMapNode t : traps) {				
					ExposeHiddenTrap(t);
					try {
						Thread.sleep(2500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (WorldMapNode d : doors) {
					ExposeHiddenNode(d);
					try {
						Thread.sleep(2500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (WorldMapNode a : ambushes) {
					ExposeHiddenEncounter(a);
					try {
						Thread.sleep(2500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}			
		});
	}
	
	/** Goes through our main graph and puts hidden objects into lists.
	 * @param doors receives nodes the hero cannot see yet
	 * @param traps receives visible nodes with a hidden trap
	 * @param ambushes receives visible nodes with an ambush encounter
	 */
	public void GetHiddenObjects(ArrayList<WorldMapNode> doors, ArrayList<WorldMapNode> traps, ArrayList<WorldMapNode> ambushes)
	{
		// The lists are appended to and never cleared. A node the hero cannot see goes only into
		// `doors` and is not checked for traps or ambushes. A visible node can land in both
		// `ambushes` and `traps`.
		Hero state = HeroManager.GetActiveHero();
		for (node_ptr node : graph.GetNodes()) {
			if(!(node instanceof WorldMapNode))
				continue;

			if(state.IsNodeVisible(node.GetRoomID()) == false){
				doors.add((WorldMapNode)node);				
			}else{
				if(((WorldMapNode)node).HasAmbushEncounter()){
					ambushes.add((WorldMapNode)node);
				}
				
				if(((WorldMapNode)node).HasHiddenTrap()){
					traps.add((WorldMapNode)node);
				}
			}
		}
		
		
	}
	
	public String GetLevelName()
	{
		// Wraps the level into a bracketed text key, e.g. level "L1" gives "[L1_NAME]".
		return String.format("[%s_NAME]", metadata.level);
	}
	
	public String GetRoomName()
	{
		return metadata.name;
	}

	public void HandleEvent(GameEvent event) 
	{
		// Only the three cursor events are handled here; every other event goes to the superclass.
		switch (event.GetName())
		{
			case CursorAction: OnEventCursorAction((CursorAction)event); break;
			case CursorEntered: OnEventCursorEntered((CursorEntered)event); break;
			case CursorExited: OnEventCursorExited((CursorExited)event); break;

			//--------------------------------------------------------------------------------
			//all events not handled by this class or one of it's components gets sent here.
			//--------------------------------------------------------------------------------
			default: super.HandleEvent(event);
		}
	}
	
	//Check list of all traps & encounters on this level.
	public boolean HiddenObjectsExist(){		
		// Uses the same tests as `GetHiddenObjects` but stops at the first match. It returns true
		// exactly when that method would fill at least one list.
		Hero state = HeroManager.GetActiveHero();
		for (node_ptr node : graph.GetNodes()) {
			if(!(node instanceof WorldMapNode))
				continue;			
			
			//A node the hero can't see yet counts as hidden.
			if(state.IsNodeVisible(node.GetRoomID()) == false)
				return true;
			
			if(((WorldMapNode)node).HasAmbushEncounter())
				return true;
			
			if(((WorldMapNode)node).HasHiddenTrap())
				return true;
							
		}
		return false;
	}
	
	
	/**
	 * Names of overlays this view placed on the effects menu's world; they are removed on the next
	 * `HighlightUI` call and in `PreDestroy`.
	 */
	ArrayList<String> highlights;
	public void HighlightUI(String widgetName)
	{
		WorldMapMenu menu = SCREENS.WorldMapMenu();
		short x = WorldMapMenu.get_widget_x(menu, widgetName);
		short y = WorldMapMenu.get_widget_y(menu, widgetName);
		short width = WorldMapMenu.get_widget_w(menu, widgetName);
		short height = WorldMapMenu.get_widget_h(menu, widgetName);
		// The marker anchor is the widget's horizontal centre and half its height above its y.
		// Example: x 100, width 60, y 400, height 40 gives a ring at (130,380) and the hint at
		// (130,420).
		int patX = x + width/2;
		int patY = y - height/2;
		// Earlier highlights are removed by name before the new ones are added, so repeated calls
		// leave one hint and one ring.
		if(this.highlights != null ){
			for (String s : highlights) {
				SCREENS.EffectsMenu().GetWorld().RemoveOverlay(s);
			}
			highlights.clear();
		}else{
			highlights = new ArrayList<String>();
		}
		
		
		//Construct a deposit directional object
		GameObjectView hint = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		// Both overlays go on the effects menu's world, not on this map, so they are removed there
		// by the names kept in `highlights`.
		SCREENS.EffectsMenu().GetWorld().AddOverlay("hint", hint, new Vector2(patX,patY + height));
		highlights.add("hint");
		
		//Construct a deposit ring
		final GameObjectView ring = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_LargeRound_Button_62x62_hi");
		SCREENS.EffectsMenu().GetWorld().AddOverlay("ring", ring, new Vector2(patX,patY));
		highlights.add("ring");
		
		//Construct a particle system.
		particleSystems.add(Global.AttachParticles(SCREENS.EffectsMenu().GetWorld(), "RingWhite", patX, patY));
		
		//Setup animations two reoccuring actions
		Scheduler.AddChildThread(this, new Runnable(){
			@Override
			public void run() {
				// Repeats while the world-map menu stays open. Each pass runs two blends with
				// swapped endpoints, separated by 1000 ms and 2000 ms sleeps, so one cycle lasts
				// about 3 s.
				while(Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
				{
					GameObject.continuous_blend(ring, 1.0f, 0.0f, PQ2.xGetGameTime(), 1000);
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					GameObject.continuous_blend(ring, 0.0f, 1.0f, PQ2.xGetGameTime(), 1000);
					
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}			
		});
		
	}	
	
	
	public double Length (int x1, int y1, int x2, int y2)
	{
	    // Euclidean distance, e.g. (0,0) to (3,4) gives 5.
	    return Math.abs(Math.sqrt (Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2)));
	}
	
	public void Load(RoomID name, RoomID fromRoom, RoomType m)
	{
		location = name;
		// The background needs only the room's class name; the graph is read afterwards using the
		// full room ID.
		LoadBackground(name.getClassName());
		
		state = HeroManager.GetActiveHero();
		
		metadata = m;
		
		// Every graph-walking method depends on this line having run.
		graph = ResourceManager.ReadRoomGraph(name);
		
	}

	
	public void LoadBackground(String map){
		//Grab pointers for our assets.
		name_image = AssetManager.GenerateAssetNameIndex(String.format("bmp_map_%s", map));
		name_sprite = AssetManager.GenerateAssetNameIndex(String.format("img_map_%s", map));
	
		//Now create/grab our assets from our pointers.
		AssetBitmap bitmap = (AssetBitmap)AssetManager.raw_assets.GetAsset(name_image);
		if(bitmap == null){
			bitmap = (AssetBitmap)AssetManager.raw_assets.AddAsset(name_image, AssetType.ASSET_IMAGE);
			bitmap.Initialize(name_image, AssetManager.GenerateAssetNameIndex(map));
		}
		
		AssetBitmapImage sprite = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(name_sprite);
		if(sprite == null){
			// The sprite covers an 800×480 region, is centred at (400,240) and is tinted white.
			Rectangle uv = new Rectangle(0,0,800,480);
			Vector2 center = new Vector2(uv.Width * 0.5f, uv.Height * 0.5f);
			Color color = new Color(255,255,255);
			sprite = (AssetBitmapImage)AssetManager.raw_assets.AddAsset(name_sprite, AssetType.ASSET_SPRITE);
			sprite.Initialize(name_image, uv, center, color, false);					
		}
		
		//Construct the background and add it to our view
		GameObjectBackgroundView background		= (GameObjectBackgroundView)GameObjectViewManager.Construct(GameObjectViewType.GOV_BACKGROUND, String.format("img_map_%s", map));
		// Set as this object's own view at the world sorting layer, beneath masks, overlays and
		// particles.
		background.SetSortingValue(WorldMapConstants.Layers.WORLD);
		SetView(background);
		
		//Load up all our masks
		AssetManager.raw_assets.LoadAssetGroup(String.format("RoomMasks/%s_masks", map));
	}
	
	/**
	 * Particle systems attached directly rather than as overlays; they must be removed by hand,
	 * which `LoadPostHeroSetup` and `PreDestroy` do.
	 */
	ArrayList<ParticleSystem> particleSystems = new ArrayList<ParticleSystem>();

	public void LoadPostHeroSetup(RoomID currentRoom, RoomID fromRoom)
	{
		Hero h = HeroManager.GetActiveHero();
		
		// Runs first so visible nodes become children before overlays, particles and quest icons
		// refer to them.
		UpdateGraphVisibility();
		
		// A new map makes every passing overlay build a fresh view on this setup.
		overlays = new HashMap<String, GameObjectView>();
		UpdateQuestOverlays(h);
				
		// Systems left from an earlier setup are removed before new ones are attached, so repeated
		// calls do not pile them up.
		for (ParticleSystem ps : particleSystems) {
			cParticleRenderer.RemoveParticleSystem(ps);
		}
		particleSystems.clear();
		
		if(metadata != null && metadata.particles != null){
			for(int j = 0; j < metadata.particles.size(); j++){
				ParticleType p = metadata.particles.get(j);
				if(Quest.CheckQuestPredicates(h,p.questPredicates)){
					// "Below hero" particles become sorted overlays keyed by their list index. The
					// others are attached as free systems and tracked in `particleSystems`.
					if(p.sortingLayer == SortingLayer.BelowHero){
						
						ParticleView pparticle = (ParticleView)GameObjectViewManager.Construct(GameObjectViewType.GOV_PARTICLESYSTEM, p.name);
						pparticle.SetSortingValue(WorldMapConstants.Layers.PARTICLES_BELOW);
						
						AddOverlay(String.format("BelowHero%s",j), pparticle, new Vector2(p.x, p.y));
						
						// A negative `maskLayer` means the particle is not clipped by any mask.
						if(p.maskLayer >= 0)
							pparticle.SetStencil(p.maskLayer);
					}else{
						ParticleSystem ps = Global.AttachParticles(this, p.name, p.x, p.y, 0);
						particleSystems.add(ps);			
						
						if(p.maskLayer >= 0)
							ps.stencilDepth = p.maskLayer;
					}
				}
			}				
		}
		
		if(metadata != null && metadata.masks != null){			
			for(int i = 0; i < metadata.masks.size(); i++){
				AddMask(metadata.masks.get(i), i);
			}
		}
		
		if(metadata != null && metadata.script != null){
			
			// Room-specific animation scripts. Each thread loops only while this object is alive
			// (GOID not -1) and the metadata still names the same script, and `PreDestroy` also
			// stops them.
			if("R899".equals(metadata.script)){
				final String[] bubbleAssets = new String[2];
	    		bubbleAssets[0] = "bubble_anim_1";
	    		bubbleAssets[1] = "bubble_anim_2";
	           
	    		// Fixed screen spots where bubbles may appear.
	    		final Vector2[] pos = new Vector2[6];
	    		pos[0] = new Vector2(165, 128);
	    		pos[1] = new Vector2(611, 113);
	    		pos[2] = new Vector2(415, 439);
	    		pos[3] = new Vector2(551, 458);
	    		pos[4] = new Vector2(581, 407);
	    		pos[5] = new Vector2(717, 297);
	    			    		
	    		Scheduler.AddChildThread(this, new Runnable(){
					@Override
					public void run() {
						while(GOID != -1 && metadata != null &&
								metadata.script != null && "R899".equals(metadata.script))
			    		{
		    				// The picked spot also names the overlay, so a bubble at the same spot
		    				// reuses its id.
		    				int br = Global.Random(0, 6);
		    				
		    				GameObjectView bubble = GameObjectViewManager.Construct(GameObjectViewType.GOV_POLYSPRITE, bubbleAssets[Global.Random(bubbleAssets.length)]);
		    				bubble.StartAnimation("wait");
		    				bubble.SetSortingValue(499);
		    				
		    				// Each bubble stays for 600 ms, is removed, and the next one follows
		    				// after a random wait of 600 to 1200 ms.
		    				String asset_id = String.format("bubble%s", br);
		    				AddOverlay(asset_id, bubble, pos[br]);
		    				
		    	    		try 
		    	    		{
		    					Thread.sleep(600);
		    				} catch (InterruptedException e) {
		    					e.printStackTrace();
		    				}
		    	    		
		    	    		RemoveOverlay(asset_id);
		    	    		
		    	    		try 
		    	    		{
		    					Thread.sleep(Global.Random(600, 1200));
		    				} catch (InterruptedException e) {
		    					e.printStackTrace();
		    				}
			    		}
					}	    			
	    		}, "R899 - Animation Script");
			}
			else if("R902".equals(metadata.script))
	    	{
	           // Six rune positions, paired by index with the assets "img_portal_glow_1" to "_6".
	           final Vector2[] pos = new Vector2[6];
	    		pos[0] = new Vector2(412, 132);
	    		pos[1] = new Vector2(515, 247);
	    		pos[2] = new Vector2(409, 312);
	    		pos[3] = new Vector2(176, 254);
	    		pos[4] = new Vector2(158, 98);
	    		pos[5] = new Vector2(263, 92);
	    		
	    		final GameObjectView[] runes = new GameObjectView[6];
	    		for(int j = 0; j < 6; j++)
	    		{
	    			GameObjectView glow_rune = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, String.format("img_portal_glow_%s", j+1));
					glow_rune.SetSortingValue(499);
					// Runes start invisible at 0.625 scale and are only faded by the thread below.
					glow_rune.SetAlpha(0.0f);
					glow_rune.SetScale(0.625f);
					AddOverlay(String.format("glowrune%s", j), glow_rune, pos[j]);
					
					runes[j] = glow_rune;
	    		}
	    		
	    		Scheduler.AddChildThread(this, new Runnable(){
	    			
					@Override
					public void run() {
						while(GOID != -1 && metadata != null &&
								metadata.script != null && "R902".equals(metadata.script))
			    		{
			    			// Lights each rune in turn: a 2000 ms blend one way, then a 1000 ms
			    			// blend back. A full round of six takes about 18 s, and interrupts are
			    			// ignored.
			    			for (int i = 0; i < 6; i++) 
			    			{
		    					GameObjectView glow_rune = runes[i];
		    					
		    					GameObject.continuous_blend(glow_rune, 0.0f, 1.0f, PQ2.xGetGameTime(), 2000);
		    					try 
		    		    		{
		    						Thread.sleep(2000);
		    					} catch (InterruptedException e) {
		    						
		    					}
		    					GameObject.continuous_blend(glow_rune, 1.0f, 0.0f, PQ2.xGetGameTime(), 1000);
		    					
		    					try 
		    		    		{
		    						Thread.sleep(1000);
		    					} catch (InterruptedException e) {
		    						
		    					}
			    			}
			    		}
					}	    			
	    		}, "R902 - Animation Script");

	    	}			
		}

		// Runs last, once nodes and overlays exist, so chevrons and objective icons have nodes to
		// attach to.
		UpdateQuestDirections(h);
	}

	public boolean NodeHasNeighbours( node_ptr node)
	{
		// True when the graph returns any neighbour collection for the node, including an empty
		// one.
		return graph.GetNeighbours(node) != null;
	}
	
	public boolean NodeIsInThisRoom(node_ptr node)
	{
		// Returns false after `PreDestroy` has cleared the graph.
		if(graph == null)
		{
			return false;
		}
		
		for (node_ptr n : graph.GetNodes()) 
		{
			// Only world-map nodes and waypoints count as room members.
			if(!(n instanceof WorldMapNode) && !(n instanceof WorldMapWaypoint))
			{
				continue;
			}
			
			//Check the actual IDs incase they're spatially close
			if(node.GetID() == n.GetID())
			{
				return true;
			}
		}
		
		return false;		
	}
	
	public void OnEventCursorAction(CursorAction event)
	{
		GameObject object = event.object;
		int mouse_x = event.x;
		int mouse_y = event.y;
		boolean released = event.up;
		
		WorldMapNode node;
		// While movement is blocked, any press or release only plays the illegal sound.
		if(!hero.IsMovementAllowed())
		{
			SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
		}
		else
		{
							
			// A decal forwards to its sub-object, so clicks on the decoration act on the node
			// underneath.
			if (object instanceof WorldMapNodeDecal) 
			{
				WorldMapNodeDecal deco = (WorldMapNodeDecal)object;
				
				if (deco.SubObj() != null) {
					object = deco.SubObj();
				}
							
			}
			
			// Selection happens on press, not on release.
			if (!released) 
			{
				if (hero != null) 
				{
		            if (object instanceof WorldMapNode)
		            {
		               node = (WorldMapNode)object;
		
		               // Hidden nodes and nodes pressed while the hero is moving are ignored.
		               if (node.IsVisibleToWorldMap() && hero.IsMovementAllowed() && !hero.IsMoving()) 
		               {
		                  moveToNode = (WorldMapNode)object;
		                  SelectNode(mouse_x, mouse_y);
		               }
		            }
				}
			 }
		}
	}
	
	public void OnEventCursorEntered(CursorEntered event)
	{
		GameObject object = event.object;
		
		if (object instanceof WorldMapNodeDecal) 
		{
			WorldMapNodeDecal deco = (WorldMapNodeDecal)object;
			
			if (deco.SubObj() != null) {
				object = deco.SubObj();
			}
						
		}
		
		if ( object instanceof WorldMapNode )
		{
			// On hover, plans a path from the hero's node to the hovered node so the first danger
			// on the way can be flagged.
			WorldMapNode location = (WorldMapNode)hero.location;
			WorldMapNode node = (WorldMapNode)object;
			if(location  != node)
			{
				ArrayList<node_ptr> destination = new ArrayList<node_ptr>();
				destination.add(node);
				ArrayList<node_ptr> path = Graph.GetPath(graph, location, destination, null);
				if(path != null && path.size() != 0)
				{
					// Only the first node on the path with an active, visible encounter turns red.
					// The hovered node itself is skipped, since it is the destination.
					boolean first_encounter = false;
					Iterator<node_ptr> iter = path.iterator();
					while(iter.hasNext())
					{
						node_ptr n = iter.next();
						//Don't mark the destination.
						if( !first_encounter && (n instanceof WorldMapNode) && ((WorldMapNode)n) != object && ((WorldMapNode)n).HasActiveAndVisibleEncounter())
						{
							first_encounter = true;
							((WorldMapNode)n).SetNodeToRed();
						}
					}
				}
			} 
			
			((WorldMapNode)object).OnEventCursorEntered(event);
						
		}
		
	}

	public void OnEventCursorExited(CursorExited event)
	{
		GameObject object = event.object;
		if (object instanceof WorldMapNodeDecal) 
		{
			WorldMapNodeDecal deco = (WorldMapNodeDecal)object;
			
			if (deco.SubObj() != null) {
				object = deco.SubObj();
			}
						
		}
		// Leaving any node resets every node to green, which clears the red marked on entry.
		if ( object instanceof WorldMapNode )
		{
			//Reset all nodes to green
			SetAllNodesToGreen();
			((WorldMapNode)object).OnEventCursorExited(event);
		}
		
	}

	public boolean OpenPopupMenu(WorldMapNode node, int x, int y) 
	{
		ArrayList<ToolTipAction> actions = node.GetAvailableActions();
		String toolTipName = node.GetToolTipName(); 
		String interactionSound = node.GetInteractionSound();
		
		// With no actions available the popup is skipped and false is returned, and `SelectNode`
		// then moves the hero directly.
		if(actions.size() > 0)
		{
			SCREENS.PopupMenu().Open();
			SCREENS.PopupMenu().MoveToFront();
			SCREENS.PopupMenu().AddActions(actions);
			
			if(toolTipName != null)
				SCREENS.PopupMenu().SetTitle(toolTipName);
			
			// The list is offset from the press point, e.g. a press at (300,200) puts it at
			// (194,184).
			SCREENS.PopupMenu().SetListPosition(x - 106, y - 16);
	        // On close, the popup hides three gamepad instruction widgets on the world-map menu.
	        BasicFunc clear = new BasicFunc() {
	        @Override
	        public void invoke() {
	                Menu.hide_widget(SCREENS.WorldMapMenu(), "img_gp_instr_bg2");
	                Menu.hide_widget(SCREENS.WorldMapMenu(), "img_gp_b");
	                Menu.hide_widget(SCREENS.WorldMapMenu(), "str_gp_b");
	            }
	            
	        };			
			
			SCREENS.PopupMenu().SetCloseCallback(clear);
			
			// An empty or null sound name plays nothing; otherwise the name is formatted into the
			// voice "_idle" cue.
			if(interactionSound != null && !interactionSound.equalsIgnoreCase(""))
			{
				SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_idle", interactionSound));
			}
			
			return true;
		}
		
		return false;

	}

	public void PlayWorldFeedback(String header_text, String body_text)
	{
		Hero state = HeroManager.GetActiveHero();
		// Builds a message from the header and body text keys with the "gain" style; other
		// arguments are left false, null or -1.
		QuestMessage msg = new QuestMessage(
    			false, 
    			header_text, 
    			body_text, 
    			"gain", 
    			null, 
    			-1, 
    			null);

		state.PushQuestFeedback(msg);
	}

	@Override
	public void PreDestroy()
	{
		// Threads are stopped before teardown so the scripts stop adding or blending overlays on a
		// map being dismantled.
		Scheduler.StopAllThreadsForObject(this);
		
		for (int i = 0; i < particleSystems.size(); i++)
		{
			cParticleRenderer.RemoveParticleSystem(particleSystems.get(i));
		}
		particleSystems.clear();

		// Highlights live on the effects menu's world, so they are removed there by name.
		if(highlights != null )
		{		
			for (int i = 0; i < highlights.size(); i++)
			{
					SCREENS.EffectsMenu().GetWorld().RemoveOverlay(highlights.get(i));
			}
		}
		
		//clean up so we don't keep polling objects that are long gone.
		if(graph != null)
		{
			// Every graph node, of any kind, is destroyed through the object manager.
			for (int i = 0 ; i < graph.GetNodes().size(); i++)
			{
				node_ptr node = graph.GetNodes().get(i);
				//Destroy through the manager so the object is released properly.
				GameObjectManager.Destroy((GameObject)node);
			}
		}
		// After this, `NodeIsInThisRoom` returns false and `SetAllNodesToGreen` does nothing.
		graph = null;
		
		GameObjectManager.Destroy(pathHighlightObject);
		
		ClearOverlays();
		
		// Unloads the mask group named after `location`.
		AssetManager.raw_assets.UnloadAssetGroup(String.format("RoomMasks/%s_masks", location));
	}
	
	public void RemoveQuestIcons()
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				((WorldMapNode)nodePtr).RemoveQuestIcon();
			}
		}
	}
	
	public void RemoveQuestOverlay(OverlayType o)
	{
		RemoveOverlay(String.format("overlay_%s", o.identifier));
		// Stores null instead of removing the key, so `AddQuestOverlay` treats the entry as absent
		// and builds a new view.
		overlays.put(o.identifier, null);
	}


	public void SelectNode(int mouse_x, int mouse_y) {
		// Opens the action popup for the selected node; when it has no actions the hero moves
		// there with no follow-up callback.
		if (moveToNode != null) {
			if (!OpenPopupMenu(moveToNode, mouse_x, mouse_y)) {
				DoMoveHeroAndAction(null);
			}
		}
	}

	public void SetAllNodesToGreen()
	{
		if(graph != null)
		{
			for(node_ptr n : graph.GetNodes())
			{
				if(n instanceof WorldMapNode)
				{
					((WorldMapNode)n).SetNodeToGreen();
				}
			}
		}
	}

	public void SetNodeAsSelected() {
		// Passing null keeps the current `moveToNode`, so this overload changes nothing.
		SetNodeAsSelected(null);
	}
	
	public void SetNodeAsSelected(WorldMapNode node) {
		if(node != null)
			moveToNode = node;
	}
	
	public void ShowSpeechText(int x, int y, String message, int duration)
	{
        int nScreenWidth = Global.GetScreenWidth();
        int nScreenHeight = Global.GetScreenHeight();		

        // Keeps a 5% margin on each edge. On an 800×480 screen, x stays within 40..760 and y
        // within 24..456.
        float safe_x0 = 0 + ((0.05f) * nScreenWidth);
        float safe_x1 = 0 + (nScreenWidth - ((0.05f) * nScreenWidth));
        float safe_y0 = 0 + ((0.05f) * nScreenHeight);
        float safe_y1 = 0 + (nScreenHeight - ((0.05f) * nScreenHeight));   

        // Half the text width and a fixed half height of 12, used to clamp the centre.
        int speech_length = cTextSystem.GetTextLength("font_text_yellow", message)/2;
        int speech_height = 24/2;
        
        // Example: a width of 200 gives a half of 100. At x = 100 the left edge would be 0, which
        // is below 40, so x moves to 140.
        if(x-speech_length < safe_x0)
        {
        	x = (int)((speech_length) + safe_x0);
        }
        else if(x+speech_length > safe_x1)
        {
        	x = (int)safe_x1 - speech_length;
        }
        
        if(y-(speech_height) < safe_y0)
        {
        	y = (int)((speech_height) + safe_y0);
        }
        else if(y+(speech_height) > safe_y1)
        {
        	y = (int)safe_y1 - (speech_height);
        }        
        
    	// The container lives for `duration` ms, and the keys are timed back from its end. With
    	// 4000 ms, alpha is 1 at 2000, the Y punch-out runs at 3000, and alpha reaches 0 at 3500.
    	int bubble_fx = FXContainerManager.CreateContainer(duration, 0);
    	int fx_id = FXContainerManager.AddText(bubble_fx, "font_text_yellow", cTextSystem.translate_text(message), 0, 0, 1.0f, 0.0f, 1.0f, 1, 1018, 0);
    	FXContainerManager.AddKey(bubble_fx, fx_id, (duration-1000), FXContainer.KeyType.KEY_Y,16, FXContainer.InterpolationType.INT_PUNCH_OUT);
    	FXContainerManager.AddKey(bubble_fx, fx_id, (duration-2000), FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_LINEAR);
    	FXContainerManager.AddKey(bubble_fx, fx_id, (duration-500), FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_LINEAR);
    	FXContainerManager.Start(this, bubble_fx, x, y); 					
	}
	
	public void UpdateCompass(Hero state)
	{
		SCREENS.WorldMapCompassMenu().UpdateCompass(state, this);		
	}

	public void UpdateGraphVisibility() 
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				WorldMapNode node = (WorldMapNode)nodePtr;
				
				// The null-parent check stops a node from being added twice when visibility is
				// recomputed, e.g. after `ExposeHiddenNode`.
				if(node.IsVisible(state) && node.Parent == null)
				{
					AddChild(node);
					
					node.OnAddedToWorld(state);
				}
			}
		}
	}
	
	public void UpdateQuestBarriers(Hero state)
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				((WorldMapNode)nodePtr).UpdateQuestBarrier(state);
			}
		}
	}
	
	
	
	/**
	 * Goes through the nodes of the room and determines what direction they should go to reach the end of the quest if applicable, adds chevron if needed.
	 * Also updates any different icons if hero was on quest and still is.
	 * @param hero The hero whose active quest is shown.
	 */
	
	public void UpdateQuestDirections(Hero hero)
	{
		//Clear any previous icons
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			// Chevrons are cleared on every node so only the current path's nodes get them back.
			if(nodePtr instanceof WorldMapNode)
			{
				WorldMapNode node = (WorldMapNode)nodePtr;
				
				//Reset chevrons
				node.DeactivateChevron();

				//If the quest object was a door and the quest has been completed or we're no longer on a quest
				if(node.questIconIsObjective && (node.options.door != null || node.options.portal != null) &&
						node.activeQuestPoint == null &&
						Quest.IsObjectiveAtLocation(hero, node.GetRoomID()) == null)
				{
					// A door or portal objective icon is removed once no quest point is active
					// there and no objective lies at that room.
					node.RemoveQuestIcon();
				}
			}
		}
		
		//Lock here to avoid threading issues.
		synchronized (lock_update_path_object) {
			// Replaced under the lock, so the highlight callback never reads a half-built list.
			questDirections = new ArrayList<node_ptr>();

			//If we're not on a quest
			if(hero.activeQuest == 0 || !Global.questHelper)
			{
				// With no quest or the helper off, this leaves the list empty and returns before
				// the highlight code runs. The next time an existing highlight finishes a cycle,
				// its callback finds at most one node and destroys it.
				return;
			}//End if not on a quest

			QuestTypeType questType = Quest.GetQuestFromIndex(hero.activeQuest).type;

			//Collect all the objectives where we need to go
			HashMap<RoomID, ArrayList<QuestState>> dests = Quest.GetQuestObjectiveNodesForIndex(hero, hero.activeQuest);

			// The hero's current node is the start, and the keys of the objective map are the
			// destinations.
			RoomID start = hero.currentNode;
			
			ArrayList<RoomID> dest_nodes = new ArrayList<RoomID>();

			Iterator<Map.Entry<RoomID, ArrayList<QuestState>>> iter = dests.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<RoomID, ArrayList<QuestState>> objective = iter.next();				
	
				dest_nodes.add(objective.getKey());
			}	
			
			//Get path from current position - this will be a path in the graph as well as a path across the traversal of the rooms
			ArrayList<node_ptr> path = pathFinder.GetPath( hero, start, dest_nodes );
			
			//Set the quest icons for the current room - both for doors and destinations
			WorldMapPathFinderNode startN = (WorldMapPathFinderNode) pathFinder.GetNode( start );
			
			// Copied before the loop below consumes `path` by removing entries.
			for (node_ptr p : path) {			
				questDirections.add(p);
			}
			
			//don't bother if we're not even in this room.
			if(path.size() > 0 && NodeIsInThisRoom(path.get(0)))
			{
				// Path entry 0 is the start, so its world-map node gets handled first.
				WorldMapNode mnode = (WorldMapNode)graph.GetNode(startN.id);
				
				//If it's a door, add a chevron and objective icons
				RoomID doorID = GetNextNodeIDOnQuestPath(path, 1);
				// A door with an active view or barrier gets an icon and a chevron only when it
				// leads to the next room node on the path. An active portal gets only an icon,
				// when the portal to that node is active.
				if(mnode.options.door != null && (mnode.activeDoorView != null || mnode.activeBarrier != null))
				{
					//See if the one we're going to right now is the one on the path
					if(mnode.options.door.dest != null && mnode.options.door.dest.teleportNode == doorID)
					{
						if(questType == QuestTypeType.main)
						{
							mnode.AddMainObjectiveIcon();
						}
						else
						{
							mnode.AddSideObjectiveIcon();
						}
						mnode.ActivateChevron();
					}

				}
				else if(mnode.activePortal != null && PortalMenu.IsPortalActive(hero, doorID))
				{
					if(questType == QuestTypeType.main)
					{
						mnode.AddMainObjectiveIcon();
					}
					else
					{
						mnode.AddSideObjectiveIcon();
					}
				}
				
				//Now check the rest of the doors
				path.remove(0);
				// Each pass pops entries until it finds a pathfinder node, then marks it if it
				// lies in this room, until the path is used up.
				if(path.size() != 0)
				{
					do
					{						
						WorldMapPathFinderNode door_obj = null;
						
						do
						{
							node_ptr next = path.get(0);
							path.remove(0);
							if(next instanceof WorldMapPathFinderNode)
								door_obj = (WorldMapPathFinderNode) next;

						}while(door_obj == null && path.size() > 0);
						
						//Make sure our door object is in this room and if so set an icon
						if(door_obj != null && NodeIsInThisRoom(door_obj))
						{
							node_ptr node = graph.GetNode( door_obj.id );
							
							//If it's a door, add a chevron and objective icons
							if(node instanceof WorldMapNode)
							{
								WorldMapNode wnode = (WorldMapNode)node;
								// Marks the node when it is an active door or a portal; a portal
								// must also be valid for the path that remains.
								if((wnode.options.door != null && (wnode.activeDoorView != null || wnode.activeBarrier != null) ||
								   wnode.activePortal != null) &&
								   (wnode.activePortal == null || PortalMenu.IsPortalValid(hero, path)))
								{
									if(questType == QuestTypeType.main)
									{
										wnode.AddMainObjectiveIcon();
									}
									else
									{
										wnode.AddSideObjectiveIcon();
									}

									wnode.ActivateChevron();									
								}
							}
						}
					
					}while(path.size() > 0);
				}				
			}
			
		//Create the particle effect that travels along the quest path in this room.
		if(pathHighlightObject == null || pathHighlightObject.GOID == -1){
			// A new carrier is built only when none exists or the old one was destroyed.
			pathHighlightObject = (SpellEffectObject)GameObjectManager.Construct(GameObjectType.SPFX);
			
			MovementFinishedCallback spfx_movement_callback = new MovementFinishedCallback(){
				@Override
				public void invoke(SpellEffectObject object, GameEvent event) 
				{		
					// Gathers the in-room pathfinder nodes each time a movement finishes, so the
					// next loop follows the latest quest path.
					ArrayList<RoomID> path = new ArrayList<RoomID>();
					synchronized (lock_update_path_object) {
					for (node_ptr next : questDirections) {
						if(next instanceof WorldMapPathFinderNode && NodeIsInThisRoom(next))
                    	{
                    		path.add(((WorldMapPathFinderNode) next).GetRoomID());
                    	}						
					}
					}

					// One or no in-room points leave nothing to travel, so the carrier destroys
					// itself and its GOID becomes -1.
					if(path.size() <= 1)
					{
						GameObjectManager.Destroy(object);
					}
					else
					{
						//Create a motion along path cycle
						RoundedNonuniformSplineMovement spline = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
						// The duration grows by 25 per unit of distance between consecutive
						// points.
						spline.Duration = 0;
						
						boolean added_splines = false;
						
						for(int i = 0; i < path.size(); i++)
						{
							// Points are stored relative to this map's position, with zero
							// velocities at each one.
							node_ptr node = graph.GetNode(path.get(i));
							
							//Positions are relative to this map.
							int x = (int)node.GetX() - (int)GetX();
							int y = (int)node.GetY() - (int)GetY();
							
							
							//This is a particle spline
							added_splines = true;
							
							spline.PointX.add(x);
							spline.PointY.add(y);
							
							//Velocity to get to and from each node
							spline.VelocityX.add(0);
					    	spline.VelocityY.add(0);
					    	
					    	if(i > 0)
					    	{
								node_ptr last = graph.GetNode(path.get(i-1));
								
								int last_x = (int)last.GetX() - (int)GetX();
								int last_y = (int)last.GetY() - (int)GetY();
								
								// Example: points (0,0), (30,40) and (30,100) are 50 and 60 apart,
								// so the duration is 1250 + 1500 = 2750.
								double distance = Math.sqrt((double)(last_x-x)*(last_x-x) + (double)(last_y-y)*(last_y-y));
								
								//Add time according to the distance between the nodes.
								spline.Duration += distance * 25;
					    	}
							
						}
						
						//Update our object to be at the first point and then move along it. 
						if(added_splines)
						{
							// The particles and the object jump to the first point so the trail
							// starts there and does not streak from an old position.
							if(object.particles != null)
								object.particles.setPosition(spline.PointX.get(0), spline.PointY.get(0), 0);
							
							object.SetPos(spline.PointX.get(0), spline.PointY.get(0));
						}
						object.SetMovementController(spline);						
					}
				}				
			};
			
			// Set as the finished callback, so each completed pass rebuilds the spline and starts
			// again, looping until the path shrinks.
			pathHighlightObject.SetMovementFinishedCallback(spfx_movement_callback);
			// The first pass runs directly with a null event. This thread already holds the lock,
			// and Java monitors are reentrant, so the callback's synchronized block does not
			// block.
			spfx_movement_callback.invoke(pathHighlightObject, null);
		
			// A GOID of -1 is treated as a destroyed object. The callback causes this when the
			// in-room path has at most one node, and the reference is then dropped instead of
			// getting particles.
			if(pathHighlightObject.GOID == -1){
				pathHighlightObject = null;
			}else{
				//Construct a particle and add to our particle system.
			 	ParticleDescription desc = Global.CloneDescription(questType == QuestTypeType.main ? "Movepath00" : "Movepath00_2");
			 	if(desc != null)
			 	{
			 		// The trail releases 12 particles per emission with a 750 ms life cycle,
			 		// capped at 200 alive.
			 		desc.SetLifetime(0);
			 		desc.SetLifeCycle(750);
			 		desc.SetNumParticlesToRelease(12L);
			 		desc.SetMaxParticles(200);
			 		
				 	pathHighlightObject.particles = Global.AttachSpellParticles(pathHighlightObject, Vector3.Zero(), desc);
					AddChild(pathHighlightObject);							 	
			 	}
			}
		}
		}
		
	}

	public void UpdateQuestEncounters(Hero state)
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				((WorldMapNode)nodePtr).UpdateQuestEncounter(state);
			}
		}
	}
	
	public void UpdateQuestIcons(Hero state)
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				((WorldMapNode)nodePtr).UpdateQuestIcon(state);
			}
		}
	}

	public void UpdateQuestNPCs(Hero state)
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				((WorldMapNode)nodePtr).UpdateQuestNPC(state);
			}
		}
	}

	public void UpdateQuestOverlays(Hero state) {
		//Check to see that we have metadata
		if(metadata == null || metadata.overlays == null)
			return;
		
		//Iterate through all our overlay types.
		for (OverlayType o : metadata.overlays){
			//Check to see that we match
			if(Quest.CheckQuestPredicates(state, o.questPredicates)){
				//Add in the overlay
				AddQuestOverlay(state, o);
			}else{
				//Remove the overlay
				RemoveQuestOverlay(o);
			}
		}
	}
	
	public void UpdateQuestPortals(Hero state)
	{
		for (node_ptr nodePtr : graph.GetNodes()) 
		{
			if(nodePtr instanceof WorldMapNode)
			{
				((WorldMapNode)nodePtr).UpdateQuestPortal(state);
			}
		}
	}	
	
	public double VectorLength (int x, int y)
	{
	    // Length of the vector from the origin, e.g. (3,4) gives 5.
	    return Math.sqrt (Math.pow(x, 2) + Math.pow(y, 2));
	}
	
}
