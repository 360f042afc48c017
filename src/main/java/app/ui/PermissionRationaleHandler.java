/*
 * Explains denied permissions to the user before the request continues. It builds a default dialog
 * from the scope's activity and the denied list, then records on the builder that a dialog was
 * shown. If the dialog holds no permissions, the chain task finishes at once. Otherwise the dialog
 * is shown, and the handler attaches click listeners from c.i.a.d to its buttons and a dismiss
 * listener to the dialog.
 */
package app.ui;

import android.widget.Button;

import com.RaltaDor.Stack_DC_MainActivity;
import com.RaltaDor.scanner.R;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.dialog.DefaultDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class PermissionRationaleHandler implements ExplainReasonCallback {
    public PermissionRationaleHandler(Stack_DC_MainActivity mainActivity) {

    }

    /**
     * Shows a rationale dialog for the denied permissions, or calls the callback at once when
     * dialog.permissions is empty.
     */
    @Override
    public void onExplainReason(ExplainScope explainScope, List<String> deniedPermissions) {
        PermissionBuilder permissionBuilder = explainScope.permissionBuilder;
        ChainTask callback = explainScope.chainTask;

        DefaultDialog dialog = new DefaultDialog(permissionBuilder.activity, deniedPermissions,
                "Core fundamental are based on these permissions", "OK", "Cancel", -1, -1);

        // Set before the empty check, so showDialogCalled is true on both paths.
        permissionBuilder.showDialogCalled = true;
        List<String> deniedPermission = dialog.permissions;

        if (deniedPermission.isEmpty()) {
            callback.finish();
        } else {
            // currentDialog is set before show, and the dismiss listener at the end is attached
            // through it; here it is the same object as dialog.
            permissionBuilder.currentDialog = dialog;
            dialog.show();

            Button positiveButton = (Button) dialog.findViewById(R.id.positiveBtn);
            // The negative button only exists when the dialog has a negative text.
            Button negativeButton = dialog.negativeText != null ? (Button) dialog.findViewById(R.id.negativeBtn) : null;
            // Without cancel or outside-touch dismissal, neither the back key nor a tap outside
            // the dialog can close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            positiveButton.setClickable(true);
            // The positive listener receives the chain task and the dialog's permission list; the
            // negative listener below gets the chain task but no list.
            positiveButton.setOnClickListener(new c.i.a.d.e_2(permissionBuilder, dialog, true, callback, deniedPermission));

            if (negativeButton != null) {

                negativeButton.setClickable(true);
                negativeButton.setOnClickListener(new c.i.a.d.f_2(permissionBuilder, dialog, callback));
            }
            permissionBuilder.currentDialog.setOnDismissListener(new c.i.a.d.g_2(permissionBuilder));
        }
    }
}
