// Stand-in for the Fyber ad SDK (7.x API): ad formats reported with "no ad available".
package com.fyber.ads;

public enum AdFormat { INTERSTITIAL, OFFER_WALL, REWARDED_VIDEO }
