// Stand-in for the Google Mobile Ads SDK (its obfuscated form is not served): an ad's listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }
}
