// Stand-in for the Mobile Ads AdListener (c.f.b.c.a.c_2): every callback does nothing unless a subclass overrides it.
package c.f.b.c.a;

public abstract class c_2 {
    /** onAdLoaded */
    public void A() {
    }

    /** onAdClosed */
    public void q() {
    }

    /** onAdFailedToLoad */
    public void t(l loadAdError) {
    }
}
