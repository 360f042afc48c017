// Stand-in for the Mobile Ads NativeAd.Image (com.google.android.gms.ads.formats): the ad's icon drawable (b).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public final Drawable b;

    public NativeAdImage(Drawable drawable) {
        b = drawable;
    }
}
