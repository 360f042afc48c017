// Stand-in for the Mobile Ads NativeAdOptions and its Builder: the test ad has no options to apply.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public static class Builder {
        public int b;
        public int f;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
