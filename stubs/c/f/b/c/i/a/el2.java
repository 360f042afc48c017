// Stand-in for the Mobile Ads SDK singleton (c.f.b.c.i.a.el2): holds the client factory (b).
package c.f.b.c.i.a;

public class el2 {
    public static final el2 j = new el2();
    public final tk2 b = new tk2();
}
