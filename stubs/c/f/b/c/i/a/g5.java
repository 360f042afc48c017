// Stand-in for the Mobile Ads native ad (c.f.b.c.i.a.g5): a plain test ad with a headline, a body, a call-to-action text and a plain icon.
package c.f.b.c.i.a;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.NativeAdImage;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class g5 extends UnifiedNativeAd {
    public NativeAdImage c_4 = new NativeAdImage(new ColorDrawable(0xFF1E88E5));

    @Override
    public String getBody() {
        return "This is a test ad.";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return "Test Ad";
    }
}
