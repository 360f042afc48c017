// Stand-in for PermissionX's ChainTask (c.i.a.d.a_2): a() finishes the task and lets the chain go on.
package c.i.a.d;

public interface a_2 {
    void a();
}
