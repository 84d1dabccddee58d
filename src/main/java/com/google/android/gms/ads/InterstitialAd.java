/*
 * Gives an interstitial API on top of one bus object, built from the context. The setters hand
 * listeners, the ad unit id and the flags straight to bus. loadAd passes on the request's a()
 * value rather than the request itself. isLoaded and show read and trigger the same delegate, so
 * whether a load is ready or a show does anything is decided wholly inside bus.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.brk;
import com.google.android.gms.internal.ads.bus;

import listeners.OnPaidEventListener;
import listeners.RewardedVideoAdListener;

/**
 * Thin wrapper that forwards every call to the held bus instance; it keeps no state of its own.
 */
public final class InterstitialAd {
    private final bus delegate;

    public InterstitialAd(final Context context) {
        this.delegate = new bus(context);
        // checkNotNull throws NullPointerException for a null context. It runs after the bus is
        // built, so bus's constructor receives the null first.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void setAdListener(final AdListener adListener) {
        delegate.a(adListener);
        // A listener that is also a brk is registered a second time in that role. A null listener
        // clears that slot too, so no stale brk listener stays behind.
        if (adListener != null && adListener instanceof brk) {
            delegate.a((brk) adListener);
        } else if (adListener == null) {
            delegate.a((brk) null);
        }
    }

    public final void setRewardedVideoAdListener(
            final RewardedVideoAdListener rewardedVideoAdListener) {
        delegate.a(rewardedVideoAdListener);
    }

    public final void setOnPaidEventListener(OnPaidEventListener paidEventListener) {
        delegate.a(paidEventListener);
    }

    public final boolean isLoaded() {
        return delegate.a();
    }

    public final void setAdUnitId(final String adUnitId) {
        delegate.a(adUnitId);
    }

    /**
     * A null request throws NullPointerException here.
     */
    public final void loadAd(final AdRequest adRequest) {
        delegate.a(adRequest.a());
    }

    public final void show() {
        delegate.c();
    }

    public final void setMuted(boolean muted) {
        delegate.a(muted);
    }

    public final void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
        this.delegate.b(manualImpressionsEnabled);
    }

    public final Bundle getAdMetadata() {
        return delegate.b();
    }
}
