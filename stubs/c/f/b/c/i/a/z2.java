// Stand-in for the Mobile Ads NativeAdOptions parcel (c.f.b.c.i.a.z2): a type only.
package c.f.b.c.i.a;

import c.f.b.c.a.s.d_2;

public class z2 {
    public z2(d_2 options) {
    }
}
