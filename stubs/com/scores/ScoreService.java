// Stand-in for the online leaderboard service (scores with a data blob per board); nothing leaves the device.
package com.scores;

import java.util.HashMap;
import java.util.Map;

public final class ScoreService
{
	private static final Map<String, byte[]> blobs = new HashMap<String, byte[]>();

	public static synchronized void submit(String leaderboardId, long score, String displayText, byte[] blob)
	{
		blobs.put(leaderboardId, blob);
	}

	public static synchronized Map<String, byte[]> downloadBlobs()
	{
		return new HashMap<String, byte[]>(blobs);
	}
}
