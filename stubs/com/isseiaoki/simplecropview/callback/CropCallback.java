// Stand-in for SimpleCropView's CropCallback: told the cropped bitmap, or the error.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onError(Throwable throwable);

    void onSuccess(Bitmap cropped);
}
