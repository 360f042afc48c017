// Stand-in for the Mobile Ads AdLoader, a service with no network: a load answers on the main thread, each native-ad listener getting a plain test ad (g5) when the device has an active network, each ad listener a LoadAdError otherwise.
package com.google.android.gms.ads;

import android.content.Context;

import c.f.b.c.i.a.ak2;
import c.f.b.c.i.a.g5;
import c.f.b.c.i.a.r5;
import c.f.b.c.i.a.zk2;

public class AdLoader {
    private final Context context;
    private final zk2 builder;

    public AdLoader(Context context, Object loader) {
        this.context = context;
        builder = (zk2) loader;
    }

    public void loadAd(AdRequest request) {
        c.f.b.c.c.a_2.answer(context, () -> {
            for (r5 listener : builder.nativeListeners) listener.a.onUnifiedNativeAdLoaded(new g5());
        }, () -> {
            for (ak2 listener : builder.adListeners) listener.a.onAdFailedToLoad(new LoadAdError());
        });
    }
}
