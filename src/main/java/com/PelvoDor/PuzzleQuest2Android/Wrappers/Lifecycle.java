/*
 * Base for objects the singleton LifecycleManager drives each tick: construction queues the object
 * with the manager and Finalize queues its removal. The content and frame hooks default to doing
 * nothing, while subclasses must supply the three event handlers.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

public abstract class Lifecycle {
	
	public Lifecycle() {
		// Initialize runs on the manager's next tick, after subclass constructors have finished.
		LifecycleManager.getInstance().addProcess(this);
	}

	public void         Initialize  () { }
	public void         LoadContent () { }
	public void         UnloadContent() { }
	abstract public void         OnActivated(Object sender, Object args);
	abstract public void         OnDeactivated(Object sender, Object args);
	abstract public void         OnExiting(Object sender, Object args);

	public void         Update      (GameTime gameTime) { }
	public void         Draw        (GameTime gameTime) { }

	public void 		Finalize() {
		LifecycleManager.getInstance().removeProcess(this);
	}

};
