// Stand-in for AndroidX's DialogFragment (b.m.b.c_2): a fragment whose view is shown as the content of its own Dialog.
package b.m.b;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 {

    /** mRetainInstance, mRetainInstanceChangedWhileDetached, mCalled, mDismissed, mShownByMe. */
    public boolean B, C, E, g0, h0;
    /** mDialog. */
    public Dialog e0;
    /** mFragmentManager. */
    public r s;

    /** onAttach(Activity). */
    public void B(Activity activity) {
        E = true;
    }

    /** onCreateView(inflater, container, savedInstanceState). */
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated(view, savedInstanceState). */
    public void O(View view, Bundle savedInstanceState) {
    }

    /** onDetach(). */
    public void H() {
        E = true;
    }

    /** Runs an ADD of a fragment shown by show(): attach, dialog, view as its content, show. */
    void add(r manager) {
        s = manager;
        B(manager.activity);
        if (C) {
            manager.c(this);
            C = false;
        }
        e0 = new Dialog(manager.activity);
        View view = E(e0.getLayoutInflater(), null, null);
        O(view, null);
        if (view != null) e0.setContentView(view);
        e0.setOwnerActivity(manager.activity);
        e0.setOnDismissListener(d -> f0(true, true));
        e0.show();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss): closes the dialog and removes (detaches) the fragment. */
    public void f0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (g0) return;
        g0 = true;
        h0 = false;
        if (e0 != null) {
            e0.setOnDismissListener(null);
            if (!fromOnDismiss) e0.dismiss();
        }
        H();
        s = null;
    }
}
