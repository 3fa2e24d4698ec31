// Stand-in for the PlayHaven ad SDK: placement listener.
package com.playhaven.android;

import android.os.Bundle;

import com.playhaven.android.view.PlayHavenView;

public interface PlacementListener {
	void contentFailed(Placement placement, PlayHavenException e);

	void contentLoaded(Placement placement);

	void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle data);
}
