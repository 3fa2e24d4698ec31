// Stand-in for the Supersonic mediation ad SDK (6.x API): log listener.
package com.supersonic.mediationsdk.logger;

public interface LogListener {
	void onLog(SupersonicLogger.SupersonicTag tag, String message, int logLevel);
}
