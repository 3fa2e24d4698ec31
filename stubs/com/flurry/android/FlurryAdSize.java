// Stand-in for the Flurry analytics and ads SDK (pre-5.x API): ad size.
package com.flurry.android;

public enum FlurryAdSize { FULLSCREEN }
