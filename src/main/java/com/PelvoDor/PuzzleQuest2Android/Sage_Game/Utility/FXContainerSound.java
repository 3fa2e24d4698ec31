package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

// A sound that is part of an FX (instantiated ones that hook into the main sound system).
public class FXContainerSound
{
    public int m_time;				// The time it needs to start.
    public String m_soundTag;		// The sound tag used by the sound tag manager.
    public boolean m_activated;		// Whether the sound is turned on or not.

    public FXContainerSound()
    {
        m_time=0;
        // The tag stays null until set, and every sound starts inactive.
        m_soundTag=null;
        m_activated=false;
    }
};
