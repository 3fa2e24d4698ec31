// Stand-in for the PlayHaven ad SDK: SDK error.
package com.playhaven.android;

public class PlayHavenException extends Exception {
	public PlayHavenException(String message) {
		super(message);
	}
}
