package com.PelvoDor.PuzzleQuest2Android;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

/**
 * Class that handles information about the current Display used by the running application.
 *
 */
public class DisplayHelper {

	private static Method mSlookImplIsFeatureEnabled = null;
	private static String strBrand;
	private static String strManufacturer;
	private static boolean bIsSamsungEdge = false;

	/**
	 * Initialize all values
	 */
	static
	{
		try
		{
			strBrand = Build.BRAND;
			strManufacturer = Build.MANUFACTURER;

			if (isSamsungDevice())
			{
				mSlookImplIsFeatureEnabled = ClassLoader.getSystemClassLoader().loadClass("com.samsung.android.sdk.look.SlookImpl").getMethod("isFeatureEnabled", Integer.TYPE);
				bIsSamsungEdge = isSupportedDevice();
			}
			else
			{
				bIsSamsungEdge = false;
			}
		}
		catch (Exception exc)
		{
			bIsSamsungEdge = false;
		}
	}

	/**
	 * Fills the metrics of the given display, using the real metrics where available
	 * unless the device is a supported Samsung device.
	 */
	public static void getMetrics( Display display, DisplayMetrics metrics)
	{
		display.getMetrics(metrics);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !bIsSamsungEdge)
		{
			display.getRealMetrics(metrics);
		}
	}
	/**
	 * Returns true if the current device is produced by Samsung.
	 * @return True if the current device is produced by Samsung. False otherwise.
	 */
	private static boolean isSamsungDevice()
	{
		if (strBrand == null || strManufacturer == null)
		{
			return false;
		}
		return strBrand.compareToIgnoreCase("Samsung") == 0 || strManufacturer.compareToIgnoreCase("Samsung") == 0;
	}
	/**
	 * Verify is current Samsung device is currently supported.
	 * @return Returns true if the current device is supported, false otherwise.
	 * @throws ReflectiveOperationException If the Slook feature check cannot be invoked.
	 */
	private static boolean isSupportedDevice() throws ReflectiveOperationException
	{
		for (int i = 1; i <= 7; i++)
		{
			switch (i)
			{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Boolean.TRUE.equals(mSlookImplIsFeatureEnabled.invoke(null, i)))
					{
						return true;
					}
					break;
				}
				case 6:
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Boolean.TRUE.equals(mSlookImplIsFeatureEnabled.invoke(null, i)))
					{
						return true;
					}
					break;
				}
				case 7:
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Boolean.TRUE.equals(mSlookImplIsFeatureEnabled.invoke(null, i)) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Boolean.TRUE.equals(mSlookImplIsFeatureEnabled.invoke(null, 6)))
					{
						return true;
					}
					break;
				}
				default:
				{
					break;
				}
			}
		}
		return false;
	}
}
