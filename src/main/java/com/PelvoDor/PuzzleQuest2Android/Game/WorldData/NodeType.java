/*
 * One node of a room map, holding any mix of optional features (encounters, door, trap, loot,
 * quest point, NPC, barrier, quest conditions, portal) plus its id, position, waypoint and hidden
 * flags and its owning room. readIn and writeOut encode each feature as a presence boolean
 * followed by its own data, in the same fixed order, then the scalar fields, so the two must stay
 * in step. After reading, an NPC node takes its icon offsets from its room's level graph, which is
 * built by reflection and then torn down.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class NodeType {

	public EncounterType questEncounter;
	public StaticEncounterType staticEncounter;
	public RandomEncounterType randomEncounter;
	public DoorType door;
	public TrapType trap;
	public LootType loot;
	public QuestPointType questPoint;
	public NPCType npc;
	public BarrierType barrier;
	public QuestConditionsType questPredicates;
	public PortalType portal;
	public RoomID name;
	public int x;
	public int y;
	public boolean waypoint;
	public boolean hidden;
	public RoomID room;
	
	public void readIn(DataInputStream inStream) throws IOException
	{
		// Each flag gates one optional feature in this exact order. A false flag leaves that field
		// null on a new instance and consumes no further bytes.
		if (inStream.readBoolean())
		{
			questEncounter = new EncounterType();
			questEncounter.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			staticEncounter = new StaticEncounterType();
			staticEncounter.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			randomEncounter = new RandomEncounterType();
			randomEncounter.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			door = new DoorType();
			door.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			trap = new TrapType();
			trap.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			loot = new LootType();
			loot.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			questPoint = new QuestPointType();
			questPoint.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			npc = new NPCType();
			npc.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			barrier = new BarrierType();
			barrier.readIn(inStream);
		}
		if (inStream.readBoolean())
		{
			questPredicates = new QuestConditionsType();
			questPredicates.readIn(inStream);
		}		
		
		if (inStream.readBoolean())
		{
			portal = new PortalType();
			portal.readIn(inStream);
		}		
		
		
		// name and room are stored as RoomID constant names; room is read last, but the lookup
		// below needs it.
		name = RoomID.valueOf(Global.readString(inStream));
		x = inStream.readInt();
		y = inStream.readInt();
		waypoint = inStream.readBoolean();
		hidden = inStream.readBoolean();
		room = RoomID.valueOf(Global.readString(inStream));
		
		// NPCType does not read its icon offsets from the stream, so they are recovered here from
		// the graph built for this node's room.
		if (npc != null)
		{
			// Get the correct iconOffsetX and iconOffsetY for this NPC in this Room (From the corresponding LevelData Graph).
			Graph g;
			Class<?> c;
			try {
				// The class name is the LevelData package plus the room constant name, so a room
				// constant X loads LevelData.X. That class must have a public no-argument
				// constructor and be a Graph.
				c = Class.forName("com.PelvoDor.PuzzleQuest2Android.Game.LevelData." + room.toString());
				g = (Graph) c.getConstructor().newInstance();
				// The node is looked up by this node's name, and its npc options supply both
				// offsets.
				WorldMapNode node = (WorldMapNode)g.GetNode(name);
				npc.iconOffsetX = node.options.npc.iconOffsetX;
				npc.iconOffsetY = node.options.npc.iconOffsetY;
				
				// Every node the temporary graph created is destroyed through GameObjectManager,
				// so the lookup leaves no game objects behind.
				for (int i = 0; i < g.GetNodes().size(); i++) {
					GameObjectManager.Destroy((GameObject) g.GetNodes().get(i));
				}
				
			} catch (ClassNotFoundException e) {
				// Any reflection failure is printed and reading carries on, leaving the NPC
				// offsets at their prior values (0 on a new NPCType).
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		else if(portal != null && room.toString().contains("R144")){
			// A portal node without an NPC, in a room whose name contains R144, has its y reduced
			// by 10 (for example, 200 becomes 190). writeOut later stores the reduced value.
			y-=10;
		}
		
		
	}

	// Null features become a false flag, and present ones a true flag followed by their own
	// writeOut output. name and room must be non-null because their toString is called.
	public void writeOut(DataOutputStream outStream) throws IOException 
	{
		if (questEncounter == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questEncounter.writeOut(outStream);
		}
		if (staticEncounter == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			staticEncounter.writeOut(outStream);
		}
		if (randomEncounter == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			randomEncounter.writeOut(outStream);
		}
		if (door == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			door.writeOut(outStream);
		}
		if (trap == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			trap.writeOut(outStream);
		}
		if (loot == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			loot.writeOut(outStream);
		}
		if (questPoint == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPoint.writeOut(outStream);
		}
		if (npc == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			npc.writeOut(outStream);
		}
		if (barrier == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			barrier.writeOut(outStream);
		}
		if (questPredicates == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			questPredicates.writeOut(outStream);
		}
		if (portal == null)
			outStream.writeBoolean(false);
		else
		{
			outStream.writeBoolean(true);
			portal.writeOut(outStream);
		}
		Global.writeString(outStream, name.toString());
		outStream.writeInt(x);
		outStream.writeInt(y);
		outStream.writeBoolean(waypoint);
		outStream.writeBoolean(hidden);
		Global.writeString(outStream,room.toString());
	}
}
