// Stand-in for PermissionX's rationale positive-button listener (c.i.a.d.e_2, nameless in the library): closes the dialog and asks for the listed permissions again.
package c.i.a.d;

import android.view.View;

import com.permissionx.guolindev.dialog.DefaultDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.permissionx.guolindev.request.RequestNormalPermissions;

import java.util.List;

public class e_2 implements View.OnClickListener {
    private final DefaultDialog dialog;
    private final ChainTask task;
    private final List<String> permissions;

    public e_2(PermissionBuilder builder, DefaultDialog dialog, boolean explain, ChainTask task, List<String> permissions) {
        this.dialog = dialog;
        this.task = task;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ((RequestNormalPermissions) task).requestAgain(permissions);
    }
}
