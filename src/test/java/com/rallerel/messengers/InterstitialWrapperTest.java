package com.rallerel.messengers;

import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: h_2 forwards to the ad service's interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialWrapperTest {

    @Test
    public void loadsOnlyWithAnAdUnitIdAndTellsTheListenerOfAFailedLoad() {
        h_2 interstitial = new h_2(RuntimeEnvironment.getApplication());
        final int[] failed = {-1};
        interstitial.a(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed[0] = errorCode;
            }
        });
        interstitial.a(new AdRequest.Builder().a());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failed[0]);
        assertFalse(interstitial.a());

        interstitial.a("interstitial-unit");
        interstitial.a(new AdRequest.Builder().a());
        assertTrue(interstitial.a());
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullContext() {
        new h_2(null);
    }
}
