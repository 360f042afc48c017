// Stand-in for the Mobile Ads InterstitialAd (com.google.android.gms.ads.InterstitialAd), a service with no network: a load answers on the main thread (loaded with an active network, a LoadAdError without); showing marks it used and reports it closed (q) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.f.b.c.a.c_2;
import c.f.b.c.a.l;

public class InterstitialAd {
    private c_2 listener = new c_2() {
    };
    private boolean loaded;

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** setAdListener */
    public void c(c_2 adListener) {
        listener = adListener;
    }

    public void load(Context context) {
        c.f.b.c.c.a_2.answer(context, () -> {
            loaded = true;
            listener.A();
        }, () -> listener.t(new l()));
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.q());
    }
}
