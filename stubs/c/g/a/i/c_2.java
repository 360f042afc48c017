// Stand-in for SimpleCropView's LoadCallback (c.g.a.i.c_2): told when the image can't be loaded.
package c.g.a.i;

public interface c_2 {
    void a(Throwable throwable);
}
