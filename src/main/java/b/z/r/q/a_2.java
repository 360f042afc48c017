/*
 * Holds a worker and a future. When run, it locks on the worker's field g, then calls worker.b()
 * if h is set, or else passes the stored future to c.i_3.l.
 */
package b.z.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {

    public final ConstraintTrackingWorker c;
    public final c.f.c.a.a.a_2 b;

    public a_2(ConstraintTrackingWorker worker, c.f.c.a.a.a_2 future) {
        this.c = worker;
        this.b = future;
    }

    @Override
    public void run() {
        synchronized (c.g) {
            if (c.h) {
                c.b();
            } else {
                c.i_3.l(b);
            }
        }
    }
}
