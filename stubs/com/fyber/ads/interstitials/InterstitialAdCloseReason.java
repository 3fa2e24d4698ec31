// Stand-in for the Fyber ad SDK (7.x API): why an interstitial closed.
package com.fyber.ads.interstitials;

public enum InterstitialAdCloseReason { ReasonError, ReasonUserClickedOnAd, ReasonUserClosedAd }
