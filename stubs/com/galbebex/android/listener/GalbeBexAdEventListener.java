// Stand-in for the missing part of the galbebex ad SDK: ad event listener (marker).
package com.galbebex.android.listener;

public interface GalbeBexAdEventListener {
}
