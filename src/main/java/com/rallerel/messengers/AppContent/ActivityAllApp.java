/*
 * Shows a three-column grid of fixed web services, each an AppItem with a name, a URL and a
 * drawable, while loading a Facebook Audience Network interstitial and a Google native ad on the
 * same screen. onCreate shows a loading dialog, starts both ad loads, then attaches the adapter to
 * the apps list and fills that list. The dialog can be closed in three ways: by a five-second
 * timer, by the interstitial listener just before it shows the ad, or two seconds after an
 * interstitial error. When the native ad arrives, it replaces whatever the native ad container
 * holds.
 */
package com.rallerel.messengers.AppContent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rallerel.messengers.R;
import app.ui.adapters.AppListAdapter;
import app.model.AppItem;

import java.util.ArrayList;

public class ActivityAllApp extends AppCompatActivity {

    /**
     * Passed to the adapter in onCreate while it is still empty. populateApps fills it afterwards
     * and then calls notifyDataSetChanged so the grid redraws.
     */
    ArrayList<AppItem> apps = new ArrayList<>();
    RecyclerView recyclerView;

     ImageView backButton;
     AppListAdapter adapter;
     ProgressBar progressBar;
    /**
     * Several callbacks dismiss this dialog, so it must be created before loadInterstitialAd runs,
     * which is the order onCreate uses.
     */
    private ProgressDialog loadingDialog;

    /**
     * Assigned in loadInterstitialAd. The listener reads this field, not the Ad passed to its
     * callbacks.
     */
    private InterstitialAd interstitialAd;



    /**
     * Requests one native ad for the unit id in the admob_native_advance string. On success it
     * inflates a fresh ad view, fills it and places it in the layout. On failure the listener does
     * nothing, so the layout keeps its current content.
     */
    private void loadNativeAd(final LinearLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // applied. The view takes the LinearLayout's defaults when it is added below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                ActivityAllApp.this.populateNativeAd(unifiedNativeAd, adView);
                // Clearing the layout first means a later ad replaces the earlier one instead of
                // stacking under it.
                layout.removeAllViews();
                layout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().a();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .a();
        builder.withNativeAdOptions(adOptions);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void a() {
                super.a();
            }
        };
        // The listener and options are attached to the builder before loadAd is called, so they
        // apply to this request.
        builder.withAdListener(adListener).a().loadAd(new AdRequest.Builder().a());
    }

    /**
     * Registers each asset view on adView by its id, fills the views from nativeAd, and calls
     * setNativeAd last. The SDK expects every asset view to be registered before that call, so new
     * views must be registered above it.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.j();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void d() {
                super.d();
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Show the video when there is one, otherwise the first image, if the ad has any.
        if (vc.b()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // The image list can be empty. Without this check, get(0) would throw
            // IndexOutOfBoundsException and the ad would not be shown.
            if (!nativeAd.b().isEmpty()) {
                mainImageView.setImageDrawable(nativeAd.b().get(0).a());
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.a());
        ((TextView) adView.getBodyView()).setText(nativeAd.c());
        ((Button) adView.getCallToActionView()).setText(nativeAd.e());
        // A missing icon uses GONE and its space collapses. The optional text fields below use
        // INVISIBLE, which keeps their space so the rest of the layout does not move.
        if (nativeAd.d() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.d().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The price, store, rating and advertiser blocks all follow one pattern: a null value
        // hides the view and skips setting it, and a non-null value fills the view and makes it
        // visible again.
        if (nativeAd.i() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            // The null check comes before floatValue, because unboxing a null rating would throw
            // NullPointerException.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.f());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Must stay after all the set*View calls above, so the SDK sees the full set of registered
        // views.
        adView.setNativeAd(nativeAd);
    }

     /**
      * Creates the interstitial for the placement id in the fb_interstitial string and attaches a
      * listener. Only the callbacks a and onError do any work. The others are empty.
      */
     private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this,getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void b(Ad ad) {
            }

            @Override
            public void e(Ad ad) {
            }

            @Override
            public void d(Ad ad) {
            }

            @Override
            public void a(Ad ad) {
                // Show the interstitial as soon as it is ready.
                if(interstitialAd != null) {
                    // When this check fails, the method returns and leaves the dialog open. The
                    // dialog then closes on the five-second timer from onCreate.
                    if (interstitialAd.b()) {
                        loadingDialog.dismiss();
                        interstitialAd.c();
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.i("hr", "onError:n " + error.a() + " " + error.b());
                // On error, the dialog stays up for two more seconds before it is dismissed. The
                // five-second timer from onCreate may also dismiss it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 2000);
            }

            @Override
            public void c(Ad ad) {
            }
        });
        interstitialAd.a();
    }




    /**
     * Appends 39 entries in a fixed order. Each call appends, so calling it twice would duplicate
     * every entry. It calls adapter.notifyDataSetChanged at the end, so adapter must already exist
     * or a NullPointerException follows.
     */
    private void populateApps(){
        apps.add(new AppItem("AOL","https://www.aol.com/",R.drawable.aol));
        apps.add(new AppItem("badoo","https://badoo.com/",R.drawable.badoo));
        apps.add(new AppItem("buzzfeed","https://www.buzzfeed.com/",R.drawable.buzzfeed));
        apps.add(new AppItem("cyworld","http://www.cyworld.com",R.drawable.cyworld));
        apps.add(new AppItem("digg","http://digg.com/",R.drawable.digg));
        apps.add(new AppItem("facebook","https://facebook.com",R.drawable.facebook));
        apps.add(new AppItem("fandango","https://www.fandango.com/",R.drawable.fandango));
        apps.add(new AppItem("flickr","https://www.flickr.com/",R.drawable.flickr));
        apps.add(new AppItem("flipboard","https://flipboard.com/",R.drawable.flipboard));
        apps.add(new AppItem("Gmail","https://mail.google.com",R.drawable.google_mail));
        apps.add(new AppItem("google plus","https://plus.google.com/discover",R.drawable.google_plus));
        apps.add(new AppItem("instagram","http://instagram.com",R.drawable.instagram));
        apps.add(new AppItem("last.fm","https://www.last.fm/",R.drawable.lastfm));
        apps.add(new AppItem("linkedin","http://linkedin.com",R.drawable.linkedin));
        apps.add(new AppItem("mail.ru","https://mail.ru/",R.drawable.mailru));
        apps.add(new AppItem("medium","https://medium.com/",R.drawable.medium));
        apps.add(new AppItem("meetup","https://www.meetup.com/",R.drawable.meetup));
        apps.add(new AppItem("myspace","https://myspace.com/",R.drawable.myspace));
        apps.add(new AppItem("netflix","https://www.netflix.com",R.drawable.netflix));
        apps.add(new AppItem("9gag","https://9gag.com/",R.drawable.ninegag));
        apps.add(new AppItem("outlook","https://outlook.live.com",R.drawable.outlook));
        apps.add(new AppItem("meetme","https://www.meetme.com/",R.drawable.oyybaf));
        apps.add(new AppItem("pof","https://www.pof.com/",R.drawable.pof) );
        apps.add(new AppItem("quora","https://www.quora.com/",R.drawable.quora));
        apps.add(new AppItem("reddit","https://www.reddit.com/",R.drawable.reddit));
        apps.add(new AppItem("slack","https://slack.com",R.drawable.slack));
        apps.add(new AppItem("soundcloud","https://soundcloud.com/",R.drawable.soundcloud));
        apps.add(new AppItem("topface","https://topface.com/",R.drawable.topface));
        apps.add(new AppItem("tumblr","https://www.tumblr.com/",R.drawable.tumblr));
        apps.add(new AppItem("twitter","https://twitter.com",R.drawable.twitter));
        apps.add(new AppItem("vimeo","https://vimeo.com/",R.drawable.vimeo));
        apps.add(new AppItem("vine","https://vine.co/",R.drawable.vine));
        apps.add(new AppItem("vk","https://vk.com/",R.drawable.vk));
        apps.add(new AppItem("wayn","https://www.wayn.com/",R.drawable.wayan));
        apps.add(new AppItem("weheartit","https://weheartit.com/",R.drawable.weheartit));
        apps.add(new AppItem("yahoo","https://in.yahoo.com/",R.drawable.yahoo));
        apps.add(new AppItem("yandex","https://yandex.com/",R.drawable.yandex));
        apps.add(new AppItem("yelp","https://www.yelp.com/",R.drawable.yelp));
        apps.add(new AppItem("zoosk","https://www.zoosk.com",R.drawable.zoosk));
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds views, starts the dialog and both ad loads, then sets up the grid and fills it. The
     * ads load asynchronously, so the grid is filled without waiting for them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps);

        backButton = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerview);
        progressBar = findViewById(R.id.pb);



        // Shown at once with the FbAdDialogStyle theme. It covers the screen until one of the
        // dismiss paths runs.
        loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Close the loading dialog after five seconds at the latest.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 5000);
        loadInterstitialAd();
        // The container must be a LinearLayout, because findViewById's result is inferred to that
        // parameter type and any other view type would throw ClassCastException.
        loadNativeAd(findViewById(R.id.native_ad_container));


        adapter = new AppListAdapter(this,apps);
        // Three columns, so the 39 entries from populateApps fill 13 full rows.
        GridLayoutManager recyclerLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created above, because populateApps calls
        // notifyDataSetChanged on it.
        populateApps();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow does the same as the system back key and finishes the
                // activity by default.
                onBackPressed();
            }
        });
    }
}
