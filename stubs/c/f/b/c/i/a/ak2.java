// Stand-in for the Mobile Ads AdListener wrapper (c.f.b.c.i.a.ak2) given to withAdListener.
package c.f.b.c.i.a;

import com.google.android.gms.ads.AdListener;

public class ak2 {
    public final AdListener a;

    public ak2(AdListener listener) {
        a = listener;
    }
}
