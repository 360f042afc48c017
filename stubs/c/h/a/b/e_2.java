// Stand-in for Universal Image Loader's ImageLoaderConfiguration (c.h.a.b.e_2, Builder b_2): wraps the served one.
package c.h.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

    final ImageLoaderConfiguration config;

    e_2(ImageLoaderConfiguration config) {
        this.config = config;
    }

    public static class b_2 extends ImageLoaderConfiguration.Builder {
        public b_2(Context context) {
            super(context);
        }

        public e_2 a() {
            return new e_2(build());
        }
    }
}
