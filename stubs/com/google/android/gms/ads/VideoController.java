// Stand-in for the Google Mobile Ads SDK: a native ad's video, which b() says it has or not.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideo;
    private VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * The callbacks are kept but never called, unlike the SDK's controller during playback.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean b() {
        return hasVideo;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void d() {
        }
    }
}
