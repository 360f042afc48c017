// Stand-in for the Mobile Ads SDK's static helpers (c.f.b.c.c.a_2): error logging, checkNotNull, and how the ad service answers a request.
package c.f.b.c.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a_2 {
    public static void Q2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void X2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static Object k(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    /** Answers on the main thread, after the caller has set its listeners: loaded with an active network, failed without. */
    public static void answer(Context context, Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            (cm.getActiveNetworkInfo() != null ? loaded : failed).run();
        });
    }
}
