// Stand-in for AdLoader.Builder(context, adUnitId) of the Mobile Ads SDK (c.f.b.c.i.a.zk2): it is itself the builder (sl2) and the built loader, keeping the listeners that AdLoader answers.
package c.f.b.c.i.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class zk2 implements sl2 {
    public final List<r5> nativeListeners = new ArrayList<>();
    public final List<ak2> adListeners = new ArrayList<>();

    public zk2(tk2 factory, Context context, String adUnitId, db adapterCreator) {
    }

    public Object b(Context context, boolean unused) {
        return this;
    }

    @Override
    public Object n4() {
        return this;
    }

    @Override
    public void p5(r5 listener) {
        nativeListeners.add(listener);
    }

    @Override
    public void z0(ak2 listener) {
        adListeners.add(listener);
    }

    @Override
    public void z3(z2 options) {
    }
}
