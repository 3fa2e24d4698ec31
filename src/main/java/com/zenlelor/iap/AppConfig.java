package com.zenlelor.iap;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.HashMap;

/**
 * Static IAP configuration shared by IAPManager and the store classes. Settings are name/value
 * pairs: Setup reads them from the optional resource res/xml/iap_settings.xml
 * (<setting name="..." value="..."/> tags), SetupSettings takes them from native code. The name
 * "IAP_TYPE" selects the store (an IAPType name); the Setting.ID names hold the store keys.
 */
public class AppConfig
{
	private static final String DEBUG_TAG = "AppConfig";
	private static final String SETTING_IAP_TYPE = "IAP_TYPE";

	public enum IAPType
	{
		GOOGLE,
		AMAZON,
		SAMSUNG,
		GAMESTICK,
		NOKIA_X
	}

	public static class Setting
	{
		public enum ID
		{
			GOOGLE_PUBLIC_KEY,
			NOKIA_X_FINGERPRINT,
			SAMSUNG_GROUPID
		}
	}

	public static IAPType s_iapType = IAPType.GOOGLE;
	public static boolean s_bDisableMarket = false;
	public static boolean s_bDevelopementBuild = false;

	private static boolean s_bDebugEnabled = false;
	private static boolean s_bUseDeprecatedGoogle_v2 = false;
	private static HashMap<String, String> s_settings = new HashMap<String, String>();

	public static boolean isDebugEnabled()
	{
		return s_bDebugEnabled;
	}

	public static void setDebugEnabled(boolean bEnabled)
	{
		s_bDebugEnabled = bEnabled;
	}

	/**
	 * No native library is loaded in this build, so the native callbacks are never used.
	 */
	public static boolean isNativeEnabled()
	{
		return false;
	}

	/**
	 * Has no effect: without a native library isNativeEnabled stays false.
	 */
	public static void setNativeEnabled(boolean bEnabled)
	{
	}

	public static boolean isUseDeprecatedGoogle_v2Enabled()
	{
		return s_bUseDeprecatedGoogle_v2;
	}

	public static void setUseDeprecatedGoogle_v2(boolean bValue)
	{
		s_bUseDeprecatedGoogle_v2 = bValue;
	}

	public static void setDevelopementMode(boolean bDevelopement)
	{
		s_bDevelopementBuild = bDevelopement;
	}

	/**
	 * The library shows the store's answers as system messages, except for Amazon, whose store shows its own.
	 */
	public static boolean shouldUseSystemMessage()
	{
		return s_iapType != IAPType.AMAZON;
	}

	/**
	 * One binary serves the store chosen by IAP_TYPE, so it never disagrees with the selected store.
	 */
	public static boolean updateFromWrongStoreDetedted()
	{
		return false;
	}

	/**
	 * Reads res/xml/iap_settings.xml when the resource exists; without it the defaults stay.
	 */
	public static void Setup(Activity activity)
	{
		int xmlID = activity.getResources().getIdentifier("iap_settings", "xml", activity.getPackageName());
		if (xmlID == 0)
		{
			if (isDebugEnabled()) Log.d(DEBUG_TAG, "iap_settings.xml not found");
			return;
		}
		try
		{
			XmlResourceParser parser = activity.getResources().getXml(xmlID);
			for (int eventType = parser.next(); eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next())
			{
				if (eventType == XmlResourceParser.START_TAG && parser.getName().equals("setting"))
				{
					putSetting(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
				}
			}
			parser.close();
		}
		catch (Exception e)
		{
			Log.e(DEBUG_TAG, "iap_settings.xml could not be read", e);
		}
	}

	/**
	 * names and values are parallel arrays.
	 */
	public static void SetupSettings(String[] names, String[] values)
	{
		for (int i = 0; i < names.length; i++)
		{
			putSetting(names[i], values[i]);
		}
	}

	private static void putSetting(String name, String value)
	{
		s_settings.put(name, value);
		if (SETTING_IAP_TYPE.equals(name))
		{
			s_iapType = IAPType.valueOf(value);
		}
	}

	public static void CleanUp()
	{
		s_settings.clear();
	}

	/**
	 * Returns null for a setting that was never given.
	 */
	public static String getSetting(Setting.ID id)
	{
		return s_settings.get(id.name());
	}
}
