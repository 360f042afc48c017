// Stand-in for PermissionX's rationale negative-button listener (c.i.a.d.f_2): closes the dialog and finishes the task without the permissions.
package c.i.a.d;

import android.view.View;

public class f_2 implements View.OnClickListener {
    private final c.i.a.c.a_2 dialog;
    private final a_2 task;

    public f_2(h_2 builder, c.i.a.c.a_2 dialog, a_2 task) {
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.a();
    }
}
