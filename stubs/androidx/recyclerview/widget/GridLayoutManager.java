// Stand-in for AndroidX GridLayoutManager: vertical rows of spanCount items.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, 1, false);
        span = spanCount;
    }
}
