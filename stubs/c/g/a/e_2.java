// Stand-in for SimpleCropView's save task (c.g.a.e_2): writes a bitmap to a Uri (PNG for a .png name, else JPEG) and tells the callback.
package c.g.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import c.g.a.i.d_2;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.OutputStream;

public class e_2 implements Runnable {
    private final CropImageView view;
    private final Bitmap bitmap;
    private final Uri uri;
    private final d_2 callback;

    public e_2(CropImageView view, Bitmap bitmap, Uri uri, d_2 callback) {
        this.view = view;
        this.bitmap = bitmap;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap.CompressFormat format = uri.toString().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri, "wt")) {
            bitmap.compress(format, 100, out);
            main.post(() -> callback.b(uri));
        } catch (Exception e) {
            main.post(() -> callback.a(e));
        }
    }
}
