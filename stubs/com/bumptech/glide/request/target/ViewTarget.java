// Stand-in for Glide's ViewTarget (with ImageViewTarget's setResource folded in): the view a decoded image is set into.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ViewTarget {
    public final ImageView view;

    protected ViewTarget(ImageView view) {
        this.view = view;
    }

    /** Sets the decoded image (null = none). */
    public abstract void setResource(Bitmap bitmap);
}
