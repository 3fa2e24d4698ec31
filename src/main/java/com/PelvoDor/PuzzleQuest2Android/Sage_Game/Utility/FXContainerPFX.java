package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

import android.graphics.Point;

// A PFX that is part of an FX (instantiated ones that hook into the main PFX system).
public class FXContainerPFX
{
    public int m_time;		// The time it needs to start.
    public String m_pfxTag;	// The tag of the PFX.
    public Point m_position;	// Position offset. *** NOTE: Should this be a Vec3?
    public int m_elementId;	// What element to track.
    public boolean m_activated;// Whether the PFX is turned on or not.

    public FXContainerPFX()
    {
        m_time=0;
        m_pfxTag=null;
        // Each instance gets its own Point, so offsets are never shared. By default it tracks
        // element 0 and starts inactive.
        m_position=new Point(0,0);
        m_elementId=0;
        m_activated=false;
    }
};
