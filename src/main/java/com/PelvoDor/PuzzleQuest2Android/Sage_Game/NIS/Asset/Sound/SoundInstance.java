/*
 * Starts and stops NIS audio through MusicManager: do_activate picks a manager and arms a play
 * request, do_deactivate arms a stop request, and do_present carries out the pending request on
 * the next present call. If the tag's last path segment starts with "amb", the tag is marked as VO
 * and uses the VO manager. On play, VO tags get the active hero's lower-cased sex appended, and on
 * stop they also switch that manager to the LOADING state.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Sound;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NISBoundingBox;

public class SoundInstance extends NISAbstractInstance {

	MusicManager music = null;

	String asset_tag_;
	
	boolean isVO = false;
	boolean play_ = false;
	boolean stop_ = false;
	
	long instance_ = 0;

	public SoundInstance(String asset_tag) {
		asset_tag_ = asset_tag;
		music = null;
		isVO = false;
	}

	protected boolean IsValid(String asset_tag) {
		String filename = asset_tag;
		if (filename.contains("/")) {
			int lastSlash = filename.lastIndexOf("/");
			filename = new String(filename.substring(lastSlash + 1));
		}
		// Only the file name after the last slash is tested, e.g. "music/n0_intro" passes through
		// "n0_intro", while a tag with no prefix match is never played.
		return (filename.startsWith("n0") || filename.startsWith("amb"));
	}
	
	public void do_activate() {
		play_ = true;
		isVO = false;
		music = MusicManager.GetInstance();
		String assetTag = asset_tag_;
		if (assetTag.contains("/")) {
			int lastSlash = assetTag.lastIndexOf("/");
			assetTag = new String(assetTag.substring(lastSlash + 1));
		}
		if (assetTag.startsWith("amb")) {
			isVO = true;
			music = MusicManager.GetInstanceVO();
		}
	}

	/**
	 * Deactivate an instance.
	 */
	public void do_deactivate() {
		stop_ = true;
	}

	/**
	 * Present it.
	 */
	public void do_present(NISBoundingBox viewport) {
		// Play is checked first, so if both requests are armed the stop waits for a later present
		// call.
		if (play_) {
			if (IsValid(asset_tag_)) {
				music.StopMusic();
				if (isVO)
					music.nis_track = asset_tag_ +"_" + HeroManager.GetActiveHero().sex.toLowerCase();
				else
					music.nis_track = asset_tag_;
				music.SetState(MusicState.NIS);
			}
			// Cleared even when IsValid rejects the tag, so a rejected tag is not tested again
			// every frame.
			play_ = false;
		}
		else if (stop_) {
			if (isVO) {
				music.SetState(MusicState.LOADING);
			}
			music.StopMusic();
			stop_ = false;
		}
	}
}
