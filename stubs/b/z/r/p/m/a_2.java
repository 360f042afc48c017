// Stand-in for WorkManager's TaskExecutor interface (b.z.r.p.m.a_2): a type only.
package b.z.r.p.m;

public interface a_2 {
}
