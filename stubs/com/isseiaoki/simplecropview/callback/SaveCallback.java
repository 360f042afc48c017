// Stand-in for SimpleCropView's SaveCallback: told the Uri written to, or the error.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onError(Throwable throwable);

    void onSuccess(Uri saved);
}
