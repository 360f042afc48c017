// Stand-in for Glide's RequestManager (c.d.a.i): holds the Glide instance and context that requests are built with.
package c.d.a;

public class i {
    public final Object b_4;
    public final Object c_4;

    public i(Object glide, Object context) {
        b_4 = glide;
        c_4 = context;
    }
}
