// Stand-in for the legacy Google AdMob/AdSense SDK: an ad (type only).
package com.google.ads;

public interface Ad {
}
