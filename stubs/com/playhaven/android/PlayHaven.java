// Stand-in for the PlayHaven ad SDK: configuration; no network.
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {
	public static void configure(Context context, String token, String secret) throws PlayHavenException {
	}
}
