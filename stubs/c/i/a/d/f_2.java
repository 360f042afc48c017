// Stand-in for PermissionX's rationale negative-button listener (c.i.a.d.f_2, nameless in the library): closes the dialog and finishes the task without the permissions.
package c.i.a.d;

import android.view.View;

import com.permissionx.guolindev.dialog.DefaultDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

public class f_2 implements View.OnClickListener {
    private final DefaultDialog dialog;
    private final ChainTask task;

    public f_2(PermissionBuilder builder, DefaultDialog dialog, ChainTask task) {
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.finish();
    }
}
