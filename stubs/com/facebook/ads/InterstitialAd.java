// Stand-in for the Facebook Audience Network SDK's interstitial. No ad server is reached: a load
// is ready while the device has a network connection and fails with a network error otherwise,
// told on the main looper; showing it only logs.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                loaded = network != null && network.isConnected();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.a(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError(1000, "Network Error"));
                }
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        Log.i("InterstitialAd", "shown: " + placementId);
        loaded = false;
    }
}
