// Stand-in for the Google Mobile Ads SDK: a request for an ad, with no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    /** The request as the ad service takes it. */
    public AdRequest a() {
        return this;
    }

    public static class Builder {

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
