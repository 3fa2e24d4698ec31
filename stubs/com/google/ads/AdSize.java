// Stand-in for the legacy Google AdMob/AdSense SDK: banner size.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
