// Stand-in for the Fyber ad SDK (7.x API): SDK start-up; no network.
package com.fyber;

import android.app.Activity;

public class Fyber {
	public static class Settings {
		public Settings notifyUserOnCompletion(boolean notify) {
			return this;
		}

		public Settings notifyUserOnReward(boolean notify) {
			return this;
		}
	}

	public static Fyber with(String appId, Activity activity) {
		return new Fyber();
	}

	public Fyber withSecurityToken(String securityToken) {
		return this;
	}

	public Fyber withUserId(String userId) {
		return this;
	}

	public Settings start() {
		return new Settings();
	}
}
