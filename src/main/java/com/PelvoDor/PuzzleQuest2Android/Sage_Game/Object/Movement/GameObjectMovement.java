/*
 * Base for timed movements that place a game object each frame. A subclass is built with its
 * MovementType and its public parameters are set. Initialize is then called once to record the
 * start time and derived values. After that, Update is called with the current game time until it
 * returns false.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public abstract class GameObjectMovement {
	protected MovementType m_name;
	/**
	 * Elapsed game time is compared against this value. Some subclasses read it as input in
	 * Initialize, and GravityMovement overwrites it.
	 */
	public int Duration;
	
	//**********************************************
    // init
    //**********************************************
	public GameObjectMovement(MovementType name) {
		m_name = name;
	}
	
	//**********************************************
    // GetName
    //**********************************************
    public MovementType GetName() {
    	return m_name;
    }
    
	//**********************************************
    // Initialize
    //**********************************************
    public void Initialize() {
    	do_Initialize();
    }
    
    protected abstract void do_Initialize();

    //**********************************************
    // Update
    //**********************************************
    public boolean Update(GameObject go, long now)
    {
    	return do_Update(go, now);
    }
    
    protected abstract boolean do_Update(GameObject go, long now);
}
