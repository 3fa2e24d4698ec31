/*
 * Base timed event of a sequence, holding a trigger time, a target asset and a present state.
 * trigger activates or deactivates the asset according to that state, then runs the do_trigger
 * hook that subclasses override.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;

public class NISEvent {
	
	long trigger_time;
	protected NISAbstractInstance event_asset;
	
	protected PresentState presentState;
	
	public NISEvent(long trigger_time_, PresentState presentState_, NISAbstractInstance event_asset_) {
		trigger_time = trigger_time_;
		event_asset = event_asset_;
		presentState = presentState_;
	}
	
	/**
	 * Negative when this event fires earlier than the other. Example: 500 against 200 gives 300.
	 */
	public int compareTo(NISEvent other) {
		return (int)(trigger_time - other.trigger_time);
	}
	
	public void do_trigger() {
		
	}
	
	public long getTriggerTime() {
		return trigger_time;
	}
	
	public void setTriggerTime(long trigger_time_) {
		trigger_time = trigger_time_;
	}
	
	public void trigger() {
		if (event_asset != null && presentState == PresentState.Activate) {
			event_asset.activate();
		} else if (event_asset != null && presentState == PresentState.Deactivate) {
			event_asset.deactivate();
		}
		
		do_trigger();
	}
}
