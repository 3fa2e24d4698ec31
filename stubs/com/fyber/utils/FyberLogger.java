// Stand-in for the Fyber ad SDK (7.x API): logger; the stand-in logs nothing.
package com.fyber.utils;

public class FyberLogger {
	public enum Level { DEBUG }

	public static boolean addLoggerListener(LoggerListener listener) {
		return true;
	}
}
