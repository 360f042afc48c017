/*
 * From one given executor, builds three fields: b, a Handler on the main looper; c, an executor
 * that forwards every task to that Handler; and a, an h_2 built around the given executor.
 */
package b.z.r.p.m;

import android.os.Handler;
import android.os.Looper;

import b.z.r.p.h_2;

import java.util.concurrent.Executor;

public class b_2 implements a_2 {
    public final Handler b;

    public final Executor a;
    public final Executor c;

    public b_2(Executor executor) {
        b = new Handler(Looper.getMainLooper());

        // Posts every task to the main thread.
        c = new Executor() {
            @Override
            public void execute(Runnable command) {
                b.post(command);
            }
        };
        a = new h_2(executor);
    }
}
