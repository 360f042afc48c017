// Stand-in for Glide's RequestBuilder (c.d.a.h_2): load(uri) then into(target) decodes the file and shows it on the callback executor.
package c.d.a;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.concurrent.Executor;

public class h_2 extends c.d.a.q.a_2 {
    public final Class<?> D;
    private Uri uri;

    public h_2(Object glide, i requestManager, Class<?> transcodeClass, Object context) {
        D = transcodeClass;
    }

    public h_2 y(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public h_2 clone() {
        return (h_2) super.clone();
    }

    /** A missing or unreadable file decodes to null, which leaves the image empty. */
    public c.d.a.q.j.e_2 x(c.d.a.q.j.e_2 target, Object listener, c.d.a.q.a_2 options, Executor executor) {
        android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        executor.execute(() -> target.a(bitmap));
        return target;
    }
}
