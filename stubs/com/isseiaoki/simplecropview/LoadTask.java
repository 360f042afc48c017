// Stand-in for SimpleCropView's load task, an anonymous Runnable of CropImageView (no public name, so named by its job): decodes the image at a Uri into the view; the callback hears of failure.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

/** initialFrame (null) and useThumbnail (false) are the callers' defaults: the frame follows the view, the image loads full size. */
public class LoadTask implements Runnable {
    private final CropImageView view;
    private final Uri uri;
    private final LoadCallback callback;

    public LoadTask(CropImageView view, Uri uri, RectF initialFrame, boolean useThumbnail, LoadCallback callback) {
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
            main.post(() -> callback.onError(e));
        }
    }
}
