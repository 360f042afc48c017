package app.ui;

import c.f.b.c.a.s.k;

import com.RaltaDor.Stack_DC_MainActivity;

public class NativeAdLoadedListener  implements k.a_2 {

    public final Stack_DC_MainActivity activity;

    public NativeAdLoadedListener(Stack_DC_MainActivity mainActivity) {
        super();
         activity = mainActivity;
    }

    @Override
    public void g(k unifiedNativeAd) {
        Stack_DC_MainActivity mainActivity;
        mainActivity= activity;
        // Each loaded ad replaces the previous one, and it is stored before adLoaded turns true.
        mainActivity.nativeAd=unifiedNativeAd;
        mainActivity.adLoaded=true;
    }
}
