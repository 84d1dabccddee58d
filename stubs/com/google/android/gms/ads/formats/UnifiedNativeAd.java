// Stand-in for the Google Mobile Ads SDK: a loaded native ad's assets. Headline a(), images b(),
// body c(), icon d(), call to action e(), advertiser f(), stars g(), store h(), price i() and the
// video j(); an asset that the ad lacks is null.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class UnifiedNativeAd {

    private final String headline;
    private final List<NativeAd.Image> images;
    private final String body;
    private final NativeAd.Image icon;
    private final String callToAction;
    private final String advertiser;
    private final Double starRating;
    private final String store;
    private final String price;
    private final VideoController videoController;

    public UnifiedNativeAd(String headline, List<NativeAd.Image> images, String body, NativeAd.Image icon,
                           String callToAction, String advertiser, Double starRating, String store,
                           String price, VideoController videoController) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.store = store;
        this.price = price;
        this.videoController = videoController;
    }

    public String a() { return headline; }

    public List<NativeAd.Image> b() { return images; }

    public String c() { return body; }

    public NativeAd.Image d() { return icon; }

    public String e() { return callToAction; }

    public String f() { return advertiser; }

    public Double g() { return starRating; }

    public String h() { return store; }

    public String i() { return price; }

    public VideoController j() { return videoController; }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
