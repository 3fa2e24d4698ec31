/*
 * A global registry of background threads. AddThread wraps a Runnable in a SchedulerThread with a
 * rising ID and queues it, and AddChildThread also files it under an owner object. Each Update
 * pass starts queued threads and drops finished ones from both collections, while the Start
 * variants launch a thread at once. All methods share the static collections under lockingObject,
 * and Init must run before any other call since the collections are created only there.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

import java.util.ArrayList;
import java.util.HashMap;

public class Scheduler {
	
	/**
	 * Maps an owner to its threads, keyed by the owner's equals and hashCode; an owner's entry is
	 * removed once its list empties.
	 */
	protected static HashMap<Object, ArrayList<SchedulerThread>> children;
	protected static int nextThreadID;
	protected static ArrayList<SchedulerThread> threads;
	
	protected static final Object lockingObject = new Object();
	
	public static SchedulerThread AddChildThread(Object owner, Runnable runnable) { return AddChildThread(owner, runnable, ""); }
	
	public static SchedulerThread AddChildThread(Object owner, Runnable runnable, String name) {
		// A null owner or runnable adds nothing and returns null.
		if (owner == null || runnable == null) return null;
		
		SchedulerThread thread;
		
		synchronized (lockingObject) {
			thread = AddThread(runnable, name);
			
			if (!children.containsKey(owner)) children.put(owner, new ArrayList<SchedulerThread>());
			
			children.get(owner).add(thread);
		
			thread.SetOwner(owner);
		}
		
		return thread;
	}
	
	public static SchedulerThread AddThread(Runnable runnable) { return AddThread(runnable, "unknown"); }
	
	public static SchedulerThread AddThread(Runnable runnable, String name) {
		synchronized (lockingObject) {
			// Pre-increment makes the first ID after Init equal 1.
			SchedulerThread thread = new SchedulerThread(++nextThreadID, name, runnable);
			
			threads.add(thread);
			
			return thread;
		}
	}
	
	public static void Init() {
		threads = new ArrayList<SchedulerThread>();
		children = new HashMap<Object, ArrayList<SchedulerThread>>();
		nextThreadID = 0;
	}
	
	protected static void RunThread(SchedulerThread thread) {
		synchronized (lockingObject) {
			switch (thread.GetState()) {
				// Only a NEW thread is started, since a Java thread can be started once.
				case NEW:
					thread.Start();
					break;
			}
		}
	}
	
	public static void StartChildThread(Object owner, Runnable runnable, String name) { RunThread(AddChildThread(owner, runnable, name)); }
	
	public static void StartThread(Runnable runnable) { RunThread(AddThread(runnable)); }
	
	public static void StartThread(Runnable runnable, String name) { RunThread(AddThread(runnable, name)); }
	
	public static void StopAllThreadsForObject(Object owner) {
		synchronized (lockingObject) {
			if (children.containsKey(owner)) {
				while (children.get(owner).size() > 0) {
					StopThread(children.get(owner).get(0));
					children.get(owner).remove(0);
				}
				
				children.remove(owner);
			}
		}
	}
	
	public static void StopThread(SchedulerThread thread) { if (thread != null) thread.Stop(); }
	
	public static void Update() {
		synchronized (lockingObject) {
			SchedulerThread thread;
			
			for (int index = 0; index < threads.size(); index++) {
				thread = threads.get(index);
				
				switch (thread.GetState()) {
					case NEW:
						thread.Start();
						break;
						
					case TERMINATED:
						if (thread.GetOwner() != null && children.containsKey(thread.GetOwner())) {
							children.get(thread.GetOwner()).remove(thread);
							
							if (children.get(thread.GetOwner()).size() == 0) children.remove(thread.GetOwner());
						}
						
						threads.remove(thread);
						
						// Removal shifts the next thread into this index, so stepping back keeps
						// it from being skipped.
						index--;
						
						break;
				}
			}
		}
	}
}
