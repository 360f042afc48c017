// Stand-in for AppCompatActivity (b.b.c.h_2): the platform Activity, its action bar and a fragment manager.
package b.b.c;

import android.app.Activity;

public class h_2 extends Activity {

    public b.m.b.r o() {
        return new b.m.b.r(this);
    }

    public a_2 t() {
        return new a_2(getActionBar());
    }
}
