// Stand-in for the Supersonic mediation ad SDK (6.x API): logger tags.
package com.supersonic.mediationsdk.logger;

public class SupersonicLogger {
	public enum SupersonicTag { API }
}
