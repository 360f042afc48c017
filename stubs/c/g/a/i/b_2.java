// Stand-in for SimpleCropView's CropCallback (c.g.a.i.b_2): told the cropped bitmap, or the error.
package c.g.a.i;

import android.graphics.Bitmap;

public interface b_2 {
    void a(Throwable throwable);

    void b(Bitmap cropped);
}
