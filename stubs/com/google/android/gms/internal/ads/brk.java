// Stand-in for the Google Mobile Ads SDK's internal click listener role, which InterstitialAd
// registers.
package com.google.android.gms.internal.ads;

public interface brk {
}
