// Stand-in for Glide's RequestManager: holds the Glide instance and context that requests are built with.
package com.bumptech.glide;

public class RequestManager {
    public final Object glide;
    public final Object context;

    public RequestManager(Object glide, Object context) {
        this.glide = glide;
        this.context = context;
    }
}
