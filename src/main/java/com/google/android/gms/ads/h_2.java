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
public final class h_2 {
    private final bus a;

    public h_2(final Context context) {
        this.a = new bus(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void a(final AdListener adListener) {
        a.a(adListener);
        // A listener that is also a brk is registered a second time in that role. A null listener
        // clears that slot too, so no stale brk listener stays behind.
        if (adListener != null && adListener instanceof brk) {
            a.a((brk) adListener);
        } else if (adListener == null) {
            a.a((brk) null);
        }
    }

    public final void a(final RewardedVideoAdListener rewardedVideoAdListener) {
        a.a(rewardedVideoAdListener);
    }

    public final void a(OnPaidEventListener paidEventListener) {
        a.a(paidEventListener);
    }

    public final boolean a() {
        return a.a();
    }

    public final void a(final String adUnitId) {
        a.a(adUnitId);
    }

    /**
     * A null request throws NullPointerException here.
     */
    public final void a(final AdRequest adRequest) {
        a.a(adRequest.a());
    }

    public final void b() {
        a.c();
    }

    public final void a(boolean muted) {
        a.a(muted);
    }

    public final void b(boolean manualImpressionsEnabled) {
        this.a.b(manualImpressionsEnabled);
    }

    public final Bundle c() {
        return a.b();
    }
}
