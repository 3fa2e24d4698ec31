package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NISBoundingBox;

/**
 * Base for animated scene instances; the public methods only forward to the do_ hooks, which do
 * nothing here, so subclasses override the hooks rather than the public calls.
 */
public class NISAbstractInstance {
	public NISAbstractInstance() {
		
	}
	
	// Activate the instance
	public void activate() {
		do_activate();
	}
	
	// Deactivate the instance
	public void deactivate() {
		do_deactivate();
	}
	
	// Present the instance to the screen
	public void present(NISBoundingBox bbox) {
		do_present(bbox);
	}
	
	// Update the instance by one frame
	public void update(long game_time) {
		do_update(game_time);
	}
	
	/* Overrides */
	// Called upon activating the instance
	public void do_activate() {}
	// Called upon deactivating the instance
	public void do_deactivate() {}
	// Called when presenting the instance
	public void do_present(NISBoundingBox bbox) {}
	// Called when updating the instance by one frame
	public void do_update(long game_time) {}
}
