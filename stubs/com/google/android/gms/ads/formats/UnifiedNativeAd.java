// Stand-in for the Mobile Ads UnifiedNativeAd and its loaded-ad listener.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    /** or null */
    public abstract String getBody();

    /** or null */
    public abstract String getCallToAction();

    public abstract String getHeadline();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
