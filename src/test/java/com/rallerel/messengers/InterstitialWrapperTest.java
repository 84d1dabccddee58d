/*
 * Runs the InterstitialAd wrapper against the bus of this build. Without an ad unit id, a load
 * reports error 1 to the AdListener once the main looper runs, and isLoaded stays false. Once an
 * id is set, a load is ready at once.
 */
package com.rallerel.messengers;

import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** InterstitialAd forwards to the ad service's interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialWrapperTest {

    @Test
    public void loadsOnlyWithAnAdUnitIdAndTellsTheListenerOfAFailedLoad() {
        InterstitialAd interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener write the code. -1 means the listener
        // was never called.
        final int[] failed = {-1};
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed[0] = errorCode;
            }
        });
        interstitial.loadAd(new AdRequest.Builder().a());
        // The failure arrives through the main looper, so it is only seen after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failed[0]);
        assertFalse(interstitial.isLoaded());

        interstitial.setAdUnitId("interstitial-unit");
        interstitial.loadAd(new AdRequest.Builder().a());
        // No idle here: isLoaded is already true when loadAd returns.
        assertTrue(interstitial.isLoaded());
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullContext() {
        new InterstitialAd(null);
    }
}
