// Stand-in for the PlayHaven ad SDK: reward (type only).
package com.playhaven.android.data;

public class Reward {
}
