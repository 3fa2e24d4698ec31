// Stand-in for the Amazon Mobile Ads SDK: an ad (type only).
package com.amazon.device.ads;

public interface Ad {
}
