// Stand-in for the Google Mobile Ads SDK (Play services): mediation request passed to custom events (type only).
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
