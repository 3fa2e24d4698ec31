/*
 * Draws a game-object world inside a menu and turns pointer input over it into cursor events. When
 * the menu opens, two user-drawn graphics are registered and bound to the menu's world icon and
 * optional effect icon. Drawing those icons calls back into RenderWithCamera and DrawEffectsLayer
 * under the menu's lock. Each world render walks the object tree into a depth-sorted draw list and
 * collects active particle systems for the effect pass. Pointer events on the world pad hit-test
 * the world's children and send exited, entered and action events to the selected object and to
 * the world root; closing unregisters the graphics.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetUserGraphic;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.xUSERASSETFUNCTION;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cPad;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticIcon;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorAction;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEntered;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorExited;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.OverlayInfo;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class IGameMenu extends Menu {

    static final String s_cursorEventName = "object";
    static final String s_cursorEventX = "x";
    static final String s_cursorEventY = "y";

    /**
     * Camera offset added to the icon's top-left to place the world origin on screen; set by
     * SetViewOffset and read only through copies from GetViewOffset.
     */
    Vector2 m_viewOffset = new Vector2();
    Vector2 m_lastviewOffset = new Vector2();
    /**
     * Screen position of the last pointer event on the world pad (pad-relative plus pad top-left);
     * SendCursorEvent converts it to world coordinates for every cursor event.
     */
    Vector2 m_selectionCoords = new Vector2();
    Vector2 m_lastSelectionCoords = new Vector2();
    /**
     * Particle systems with live particles, refilled on each world render and consumed by
     * DrawEffectsLayer, so the effect pass draws the systems found by the most recent world
     * render.
     */
    ArrayList<ParticleSystem> m_particle_systems = new ArrayList<ParticleSystem>();

    protected boolean offsetOverride = false;
    /**
     * When set, OnClose clears it and forces the menu visible again.
     */
    protected boolean m_bWasVis = false;

    GameObject m_pWorld = null;
    GameObject m_pSelectedGO = null;

    /**
     * Id of the world pad widget; -1 until AddUserFuncs reads it, and the mouse handlers ignore
     * events from any other id.
     */
    long m_worldPadId;

    cPad m_pPad;
    cStaticIcon m_pIcon;

    /**
     * Optional; when present, effects are drawn by their own user graphic instead of at the end of
     * the world render.
     */
    cStaticIcon m_pEffectIcon;

    public IGameMenu() {
        m_viewOffset = new Vector2(0, 0);
        m_lastviewOffset = new Vector2(0, 0);
        m_worldPadId = -1;

        m_pPad = null;
        m_pIcon = null;
        m_pEffectIcon = null;
    }

    /**
     * Registers f under a name built from the menu name, the layer name and the menu's hash code,
     * so two instances of the same menu get separate functions; e.g. menu "Town" and layer "World"
     * give "DrawTownWorld_<hash>" and image "TownWorldImg_<hash>". A user-graphic asset indexed by
     * the image name is created to call that function and is bound to the icon, so drawing the
     * icon runs f. Does nothing when the icon is null.
     */
    static void AddUserFunc(String drawLayerName, xUSERASSETFUNCTION f, cStaticIcon pImage, String menuName, Menu pMenu) {
        if (pImage != null) {
            String drawFuncName = String.format("Draw%s%s_%s", menuName, drawLayerName, pMenu.hashCode());
            String imageName = String.format("%s%sImg_%s", menuName, drawLayerName, pMenu.hashCode());
            Global.WRITELINE("Registered draw func %s for menu %s", drawFuncName, menuName);
            AssetManager.raw_assets.AddUserFunction(drawFuncName, f);
            long iWorldImage = AssetManager.GenerateAssetNameIndex(imageName);
            // A zero index creates no asset, yet the icon is still given that index.
            if (iWorldImage != 0) {
                AssetUserGraphic pUG = (AssetUserGraphic) (AssetManager.raw_assets.AddAsset(iWorldImage, AssetType.ASSET_USERGRAPHIC));
                pUG.Initialize(imageName, drawFuncName, 0);
                pUG.AddReference();
            }
            pImage.xSetImage(iWorldImage);
        }
    }

    /**
     * Undoes AddUserFunc: the names must be built with exactly the same formats, or the asset and
     * function are not found. The asset's reference is dropped before it is removed, and the icon
     * is reset to image 0.
     */
    static void RemoveUserFunc(String drawLayerName, cStaticIcon pImage, String menuName, Menu pMenu) {
        Global.SAGE_ASSERT(pMenu != null, "");
        Global.SAGE_ASSERT(menuName != null, "");
        String drawFuncName = String.format("Draw%s%s_%s", menuName, drawLayerName, pMenu.hashCode());
        String imageName = String.format("%s%sImg_%s", menuName, drawLayerName, pMenu.hashCode());
        Global.WRITELINE(String.format("removing draw func %s for menu %s", drawFuncName, menuName));
        long iWorldImage = AssetManager.GenerateAssetNameIndex(imageName);
        if (AssetManager.raw_assets.GetAsset(iWorldImage) != null) {
            AssetManager.raw_assets.GetAsset(iWorldImage).RemoveReference();
            AssetManager.raw_assets.RemoveAsset(iWorldImage);
        }
        AssetManager.raw_assets.RemoveUserFunction(drawFuncName);
        if (pImage != null) {
            pImage.xSetImage(0);
        }
    }

    /**
     * Draws the world for one frame: builds the draw list and particle list from the tree, sorts
     * the list, then draws the root view first and the rest from the back of the sorted list to
     * the front, each at the world origin plus its own offset. Nothing is drawn without a world
     * icon, whose rectangle is passed to every view as the source area.
     */
    private void RenderWithCamera(int assetId, BlitOptions bo) {
        GameObject pWorld = GetWorld();
        if (pWorld != null) {
            Vector2 offset = GetViewOffset();
            ArrayList<ViewEntry> render_list = new ArrayList<ViewEntry>();
            m_particle_systems.clear();
            // Passing the negated camera offset as the draw position lets overlays be tested
            // against the visible area in world space.
            build_render_list(render_list, pWorld, (int) -offset.x, (int) -offset.y, bo.getDestinationWidth(), bo.getDestinationHeight(), m_particle_systems);
            try{
                Collections.sort(render_list, new Comparator<ViewEntry>() {
                    @Override
                    public int compare(ViewEntry o1, ViewEntry o2) {
                        return IGameMenu.view_sorter(o1.view, o2.view);
                    }
                });
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }

            Vector2 Origin = ConvertWorldCoordsToScreenCoords(0, 0);
            if (m_pIcon != null) {
                Rectangle source = new Rectangle(m_pIcon.xGetLeft(), m_pIcon.xGetTop(), m_pIcon.xGetWidth(), m_pIcon.xGetHeight());
                GameObjectView root_view = pWorld.GetView();
                // The root view is drawn first so it lies beneath every other view; its entry is
                // then looked up and removed from the list.
                if (pWorld != null && root_view != null) {
                    root_view.Draw(Origin, source);
                    ViewEntry temp = new ViewEntry();
                    temp.view = root_view;
                    temp.offset = new Vector2();
                    if (render_list.contains(temp))
                        render_list.remove(temp);
                }

                // The list is sorted front-most first, so walking it backwards paints back to
                // front; e.g. sorting values 5 and 2 sort as [5, 2], so 2 is drawn first and 5
                // ends on top.
                for (int i = render_list.size() - 1; i >= 0; i--) {
                    ViewEntry current = render_list.get(i);
                    GameObjectView view = current.view;
                    Vector2 temp = new Vector2(Origin);
                    temp.addAssign(current.offset);
                    view.Draw(temp, source);
                }

                // this will be render by another xUSERASSETFUNCTION if the effect layer exists
                if (m_pEffectIcon == null)
                        DrawEffectsLayer();
                m_lastviewOffset = m_viewOffset;
            }
        }
    }

    /**
     * Depth-first walk that appends each object's own view at zero offset, then those overlays
     * whose view, shifted by the overlay offset, overlaps the screen rectangle, then recurses into
     * every child. Particle systems with at least one active particle go to particle_systems. Null
     * roots and null views are skipped.
     */
    static void build_render_list(ArrayList<ViewEntry> render_list, GameObject root, int draw_x, int draw_y, int screen_width, int screen_height, ArrayList<ParticleSystem> particle_systems) {
        if (root != null) {
            // put the root's view in the list
            GameObjectView view = root.GetView();
            if (view != null) {
                ViewEntry new_entry = new ViewEntry();
                new_entry.view = view;
                new_entry.offset = new Vector2(0, 0);
                render_list.add(new_entry);
            }

            for (ParticleSystem ps : root.IterateParticles()) {
                if (ps.ActiveCount() > 0) {
                    particle_systems.add(ps);
                }
            }

            // add the overlays that overlap the screen
            synchronized (root.GetOverlayLock()) {
                // Iteration holds the object's overlay lock for its whole length.
                for (Iterator<OverlayInfo> it = root.IterateOverlays(); it.hasNext(); ) {
                    OverlayInfo oi = it.next();
                    // The draw position is moved into the overlay's own space; e.g. draw_x -100
                    // with overlay offset 30 tests the view from x -130.
                    int real_draw_x = (int) (draw_x - oi.offset.x);
                    int real_draw_y = (int) (draw_y - oi.offset.y);
                    if (oi.view.Overlaps(real_draw_x, real_draw_y, screen_width, screen_height)) {
                        ViewEntry new_entry = new ViewEntry();
                        new_entry.offset = new Vector2(oi.offset);
                        new_entry.view = oi.view;
                        render_list.add(new_entry);
                    }
                }
            }

            // look through the children
            int num_children = root.GetNumChildren();
            for (int child_index = 0; child_index < num_children; child_index++) {
                build_render_list(render_list, root.GetChild(child_index), draw_x, draw_y, screen_width, screen_height, particle_systems);
            }
        }
    }

    static int render_list_sorter(ViewEntry a, ViewEntry b) {
        return view_sorter(a.view, b.view);
    }

    /**
     * Orders views front-most first: null views go last, a higher sorting value comes first, and
     * on equal values the owner with the larger Y comes first, so objects lower in the world draw
     * on top. Views with an owner precede those without; if fetching owners throws, the tie falls
     * back to the sorting-value difference.
     */
    static int view_sorter(GameObjectView a, GameObjectView b) {
        if (a == null && b == null) {
            return 0;
        } else if (a == null) {
            return 1;
        } else if (b == null) {
            return -1;
        } else if (a.GetSortingValue() == b.GetSortingValue()) {
            try {
                GameObject a_owner = a.GetOwner();
                GameObject b_owner = b.GetOwner();
                if (a_owner != null && b_owner != null)
                    return Double.compare(b_owner.GetY(), a_owner.GetY());
                else if (a_owner != null)
                    return -1;
                else if (b_owner != null)
                    return 1;
                else
                    return 0;
            } catch (Exception e) {
                return b.GetSortingValue() - a.GetSortingValue();
            }
        } else {
            return b.GetSortingValue() - a.GetSortingValue();
        }
    }

    /**
     * Finds the pad, world icon and effect icon by the names "<menu>WorldPad", "<menu>WorldIcon"
     * and "<menu>EffectIcon" and binds the render callbacks to the icons. The pad must exist,
     * since its id is read at once; a missing effect icon leaves effects to the world render.
     */
    protected void AddUserFuncs() {
        String menuName = GetName();
        String padName = String.format("%sWorldPad", menuName);
        String iconName = String.format("%sWorldIcon", menuName);
        String effectIconName = String.format("%sEffectIcon", menuName);

        m_pPad = (cPad) GetWidget(padName);
        m_pIcon = (cStaticIcon) GetWidget(iconName);
        m_pEffectIcon = (cStaticIcon) GetWidget(effectIconName);

        this.m_worldPadId = m_pPad.xGetId();


        AddUserFunc("World", new xUSERASSETFUNCTION() {
            public void invoke(int x, BlitOptions o) {
                // Drawing is done under the menu's lock object, the same one DrawWorld and
                // DrawEffects take.
                synchronized(IGameMenu.this.lockObject){
                    RenderWithCamera(x, o);
                }
            }
        }, m_pIcon, menuName, this);

        AddUserFunc("Effect", new xUSERASSETFUNCTION() {
            public void invoke(int x, BlitOptions o) {
                synchronized(IGameMenu.this.lockObject){
                    DrawEffectsLayer();
                }
            }
        }, m_pEffectIcon, menuName, this);

    }

    public void BeginParticleSystemEnvironment() {
    }


    protected void CheckInvariants() {
    }

    /**
     * Uses the object's world position, truncated to int.
     */
    public Vector2 ConvertGameObjectToScreenCoords(GameObject pGO) {
        Global.SAGE_ASSERT(pGO != null, "");
        return ConvertWorldCoordsToScreenCoords((int) pGO.GetX(), (int) pGO.GetY());
    }

    /**
     * Hit-tests only the world's direct children at the world point under the screen point,
     * skipping children that have no view, miss, or have CursorInteract false. Among hits, the one
     * view_sorter places first (the one drawn on top) wins; with no hit the world itself is
     * returned. A world must be set.
     */
    public GameObject ConvertScreenCoordsToGameObject(int x, int y) {
        GameObject pWorld = GetWorld();
        Vector2 world = ConvertScreenCoordsToWorldCoords(x, y);

        int num_children = pWorld.GetNumChildren();

        GameObject pSelectedChild = null;
        for (int child_index = 0; child_index < num_children; child_index++) {
            GameObject pChild = pWorld.GetChild(child_index);
            boolean intersects = false;
            if (pChild != null) {
                GameObjectView pChildView = pChild.GetView();
                if (pChildView != null) {
                    intersects = pChildView.Intersects(world);
                }
                if (!intersects) {
                    continue;
                } else if (!pChild.CursorInteract) {
                    continue;
                } else if (pSelectedChild == null) {
                    pSelectedChild = pChild;
                } else if (view_sorter(pChildView, pSelectedChild.GetView()) < 0) {
                    pSelectedChild = pChild;
                }
            }
        }
        return ((pSelectedChild != null) ? pSelectedChild : pWorld);
    }

    /**
     * Inverse of ConvertWorldCoordsToScreenCoords: subtracts the world origin's screen position.
     */
    public Vector2 ConvertScreenCoordsToWorldCoords(int x, int y) {
        Vector2 Origin = GetWorldOriginInScreenCoords();

        Vector2 result = new Vector2();

        result.x = x - Origin.x;
        result.y = y - Origin.y;

        return result;
    }

    /**
     * E.g. view offset (-100, -50) and icon at (20, 30) put the origin at (-80, -20), so world
     * point (100, 50) lands at screen (20, 30).
     */
    public Vector2 ConvertWorldCoordsToScreenCoords(int x, int y) {
        Vector2 Origin = GetWorldOriginInScreenCoords();

        Vector2 result = new Vector2();

        result.x = Origin.x + x;
        result.y = Origin.y + y;

        return result;
    }

    public Vector2 ConvertWorldCoordsToScreenCoords(Point p) {
        return ConvertWorldCoordsToScreenCoords(p.x, p.y);
    }

    public void DrawEffects(int i, BlitOptions o) {
        synchronized(IGameMenu.this.lockObject){
            DrawEffectsLayer();
        }
    }

    /**
     * Particle positions are in world space, so the renderer's world offset is set to the origin
     * for this pass and reset once these systems are drawn.
     */
    protected void DrawEffectsLayer() {
        cParticleRenderer.SetWorldOffset(GetWorldOriginInScreenCoords());
        cParticleRenderer.Render(m_particle_systems);
        cParticleRenderer.ResetWorldOffset();
    }

    public void DrawWorld(int i, BlitOptions o) {
        synchronized(IGameMenu.this.lockObject){
            RenderWithCamera(i, o);
        }
    }

    public void EndParticleSystemEnvironment() {
    }

    public GameObject GetSelectedObject() {
        return m_pSelectedGO;
    }

    /**
     * Returns a copy, so callers cannot move the camera by changing the result.
     */
    public Vector2 GetViewOffset() {
        return new Vector2(m_viewOffset.x, m_viewOffset.y);
    }

    public GameObject GetWorld() {
        return m_pWorld;
    }

    /**
     * Screen position of world (0, 0): the view offset plus the world icon's top-left, or just the
     * offset when no icon is bound.
     */
    protected Vector2 GetWorldOriginInScreenCoords() {
        Vector2 offset = GetViewOffset();
        Vector2 Origin = new Vector2();

        Origin.x = offset.x;
        Origin.y = offset.y;

        if (m_pIcon != null) {
            Origin.x += m_pIcon.xGetLeft();
            Origin.y += m_pIcon.xGetTop();
        }
        return Origin;
    }

    /**
     * Selects the world root and sends it a cursor-entered event at the last stored selection
     * point.
     */
    protected void InitialSelection() {
        {
            m_pSelectedGO = GetWorld();
            SendCursorEntered(GetWorld());
        }
    }


    /**
     * Unbinds the graphics and drops the collected particle systems before the base close.
     */
    @Override
    public MessageStatus OnClose() {
        if (m_bWasVis) {
            m_bWasVis = false;
            m_fVisible = true;
        }
        RemoveUserFuncs();
        m_particle_systems.clear();
        return super.OnClose();

    }

    @Override
    public MessageStatus OnDraw(long time) {
        return super.OnDraw(time);
    }

    /**
     * Pad-relative coordinates are shifted by the pad's top-left into screen coordinates before
     * the selection is updated; ValidateMenu requires pad and icon to coincide, so these match the
     * drawn world.
     */
    @Override
    public MessageStatus OnMouseEnter(long id, short x, short y) {
        MessageStatus ms = MessageStatus.MESSAGE_NOT_HANDLED;
        if (m_worldPadId != id) {
            ms = MessageStatus.MESSAGE_NOT_HANDLED;
        } else {
            UpdateSelection(m_pPad.xGetLeft() + x, m_pPad.xGetTop() + y);
            ms = super.OnMouseEnter(id, x, y);
        }
        return ms;
    }

    @Override
    public MessageStatus OnMouseLeave(long id, short x, short y) {
        MessageStatus ms = MessageStatus.MESSAGE_NOT_HANDLED;
        if (m_worldPadId != id) {
            ms = MessageStatus.MESSAGE_NOT_HANDLED;
        } else {
            UpdateSelection(m_pPad.xGetLeft() + x, m_pPad.xGetTop() + y);
            ms = super.OnMouseLeave(id, x, y);
        }
        return ms;
    }

    /**
     * The selection is updated first so the action event goes to the object now under the pointer;
     * up tells a press from a release.
     */
    @Override
    public MessageStatus OnMouseLeftButton(long id, short x, short y, boolean up) {
        MessageStatus ms = MessageStatus.MESSAGE_NOT_HANDLED;
        if (m_worldPadId != id) {
            ms = MessageStatus.MESSAGE_NOT_HANDLED;
        } else {
            UpdateSelection(m_pPad.xGetLeft() + x, m_pPad.xGetTop() + y);
            SendCursorAction(GetSelectedObject(), up);
            ms = MessageStatus.MESSAGE_HANDLED;
        }
        return ms;
    }

    @Override
    public MessageStatus OnMouseMove(long id, short x, short y, boolean down) {
        MessageStatus ms;
        if (m_worldPadId != id)
            ms = MessageStatus.MESSAGE_NOT_HANDLED;

        else {
            UpdateSelection(m_pPad.xGetLeft() + x, m_pPad.xGetTop() + y);
            ms = (super.OnMouseMove(id, x, y, down));
        }
        return ms;
    }


    /**
     * Callbacks are bound before the initial selection and before the base open.
     */
    @Override
    public MessageStatus OnOpen() {
        AddUserFuncs();
        InitialSelection();
        return super.OnOpen();
    }

    @Override
    public MessageStatus OnTimer(long ms) {
        return super.OnTimer(ms);
    }

    /**
     * While open, the widgets are looked up again and the callbacks re-bound after the base
     * reinitializes.
     */
    @Override
    public void Reinitialize() {
        super.Reinitialize();
        if (this.IsOpen()) {
            RemoveUserFuncs();
            AddUserFuncs();
        }
    }

    /**
     * Icon and pad references are cleared afterward, so RenderWithCamera draws nothing until
     * AddUserFuncs runs again.
     */
    protected void RemoveUserFuncs() {
        String menuName = GetName();
        if (m_pIcon != null)
            RemoveUserFunc("World", m_pIcon, menuName, this);
        if (m_pEffectIcon != null)
            RemoveUserFunc("Effect", m_pEffectIcon, menuName, this);
        m_pIcon = null;
        m_pEffectIcon = null;
        m_pPad = null;
    }


    protected void SendCursorAction(GameObject pGO, boolean up) {
        CursorAction pCA = (CursorAction) EventManager.Construct(EventManager.EventType.CursorAction);
        pCA.up = up;

        SendCursorEvent(pCA, pGO);
    }

    protected void SendCursorEntered(GameObject pGO) {
        CursorEntered pCE = (CursorEntered) EventManager.Construct(EventManager.EventType.CursorEntered);
        SendCursorEvent(pCE, pGO);
    }

    /**
     * Fills the event with the target and the world position of the last selection point and sends
     * it to the target. It is also sent to the world root when the target is another object, so
     * the root sees every cursor event once.
     */
    protected void SendCursorEvent(CursorEvent pCE, GameObject pGO) {
        Vector2 world = ConvertScreenCoordsToWorldCoords((int) (m_selectionCoords.x), (int) (m_selectionCoords.y));
        pCE.object = pGO;
        pCE.x = (int) (world.x);
        pCE.y = (int) world.y;


        EventManager.Send(pCE, pGO);
        if (GetWorld() != pGO)
            EventManager.Send(pCE, GetWorld());
    }

    protected void SendCursorExited(GameObject pGO) {
        CursorExited pCE = (CursorExited) EventManager.Construct(EventManager.EventType.CursorExited);

        SendCursorEvent(pCE, pGO);
    }

    public void SetViewOffset(int x, int y) {
        m_viewOffset.x = x;
        m_viewOffset.y = y;
    }

    public void SetWorld(GameObject pGO) {
        m_pWorld = pGO;
    }

    /**
     * Stores the point and hit-tests it; when the selected object changes, exited is sent to the
     * old one before entered to the new one, and moving within the same object sends nothing.
     */
    protected void UpdateSelection(int x, int y) {
        m_selectionCoords.x = x;
        m_selectionCoords.y = y;
        GameObject oldPGO = GetSelectedObject();
        GameObject newPGO = ConvertScreenCoordsToGameObject(x, y);
        m_pSelectedGO = newPGO;

        if (oldPGO != newPGO) {
            if (oldPGO != null) {
                SendCursorExited(oldPGO);
            }
            if (newPGO != null) {
                SendCursorEntered(newPGO);
            }
        }
    }

    /**
     * Asserts that the named pad and icon exist, that they share position and size so pad input
     * maps onto the drawn world, and that a world is set.
     */
    protected void ValidateMenu() {
        String menuName = GetName();
        String padName = String.format("%sWorldPad", menuName);
        String iconName = String.format("%sWorldIcon", menuName);

        cPad pPad = (cPad) GetWidget(padName);
        cStaticIcon pIcon = (cStaticIcon) GetWidget(iconName);

        Global.SAGE_ASSERT(pPad != null, String.format("%s doesnt have a pad with name %s. Cant interact with world", menuName, padName));
        Global.SAGE_ASSERT(pIcon != null, String.format("%s doesnt have an icon with name %s. Cant draw world", menuName, iconName));
        Global.SAGE_ASSERT(pPad.xGetX() == pIcon.xGetX(), String.format("%s world icon and pad are at different positions", menuName));
        Global.SAGE_ASSERT(pPad.xGetY() == pIcon.xGetY(), String.format("%s world icon and pad are at different positions", menuName));
        Global.SAGE_ASSERT(pPad.xGetWidth() == pIcon.xGetWidth(), String.format("%s world icon and pad are different sizes", menuName));
        Global.SAGE_ASSERT(pPad.xGetHeight() == pIcon.xGetHeight(), String.format("%s world icon and pad are different sizes", menuName));

        Global.SAGE_ASSERT(GetWorld() != null, "Game Menu didnt set a world");

    }
}
