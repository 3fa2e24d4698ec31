/*
 * Holds one timed effect: an id, the owning world object, a pixel origin, start and end times and
 * a duration in game ticks, the triggering event id, and four lists of parts (visual elements,
 * sounds, rumble and particle effects). The two nested enums name the properties that can be keyed
 * and the easing curves on offer. The default constructor gives an empty effect with every list
 * allocated. The copy constructor builds a container whose lists are new but whose entries are the
 * same objects as the source's.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

import java.util.ArrayList;

//=================================================================================================
//=================================================================================================
public class FXContainer
{
	//=============================================================================================
	//=============================================================================================
	public enum KeyType
	{
		// Position
    	KEY_X,
    	KEY_Y,
    	KEY_XY,
    	
    	KEY_SCALE,
    	KEY_ROT,
    	KEY_ALPHA,
    	KEY_VIS,

    	KEY_ALL,
    	KEY_COLOR,
    	KEY_DISTORT_BOUND_WIDTH,
    	KEY_DISTORT_BOUND_HEIGHT,
    	KEY_DISTORT_RING_RADIUS,
    	KEY_DISTORT_RING_WIDTH,
    	KEY_DISTORT_STRENGTH,

    	// Zoom
    	KEY_SCALE_X,
    	KEY_SCALE_Y,

    	/**
    	 * Keep this last: its ordinal, 16, equals the number of real keys above it, so new keys
    	 * must be inserted before it for that count to stay right.
    	 */
    	NUM_KEY_TYPES
    };

    //=============================================================================================
	//=============================================================================================
	public enum InterpolationType
	{
		INT_DISCRETE,
    	INT_LINEAR,
    	INT_BOUNCE,
    	INT_SMOOTH,
    	
    	INT_PUNCH_IN,
    	INT_PUNCH_OUT
    };
	
    //=============================================================================================
	//=============================================================================================
    public int 										 m_id;								// Id of this container
    public GameObject 								 m_world;							// This is the world in which we exist.
    public Point 									 m_position;					    // Position of this container's (0,0), expected to be a pixel coordinate
    public int										 m_duration;						// Duration in game ticks
    public long										 m_startTime;						// Time in game ticks at which to start displaying this FXContainer
    /**
     * Neither constructor derives this from m_startTime and m_duration; each of the three is set
     * on its own.
     */
    public long 									 m_endTime;							// Ending time in game ticks
    public int 										 m_eventId;							// Event that triggered this FX
    
    /**
     * Both constructors create this and the other three lists, so none of them is null after
     * construction.
     */
    public ArrayList<FXContainerElement> 			 m_elements;

    public ArrayList<FXContainerSound> 	  			 m_sounds;
    public ArrayList<FXContainerRumble> 	  		 m_rumble;
    public ArrayList<FXContainerPFX> 				 m_pfx;
    
    // Default constructor
    // ----------------------------------------------------------------------------------------------------------------------------------------
    public FXContainer()
    { 
    	// Lists start empty rather than null, so a fresh container can be iterated without checks;
    	// m_world stays null until a caller assigns it.
    	this.m_id							= 0;
    	this.m_position						= new Point(0,0);
    	this.m_duration						= 0;
    	this.m_startTime					= 0;
    	this.m_endTime						= 0;
    	this.m_eventId						= 0;
    	this.m_world	   	  		  		= null;
    	
    	this.m_elements						= new ArrayList<FXContainerElement>();
    	
    	this.m_sounds						= new ArrayList<FXContainerSound>();
    	this.m_rumble						= new ArrayList<FXContainerRumble>();
    	this.m_pfx							= new ArrayList<FXContainerPFX>();
    }
    
    // Copy constructor
    // ----------------------------------------------------------------------------------------------------------------------------------------
    public FXContainer(FXContainer other)
    {
    	this.m_id							= other.m_id;
    	
    	this.m_world	   	  		  		= other.m_world;
    	// The Point is taken by reference, as is the world, so changing the copy's position.x also
    	// changes the source's.
    	this.m_position				  		= other.m_position;
    	this.m_duration				  		= other.m_duration;

    	this.m_startTime			  		= other.m_startTime;
    	this.m_endTime						= other.m_endTime;
    	this.m_eventId				  		= other.m_eventId;
    	// Each list is rebuilt, so adding or removing parts on the copy leaves the source's lists
    	// alone, yet the entries are shared, so changing an element's fields shows in both
    	// containers.
    	this.m_elements						= new ArrayList<FXContainerElement>();

    	// Load elements
    	for(FXContainerElement element : other.m_elements)
    	{
    		this.m_elements.add(element);
    	}
    	
    	// Load sounds
    	this.m_sounds						= new ArrayList<FXContainerSound>();
    	for(FXContainerSound sound : other.m_sounds)
    	{
    		this.m_sounds.add(sound);
    	}
    	
    	// Load pfx
    	this.m_pfx							= new ArrayList<FXContainerPFX>();
    	for(FXContainerPFX pfx : other.m_pfx)
    	{
    		this.m_pfx.add(pfx);
    	}
    	
    	// Load rumble
    	this.m_rumble						= new ArrayList<FXContainerRumble>();
    	for(FXContainerRumble rumble : other.m_rumble)
    	{
    		this.m_rumble.add(rumble);
    	}
    }
}
