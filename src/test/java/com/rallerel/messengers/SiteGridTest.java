/*
 * Robolectric tests for ActivityAllApp: the 39-site grid in three columns, the WebView it opens
 * and the ads it loads on start. The ad SDK classes in this build reach no server, and their
 * outcome depends only on whether the shadow ConnectivityManager reports a connected network.
 * Online, the loading dialog is closed and a placeholder native ad fills the container. Offline,
 * the dialog closes after two seconds and no ad shows. populateNativeAd is private, so the last
 * test reaches it by reflection with hand-built ads.
 */
package com.rallerel.messengers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rallerel.messengers.AppContent.ActivityAllApp;
import com.rallerel.messengers.AppContent.Activitywebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The site grid, opening a site, the interstitial and the native ad. */
@RunWith(RobolectricTestRunner.class)
public class SiteGridTest {

    /**
     * Idling after setup runs the posted ad loads, so the dialog and native ad state are settled
     * before the tests look.
     */
    private static ActivityAllApp open() {
        ActivityAllApp grid = Robolectric.buildActivity(ActivityAllApp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void gridShowsTheSitesInThreeColumnsAndBackReturns() {
        ActivityAllApp grid = open();
        RecyclerView sites = grid.findViewById(R.id.recyclerview);
        assertEquals(39, sites.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) sites.getLayoutManager()).getSpanCount());
        // On a freshly laid-out grid, child 0 is position 0, the AOL cell.
        View first = sites.getChildAt(0);
        assertEquals("AOL", ((TextView) first.findViewById(R.id.tvappname)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.ivapp)).getDrawable());
        // The back view finishes the activity.
        grid.findViewById(R.id.back).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void tappingASiteOpensItInsideTheApp() {
        ActivityAllApp grid = open();
        ((RecyclerView) grid.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.ivapp).performClick();
        // A tap on the second cell's icon starts Activitywebview, with the site's link in the
        // applink extra, rather than an outside browser.
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(Activitywebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://badoo.com/", started.getStringExtra("applink"));
        // Launches the page from the captured intent, which checks the receiving side too.
        Activitywebview page = Robolectric.buildActivity(Activitywebview.class, started).setup().get();
        assertEquals("https://badoo.com/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void readyInterstitialClosesTheDialogAndNativeAdFillsTheContainer() {
        ActivityAllApp grid = open();
        // Online, the dialog is already dismissed once open() returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup container = grid.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Placeholder ad", ((TextView) ad.getHeadlineView()).getText().toString());
        // The placeholder has one image, no video and no icon, so media is gone, the image is
        // shown and the icon is gone.
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_image)).getDrawable());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        // The placeholder sets no price, store, rating or advertiser, and those views are left
        // INVISIBLE rather than GONE.
        for (View missing : new View[]{ad.getPriceView(), ad.getStoreView(), ad.getStarRatingView(), ad.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, missing.getVisibility());
        }
    }

    @Test
    public void offlineTheDialogClosesTwoSecondsAfterTheErrorAndNoAdShows() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes both ad loads fail during the first idle.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityAllApp grid = open();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog is still up at 1900 ms and closed by 2000 ms. This pins a two-second delay
        // after the error rather than an immediate close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());
        // No native ad view was added.
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void nativeAdWithVideoAndEveryAssetShowsThemAllAndOneWithoutImagesShowsItsText() throws Exception {
        ActivityAllApp grid = open();
        // A new view from the same ad layout, so the populate call starts from unfilled views.
        UnifiedNativeAdView view = (UnifiedNativeAdView) grid.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(Color.RED));
        // The argument order is pinned by the assertions below: headline, images, body, icon, call
        // to action, advertiser, rating, store, price and video controller. The video flag true
        // makes ad_media visible and ad_image gone, even with an empty image list.
        UnifiedNativeAd ad = new UnifiedNativeAd("Chat", Collections.<NativeAd.Image>emptyList(), "Talk", icon,
                "Install", "Chat Inc.", 4.5, "Play", "Free", new VideoController(true));
        // The lookup is by name and parameter types, so renaming populateNativeAd or changing its
        // signature fails here with NoSuchMethodException.
        Method populate = ActivityAllApp.class.getDeclaredMethod("populateNativeAd", UnifiedNativeAd.class, UnifiedNativeAdView.class);
        populate.setAccessible(true);
        populate.invoke(grid, ad, view);

        assertEquals(View.GONE, view.findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_media).getVisibility());
        assertEquals(icon.a(), ((ImageView) view.getIconView()).getDrawable());
        assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0.01);
        String[] texts = {"Install", "Free", "Play", "Chat Inc."};
        View[] views = {view.getCallToActionView(), view.getPriceView(), view.getStoreView(), view.getAdvertiserView()};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) views[i]).getText().toString());
            assertEquals(View.VISIBLE, views[i].getVisibility());
        }

        UnifiedNativeAdView plain = (UnifiedNativeAdView) grid.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        // The second ad has no icon and no video, and nulls for advertiser, rating, store and
        // price. Only the headline, body and call to action are set.
        populate.invoke(grid, new UnifiedNativeAd("Text only", Collections.<NativeAd.Image>emptyList(), "Talk", null,
                "Open", null, null, null, null, new VideoController(false)), plain);
        assertEquals(View.GONE, plain.findViewById(R.id.ad_media).getVisibility());
        assertEquals("Text only", ((TextView) plain.getHeadlineView()).getText().toString());
    }
}
