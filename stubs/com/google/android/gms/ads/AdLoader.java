// Stand-in for the Google Mobile Ads SDK's native ad loader. No ad server is reached: while the
// device has a network connection, a load hands a plain placeholder ad to the listener on the main
// looper; otherwise the ad listener hears of a network error (2).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;

public class AdLoader {

    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    NativeAd.Image image = new NativeAd.Image(new ColorDrawable(Color.LTGRAY));
                    builder.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Placeholder ad",
                            Collections.singletonList(image), "Ad unit " + builder.adUnitId, null, "Open",
                            null, null, null, null, new VideoController(false)));
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(2);
                }
            }
        });
    }

    public static class Builder {

        final Context context;
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        NativeAdOptions options;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        /**
         * The options are stored here but never read, so they change nothing about the placeholder
         * ad. The real SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader a() {
            return new AdLoader(this);
        }
    }
}
