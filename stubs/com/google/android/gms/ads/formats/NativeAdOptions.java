// Stand-in for the Google Mobile Ads SDK: options of a native ad load.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public static class Builder {

        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /**
         * Drops the video options set above, which the SDK's built options keep.
         */
        public NativeAdOptions a() {
            return new NativeAdOptions();
        }
    }
}
