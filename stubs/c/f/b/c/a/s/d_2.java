// Stand-in for the Mobile Ads NativeAdOptions (c.f.b.c.a.s.d_2) and its Builder (d_2.a_2): the test ad has no options to apply.
package c.f.b.c.a.s;

public class d_2 {
    public static class a_2 {
        public int b;
        public int f;

        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
