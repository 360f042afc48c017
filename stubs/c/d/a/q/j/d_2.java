// Stand-in for Glide's DrawableImageViewTarget (c.d.a.q.j.d_2): sets the bitmap as a drawable.
package c.d.a.q.j;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap bitmap) {
        view.setImageDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
    }
}
