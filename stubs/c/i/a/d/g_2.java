// Stand-in for PermissionX's rationale dismiss listener (c.i.a.d.g_2, nameless in the library): forgets the builder's current dialog.
package c.i.a.d;

import android.content.DialogInterface;

import com.permissionx.guolindev.request.PermissionBuilder;

public class g_2 implements DialogInterface.OnDismissListener {
    private final PermissionBuilder builder;

    public g_2(PermissionBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        builder.currentDialog = null;
    }
}
