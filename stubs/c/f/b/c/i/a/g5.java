// Stand-in for the Mobile Ads native ad (c.f.b.c.i.a.g5): a plain test ad with a headline, a body, a call-to-action text and a plain icon.
package c.f.b.c.i.a;

import android.graphics.drawable.ColorDrawable;

import c.f.b.c.a.s.k;

import com.google.android.gms.ads.formats.NativeAdImage;

public class g5 extends k {
    public NativeAdImage c_4 = new NativeAdImage(new ColorDrawable(0xFF1E88E5));

    @Override
    public String b() {
        return "This is a test ad.";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Test Ad";
    }
}
