// Stand-in for Glide's Executors (c.d.a.s.e_2): a = mainThreadExecutor(), runs on the main looper.
package c.d.a.s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
