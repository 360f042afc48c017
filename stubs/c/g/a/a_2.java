// Stand-in for SimpleCropView's crop task (c.g.a.a_2): cuts the view's frame out of its image and hands the bitmap to the callback.
package c.g.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import c.g.a.i.b_2;
import com.isseiaoki.simplecropview.CropImageView;

/** The view holds the image of sourceUri at full size, so the crop is cut from it. */
public class a_2 implements Runnable {
    private final CropImageView view;
    private final b_2 callback;

    public a_2(CropImageView view, Uri sourceUri, b_2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Bitmap cropped = view.getCroppedBitmap();
            main.post(() -> callback.b(cropped));
        } catch (Exception e) {
            main.post(() -> callback.a(e));
        }
    }
}
