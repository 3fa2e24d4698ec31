// Stand-in for the Flurry analytics and ads SDK (pre-5.x API): ad type (type only).
package com.flurry.android;

public enum FlurryAdType { WEB_BANNER }
