// Stand-in for the Fyber ad SDK (7.x API): log listener.
package com.fyber.utils;

public interface LoggerListener {
	void log(FyberLogger.Level level, String tag, String message, Exception exception);
}
