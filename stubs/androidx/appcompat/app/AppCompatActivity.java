// Stand-in for AppCompat's AppCompatActivity: the platform Activity, its action bar and a fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
