// Stand-in for the native-ad TemplateView (com.google.android.ads.nativetemplates.TemplateView): shows the ad's headline, body and call to action, one under the other.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        removeAllViews();
        for (String part : new String[]{ad.getHeadline(), ad.getBody(), ad.getCallToAction()}) {
            TextView text = new TextView(getContext());
            text.setText(part);
            addView(text);
        }
    }
}
