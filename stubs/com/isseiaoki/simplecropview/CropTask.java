// Stand-in for SimpleCropView's crop task, an anonymous Runnable of CropImageView (no public name, so named by its job): cuts the view's frame out of its image and hands the bitmap to the callback.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.callback.CropCallback;

/** The view holds the image of sourceUri at full size, so the crop is cut from it. */
public class CropTask implements Runnable {
    private final CropImageView view;
    private final CropCallback callback;

    public CropTask(CropImageView view, Uri sourceUri, CropCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Bitmap cropped = view.getCroppedBitmap();
            main.post(() -> callback.onSuccess(cropped));
        } catch (Exception e) {
            main.post(() -> callback.onError(e));
        }
    }
}
