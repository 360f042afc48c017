// Stand-in for AndroidX's BackStackRecord (b.m.b.a_2): a fragment transaction; commit runs its ADD ops on the main looper.
package b.m.b;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final r manager;
    private final List<c_2> added = new ArrayList<>();

    public a_2(r manager) {
        this.manager = manager;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); op 1 = ADD, the only one callers use. */
    public void e(int containerViewId, c_2 fragment, String tag, int op) {
        if (op == 1) added.add(fragment);
    }

    /** commit(): runs asynchronously like the real one; returns -1 (not on the back stack). */
    public int i() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (c_2 f : added) f.add(manager);
        });
        return -1;
    }
}
