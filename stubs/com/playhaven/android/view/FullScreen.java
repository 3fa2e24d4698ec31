// Stand-in for the PlayHaven ad SDK: full-screen content; the intent names this class and shows nothing.
package com.playhaven.android.view;

import android.content.Context;
import android.content.Intent;

import com.playhaven.android.Placement;

public class FullScreen {
	public static Intent createIntent(Context context, Placement placement, int flags) {
		return new Intent(context, FullScreen.class);
	}
}
