// Stand-in for the PlayHaven ad SDK: placement whose content never loads; each preload reports a failure to its listener.
package com.playhaven.android;

import android.content.Context;

public class Placement {
	private PlacementListener listener;

	public Placement(String placementTag) {
	}

	public void setListener(PlacementListener listener) {
		this.listener = listener;
	}

	public void preload(Context context) {
		if (listener != null) listener.contentFailed(this, new PlayHavenException("No content (stand-in)"));
	}
}
