/*
 * Places small quest-start and quest-objective icons around the edge of a compass widget, each
 * pointing from the hero's current room toward its target room on the level's minimap. OnOpen
 * creates a container object and empty tracking maps. InitialiseCompass must run after it to
 * record the room and level, derive the compass centre and radius from the widget size, and do the
 * first icon pass. UpdateCompass reruns the same reconciliation, so existing icons are kept and
 * only changed entries are created or destroyed. The two maps, keyed by room, hold the icon object
 * for each start index or quest state and are the shared state between passes.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimap;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.MinimapRoomLoc;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimaps;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.CompassIcon;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorldMapCompassMenu extends IGameMenu {
    /**
     * Each pass compares this map with the hero's current objectives, so an icon is created or
     * destroyed only when its entry changes.
     */
    protected HashMap<RoomID, HashMap<QuestState, GameObject>> currentObjectiveLocations;
    /**
     * Like currentObjectiveLocations, but the inner key is the quest index of a start.
     */
    protected HashMap<RoomID, HashMap<Integer, GameObject>> currentStartLocations;
    protected String map;
    protected RoomID currentRoom;

    /**
     * Half the width and height of the widget, so the compass centre is in the widget's local
     * coordinates.
     */
    protected Point compass_mid;
    /**
     * Half-axes of the ellipse the icons sit on. It has the same values as compass_mid, so icons
     * land on the widget edge: a 120x80 widget gives mid (60,40) and radius (60,40), so icon x
     * spans 0 to 120.
     */
    protected Point compass_radius;
    /**
     * Created in OnOpen and passed to SetWorld; every icon is added to it as a child.
     */
    protected GameObject view;

	public WorldMapCompassMenu() {
	    Initialize("Assets\\Screens\\WorldMapCompassMenu.xml");
	}
	
    /**
     * Must run after OnOpen, because ShowCompassIcons adds to view and to the maps created there.
     */
    public void InitialiseCompass(Hero hero, WorldMapView worldView) {
		currentRoom=hero.currentLocation;
		map = worldView.metadata.level;
		
		compass_mid=new Point(get_widget_w(this,"WorldMapCompassMenuWorldIcon") / 2
    			             ,get_widget_h(this,"WorldMapCompassMenuWorldIcon") / 2);

		compass_radius = new Point(get_widget_w(this,"WorldMapCompassMenuWorldIcon") / 2
					             ,get_widget_h(this,"WorldMapCompassMenuWorldIcon") / 2);
		
		ShowCompassIcons(hero, worldView);
	}    
    
    public MessageStatus OnClose() {
        GameObjectManager.Destroy(view);

        view = null;
        // Clears the world set in OnOpen, so it no longer refers to the destroyed container.
        SetWorld(null);
        return super.OnClose();
    }

    /**
     * Any left release while the world map is open is forwarded as a press of its butt_minimap
     * button. The event is reported as handled even when nothing is forwarded.
     */
    public MessageStatus OnMouseLeftButton(long id, short x, short y, boolean released) {
        if(released && SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
            short wid = Menu.get_widget_id(SCREENS.WorldMapMenu(), "butt_minimap");
            
            SCREENS.WorldMapMenu().OnButton(wid, x, y);
        }

        return MessageStatus.MESSAGE_HANDLED;
    }

    public MessageStatus OnOpen() {
        view = GameObjectManager.Construct(GameObjectType.DUMB);
        SetWorld(view);
        
        // New maps on each open mean the first pass after a reopen treats every icon as new and
        // creates it.
        currentStartLocations = new HashMap<>();
        currentObjectiveLocations = new HashMap<>();

        return super.OnOpen();
    }
    
    /**
     * Reconciles the icons in three passes: destroy icons whose entry is gone, drop those entries
     * from the map, then create icons for entries not yet shown. Start icons are removed when
     * a start leaves the level's list or stops being startable.
     */
    public void ShowCompassIcons(Hero hero, WorldMapView worldView) {        
		Minimap minimap = Minimaps.Get(map);
		MinimapRoomLoc loc = minimap.get(currentRoom);
		
		// Without the hero's room on the minimap there is no origin to point from, so this pass
		// neither adds nor removes any icon.
		if(loc == null) {
			return;
		}
		
		Point currentCenter = new Point();
		// Integer centre of the current room, for example x1=10 and width=25 give 10+12=22.
		currentCenter.x = loc.x1 + loc.width / 2;
		currentCenter.y = loc.y1 + loc.height / 2;
	
		
        //////////////////////
        // Show Start Icons
    	HashMap<RoomID, ArrayList<Integer>> starts = ((LevelType)Global.require("LevelData." + map)).questStartLocations;
        // starts maps each room to the quest indices that begin there; when it is null, the start
        // icons are left untouched.
        if(starts != null) {     
			// Removals are gathered here and applied after the loop, because removing from
			// currentStartLocations while iterating its entry sets throws
			// ConcurrentModificationException.
			HashMap<RoomID, ArrayList<Integer>> delete =  new HashMap<>();
		
			for(Map.Entry<RoomID, HashMap<Integer, GameObject>> room : currentStartLocations.entrySet()) {
				RoomID r = room.getKey();			
				
				for(Map.Entry<Integer, GameObject> s : room.getValue().entrySet()) {
					int start = s.getKey();
					GameObject dead = s.getValue();					
				
					if(!starts.containsKey(r) || !starts.get(r).contains(start) || !Quest.IsQuestStartable(hero, start)) {
						GameObjectManager.Destroy(dead);
					
						if(!delete.containsKey(r)) {
							delete.put(r, new ArrayList<Integer>());
						}
					
						if(!delete.get(r).contains(start)) {
							delete.get(r).add(start);
						}
					}
				}
			}
		
			for(Map.Entry<RoomID, ArrayList<Integer>> room : delete.entrySet()) {
				for(int start : room.getValue()) {
					if(currentStartLocations.containsKey(room.getKey())) {
						if(currentStartLocations.get(room.getKey()).containsKey(start)) {
							currentStartLocations.get(room.getKey()).remove(start);
						}
					}
					// An emptied room is dropped, so a room key present in the map always has at
					// least one icon.
					if(currentStartLocations.get(room.getKey()).size() == 0) {
						currentStartLocations.remove(room.getKey());
					}
				}
			}
		
			for(Map.Entry<RoomID, ArrayList<Integer>> room : starts.entrySet()) {
				RoomID r = room.getKey();
				
				for(int start : room.getValue()) {
					if(Quest.IsQuestStartable(hero, start)) {
						// Skips starts already shown, so repeated passes never duplicate an icon.
						if(!currentStartLocations.containsKey(r) || !currentStartLocations.get(r).containsKey(start)) {
							MinimapRoomLoc startLoc = minimap.get(r);
							// A room missing from the minimap is not recorded, so it is tried
							// again on every later pass.
							if(startLoc != null) {
								Quest q = Quest.GetQuestFromIndex(start);
								// A start in the hero's own room would give a zero direction, so
								// it gets no icon. Because it is not recorded, it is reconsidered
								// on each pass.
								if(r != currentRoom) {
									Point startCenter = new Point();
									startCenter.x = startLoc.x1 + startLoc.width / 2;
							        startCenter.y = startLoc.y1 + startLoc.height / 2;
							        
									Point translate = new Point(startCenter.x - currentCenter.x, startCenter.y - currentCenter.y);
									
									// The icons are attached through this.view.
									double len = worldView.VectorLength(translate.x, translate.y);
									
									// The direction is made unit length, then scaled per axis onto
									// the ellipse. For translate (30,-40) and a len of 50, the
									// unit vector is (0.6,-0.8); with radius (60,40) this gives
									// (36,-32), so the icon sits at (96,8).
									Vector2 mapNormal = new Vector2(translate.x / (float)len, translate.y / (float)len);
									Vector2 mapPoint2 = new Vector2(mapNormal.x * compass_radius.x, mapNormal.y * compass_radius.y);
									
									// floor rounds toward negative infinity, so -31.5 becomes -32,
									// not -31.
									float x = compass_mid.x + ((float)Math.floor(mapPoint2.x));   
									float y = compass_mid.y + ((float)Math.floor(mapPoint2.y));
									
									// The image asset name is built from the quest's type, so each
									// type needs a matching start graphic.
									String valueStr = String.format("img_micro_icon_%squest_start", q.type.toString());
									
									GameObjectView goview = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, valueStr);
									goview.SetSortingValue(2000);
									goview.SetScale(0.75f);
									
									CompassIcon compassIcon = (CompassIcon)GameObjectManager.Construct(GameObjectType.CICN);
									compassIcon.SetPos(x, y);
									compassIcon.SetView(goview);
									compassIcon.SetStartQuestData(start, q.name_tag);
									
									this.view.AddChild(compassIcon);
									
									if(!currentStartLocations.containsKey(r)) {
										currentStartLocations.put(r, new HashMap<Integer, GameObject>());
									}
									
									// Recording the icon lets later passes keep it, or destroy it
									// when its start leaves the list.
									currentStartLocations.get(r).put(start, compassIcon);
								}
							}
						}
					}
				}
			}
		}
		
		
        //////////////////////
        // Show Objective Icons
		HashMap<RoomID, ArrayList<QuestState>> objectives = Quest.GetQuestObjectiveLocations(hero);
		// When objectives is null, the existing objective icons are left untouched.
		if(objectives != null) {
			HashMap<RoomID, ArrayList<QuestState>> delete = new HashMap<>();
			
			for(RoomID room : currentObjectiveLocations.keySet()) {
				
				for(Map.Entry<QuestState, GameObject> state : currentObjectiveLocations.get(room).entrySet()) {
					QuestState qs = state.getKey();
					GameObject dead = state.getValue();
					
					// Unlike start icons, an objective icon is removed only when its room no
					// longer lists that quest state.
					if(!objectives.containsKey(room) || !objectives.get(room).contains(qs)) {
						GameObjectManager.Destroy(dead);
						
						if(!delete.containsKey(room)) {
							delete.put(room, new ArrayList<QuestState>());
						}
						
						if(!delete.get(room).contains(qs)) {
							delete.get(room).add(qs);
						}	
					}
				}
			}
			
			for(Map.Entry<RoomID, ArrayList<QuestState>> room : delete.entrySet()) {
				for(QuestState qs : room.getValue()) {
					if(currentObjectiveLocations.containsKey(room.getKey())) {
						if(currentObjectiveLocations.get(room.getKey()).containsKey(qs)) {
							currentObjectiveLocations.get(room.getKey()).remove(qs);
						}
					}
					if(currentObjectiveLocations.get(room.getKey()).size() == 0) {
						currentObjectiveLocations.remove(room.getKey());
					}
				}
			}
			
			for(Map.Entry<RoomID, ArrayList<QuestState>> room : objectives.entrySet()) {
				RoomID r = room.getKey();
				
				for(QuestState qs : room.getValue()) {
					if(!currentObjectiveLocations.containsKey(r) || !currentObjectiveLocations.get(r).containsKey(qs)) {
						MinimapRoomLoc objectiveLoc = minimap.get(r);
						// The current room is excluded by comparing minimap entries rather than
						// room ids. Skipped rooms are not recorded, so they are rechecked on every
						// pass.
						if(objectiveLoc != null && objectiveLoc != loc) {
							Quest q = qs.GetQuestData();
							
							Point objectiveCenter = new Point();
							objectiveCenter.x = objectiveLoc.x1 + objectiveLoc.width / 2;
					        objectiveCenter.y = objectiveLoc.y1 + objectiveLoc.height / 2;
					
							Point translate = new Point(objectiveCenter.x - currentCenter.x, objectiveCenter.y - currentCenter.y);
							
							double len = worldView.VectorLength(translate.x, translate.y);
							
							Vector2 mapNormal = new Vector2(translate.x / (float)len, translate.y / (float)len);
							Vector2 mapPoint2 = new Vector2(mapNormal.x * compass_radius.x, mapNormal.y * compass_radius.y);
							
							float x = compass_mid.x + ((float)Math.floor(mapPoint2.x));   
							float y = compass_mid.y + ((float)Math.floor(mapPoint2.y));
							
							String valueStr = String.format("img_micro_icon_%squest_objective", q.type.toString());
							
							GameObjectView goview = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, valueStr);
							goview.SetSortingValue(2000);
							goview.SetScale(0.75f);
							
							CompassIcon compassIcon = (CompassIcon)GameObjectManager.Construct(GameObjectType.CICN);
							compassIcon.SetPos(x, y);
							compassIcon.SetView(goview);
							compassIcon.SetStepQuestData(qs);
							
							this.view.AddChild(compassIcon);
							
							if(!currentObjectiveLocations.containsKey(r)) {
								currentObjectiveLocations.put(r, new HashMap<QuestState, GameObject>());
							}
							
							currentObjectiveLocations.get(r).put(qs, compassIcon);
						}
					}
				}
			}
		}
    }
    
    /**
     * Reuses the room recorded by InitialiseCompass; hero.currentLocation is not read again here,
     * so icons keep pointing from that room.
     */
    public void UpdateCompass(Hero hero, WorldMapView worldView) {
		ShowCompassIcons(hero, worldView);
    }

}
