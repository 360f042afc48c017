// Stand-in for WorkManager's ConstraintTrackingWorker: the lock, the unmet-constraints flag, the future and its retry.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** The result a retry sets the future to. */
    public static final c.f.c.a.a.a_2 RETRY = new c.f.c.a.a.a_2() {
    };

    public final Object g = new Object();
    public boolean h;
    public final SettableFuture i_3 = new SettableFuture();

    public void b() {
        i_3.l(RETRY);
    }
}
