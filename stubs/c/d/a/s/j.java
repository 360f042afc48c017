// Stand-in for Glide's Util (c.d.a.s.j): a() = assertMainThread().
package c.d.a.s;

import android.os.Looper;

public class j {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
