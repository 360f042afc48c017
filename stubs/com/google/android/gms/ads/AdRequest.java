// Stand-in for the Mobile Ads AdRequest (com.google.android.gms.ads.AdRequest) and its Builder: the test ads need no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
