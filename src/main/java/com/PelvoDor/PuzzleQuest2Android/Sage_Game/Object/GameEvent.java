package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

/**
 * <pre>
 * Base class for Sage event system messages.
 * </pre>
 *
 */
public class GameEvent 
{
	/**
	 * destroy sets this to null. A destroyed event then matches no EventType in EventManager's
	 * checks.
	 */
	EventManager.EventType				m_name;
	boolean								m_bSendToSelf;

	public GameEvent( EventManager.EventType name )
	{
		m_name = name;
		m_bSendToSelf = false;
	}

	/**
	 * Calls destroy when the collector reclaims the event, at no fixed time.
	 */
	@Override
	protected void finalize()
	{
		destroy();
	}

	public void	destroy()
	{
		m_name = null;
	}

	public EventManager.EventType	GetName() { return m_name; }
	public void		SetName( EventManager.EventType n ) { m_name = n; }

	// These method are called right before posting on the event manager and again upon delivery.
	public void	OnSend() 
	{ 
		PostMutate();
		do_OnSend();
	}

	public void	OnReceive()
	{ 

		do_OnReceive();
	}

	// This is called right before the event is sent, but after any 
	// post request mutation, for last minute client-side last minute mutation.
	protected void do_OnSend() 
	{
		//nop
	}

	// Called before the event is queued, for last minute mutation.
	public void PostMutate()
	{
		do_PostMutate();
	}
	
	// Called from PostMutate for last minute mutation.
	protected void	do_PostMutate()
	{
		// nop
	}

	// These method are called just before an event is processed for last minute client-side mutation.
	protected void do_OnReceive()
	{
		// nop
	}
	
	/**
	 * Defaults to false. EventManager never reads it when delivering.
	 */
	public boolean			SendToSelf() { return m_bSendToSelf; }
	public void		SetSendToSelf( boolean b ) { m_bSendToSelf = b; }
}
