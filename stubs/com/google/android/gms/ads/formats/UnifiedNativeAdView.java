// Stand-in for the Mobile Ads UnifiedNativeAdView (com.google.android.gms.ads.formats): binding an ad puts its image into the media view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c.f.b.c.i.a.g5;

public class UnifiedNativeAdView extends FrameLayout {
    private MediaView mediaView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The test ad has no landing page, so a click on this view leads nowhere. */
    public void setCallToActionView(View view) {
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        ImageView image = new ImageView(getContext());
        if (((g5) ad).c_4 != null) image.setImageDrawable(((g5) ad).c_4.b);
        mediaView.removeAllViews();
        mediaView.addView(image);
    }
}
