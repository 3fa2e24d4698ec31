package com.syravan.unite.core;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class Core
{
	/**
	 * Checks the existence of an external storage.
	 * @return external storage present
	 */
	public static boolean hasStorage()
	{
		String status = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(status))
			return true;
		return false;
	}

	public static String getAndroidID()
	{
		/*TODO: implement method*/
		return "android_id";
	}
	
	/**
	 * Returns the phone model.
	 * @return phone model
	 */
	public static String getModel()
	{
		return Build.MODEL;
	}
	
	/**
	 * Returns the manufacturer name.
	 * @return manufacturer name
	 */
	public static String getManufacturer()
	{
		return Build.MANUFACTURER;
	}
	

	
	public static String getUDID(Activity activity)
	{
		TelephonyManager tm = (TelephonyManager)activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	/**
	 * Returns the MAC address of the current phone.
	 * @return the MAC address
	 */
	public static String getMacAddress(Context context) {
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wm.getConnectionInfo().getMacAddress();
	}
	
	/**
	 * Returns the current Android version.
	 * @return Android's version
	 */
	public static String getOSVersion() {
		return String.valueOf(android.os.Build.VERSION.SDK_INT);
	}
	
	/**
	 * Returns the current carrier company name.
	 * @param activity
	 * @return current carrier company name
	 */
	public static String getCarrier(Activity activity)
	{
		TelephonyManager manager = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getNetworkOperatorName();
	}
	/**
	 * Returns the current locale of the device.
	 * @return current locale
	 */
	public static String getLocale()
	{
		return Locale.getDefault().getLanguage();
	}

	public static int getActivityScreenWidth(Activity activity)
	{
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}
	
	
	public static int getScreenHeight(Activity activity)
	{
		return activity.getWindowManager().getDefaultDisplay().getHeight();
	}
	
	
}
