// Stand-in for the Amazon Mobile Ads SDK: properties of a loaded ad (type only).
package com.amazon.device.ads;

public class AdProperties {
}
