// Stand-in for Glide's ImageViewTarget (c.d.a.q.j.e_2): the view a decoded image is set into.
package c.d.a.q.j;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    /** Sets the decoded image (null = none). */
    public abstract void a(Bitmap bitmap);
}
