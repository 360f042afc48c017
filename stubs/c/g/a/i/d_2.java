// Stand-in for SimpleCropView's SaveCallback (c.g.a.i.d_2): told the Uri written to, or the error.
package c.g.a.i;

import android.net.Uri;

public interface d_2 {
    void a(Throwable throwable);

    void b(Uri saved);
}
