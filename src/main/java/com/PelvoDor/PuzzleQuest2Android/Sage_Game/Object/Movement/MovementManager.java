/*
 * Factory that maps each MovementType to a new, uninitialized movement. The caller still sets its
 * parameters and calls Initialize. A type without a case throws IllegalArgumentException.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

	 public class MovementManager {

	    public static GameObjectMovement Construct(MovementType type)
	    {
	    	GameObjectMovement ret = null;
	    	switch(type)
	    	{
	    	case Linear:
	    		ret = new LinearMovement();
	    	break;

	    	case Smooth:
	    		ret = new SmoothMovement();
	    	break;

	    	case Gravity:
	    		ret = new GravityMovement();
	    	break;

	    	case ManaGem:
	    		ret = new ManaGemMovement();
	    	break;

	        case RoundedNonuniformSpline:
	    	    ret = new RoundedNonuniformSplineMovement();
	    	break;

	    	default:
	    		throw new IllegalArgumentException();
	    	}
	    	
	    	return ret;
	    }
	}
