// Stand-in for Glide (c.d.a.b_2): with(context) hands out a request manager for that context.
package c.d.a;

import android.content.Context;

public class b_2 {
    public static i d(Context context) {
        return new i(new b_2(), context);
    }
}
