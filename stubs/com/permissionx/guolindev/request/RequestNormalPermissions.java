// Stand-in for PermissionX's RequestNormalPermissions: asks the OS, through an invisible platform fragment, for the permissions not yet granted, and hands the denied ones to the explain callback.
package com.permissionx.guolindev.request;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class RequestNormalPermissions implements ChainTask {
    public RequestBackgroundLocationPermission next;
    private final PermissionBuilder builder;

    public RequestNormalPermissions(PermissionBuilder builder) {
        this.builder = builder;
    }

    public void request() {
        List<String> ask = new ArrayList<>();
        for (String p : builder.normalPermissions) {
            if (builder.activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) ask.add(p);
        }
        if (ask.isEmpty()) finish();
        else requestAgain(ask);
    }

    public void requestAgain(List<String> permissions) {
        FragmentManager manager = builder.activity.getFragmentManager();
        Asker asker = (Asker) manager.findFragmentByTag("InvisibleFragment");
        if (asker == null) {
            asker = new Asker();
            manager.beginTransaction().add(asker, "InvisibleFragment").commitNow();
        }
        asker.task = this;
        asker.asked = permissions;
        asker.requestPermissions(permissions.toArray(new String[0]), 1);
    }

    void answered(List<String> denied) {
        if (denied.isEmpty() || builder.explainReasonCallback == null) finish();
        else builder.explainReasonCallback.onExplainReason(new ExplainScope(builder, this), denied);
    }

    /** The next task asks for no background location and the result callback has no method, so the chain ends. */
    @Override
    public void finish() {
    }

    public static class Asker extends Fragment {
        RequestNormalPermissions task;
        List<String> asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> denied = new ArrayList<>(asked);
            for (int n = 0; n < names.length; n++) {
                if (results[n] == PackageManager.PERMISSION_GRANTED) denied.remove(names[n]);
            }
            task.answered(denied);
        }
    }
}
