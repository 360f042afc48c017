// Stand-in for WorkManager's SettableFuture: holds the first future it is set to.
package androidx.work.impl.utils.futures;

import c.f.c.a.a.a_2;

public class SettableFuture {
    public a_2 future;

    public synchronized boolean l(a_2 value) {
        if (future != null) {
            return false;
        }
        future = value;
        return true;
    }
}
