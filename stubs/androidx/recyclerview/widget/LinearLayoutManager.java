// Stand-in for AndroidX LinearLayoutManager: the orientation (0 = horizontal) that RecyclerView lays its items along.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    final int orientation;
    int span = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
