/*
 * Wraps one Java Thread with a scheduler ID, an optional owner object and a name applied to the
 * thread.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

public class SchedulerThread {

	private Object owner;
	private Thread thr;
	private int id;
	
	public SchedulerThread(int id, String name, Runnable runnable) {
		thr = new Thread(runnable);
		
		thr.setName(name);
		
		this.id = id;
	}
	
	public int GetID(){ return id; }
	
	public String GetName(){ return thr != null ? thr.getName() : ""; }
	
	public Object GetOwner(){ return owner; }
	
	/**
	 * A missing thread reads as TERMINATED, which makes Scheduler.Update drop it.
	 */
	public Thread.State GetState(){ return thr != null ? thr.getState() : Thread.State.TERMINATED; }
	
	public void SetOwner(Object owner){ this.owner = owner; }
	
	/**
	 * Thread.start throws if called twice, so only a NEW thread should reach this.
	 */
	public void Start(){ thr.start(); }
	
	public void Stop() { }
	
	public String toString() {
		return String.format("SchedulerThread %s (%s): State=%s", GetName(), GetID(), GetState().toString());
	}
}
