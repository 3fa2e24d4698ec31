/*
 * Sends tagged messages to Android's log, filtered by the static threshold LOG_LEVEL, or, for
 * SCREEN, posts them through the handler given to init so they become the text of
 * TestUnite.tvDebugInfo.
 */
package com.syravan.log;

import android.os.Handler;
import android.util.Log;

import test.unite.TestUnite;

public final class UniteLog 
{
	public enum LEVEL
	{
		DEBUG,
		INFO,
		WARN,
		ERROR,
		SCREEN;
	}
	
	private static Handler mHandler = null;
	
	public static LEVEL LOG_LEVEL = LEVEL.DEBUG;
	
	public static void PRINTF(LEVEL level, String tag, final String msg)
	{
				switch(level)
				{
				case DEBUG:
					if(LOG_LEVEL == LEVEL.DEBUG)
						Log.d(tag, msg);
				break;
				
				case INFO:
					// Enum order sets the threshold: with LOG_LEVEL at WARN, INFO messages are
					// dropped but WARN passes.
					if(LOG_LEVEL.compareTo(LEVEL.INFO) <= 0)
						Log.i(tag, msg);
				break;
				
				case WARN:
					if(LOG_LEVEL.compareTo(LEVEL.WARN) <= 0)
						Log.w(tag, msg);
				break;
				
				case ERROR:
					Log.e(tag, msg);
				break;
				
				case SCREEN:
					if(mHandler != null)
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								TestUnite.tvDebugInfo.setText(msg);
							}
						});
				break;
				}
	}
	
	public static void init(Handler handler)
	{
		mHandler = handler;
	}
}
