// Stand-in for a save-restore hook that a repackaging of the app added to PQ2Entry.onCreate: does nothing.
package com.savegame;

import android.content.Context;

public class SavesRestoring {
	public static void DoSmth(Context context) {
	}
}
