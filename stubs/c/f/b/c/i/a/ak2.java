// Stand-in for the Mobile Ads AdListener wrapper (c.f.b.c.i.a.ak2) given to withAdListener.
package c.f.b.c.i.a;

import c.f.b.c.a.c_2;

public class ak2 {
    public final c_2 a;

    public ak2(c_2 listener) {
        a = listener;
    }
}
