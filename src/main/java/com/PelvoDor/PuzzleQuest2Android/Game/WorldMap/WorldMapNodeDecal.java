/*
 * A world-map WMND game object that stands for one NODE object; SubObj returns that node, or null
 * until one is set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class WorldMapNodeDecal extends GameObject 
{
	protected GameObject target; // what this ui element signifies

	public WorldMapNodeDecal()
	{
		super(new ClassID(GameObjectType.WMND));
	}
    /**
     * Null is ignored and a non-NODE target is only logged; either way the old target and cursor
     * state are kept.
     */
    public void SetTarget(GameObject target_)
    {
    	if (target_!= null)
    	{
    		if (target_.Class_ID.GetValue()!= GameObjectType.NODE)
    		{
    			Global.WRITELINE("Fail: WMND.target should be a NODE. It was "+ target_.Class_ID.toString());
    		} else
    		{
    			target=target_;
    			SetCursorInteract(true);
    		}
    	}
    }
    public GameObject SubObj() { return target;}
}
