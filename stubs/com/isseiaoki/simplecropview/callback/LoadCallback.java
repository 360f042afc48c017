// Stand-in for SimpleCropView's LoadCallback: told when the image can't be loaded.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onError(Throwable throwable);
}
