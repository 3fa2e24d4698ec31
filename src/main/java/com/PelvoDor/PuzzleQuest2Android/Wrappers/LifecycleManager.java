/*
 * Keeps one shared list of Lifecycle objects and applies additions and removals at the start of
 * each tick rather than when they are requested. tick drops everything queued for removal, then
 * appends and initializes queued additions, then updates and draws only the process at index 0.
 * The lists are static fields filled by the lazily created singleton, so getInstance must run
 * before they are used.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import java.util.Vector;

public class LifecycleManager {
	
	protected static LifecycleManager	m_instance;
	
	protected static Vector<Lifecycle>	g_ProcessRoot;
	protected static Vector<Lifecycle>	g_NewProcesses;
	protected static Vector<Lifecycle>	g_DestroyProcesses;
	
	protected static int				g_nProcesses;
	
	public static LifecycleManager getInstance() {
		if (m_instance == null) { m_instance = new LifecycleManager(); }
		return m_instance;
	}
	
	protected LifecycleManager() {
		g_ProcessRoot = new Vector<Lifecycle>();
		g_NewProcesses = new Vector<Lifecycle>();
		g_DestroyProcesses = new Vector<Lifecycle>();
		g_nProcesses = 0;
	}
	
	public void addProcess(Lifecycle process) {
		// Queued; the process joins g_ProcessRoot and gets Initialize on the next tick.
		g_NewProcesses.add(process);
	}
	
	public void destroy() {
		for (int i = 0; i < g_ProcessRoot.size(); ++i) {
			// Finalize queues a removal, but that queue is cleared just below, so the entries
			// never reach tick.
			g_ProcessRoot.get(i).Finalize();
		}
		g_ProcessRoot.removeAllElements();
		g_NewProcesses.removeAllElements();
		g_DestroyProcesses.removeAllElements();
	}

	public void removeProcess(Lifecycle process) {
		g_DestroyProcesses.add(process);
	}
	
	private static final int DEBUG_PROFILING_FRAME_AVG = 250;
	private static int debug_profiling_count = 0;
	private static long[] debug_profiling_time_render = new long[20];
	private static long[] debug_profiling_time_update = new long[20];
	private static long debug_profiling_time_start = 0;
	private static final void DPRINT(String s) {
	}
	
	public void tick(GameTime gameTime) {
		
		//
		// 1. Cleanup destroyed processes
		//
		
		for (int i = 0; i < g_DestroyProcesses.size(); ++i) {
			// Vector.remove(Object) drops the first equal element and does nothing if absent, so a
			// process queued twice is removed once.
			g_ProcessRoot.remove(g_DestroyProcesses.get(i));
		}
		g_DestroyProcesses.clear();
		
		//
		// 2. Now that we've cleaned house, lets add any new processes
		//		and Initialize() them right away...
		//
		
		for (int i = 0; i < g_NewProcesses.size(); ++i) {
			// New processes go to the end, so the one at index 0 keeps its place until it is
			// removed.
			g_ProcessRoot.add(g_NewProcesses.get(i));
			g_NewProcesses.get(i).Initialize();
		}
		g_NewProcesses.clear();
		
		// Only the first process is updated and drawn
		if (g_ProcessRoot.size() > 0) {
			// Every other process stays registered but gets no Update or Draw until those ahead of
			// it are removed.
			Lifecycle process = g_ProcessRoot.get(0);
			process.Update(gameTime);
			process.Draw(gameTime);
		}
	}
	
};
