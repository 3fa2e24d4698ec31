// Stand-in for the PlayHaven ad SDK: session open request; sends nothing.
package com.playhaven.android.req;

import android.content.Context;

public class OpenRequest {
	public void send(Context context) {
	}
}
