// Stand-in for Glide's BitmapImageViewTarget (c.d.a.q.j.b_2): sets the bitmap itself.
package c.d.a.q.j;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
