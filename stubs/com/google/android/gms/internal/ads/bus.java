// Stand-in for the Google Mobile Ads SDK's internal interstitial, behind InterstitialAd. No ad
// server is reached: a load with an ad unit id is loaded at once; one without fails as an invalid
// request (1), told to the ad listener on the main looper. Showing only logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import listeners.OnPaidEventListener;
import listeners.RewardedVideoAdListener;

public final class bus {

    private final Context context;
    private final Bundle metadata = new Bundle();
    private AdListener adListener;
    private brk clickListener;
    private RewardedVideoAdListener rewardedListener;
    private OnPaidEventListener paidListener;
    private String adUnitId;
    private boolean loaded, muted, manualImpressions;

    public bus(Context context) {
        this.context = context;
    }

    public void a(AdListener listener) { adListener = listener; }

    public void a(brk listener) { clickListener = listener; }

    public void a(RewardedVideoAdListener listener) { rewardedListener = listener; }

    public void a(OnPaidEventListener listener) { paidListener = listener; }

    public boolean a() { return loaded; }

    public void a(String adUnitId) { this.adUnitId = adUnitId; }

    public void a(AdRequest request) {
        // A successful load is never reported (no onAdLoaded call), unlike the SDK, which loads in
        // the background and then tells the listener.
        loaded = adUnitId != null;
        final AdListener listener = adListener;
        if (!loaded && listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(1);
                }
            });
        }
    }

    public void c() {
        Log.i("bus", loaded ? "interstitial shown: " + adUnitId : "show called before the ad loaded");
        loaded = false;
    }

    public void a(boolean muted) { this.muted = muted; }

    public void b(boolean manualImpressions) { this.manualImpressions = manualImpressions; }

    public Bundle b() { return metadata; }
}
