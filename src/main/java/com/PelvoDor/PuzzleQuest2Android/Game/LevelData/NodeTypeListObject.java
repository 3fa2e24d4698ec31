/*
 * Holds a list of NodeType entries and a one-way adjacency map from a RoomID to the RoomIDs
 * reached from it. Both are read and written in one matching layout: an int count and each node's
 * own data, then an int entry count. Each entry follows as the key string, an int count and each
 * target string.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NodeTypeListObject
{
	public ArrayList<NodeType> nodeList;
	public HashMap<RoomID, ArrayList<RoomID>> roadList;
	
	public NodeTypeListObject()
	{
		nodeList = new ArrayList<NodeType>();
		roadList = new HashMap<RoomID, ArrayList<RoomID>>();
	}
	
	/**
	 * Only the from-to direction is stored, so a two-way road needs a second call with the
	 * arguments swapped. Repeats are dropped: calling addRoad(A, B) twice leaves A mapped to [B].
	 */
	public void addRoad(RoomID from, RoomID to)
	{
		if(roadList.containsKey(from) == false)
		{
			ArrayList<RoomID> roads = new ArrayList<RoomID>();
			roads.add(to);
			roadList.put(from, roads);
		}
		else if(roadList.get(from).contains(to) == false)
		{
			roadList.get(from).add(to);
		}
	}
	
	/**
	 * Nodes are appended to the existing list rather than replacing it, while each road list
	 * replaces any list already stored for the same key. RoomID.valueOf throws
	 * IllegalArgumentException for a name that is not a RoomID constant, which leaves the object
	 * partly filled.
	 */
	public void readIn(DataInputStream fp) throws IOException
	{
		int nodelen = fp.readInt();
		for(int i = 0; i < nodelen; i++)
		{
			NodeType l = new NodeType();
			l.readIn(fp);
			this.nodeList.add(l);
		}
		
		int maplen = fp.readInt();
		for(int i = 0; i < maplen; i++)
		{
			RoomID key = RoomID.valueOf(Global.readString(fp));
			
			int roadlen = fp.readInt();
			ArrayList<RoomID> vals = new ArrayList<RoomID>(roadlen);
			for(int j = 0; j < roadlen; j++)
			{
				vals.add(RoomID.valueOf(Global.readString(fp)));
			}
			
			this.roadList.put(key, vals);
		}
	}
	/**
	 * Road entries are written in HashMap iteration order, not insertion order. readIn does not
	 * depend on that order because it puts each key by its name.
	 */
	public void writeOut(DataOutputStream fp) throws IOException
	{
		fp.writeInt(nodeList.size());
		for(NodeType l : nodeList)
		{
			l.writeOut(fp);
		}
		
		fp.writeInt(roadList.size());
		for(Map.Entry<RoomID, ArrayList<RoomID>> kv : roadList.entrySet())
		{
			Global.writeString(fp, kv.getKey().toString());
			ArrayList<RoomID> vals = kv.getValue();
			fp.writeInt(vals.size());
			for(RoomID r : vals)
			{
				Global.writeString(fp, r.toString());
			}
		}
	}
}
