// Stand-in for Universal Image Loader's ImageSize (c.h.a.b.m.e_2): the served ImageSize under the called name.
package c.h.a.b.m;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class e_2 extends ImageSize {
    public e_2(int width, int height) {
        super(width, height);
    }
}
