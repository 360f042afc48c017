// Stand-in for PermissionX's ExplainScope (c.i.a.d.b_2): the builder (a) and the running task (b) an explain callback works with.
package c.i.a.d;

public class b_2 {
    public final h_2 a;
    public final a_2 b;

    public b_2(h_2 builder, a_2 task) {
        a = builder;
        b = task;
    }
}
