// Stand-in for the Mobile Ads native-ad listener wrapper (c.f.b.c.i.a.r5) given to forUnifiedNativeAd.
package c.f.b.c.i.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class r5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public r5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
