/*
 * Shows a loading screen while BackgroundLoader.xLOADINGCALLBACK runs on a separate thread, then
 * closes itself and runs a finished callback. OpenLoadingScreen reuses one shared instance. OnOpen
 * starts the loader thread, which waits until OnDraw has counted two frames, so the screen is on
 * display before loading begins. The thread sets m_threadFinished under myLock. OnTimer polls that
 * flag under the same lock and, once SAGE_LOADING_SCREEN_MIN_SHOW_TIME has passed since OnOpen by
 * PQ2.xGetSystemTime, closes the screen and invokes the callback.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Utility;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Script.BackgroundLoader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class SageLoadingScreen extends Menu
{
	protected static SageLoadingScreen Instance = null;
	private BasicFunc m_finishedFunc;
	private int m_frameCount;
	/**
	 * Declared volatile because the loader thread polls it while the UI thread sets it.
	 */
	volatile boolean m_frame_rendered;
	boolean m_threadFinished;
	boolean m_cancelLoading;
	boolean m_default_mouse_state;
	static Object myLock = new Object();
	static final int SAGE_LOADING_SCREEN_MIN_SHOW_TIME = 500;
	long m_startTime;
	
	LoadFuncThread m_thread;
	
	class LoadFuncThread extends Thread
	{
		public void run()
		{
			// Polls every 20 ms. clear also sets the flag, so a thread that never saw a frame is
			// released before being joined.
			while( !GetInstance().m_frame_rendered )
			{
				try {
					Thread.sleep( 20 );
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			PQ2.xGetSystemTime();
			BackgroundLoader.xLOADINGCALLBACK();
			synchronized( myLock )
			{
				GetInstance().m_threadFinished = true;
			}
		}
	}
	
	public SageLoadingScreen()
	{
		super();
		if( Instance == null )
			Instance = this;
		
		clear();
	}
	
	// close or delete a loading screen
	public static void CloseLoadingScreen()
	 { Instance.Close(); }
	
	// Get the pointer to the loading screen
	public static SageLoadingScreen GetInstance()	{ return Instance; }
	
	public static void OpenLoadingScreen( String fileName, BasicFunc function )
	{
		// Reuses the existing instance, closing it first, and only then sets the new file and
		// callback.
		if( Instance == null )
			Instance = new SageLoadingScreen();
		else
			Instance.Close();
		
		Instance.SetFile( fileName );
		Instance.SetFinishedFunc( function );
		Instance.Open();
	}
	
	private void clear()
	{
		if( m_thread != null )
		{
			// Releases the wait loop in run, so join does not wait on a thread still waiting for a
			// frame.
			m_frame_rendered = true;
			try {
				m_thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			m_thread = null;
		}
		
		m_finishedFunc = null;
		m_threadFinished = false;
		m_frame_rendered = false;
		m_frameCount = 0;
		m_cancelLoading = false;
	}
	
	// you want to cancel out?  Hurry, because I'm almost done!
	public void CancelLoading()
	{
		// Only records the request; nothing in this class stops the loader thread. With no thread
		// running, the request is logged and dropped.
		if( m_thread != null )
			m_cancelLoading = true;
		else
		{
			Global.WRITELINE("SageLoadingScreen told to cancel, but not loading.  Ignoring...");
		}
	}
	
	// are we currently wanting to cancel out?
	public boolean CancellingLoading()
	{
		return m_cancelLoading;
	}
	
	//
	// Overriden virtuals of Window class
	//
	public MessageStatus OnClose()
	{
		clear();
		return super.OnClose();
	}
	
	public MessageStatus OnDraw( long lastFrameElapsedTime )
	{
        //
        // True if the frame has been rendered
        //
        
		if( ++m_frameCount >= 2 && !m_frame_rendered )
        {
			m_frame_rendered = true;
        }

		return super.OnDraw( lastFrameElapsedTime );
	}
	
	public MessageStatus OnOpen()
	{
		m_frame_rendered = false;
		m_frameCount = 0;
		m_startTime = PQ2.xGetSystemTime();
		
		m_thread = new LoadFuncThread();
		m_thread.start();

		// 
		// pass the open message up the line of inheritance
		//
		return super.OnOpen();
	}
	
	public MessageStatus OnTimer( long lastFrameElapsedTime )
	{
		boolean thread_is_finished;
		boolean has_met_min_wait_time;
		
		synchronized( myLock )
		{
			if( this.m_threadFinished )
			{
				thread_is_finished = m_threadFinished;
				has_met_min_wait_time = PQ2.xGetSystemTime() > m_startTime + SAGE_LOADING_SCREEN_MIN_SHOW_TIME;
				
				//
				// Thread finished and met min time?
				//
				if( thread_is_finished && has_met_min_wait_time )
				{
			        if( m_finishedFunc != null )
			        {
			        	// m_finishedFunc is cleared before invoke, so a callback that opens a new
			        	// loading screen keeps the callback it sets. If no callback was set, the
			        	// screen is not closed here.
			        	BasicFunc temp = m_finishedFunc;
			        	Instance.Close();
			        	m_finishedFunc = null;
			        	temp.invoke();
			        }
				}
			}
		}
		
		return super.OnTimer( lastFrameElapsedTime );
	}
	
	public void SetFinishedFunc( BasicFunc function )
	{
		m_finishedFunc = function;
	}
}
