// Stand-in for the missing part of the galbebex ad SDK: ad request (type only).
package com.galbebex.android.model;

public class GalbeBexAdRequest {
}
