// Stand-in for Glide's BaseRequestOptions (c.d.a.q.a_2): the option flags the caller reads and copies.
package c.d.a.q;

public class a_2 implements Cloneable {
    /** Set option bits; 2048 = a transformation was set. */
    public int b;
    public boolean o = true;
    public boolean z;

    public static boolean f(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** optionalTransform: the stand-in shows the decoded image as is, so only the flag is kept. */
    public a_2 g(c.d.a.m.w.c.l strategy, Object transformation) {
        b |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
