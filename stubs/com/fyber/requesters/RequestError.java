// Stand-in for the Fyber ad SDK (7.x API): request errors.
package com.fyber.requesters;

public enum RequestError {
	DEVICE_NOT_SUPPORTED,
	CONNECTION_ERROR,
	ERROR_REQUESTING_ADS,
	MISMATCH_CALLBACK_TYPE,
	NULL_CONTEXT_REFERENCE,
	SDK_NOT_STARTED,
	SECURITY_TOKEN_NOT_PROVIDED,
	UNABLE_TO_REQUEST_ADS;

	public String getDescription() {
		return name();
	}
}
