package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.MovementFinishedEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.ContinuousFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Represents an object in the game world.
 */
public class GameObject implements EventReceiver {

	/**
	 * GameObjectManager.RemoveDeadNodes destroys registered objects with this flag. SetParent
	 * clears it again.
	 */
	public boolean					aIsDead					= false;	//This is used to flag a gameobject for removal.
	/**
	 * -1 means the object is not registered. GameObjectManager.AddGameObject only assigns an id
	 * while this is -1.
	 */
	public long						GOID					= GameObjectManager.INVALID_GOID;
	public ClassID					Class_ID;
	protected GameObjectView		m_view;
	protected Vector2				m_pos					= new Vector2();
	protected Vector2				m_lastPos				= new Vector2();
	protected GameObjectMovement	m_movement;
	public boolean					CursorInteract			= true;
	public int						updatecount				= 0;

	/**
	 * Separate locks let child, particle, overlay and movement access proceed without blocking
	 * each other.
	 */
	protected Object				childLock, particleLock, overlayLock, movementLock;

	/**
	 * Queues a linear fade of the view's alpha from startAlpha to endAlpha, measured from
	 * startTime over duration time units.
	 */
	public static void continuous_blend(final GameObjectView view, final float startAlpha, final float endAlpha,
			final long startTime, final int duration) {
		Global.QueueContinuous(new ContinuousFunc() {
			@Override
			public boolean invoke(long time) {
				boolean ret = false;
				long elapsed = time - startTime;
				// Once elapsed time reaches duration the exact end alpha is set, so the fade ends
				// on the target value. The function returns true only here.
				if ((int) elapsed >= duration) {
					view.SetAlpha(endAlpha);
					ret = true;
				} else {
					// Example: startAlpha 0, endAlpha 1, duration 200, and 50 after startTime
					// gives 0 + 1 * 50 / 200 = 0.25.
					float alpha = startAlpha + (endAlpha - startAlpha) * elapsed / duration;
					view.SetAlpha(alpha);
				}
				return ret;
			}
		});
	}

	public GameObject						Parent		= null;
	public ArrayList<GameObject>			m_children	= new ArrayList<GameObject>();
	protected HashMap<String, OverlayInfo>	m_overlays	= new HashMap<String, OverlayInfo>();

	ArrayList<ParticleSystem>				m_particleSystems;

	/**
	 * Creates a GameObject without a class identifier. GameObjects are normally constructed through the GameObjectManager so that
	 * they receive a unique identifier.
	 */
	public GameObject() {
		m_particleSystems = new ArrayList<ParticleSystem>();
		childLock = new Object();
		particleLock = new Object();
		overlayLock = new Object();
		movementLock = new Object();
		GOID = GameObjectManager.INVALID_GOID;
	}

	/**
	 * Creates a GameObject with the given class identifier.
	 * 
	 * @param id
	 *            The identifier that the object should use for itself.
	 */
	public GameObject(ClassID id) {
		m_particleSystems = new ArrayList<ParticleSystem>();
		Class_ID = id;
		GOID = GameObjectManager.INVALID_GOID;
		Parent = null;
		m_pos = new Vector2();
		m_lastPos = new Vector2();
		CursorInteract = true;
		childLock = new Object();
		particleLock = new Object();
		overlayLock = new Object();
		movementLock = new Object();
	}

	/**
	 * Adds the passed GameObject as a child object of this object, removing it from its previous parent.
	 * 
	 * @param object
	 *            The GameObject that is to be added to this collection.
	 */
	public void AddChild(GameObject object) {
		if (object == null) {
			Global.WRITELINE("ERROR: GameObject::AddChild: Cannot add a null child to GameObject %s", String.valueOf(GOID));
		} else {
			synchronized (childLock) {
				// Detaching from the old parent marks the object dead and drops its movement
				// controller. SetParent(this) must come after it so the dead flag is cleared
				// again.
				if (object.Parent != null) {
					object.Parent.RemoveChild(object);
				}
				object.SetParent(this);
				m_children.add(object);
			}
		}
	}

	/**
	 * Attaches a GameObjectView to the GameObject that will draw on top of it. The overlay is only added if the view has no owner
	 * and the key is not already in use.
	 */
	public void AddOverlay(String key, GameObjectView view, Vector2 offset) {
		// A view that already has an owner is ignored. For a key already in use, the first overlay
		// stored under it is kept.
		if (view != null && view.GetOwner() == null) {
			OverlayInfo info = new OverlayInfo();
			info.view = view;
			info.offset = offset;
			synchronized (overlayLock) {
				if (m_overlays.get(key) == null) {
					view.SetOwner(this);
					m_overlays.put(key, info);
				}
			}
		}
	}

	/**
	 * Adds a ParticleSystem to this GameObject. GameObject will be updated, and these ParticleSystems will be updated as well. Note that
	 * there is no check against multiple particle systems being stored in this object of the same type.
	 * 
	 * @param system
	 *            The ParticleSystem to add to this GameObject.
	 */
	public void AddParticles(ParticleSystem system) {
		AddParticlesPos(system, 0, 0, 0);
	}

	/**
	 * Adds a ParticleSystem to this GameObject at the given offset from its position. Note that there is no check against multiple
	 * particle systems being stored in this object of the same type.
	 * 
	 * @param system
	 *            The ParticleSystem to add to this GameObject.
	 */
	public void AddParticlesPos(ParticleSystem system, float x, float y, float z) {
		Vector2 temp = GetPos();
		if (!m_lastPos.equalsTo(temp)) {
			UpdateParticles();
			m_lastPos = temp;
		}
		// The emitter is placed at the current position plus the x/y offset. z is used as given.
		system.setPosition(new Vector3(m_pos.x + x, m_pos.y + y, z));
		synchronized (particleLock) {
			m_particleSystems.add(system);
		}
	}

	/**
	 * Removes all child objects and marks them dead.
	 */
	public void ClearChildren() {
		// Each RemoveChild shrinks the list, so always taking index 0 ends when the list is empty.
		// Every removed child is flagged dead.
		while (m_children.size() > 0)
			RemoveChild(m_children.get(0));
	}

	/**
	 * Removes all of the overlays set for this GameObject.
	 */
	public void ClearOverlays() {
		synchronized (overlayLock) {
			// Keys are copied to an array first so entries can be removed from the map while
			// looping.
			Object[] objs = m_overlays.keySet().toArray();
			for (int i = 0; i < objs.length; i++) {
				String key = (String) objs[i];
				OverlayInfo info = m_overlays.get(key);
				if (info != null) {
					GameObjectView view = info.view;
					// Overlay views are released and destroyed here. RemoveOverlay only releases
					// them.
					view.SetOwner(null);
					view.PreDestroy();
					m_overlays.remove(key);
				}
			}
		}
	}

	/**
	 * Removes all stored ParticleSystems from this object and from the particle renderer.
	 */
	public void ClearParticles() {
		synchronized (particleLock) {
			while (m_particleSystems.size() > 0) {
				ParticleSystem system = m_particleSystems.get(0);
				cParticleRenderer.RemoveParticleSystem(system);
				m_particleSystems.remove(system);
			}
		}
	}

	/**
	 * Removes a specific particle system from this object and from the particle renderer.
	 */
	public void DeleteParticles(ParticleSystem system) {
		synchronized (particleLock) {
			cParticleRenderer.RemoveParticleSystem(system);
			m_particleSystems.remove(system);
		}
	}

	/**
	 * Equality checks based on GameObject.GOID.
	 * 
	 * @param object
	 *            The object to test against this GameObject
	 * @return true if this object shares the same GOID as the subject.
	 */
	public boolean Equals(GameObject object) {
		// Two unregistered objects both have GOID -1 and compare equal.
		if (object != null && (GOID == object.GOID))
			return true;
		else
			return false;
	}

	/**
	 * Retrieves a child by index in the child collection, or null if the index is out of range.
	 */
	public GameObject GetChild(int i) {
		GameObject ret = null;
		if (i >= 0 && i < m_children.size())
			synchronized (childLock) {
				// Size is checked again under the lock because the list may shrink between the
				// unlocked check and acquiring the lock.
				if (i < m_children.size())
					ret = m_children.get(i);
			}
		return ret;
	}

	/**
	 * 
	 * @return The GameObjectMovement that is currently controlling this GameObject.
	 */
	public GameObjectMovement GetMovementController() {
		synchronized (movementLock) {
			return m_movement;
		}
	}

	public int GetNumChildren() {
		return m_children.size();
	}

	/**
	 * 
	 * @return An identifier that identifies this object with an object type, as opposed to a unique identifier.
	 */
	public GameObjectType GetObjectType() {
		if (Class_ID == null) {
			return GameObjectType.NONE;
		} else {
			return Class_ID.GetValue();
		}
	}

	public GameObjectView GetOverlay(String key) {
		OverlayInfo info;
		synchronized (overlayLock) {
			info = m_overlays.get(key);
		}
		return (info != null ? info.view : null);

	}

	public Object GetOverlayLock() {
		return overlayLock;
	}

	public GameObject GetParent() {
		return Parent;
	}

	/**
	 * Accessor for the position of the object
	 * 
	 * @return the position of the object
	 */
	public Vector2 GetPos() {
		// Returns a copy. Changing it does not move the object; use SetPos for that.
		return new Vector2(m_pos.x, m_pos.y);
	}

	public OverlayInfo GetRawOverlay(String key) {
		synchronized (overlayLock) {
			return m_overlays.get(key);
		}
	}

	/**
	 * Accessor for the view the GameObject uses to render itself
	 */
	public GameObjectView GetView() {
		return m_view;
	}

	/**
	 * Accessor for the horizontal position.
	 */
	public float GetX() {
		return m_pos.x;
	}

	/**
	 * Accessor for the vertical position.
	 */
	public float GetY() {
		return m_pos.y;
	}

	/**
	 * Empty implementation of EventReceiver.HandleEvent; subclasses override it to handle events.
	 */
	@Override
	public void HandleEvent(GameEvent event) {}

	/**
	 * 
	 * @return true if a Movement Controller is Operating on this GameObject
	 */
	public boolean HasMovementController() {
		synchronized (movementLock) {
			return m_movement != null;
		}
	}

	public boolean HasParticles() {
		return m_particleSystems.size() > 0;
	}

	/**
	 * This returns an iterator over the collection of overlays.
	 */
	public Iterator<OverlayInfo> IterateOverlays() {
		synchronized (overlayLock) {
			// The iterator walks the live map, but the lock is held only while creating it.
			// Callers should hold GetOverlayLock() while iterating.
			return m_overlays.values().iterator();
		}
	}

	public ParticleSystem[] IterateParticles() {
		synchronized (particleLock) {
			// A snapshot array lets callers loop without holding particleLock.
			ParticleSystem[] systems = new ParticleSystem[m_particleSystems.size()];
			Iterator<ParticleSystem> i = m_particleSystems.iterator();
			int count = 0;
			while (i.hasNext())
				systems[count++] = i.next();
			return systems;
		}
	}

	/**
	 * Empty implementation of EventReceiver.MutateEvent; subclasses override it to mutate events.
	 */
	@Override
	public void MutateEvent(GameEvent event) {}

	/**
	 * Called by GameObjectManager.Destroy before the object is torn down; empty by default.
	 */
	public void PreDestroy() {}

	/**
	 * Removes the object from the collection, clears its movement controller and parent, and marks it dead.
	 * 
	 * @param object
	 *            The object to be removed.
	 */
	public void RemoveChild(GameObject object) {
		synchronized (childLock) {
			// Objects that are null or not children of this object are ignored.
			if (m_children.contains(object) && object != null) {
				// The detached child loses its controller and is flagged dead. RemoveDeadNodes
				// will destroy it unless it is re-parented first.
				object.m_movement = null;
				object.SetParent(null);
				object.aIsDead = true;
				int index = m_children.indexOf(object);
				if (index >= 0)
					m_children.remove(index);
			}
		}
	}

	/**
	 * Removes the child object at the index and marks it dead.
	 */
	public void RemoveChildAt(int i) {
		if (i < m_children.size() && i >= 0) {
			synchronized (childLock) {
				if (m_children.get(i) != null)
				{
					GameObject obj = m_children.get(i);
					obj.m_movement = null;
					obj.SetParent(null);
					obj.aIsDead = true;
				}
				// The entry is removed even when it is null.
				m_children.remove(i);
			}
		}
	}

	public void RemoveOverlay(String key) {
		synchronized (overlayLock) {
			OverlayInfo info = m_overlays.get(key);
			if (info != null) {
				// Unlike ClearOverlays, the view is not PreDestroy'd, so the caller can reuse it.
				info.view.SetOwner(null);
				m_overlays.remove(key);
			}
		}
	}

	/**
	 * Removes and destroys the stored view.
	 */
	public void RemoveView() {
		if (m_view != null) {
			m_view.SetOwner(null);
			m_view.PreDestroy();
			m_view = null;
		}
	}

	/**
	 * Sets whether the cursor interacts with this object.
	 */
	public void SetCursorInteract(boolean interact) {
		CursorInteract = interact;
	}

	/**
	 * Associates the passed movement controller with this object.
	 * 
	 * @param movement
	 *            The movement controller to be associated with this object.
	 */
	public void SetMovementController(GameObjectMovement movement) {
		synchronized (movementLock) {
			if (movement != null) {
				// Initialize runs before the controller is stored. Passing null clears the
				// controller.
				movement.Initialize();
			}
			m_movement = movement;
		}
	}

	public void SetParent(GameObject object) {
		// Any SetParent call revives a dead-flagged object. This is why RemoveChild sets aIsDead
		// after calling SetParent(null).
		if (aIsDead)
			aIsDead = false;
		Parent = object;
	}

	/**
	 * Sets the position of the object.
	 * 
	 * @param x
	 *            The new horizontal coordinate of the object.
	 * @param y
	 *            The new vertical coordinate of the object.
	 */
	public void SetPos(float x, float y) {
		// The previous position is kept so UpdateParticles can move emitters by the difference.
		m_lastPos.x = m_pos.x;
		m_lastPos.y = m_pos.y;
		m_pos.x = x;
		m_pos.y = y;
	}

	/**
	 * Associates this object with a specific view to render it, after removing the current view. The view is only associated if it
	 * does not already have an owner.
	 * 
	 * @param view
	 *            The GameObjectView to render this object.
	 */
	public void SetView(GameObjectView view) {
		// The current view is destroyed even if the new view is then rejected, which leaves the
		// object with no view.
		RemoveView();
		if (view != null && view.GetOwner() == null) {
			view.SetOwner(this);
			m_view = view;
		}
	}

	/**
	 * Updates the movement controller, view, overlays and particles, unless the object is dead or of type FROA, FNOD or QSTS.
	 */
	public void Update(long time) {
		if (!aIsDead) {
			// Unlike GetObjectType, this reads Class_ID directly, so it must be set before Update
			// runs.
			GameObjectType type = Class_ID.GetValue();

			// For these types only the last position is synced. Movement, views, overlays and
			// particles are not updated here.
			if (type != GameObjectType.FROA && type != GameObjectType.FNOD && type != GameObjectType.QSTS) {
				synchronized (movementLock) {
					// A controller whose Update returns false is finished. Its name is read for
					// the MovementFinished event before the controller is dropped.
					if (HasMovementController() && !m_movement.Update(this, time)) {
						MovementFinishedEvent finished = (MovementFinishedEvent) EventManager.Construct(EventManager.EventType.MovementFinished);
						finished.type = m_movement.GetName();
						EventManager.Send(finished, this);
						m_movement = null;
					}
				}
				if (m_view != null) {
					m_view.Update(time);
				}
				synchronized (overlayLock) {
					for (OverlayInfo info : m_overlays.values()) {
						info.view.Update(time);
					}
				}
				UpdateParticles();
				// The last position is synced after the particles have moved, so the next delta
				// covers only later moves.
				m_lastPos.x = m_pos.x;
				m_lastPos.y = m_pos.y;
			} else {

				m_lastPos.x = m_pos.x;
				m_lastPos.y = m_pos.y;
			}
		}
	}

	public void UpdateParticles() {
		if (!HasParticles())
			return;

		// Example: position (10,5) and last position (7,5) give delta (3,0,0).
		Vector3 delta = new Vector3(m_pos.x - m_lastPos.x, m_pos.y - m_lastPos.y, 0);
		ParticleSystem system;
		synchronized (particleLock) {
			// Looping backwards lets DeleteParticles remove entry i without skipping the next
			// system.
			for (int i = m_particleSystems.size() - 1; i >= 0; i--) {
				system = m_particleSystems.get(i);
				if (system != null) {
					if (system.IsAlive())
						system.MoveEmitter(delta);
					else
						DeleteParticles(m_particleSystems.get(i));
				}
			}
		}
	}

	/**
	 * Children are destroyed recursively, particle systems are Destroyed, and views are only
	 * released. Position and collections become null, so the object cannot be used afterwards.
	 */
	public void destroy() {
		Class_ID = null;
		Parent = null;
		m_pos = null;
		m_lastPos = null;

		if (m_children != null) {
			for (int i = 0; i < m_children.size(); i++) {
				m_children.get(i).destroy();
			}
			m_children.clear();
		}

		m_children = null;

		if (m_view != null) {
			m_view.SetOwner(null);
		}

		m_view = null;
		m_movement = null;

		if (m_overlays != null) {
			for (OverlayInfo i : m_overlays.values()) {
				i.offset = null;
				i.view = null;
			}
			m_overlays.clear();
		}
		m_overlays = null;

		if (m_particleSystems != null) {
			for (int i = 0; i < m_particleSystems.size(); i++) {
				m_particleSystems.get(i).Destroy();
			}
			m_particleSystems.clear();
		}
		m_particleSystems = null;
	}

	@Override
	protected void finalize() {
		destroy();
	}
}
