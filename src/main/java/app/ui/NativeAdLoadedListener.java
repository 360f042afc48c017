/*
 * Stores a newly loaded native ad on the main activity and sets adLoaded to true.
 * AdLoadFailureListener sets that flag back to false but leaves nativeAd holding the last ad
 * loaded.
 */
package app.ui;

import com.RaltaDor.Stack_DC_MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener  implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Stack_DC_MainActivity activity;

    public NativeAdLoadedListener(Stack_DC_MainActivity mainActivity) {
        super();
         activity = mainActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        Stack_DC_MainActivity mainActivity;
        mainActivity= activity;
        mainActivity.nativeAd=unifiedNativeAd;
        mainActivity.adLoaded=true;
    }
}
