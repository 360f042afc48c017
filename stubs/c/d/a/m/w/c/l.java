// Stand-in for Glide's DownsampleStrategy (c.d.a.m.w.c.l): the three strategies the caller names.
package c.d.a.m.w.c;

public class l {
    public static final l a = new l();
    public static final l b = new l();
    public static final l c_4 = new l();
}
