// Stand-in for the Facebook Audience Network SDK: what an interstitial tells its host.
// a(ad) says the ad is ready to show; onError says it could not load.
package com.facebook.ads;

public interface InterstitialAdListener {

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);

    void onError(Ad ad, AdError error);
}
