/*
 * Represents the player's marker on the world map. It walks along the node graph, tracks where it
 * stands, and reacts to quest events, traps, ambushes and encounters at the nodes it reaches.
 * MoveTo starts a graph move and sets location to null, which IsMoving reads as travelling.
 * OnArriveAtNode decides for each node whether the walk stops there, and OnArriveAtEndNode
 * finishes a walk that reached pendingTarget and runs the one-shot moveToAction. Both write the
 * stopping node and facing back into the active Hero. SetWorld must be called before
 * MoveTo(RoomID) or TeleportTo, since both read world.graph.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.DisarmGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.GraphHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.LinearMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.OnLeaveNode;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class WorldMapHero extends GameObject implements EventReceiver {
    /**
     * Distance in map units that the hero starts back from its position, along the entry
     * direction, in StartRoomEntryAnimation.
     */
    static final int HERO_WALK_IN_DISTANCE = 40;
    /**
     * Duration in milliseconds shared by the entry walk and the alpha fade-in, so both end
     * together.
     */
    static final int HERO_WALK_IN_TIME = 1000;

    /**
     * Node the hero stands on. It is null while a move is in progress, which IsMoving and MoveTo
     * rely on.
     */
    public node_ptr location;
    /**
     * Last node reached that had no ambush, trap or encounter, or the node teleported to.
     */
    public node_ptr lastNode;
    public OnLeaveNode OnLeaveNode;
    /**
     * Destination of the current MoveTo. It is cleared when the walk finishes or is stopped early
     * at another node.
     */
    public node_ptr pendingTarget;
    public PathState path_state;
    /**
     * One-shot callback run when a walk completes at pendingTarget. It is dropped if the walk is
     * stopped early at another node.
     */
    public BasicFunc moveToAction;
    public int speed = 3;
    /**
     * True only while OnArriveAtEndNode is finishing a walk, so IsMoving still reports movement
     * while moveToAction runs.
     */
    public boolean m_bMoveFinishing = false;
    public WorldMapHero() {
        super(new ClassID(GameObjectType.WMHR));
        // polysprite is already set here even though the field is declared below, because Java
        // runs field initializers before the rest of the constructor body.
        view = GameObjectViewManager.Construct(GameObjectViewType.GOV_POLYSPRITE, polysprite);
        view.StartAnimation("Stand");
        view.SetAutoDir(true);
        view.SetSortingValue(WorldMapConstants.HERO_SPRITE_SORTING_VALUE);
        this.SetView(view);
        SetCursorInteract(false);
        allowMovement = true;
        m_bMoveFinishing= false;
    }

    WorldMapView world;
    public node_ptr pendingSource;
    boolean allowMovement;
    /**
     * Read from the active hero when this object is built, so a later change of active hero does
     * not update this sprite.
     */
    String polysprite = HeroManager.GetActiveHero().GetMapSprite();
    GameObjectView view;

    /**
     * Converts a direction code to an angle in the middle of its quadrant, so GetFacingDirection
     * maps it back to the same code: ne 45°, nw (the default) 135°, sw 225°, se 315°.
     */
    public static double DirCodeToAngle(DoorDirectionType dir) {
        switch (dir) {
            case ne:
                return Math.toRadians(45);
            case se:
                return Math.toRadians(315);
            case sw:
                return Math.toRadians(225);
            default:
                return Math.toRadians(135);
        }
    }

    /**
     * Returns a unit-step diagonal for each code, with negative y for north; for example, ne gives
     * (1, -1). Any code other than nw, ne or se gives the sw vector (-1, 1).
     */
    public static Vector2 DirCodeToVector(DoorDirectionType dir) {
        switch (dir) {
            case nw:
                return new Vector2(-1, -1);
            case ne:
                return new Vector2(1, -1);
            case se:
                return new Vector2(1, 1);
            default:
                return new Vector2(-1, 1);
        }
    }

    public void DisableMovement() {
        allowMovement = false;
    }

    public void EnableMovement() {
        allowMovement = true;
    }

    public DoorDirectionType GetFacingDirection() {
        if( GetView() != null ) {
            double dir = GetView().GetDir();

            // Angles between -360° and 0° are shifted into range; for example, -90° becomes 270°
            // and then maps to se. Other out-of-range values only raise the assert and are used
            // unchanged.
            if( dir < 0 || dir > 2*Math.PI) {
                if( dir < 0 && dir > -2*Math.PI ) {
                    dir = Math.PI*2 + dir;
                } else {
                    Global.SAGE_ASSERT(false, "cannot have a direction of " + Math.toDegrees(dir) + ", must be between 0 and 360 degrees");
                }
            }

            //Direction is from the angle - only 4 possibilities.
            if( dir < Math.toRadians(90)) {
                return DoorDirectionType.ne;
            } else if( dir < Math.toRadians(180)) {
                return DoorDirectionType.nw;
            } else if( dir < Math.toRadians(270)) {
                return DoorDirectionType.sw;
            } else if( dir < Math.toRadians(360)) {
                // Only angles below 360° reach this branch, so exactly 360° falls through to the
                // ne default.
                return DoorDirectionType.se;
            }
        }

        //Default on error
        return DoorDirectionType.ne;
    }

    public String GetMapSprite() {
        return polysprite;
    }

    @Override
    public void HandleEvent(GameEvent e) {
        // Only MovementFinished is handled here; all other events go to GameObject.
        switch( e.GetName()) {
            case MovementFinished:
                OnEventMovementFinished(e);
                break;
            default:
                super.HandleEvent(e);
                break;
        }
    }

    public boolean IsMovementAllowed() {
        return allowMovement;
    }

    public boolean IsMoving() {
        // Reports moving both during a graph walk, when location is null, and while an arrival is
        // being finished.
        return location == null || m_bMoveFinishing;
    }

    public void MoveTo(RoomID rid) {
        // Casts the graph node found for rid. A missing node reaches the overload as null and is
        // ignored there.
        MoveTo((WorldMapNode) (world.graph.GetNode(rid)));
    }

    public void MoveTo(WorldMapNode pTarget) {
        if (pTarget != null) {
            // Checks run in order: movement disabled, already at the target, then already moving
            // (location null). Each of these cases only logs and leaves state unchanged.
            if (allowMovement == false) {
                Global.WRITELINE(String.format("Ignoring MoveTo(%s) since we are not allowed to move", pTarget.GetID()));
            } else if (location == pTarget) {
                Global.WRITELINE(String.format("Ignoring MoveTo(%s) since was are already at this location", pTarget.GetID()));
            } else if (location == null) {
                Global.WRITELINE(String.format("Ignoring MoveTo(%s) since we are already moving", pTarget.GetID()));
            } else {
                Global.WRITELINE(String.format("Moving from %s to %s",location.GetID(), pTarget.GetID()));
                SoundSystem.GetInstance().Play("pq2audio/ui/travel");
                // The walk is started from location before location is cleared, since GraphMove is
                // given the source node.
                GraphHelpers.GraphMove(this, world.graph, location, pTarget, MovementType.Linear);
                view.StartAnimation("Walk");
                // pendingSource keeps the start node while location is null for the duration of
                // the walk.
                pendingSource = location;
                pendingTarget = pTarget;
                location = null;
            }
        }
    }

    //Apply the trap onto our character and trigger affects as appropriate.
    public void OnActivateTrap(final WorldMapNode closedNode) {
        SoundSystem.GetInstance().Play("pq2audio/ui/trap");
        SCREENS.WorldMapMenu().GiveFeedback("[MAP_TRAP_TRIGGERED_HEADING]", "[MAP_TRAP_TRIGGERED_MESSAGE]", "gain", null);
        SCREENS.WorldMapMenu().StartAnimation("wounds");

        //Rumble feedback for losing health.
        float strength = 0.5f;
        int time = 1000;
        // Sends a rumble of strength 0.5 for 1000 ms to the user mapped from player 1.
        Global.AddRumble(Global.PlayerToUser(1), strength, time);

        //Apply the health changes.
        Hero hero = HeroManager.GetActiveHero();
        // Trap damage is capped one below max health. For example, with max 100, wounds 95 and
        // effect 10, wounds becomes 99 rather than 105.
        hero.wounds = Math.min(hero.wounds + closedNode.activeTrap.effect, hero.GetMaxHealth() - 1);  //Ensure hero never dies (i.e. must survive at 1 hp.)
        // Derived stats are recomputed after wounds change, and the map menu is then given the new
        // total.
        hero.CalculateStatsDerived();
        SCREENS.WorldMapMenu().SetWounds(hero.wounds);
    }

    //*************************************************************
    //* Finish the move at the pending target
    //*************************************************************
    public void OnArriveAtEndNode(node_ptr node) {
        // Does nothing when OnArriveAtNode has already stopped the hero and cleared pendingTarget.
        if (pendingTarget != null) {
			m_bMoveFinishing = true;
            view.StartAnimation("Stand");
            location = pendingTarget;
            pendingTarget = null;
            pendingSource = null;
            Hero hero = HeroManager.GetActiveHero();

            // Stores the room and facing on the active Hero, so the position is kept outside this
            // map object.
            hero.currentNode = location.GetRoomID();
            hero.currentDir = GetFacingDirection();

            //*************************************************************
            //* End a MoveTo() with an Action?
            //*************************************************************
            if (moveToAction != null) {
                // The action runs before m_bMoveFinishing is reset, so code inside it still sees
                // IsMoving as true. It is cleared after it returns, so it runs once per walk.
                moveToAction.invoke();
                moveToAction = null;
            }
			m_bMoveFinishing = false;
        }
    }

    //*************************************************************
    //* Returns true if the hero stopped at this node.
    //*************************************************************
    public boolean OnArriveAtNode(node_ptr node) {
        // Nodes that are not WorldMapNode never stop the hero.
        if (!(node instanceof WorldMapNode)) {
            return false;
        }

        WorldMapNode worldNode = (WorldMapNode) node;
        RoomID worldNodeId = node.GetRoomID();
        Hero hero = HeroManager.GetActiveHero();
        boolean clearNodes = false;
        float dir = 0;

        //*************************************************************
        //* Always take any node, even if it's not the destination
        //*************************************************************
        if (Quest.OnQuestEvent(hero, Quest.QuestObjective.OnArrive, worldNodeId)) {
            // Completing a quest objective on arrival stops the hero at this node, even partway
            // along a route.
            clearNodes = true;
        }

        if (worldNode != null) {
            Vector2 vec = worldNode.GetDirectionToPointOfInterest();
            // Turns the direction vector into an angle: acos(x) gives 0 to π, and a negative y
            // mirrors it into π to 2π. For example, (0.6, -0.8) gives about 307°, which faces se.
            // The angle is applied only if the hero stops here.
            dir = (float) Math.acos(vec.x);
            if (vec.y < 0) {
                dir = (float) (Math.PI * 2 - dir);
            }
            worldNode.OnHeroArrived(HeroManager.GetActiveHero());
            if (worldNode.HasAmbushEncounter()) {
                // Movement is left disabled; nothing in this method turns it back on.
                DisableMovement();
				Runnable r = new Runnable() {
                    @Override
				public void run() {
                    // Runs on a scheduler child thread: the hidden encounter is shown, then about
                    // 2500 ms later it is triggered, without blocking the caller.
                    SCREENS.WorldMapMenu().GetWorld().ExposeHiddenEncounter(worldNode);
                    try {
                        Thread.sleep(2500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    worldNode.TriggerEncounter();
                }};
                Scheduler.AddChildThread(SCREENS.WorldMapMenu(), r);
                
                clearNodes = true;
            } else if (worldNode.HasTrap()) {
                SoundSystem.GetInstance().Play("pq2audio/ui/spawn");

                //End function that the minigame calls when its complete (delegate magic)
                BooleanFunc EndActivity = new BooleanFunc() {
                    @Override
                    public void invoke(boolean b) { 
						// b is true after a successful disarm, which adds progress toward the
						// DISARMER achievement. False, from a failed disarm or from ignoring the
						// trap, applies the trap to the hero.
						if(!b) {
							SCREENS.WorldMapMenu().hero.OnActivateTrap(worldNode);
						}
						else {
							Achievement.AwardAchievementProgress("DISARMER", 0,(short) 1);
						}
                        // The trap is disabled whatever the outcome, and the hero is flagged as
                        // needing a save.
                        worldNode.DisableTrap();
                        hero.SetRequireSave(true);                       
                    }
                };

                //Yes/No menu function to determine whether or not to disarm the trap.
                BooleanFunc disarmCallback = new BooleanFunc() {
                    @Override
                    public void invoke(boolean declined) {
                        // When declined is false, a loading screen opens and its callback starts
                        // the minigame. Otherwise EndActivity(false) runs at once and the trap
                        // fires.
                        if (declined == false) {
                            BasicFunc loadCallback = new BasicFunc() {
                                @Override
                                public void invoke() {
                                    // Closes the loading screen, then gives the disarm minigame
                                    // the trap's difficulty and EndActivity before opening it.
                                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                    DisarmGameMenu disarmPlay = (DisarmGameMenu) SCREENS.Get(SCREENS.MenuLabel.DISARM);
                                    disarmPlay.SetDifficulty(worldNode.activeTrap.disarmDifficulty);
                                    disarmPlay.SetEndMinigame(EndActivity);
                                    disarmPlay.Open();
                                }
                            };

                            SCREENS.CustomLoadingMenu().SetupAndOpen("Disarm", null, loadCallback);
                        } else {
                            EndActivity.invoke(false);
                        }
                    }
                };

                //Trigger yes/no menu for trap.
                String header = "[DISARM_HEAD]";
                // The translated message is used as a format string and filled with the trap's
                // effect value.
                String msg = String.format(cTextSystem.translate_text("[DISARM_MSG_X]"), worldNode.activeTrap.effect);
                String confirmText = "[DISARM]";
                String cancelText = "[IGNORE]";
                YesNoMenu.OpenYesNoMenu(header, msg, disarmCallback, confirmText, cancelText);

                // The hero stops at the trap node while the menu is open.
                clearNodes = true;
            } else {
                //Passing through an encounter that isn't the destination triggers it.
                if (worldNode.HasEncounter()) {
                    // An encounter on the destination node is not started here. Only passing
                    // through a node with an encounter starts it and stops the hero.
                    if (worldNode != pendingTarget) {
                        worldNode.OnActionEncounter(false);
                        clearNodes = true;
                    }
                } else {
                    // lastNode records only nodes with no ambush, trap or encounter.
                    lastNode = worldNode;
                }
            }
        }

        // Stopping here takes the place of the walk's end: location is set, and pendingTarget and
        // moveToAction are cleared. As a result, OnArriveAtEndNode does nothing afterwards and the
        // action never runs.
        if (clearNodes) {
            view.SetDir(dir);
            hero.currentNode = worldNode.GetRoomID();
            // Facing is read back after SetDir, so the stored direction matches the angle just
            // applied.
            hero.currentDir = GetFacingDirection();
            location = worldNode;
            pendingTarget = null;
            pendingSource = null;
            moveToAction = null;
            view.StartAnimation("Stand");
        }

        return clearNodes;
    }

    public void OnEventMovementFinished(GameEvent e) {
        GraphHelpers.DefaultOnEventMovementFinished(this, e);
    }

    public void SetFacingDirection(DoorDirectionType dc) {
        // Uses the angle at the centre of the code's quadrant, so GetFacingDirection returns the
        // same code.
        GetView().SetDir(DirCodeToAngle(dc));
    }

    public void SetWorld(WorldMapView w) {
        // Links the view and the hero both ways and adds the hero as a child of the view.
        // MoveTo(RoomID) and TeleportTo read world.graph through this field.
        world = w;
        world.hero = this;
        world.AddChild(this);
    }

    public void StartRoomEntryAnimation(GameObject dest, RoomID rid, DoorDirectionType ds) {
        Vector2 vec = DirCodeToVector(ds);
        LinearMovement linearMovement = (LinearMovement) MovementManager.Construct(MovementType.Linear);
        // The walk starts HERO_WALK_IN_DISTANCE back along the door direction and ends at the
        // current position. For example, at (100, 100) facing ne it starts at (60, 140).
        linearMovement.StartX = (int) (GetX() - vec.x * HERO_WALK_IN_DISTANCE);
        linearMovement.StartY = (int) (GetY() - vec.y * HERO_WALK_IN_DISTANCE);
        linearMovement.EndX = (int) (GetX());
        linearMovement.EndY = (int) (GetY());
        linearMovement.Duration = HERO_WALK_IN_TIME;
        this.SetMovementController(linearMovement);

        Runnable fadeIn = new Runnable() {
            @Override
            public void run() {
                // Polls game time about every millisecond on a child thread, raising alpha
                // linearly from 0 to 1 over HERO_WALK_IN_TIME. The final set makes the hero fully
                // opaque even if the last poll fell short.
                long startTime = PQ2.xGetGameTime();
                while (PQ2.xGetGameTime() - startTime < HERO_WALK_IN_TIME) {
                    float fraction = (PQ2.xGetGameTime() - startTime) / (float) HERO_WALK_IN_TIME;
                    view.SetAlpha(fraction);
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                view.SetAlpha(1.0f);
            }
        };
        // Alpha is zeroed before the thread starts, so the hero is invisible at the start of the
        // walk.
        this.view.SetAlpha(0.0f);
        Scheduler.AddChildThread(SCREENS.WorldMapMenu(), fadeIn);
    }

    public void TeleportTo(RoomID id) {
        // Places the hero instantly. If no node is found for id, location is null, so IsMoving
        // reports true and MoveTo ignores calls.
        location = world.graph.GetNode(id);
        lastNode = location;
        if (location != null) {
            SetPos(location.GetX(), location.GetY());
            // Fires the OnArrive quest event and the node's arrival hook, but none of the trap,
            // ambush or encounter checks that OnArriveAtNode makes.
            Quest.OnQuestEvent(HeroManager.GetActiveHero(), Quest.QuestObjective.OnArrive, id);
            ((WorldMapNode)location).OnHeroArrived(HeroManager.GetActiveHero());
        }
    }
}
