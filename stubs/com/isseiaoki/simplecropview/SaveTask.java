// Stand-in for SimpleCropView's save task, an anonymous Runnable of CropImageView (no public name, so named by its job): writes a bitmap to a Uri (PNG for a .png name, else JPEG) and tells the callback.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

public class SaveTask implements Runnable {
    private final CropImageView view;
    private final Bitmap bitmap;
    private final Uri uri;
    private final SaveCallback callback;

    public SaveTask(CropImageView view, Bitmap bitmap, Uri uri, SaveCallback callback) {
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
            main.post(() -> callback.onSuccess(uri));
        } catch (Exception e) {
            main.post(() -> callback.onError(e));
        }
    }
}
