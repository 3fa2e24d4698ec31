/*
 * Fires a sound asset: after the base activate or deactivate step, it activates the sound instance
 * directly and presents it with no viewport, without using any modifiers.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Sound.SoundInstance;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;

public class SoundEvent extends NISEvent {

	public SoundEvent(long trigger_time, PresentState presentState, NISAbstractInstance event_asset) {
		super(trigger_time, presentState, event_asset);
	}
	
	@Override
	public void do_trigger() {
		SoundInstance sound_inst = ((SoundInstance)event_asset);
		if (sound_inst != null) {
			sound_inst.do_activate();
			sound_inst.do_present(null);
		}
	}

}
