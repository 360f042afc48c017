// Stand-in for AndroidX's FragmentManager: the activity's fragment manager that runs committed transactions.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    public final Activity activity;
    public final List<DialogFragment> retained = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public void addRetainedFragment(DialogFragment fragment) {
        if (!retained.contains(fragment)) retained.add(fragment);
    }
}
