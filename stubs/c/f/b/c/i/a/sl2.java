// Stand-in for the Mobile Ads remote AdLoader builder (c.f.b.c.i.a.sl2): build, forUnifiedNativeAd, withAdListener, withNativeAdOptions.
package c.f.b.c.i.a;

import android.os.RemoteException;

public interface sl2 {
    Object n4() throws RemoteException;

    void p5(r5 listener) throws RemoteException;

    void z0(ak2 listener) throws RemoteException;

    void z3(z2 options) throws RemoteException;
}
