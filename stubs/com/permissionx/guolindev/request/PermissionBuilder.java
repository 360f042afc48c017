// Stand-in for PermissionX's PermissionBuilder: the activity, the permissions to ask for, the callbacks and the dialog on show.
package com.permissionx.guolindev.request;

import android.app.Activity;
import android.app.Dialog;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.Set;

public class PermissionBuilder {
    public Activity activity;
    public Dialog currentDialog;
    public boolean showDialogCalled;
    public ExplainReasonCallback explainReasonCallback;
    public RequestCallback requestCallback;
    final Set<String> normalPermissions;

    public PermissionBuilder(Activity activity, Object fragment, Set<String> normalPermissions,
                             boolean requireBackgroundLocation, Set<String> permissionsNotRequested) {
        this.activity = activity;
        this.normalPermissions = normalPermissions;
    }
}
