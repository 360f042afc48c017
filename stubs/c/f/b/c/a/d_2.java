// Stand-in for the Mobile Ads AdLoader (c.f.b.c.a.d_2), a service with no network: a load answers on the main thread, each native-ad listener getting a plain test ad (g5) when the device has an active network, each ad listener a LoadAdError otherwise.
package c.f.b.c.a;

import android.content.Context;

import c.f.b.c.i.a.ak2;
import c.f.b.c.i.a.g5;
import c.f.b.c.i.a.r5;
import c.f.b.c.i.a.zk2;

import com.google.android.gms.ads.AdRequest;

public class d_2 {
    private final Context context;
    private final zk2 builder;

    public d_2(Context context, Object loader) {
        this.context = context;
        builder = (zk2) loader;
    }

    /** loadAd */
    public void a(AdRequest request) {
        c.f.b.c.c.a_2.answer(context, () -> {
            for (r5 listener : builder.nativeListeners) listener.a.g(new g5());
        }, () -> {
            for (ak2 listener : builder.adListeners) listener.a.t(new l());
        });
    }
}
