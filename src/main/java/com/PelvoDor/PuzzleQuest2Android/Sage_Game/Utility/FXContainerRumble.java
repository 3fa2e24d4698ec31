package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

public class FXContainerRumble
{
    public float m_amount;		// How much to rumble.
    public int m_time;			// The time this rumble will happen at.
    public int m_user;			// The user of the rumble. (0, 1, etc).
    public int m_duration;		// The duration of the rumble.
    public boolean m_activated;	// Whether the rumble has activated or not.

    public FXContainerRumble()
    {
        // Amount defaults to 1.0, and the rumble starts as not yet activated.
        m_amount=1.0f;
        m_time=0;
        m_user=0;
        m_duration=0;
        m_activated=false;
    }
};
