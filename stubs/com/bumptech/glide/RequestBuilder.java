// Stand-in for Glide's RequestBuilder: load(uri) then into(target) decodes the file and shows it on the callback executor.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.Executor;

public class RequestBuilder extends BaseRequestOptions {
    public final Class<?> transcodeClass;
    private Uri uri;

    public RequestBuilder(Object glide, RequestManager requestManager, Class<?> transcodeClass, Object context) {
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder load(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return (RequestBuilder) super.clone();
    }

    /** A missing or unreadable file decodes to null, which leaves the image empty. */
    public ViewTarget into(ViewTarget target, Object listener, BaseRequestOptions options, Executor executor) {
        android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        executor.execute(() -> target.setResource(bitmap));
        return target;
    }
}
