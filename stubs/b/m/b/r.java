// Stand-in for AndroidX's FragmentManager (b.m.b.r): the activity's fragment manager that runs committed transactions.
package b.m.b;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class r {

    public final Activity activity;
    public final List<c_2> retained = new ArrayList<>();

    public r(Activity activity) {
        this.activity = activity;
    }

    /** addRetainedFragment. */
    public void c(c_2 fragment) {
        if (!retained.contains(fragment)) retained.add(fragment);
    }
}
