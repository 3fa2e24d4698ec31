// Stand-in for the Amazon Mobile Ads SDK: load error reported to the listener.
package com.amazon.device.ads;

public class AdError {
	public enum ErrorCode { REQUEST_ERROR, NETWORK_TIMEOUT, NETWORK_ERROR, INTERNAL_ERROR, NO_FILL }

	private final ErrorCode code;
	private final String message;

	AdError(ErrorCode code, String message) {
		this.code = code;
		this.message = message;
	}

	public ErrorCode getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
