/*
 * Tests two pieces of the work library's internals. One is the executor holder built over a given
 * Executor, whose background executor must hand tasks on one at a time and whose c executor runs
 * tasks on the main thread. The other is the runnable that sets a ConstraintTrackingWorker's
 * future. Runnables are recorded instead of run, to count how many are queued at once.
 */
package b.z.r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class WorkExecutorsTest {

    @Test
    public void backgroundTasksRunOneAtATimeInOrderAndMainTasksOnTheMainThread() {
        List<Runnable> pending = new ArrayList<>();
        Executor recording = pending::add;
        b.z.r.p.m.b_2 executors = new b.z.r.p.m.b_2(recording);
        List<String> ran = new ArrayList<>();
        executors.a.execute(() -> ran.add("first"));
        executors.a.execute(() -> ran.add("second"));
        // The second task is held back while the first hasn't run.
        assertEquals(1, pending.size());
        pending.remove(0).run();
        // Running the first hands the second to the underlying executor.
        assertEquals(1, pending.size());
        pending.remove(0).run();
        assertEquals(List.of("first", "second"), ran);

        Thread[] thread = new Thread[1];
        executors.c.execute(() -> thread[0] = Thread.currentThread());
        // The task is posted to the main looper, so it runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
    }

    @Test
    public void futureListenerRetriesWhileConstraintsAreUnmet() {
        c.f.c.a.a.a_2 future = new c.f.c.a.a.a_2() { };
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // With h set, run leaves RETRY in i_3.future; without it, the given future is stored.
        unmet.h = true;
        new b.z.r.q.a_2(unmet, future).run();
        assertSame(ConstraintTrackingWorker.RETRY, unmet.i_3.future);

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        new b.z.r.q.a_2(met, future).run();
        assertSame(future, met.i_3.future);
    }
}
