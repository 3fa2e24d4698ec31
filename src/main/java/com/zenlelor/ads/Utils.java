/*
 * Network connectivity check for the ad code.
 */
package com.zenlelor.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// False when getActiveNetworkInfo returns null (no active network) and also when a network
		// exists but is not yet connected.
		return activeNetInfo != null && activeNetInfo.isConnected();
	}
}
