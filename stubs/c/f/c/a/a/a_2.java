// Stand-in for Guava's ListenableFuture (c.f.c.a.a.a_2): a type only.
package c.f.c.a.a;

public interface a_2 {
}
