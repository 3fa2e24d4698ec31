// Stand-in for the online leaderboard service (scores with a data blob per board); nothing leaves the device.
// Each upload it receives is logged (board, score, display text).
package com.scores;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class ScoreService
{
	private static final Map<String, byte[]> blobs = new HashMap<String, byte[]>();

	public static synchronized void submit(String leaderboardId, long score, String displayText, byte[] blob)
	{
		Log.i("ScoreService", "upload: board " + leaderboardId + ", score " + score + ", " + displayText);
		blobs.put(leaderboardId, blob);
	}

	public static synchronized Map<String, byte[]> downloadBlobs()
	{
		return new HashMap<String, byte[]>(blobs);
	}
}
