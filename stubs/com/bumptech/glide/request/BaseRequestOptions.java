// Stand-in for Glide's BaseRequestOptions: the option flags the caller reads and copies.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    /** The bit of fields that says a transformation was set (2048). */
    public static final int TRANSFORMATION = 1 << 11;

    /** Set option bits. */
    public int fields;
    public boolean isTransformationAllowed = true;
    public boolean isScaleOnlyOrNoTransform;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** optionalTransform: the stand-in shows the decoded image as is, so only the flag is kept. */
    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Object transformation) {
        fields |= TRANSFORMATION;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
