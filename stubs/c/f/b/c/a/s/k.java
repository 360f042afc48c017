// Stand-in for the Mobile Ads UnifiedNativeAd (c.f.b.c.a.s.k) and its loaded-ad listener (k.a_2).
package c.f.b.c.a.s;

public abstract class k {
    /** body, or null */
    public abstract String b();

    /** call to action, or null */
    public abstract String c();

    /** headline */
    public abstract String d();

    public interface a_2 {
        /** onUnifiedNativeAdLoaded */
        void g(k ad);
    }
}
