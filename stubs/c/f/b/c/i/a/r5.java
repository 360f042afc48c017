// Stand-in for the Mobile Ads native-ad listener wrapper (c.f.b.c.i.a.r5) given to forUnifiedNativeAd.
package c.f.b.c.i.a;

import c.f.b.c.a.s.k;

public class r5 {
    public final k.a_2 a;

    public r5(k.a_2 listener) {
        a = listener;
    }
}
