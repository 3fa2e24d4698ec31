/*
 * Keeps a static registry from numeric IDs (GOIDs) to game objects, and builds, ticks and tears
 * down those objects. Construct maps a type code to a concrete subclass and registers it through
 * AddGameObject, which hands out the next free ID. Destroy runs PreDestroy, detaches the object
 * from its parent, releases its view, overlays and particles, destroys its children recursively,
 * and finally drops its registry entry. RemoveDeadNodes sweeps objects flagged dead through
 * Destroy, and Tick updates only a fixed set of types each frame. Registration, lookup, removal,
 * the dead sweep and Tick all hold gameObjectLock.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundNPC;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundView;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Effect;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.EmptyWorld;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.ItemActivationEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.SpellEffectObject;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroAssassin;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroBarbarian;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroInquisitor;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroWarMage;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Bash;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Capture;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Disarm;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.EmptyPuzzle;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Hoard;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Knock;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Pick;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Search;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.CompassIcon;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.HeroCursor;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.MinimapView;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapHero;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapIcon;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNodeDecal;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapWaypoint;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Objects.FXContainerObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GameObjectManager {
	/**
	 * Keyed by GOID; an object is in here only while its GOID is valid, and RemoveObject resets it
	 * to INVALID_GOID on removal.
	 */
	private static HashMap<Long, GameObject>	m_instances	= new HashMap<Long, GameObject>();
	public final static long					INVALID_GOID	= -1;
	/**
	 * Next ID to hand out; after each registration it is advanced to the first key not already in
	 * use.
	 */
	public static long							curGOID			= 0;
	public static Object						gameObjectLock	= new Object();

	public static long AddGameObject(GameObject object) {
		long ret = INVALID_GOID;
		// Only objects not yet registered get an ID; calling this again on a registered object
		// returns INVALID_GOID rather than its existing ID.
		if (object.GOID == INVALID_GOID) {

			synchronized (gameObjectLock) {

				m_instances.put(curGOID, object);
				object.GOID = curGOID;
				// Searches forward for an unused key; if curGOID passes Long.MAX_VALUE it
				// overflows negative and restarts at 0, so already-used low IDs are skipped.
				while (true) {
					curGOID = curGOID + 1;
					if (curGOID < 0)
						curGOID = 0;
					if (!m_instances.containsKey(curGOID))
						break;
				}
			}
			ret = object.GOID;
		}
		return ret;
	}

	/**
	 * Runs the same free-ID search as AddGameObject but registers nothing and does not take
	 * gameObjectLock.
	 */
	public static void AdvanceID() {
		while (true) {
			curGOID = curGOID + 1;
			if (curGOID < 0)
				curGOID = 0;
			if (!m_instances.containsKey(curGOID))
				break;
		}
	}

	/**
	 * Type codes without a case here, such as ROAD, FROA or FNOD, log an error and return null
	 * without registering anything.
	 */
	public static GameObject Construct(GameObjectType type) {
		GameObject object;
		switch (type) {
		case BGEM:			object = new BattleGem(); break;
		case BGHS:			object = new HeroState(); break;
		case BGMF:			object = new BattleGemFragment(); break;
		case BGND:			object = new BattleGroundView(); break;
		case BHST:			object = new BattleGroundGameLogic(); break;
		case BITM:			object = new ItemActivationEffect(); break;
		case BNPC:			object = new BattleGroundNPC(); break;
		case BPLY:			object = new BattleGroundPlayer(); break;
		case CICN:			object = new CompassIcon(); break;
		case DUMB:			object = new EmptyWorld(); break;
		case EFCT:			object = new Effect(); break;
		case FFXT:			object = new FXContainerObject(); break;
		case HASS:			object = new HeroAssassin(); break;
		case HBAR:			object = new HeroBarbarian(); break;
		case HCUR:			object = new HeroCursor(); break;
		case HERO:			object = new Hero(); break;
		case HINQ:			object = new HeroInquisitor(); break;
		case HWAR:			object = new HeroWarMage(); break;
		case ITEQ:			object = new EquippableItem(); break;
		case ITTR:			object = new TradeItem(); break;
		case LOOT:			object = new Container(); break;
		case MMAP:			object = new MinimapView(); break;
		case NODE:			object = new WorldMapNode(); break;
		case PBSH:			object = new Bash(); break;
		case PCAP:			object = new Capture(); break;
		case PDMB:			object = new EmptyPuzzle(); break;
		case PDRM:			object = new Disarm(); break;
		case PHRD:			object = new Hoard(); break;
		case PICK:			object = new Pick(); break;
		case PNOK:			object = new Knock(); break;
		case PSRH:			object = new Search(); break;
		case QSTS:			object = new QuestState(); break;
		case SPFX:			object = new SpellEffectObject(); break;
		case WAYP:			object = new WorldMapWaypoint(); break;
		case WICN:			object = new WorldMapIcon(); break;
		case WMAP:			object = new WorldMapView(); break;
		case WMHR:			object = new WorldMapHero(); break;
		case WMND:			object = new WorldMapNodeDecal(); break;
		default:
			Global.WRITELINE("ERROR: GameObjectManager.Construct: Unknown class id type=%s", type.toString());
			return null;
		}
		// Registration gives the freshly built object its GOID before the caller sees it.
		AddGameObject(object);
		return object;
	}

	public static GameObject Construct(String id) {
		// Enum.valueOf throws IllegalArgumentException for a name that is not a GameObjectType
		// constant; for example "HERO" yields a Hero.
		return Construct(Enum.valueOf(GameObjectType.class, id));
	}

	public static void Destroy(GameObject object) {
		if (object == null)
			return;
		
		// The ID is read up front so the registry entry can still be removed at the end of the
		// teardown.
		long id = object.GOID;
		// PreDestroy runs first, while the object still has its parent, view, overlays and
		// children.
		object.PreDestroy();

		GameObject parent = object.GetParent();
		if (parent != null)
			parent.RemoveChild(object);
		object.RemoveView();
		object.ClearOverlays();
		object.ClearParticles();
		
		ArrayList<GameObject> children = object.m_children;
		// Each child leaves the list before its own Destroy runs, so the child's
		// parent.RemoveChild call finds nothing to remove and each child is destroyed once.
		while (children.size() > 0) {
			GameObject obj = children.get(0);
			children.remove(0);
			if (obj != null)
				Destroy(obj);
		}
		object.m_children.clear();
		RemoveObject(id);
	}

	public static GameObject GetGameObject(long id) {
		synchronized (gameObjectLock) {
			// Returns null for an ID that is not registered.
			return m_instances.get(id);
		}
	}

	public static void LogCurObjects() {}

	/**
	 * Destroys every registered object that is flagged as dead.
	 */
	public static void RemoveDeadNodes() {

		synchronized (gameObjectLock) {
			// IDs are collected first because Destroy removes entries from m_instances, which
			// would break the iterator if done while iterating.
			ArrayList<Long> dead_guys = new ArrayList<Long>();

			Iterator<Map.Entry<Long, GameObject>> entry = m_instances.entrySet().iterator();
			while (entry.hasNext()) {
				Map.Entry<Long, GameObject> instance = entry.next();

				if (instance.getValue().aIsDead)
					dead_guys.add(instance.getKey());
			}

			for (Long l : dead_guys) {
				// An entry may already be gone if it was destroyed as a child of an earlier dead
				// object; get then returns null and Destroy returns immediately.
				Destroy(m_instances.get(l));
			}
		}
	}

	/**
	 * Removes the object from the collection and resets its GOID. The world of the effects menu is never removed.
	 * 
	 * @param id
	 */
	public static void RemoveObject(long id) {
		synchronized (gameObjectLock) {
			// The EffectsMenu world is kept registered and keeps its GOID even when asked to be
			// removed.
			if (m_instances.containsKey(id) && m_instances.get(id) != SCREENS.EffectsMenu().GetWorld()) {
				m_instances.get(id).GOID = INVALID_GOID;
				m_instances.remove(id);
			}
		}
	}

	public static void Tick(long currTime) {
		synchronized (gameObjectLock) {
			// Update runs while gameObjectLock is held and the iterator is live, so an update that
			// registers or removes objects would invalidate this iteration.
			Iterator<GameObject> iter = m_instances.values().iterator();
			while (iter.hasNext()) {
				GameObject currGO = iter.next();
				switch (currGO.GetObjectType()) {
				// The empty cases fall through to ROAD, so every listed type reaches Update; all
				// other types, including QSTS and the hero types, are not ticked here.
				case BGEM:			;
				case BGHS:			;
				case BGMF:			;
				case BGND:			;
				case EFCT:			;
				case FFXT:			;
				case NODE:			;
				case PDMB:			;
				case SPFX:			;
				case WICN:			;
				case WMAP:			;
				case WMHR:			;
				case WMND:			;
				case ROAD:
									currGO.Update(currTime);
									break;
				default:			break;
				}
			}
		}
	}
}
