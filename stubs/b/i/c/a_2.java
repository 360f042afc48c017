// Stand-in for AndroidX ContextCompat (b.i.c.a_2): hands on to the platform.
package b.i.c;

import android.content.Context;

public class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
