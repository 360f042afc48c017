// Stand-in for PermissionX's rationale positive-button listener (c.i.a.d.e_2): closes the dialog and asks for the listed permissions again.
package c.i.a.d;

import android.view.View;

import java.util.List;

public class e_2 implements View.OnClickListener {
    private final c.i.a.c.a_2 dialog;
    private final a_2 task;
    private final List<String> permissions;

    public e_2(h_2 builder, c.i.a.c.a_2 dialog, boolean explain, a_2 task, List<String> permissions) {
        this.dialog = dialog;
        this.task = task;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ((j) task).request(permissions);
    }
}
