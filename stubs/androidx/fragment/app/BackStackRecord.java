// Stand-in for AndroidX's BackStackRecord: a fragment transaction; commit runs its ADD ops on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {

    static final int OP_ADD = 1;

    private final FragmentManager manager;
    private final List<DialogFragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** OP_ADD is the only op that callers use. */
    public void doAddOp(int containerViewId, DialogFragment fragment, String tag, int opcmd) {
        if (opcmd == OP_ADD) added.add(fragment);
    }

    /** Runs asynchronously like the real one; returns -1 (not on the back stack). */
    public int commit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DialogFragment f : added) f.add(manager);
        });
        return -1;
    }
}
