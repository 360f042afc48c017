// Stand-in for the Mobile Ads NativeAdOptions parcel (c.f.b.c.i.a.z2): a type only.
package c.f.b.c.i.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class z2 {
    public z2(NativeAdOptions options) {
    }
}
