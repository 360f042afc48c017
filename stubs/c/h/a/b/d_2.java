// Stand-in for Universal Image Loader's ImageLoader (c.h.a.b.d_2): the served com.nostra13 ImageLoader under the called names.
package c.h.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {

    private static d_2 instance;

    public static synchronized d_2 c() {
        if (instance == null) instance = new d_2();
        return instance;
    }

    public void d(e_2 config) {
        init(config.config);
    }

    public void b(String uri, ImageView view, c.h.a.b.m.e_2 size) {
        displayImage(uri, view, size);
    }
}
