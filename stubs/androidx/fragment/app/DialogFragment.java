// Stand-in for AndroidX's DialogFragment: a fragment whose view is shown as the content of its own Dialog.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment {

    public boolean mRetainInstance, mRetainInstanceChangedWhileDetached, mCalled, mDismissed, mShownByMe;
    public Dialog mDialog;
    public FragmentManager mFragmentManager;

    public void onAttach(Activity activity) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDetach() {
        mCalled = true;
    }

    /** Runs an ADD of a fragment shown by show(): attach, dialog, view as its content, show. */
    void add(FragmentManager manager) {
        mFragmentManager = manager;
        onAttach(manager.activity);
        if (mRetainInstanceChangedWhileDetached) {
            manager.addRetainedFragment(this);
            mRetainInstanceChangedWhileDetached = false;
        }
        mDialog = new Dialog(manager.activity);
        View view = onCreateView(mDialog.getLayoutInflater(), null, null);
        onViewCreated(view, null);
        if (view != null) mDialog.setContentView(view);
        mDialog.setOwnerActivity(manager.activity);
        mDialog.setOnDismissListener(d -> dismissInternal(true, true));
        mDialog.show();
    }

    /** Closes the dialog and removes (detaches) the fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) return;
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            if (!fromOnDismiss) mDialog.dismiss();
        }
        onDetach();
        mFragmentManager = null;
    }
}
