// Stand-in for the PlayHaven ad SDK: content view dismiss types.
package com.playhaven.android.view;

public class PlayHavenView {
	public enum DismissType { Emergency }
}
