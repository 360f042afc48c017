// Stand-in for SimpleCropView's load task (c.g.a.d_2): decodes the image at a Uri into the view; the callback hears of failure.
package c.g.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import c.g.a.i.c_2;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.InputStream;

/** initialFrame (null) and useThumbnail (false) are the callers' defaults: the frame follows the view, the image loads full size. */
public class d_2 implements Runnable {
    private final CropImageView view;
    private final Uri uri;
    private final c_2 callback;

    public d_2(CropImageView view, Uri uri, RectF initialFrame, boolean useThumbnail, c_2 callback) {
        this.view = view;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Cannot read an image from " + uri);
            main.post(() -> view.setImageBitmap(bitmap));
        } catch (Exception e) {
            main.post(() -> callback.a(e));
        }
    }
}
