// Stand-in for the Mobile Ads MediaView (com.google.android.gms.ads.formats.MediaView): the frame the ad view puts the ad's image in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
