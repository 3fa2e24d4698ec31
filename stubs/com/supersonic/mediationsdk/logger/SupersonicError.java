// Stand-in for the Supersonic mediation ad SDK (6.x API): error reported to listeners (never produced).
package com.supersonic.mediationsdk.logger;

public interface SupersonicError {
	String getErrorMessage();

	int getErrorCode();
}
