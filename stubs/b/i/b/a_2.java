// Stand-in for AndroidX ActivityCompat (b.i.b.a_2): hands on to the platform.
package b.i.b;

import android.app.Activity;

public class a_2 {
    /** requestPermissions */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
