package app.ui;

import android.widget.Button;

import c.i.a.d.b_2;

import com.RaltaDor.Stack_DC_MainActivity;
import com.RaltaDor.scanner.R;

import java.util.List;

public class PermissionRationaleHandler implements c.i.a.b.a_2 {
    public PermissionRationaleHandler(Stack_DC_MainActivity mainActivity) {

    }

    /**
     * Shows a rationale dialog for the denied permissions, or calls the callback at once when
     * dialog.b is empty.
     */
    @Override
    public void a(b_2 barometerRequestInternal, List<String> deniedPermissions) {
        c.i.a.d.h_2 barometerSessionInternal = barometerRequestInternal.a;
        c.i.a.d.a_2 callback = barometerRequestInternal.b;

        c.i.a.c.a_2 dialog = new c.i.a.c.a_2(barometerSessionInternal.a, deniedPermissions,
                "Core fundamental are based on these permissions", "OK", "Cancel", -1, -1);

        // Set before the empty check, so g is true on both paths.
        barometerSessionInternal.g = true;
        List<String> deniedPermission = dialog.b;

        if (deniedPermission.isEmpty()) {
            callback.a();
        } else {
            // Stored on the session before show, so the dismiss listener attached below targets
            // this same dialog.
            barometerSessionInternal.c = dialog;
            dialog.show();

            Button positiveButton = (Button) dialog.findViewById(R.id.positiveBtn);
            // The negative button only exists when the dialog has a negative text.
            Button negativeButton = dialog.e_3 != null ? (Button) dialog.findViewById(R.id.negativeBtn) : null;
            // Back presses and outside touches are blocked, leaving the buttons as the way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            positiveButton.setClickable(true);
            positiveButton.setOnClickListener(new c.i.a.d.e_2(barometerSessionInternal, dialog, true, callback, deniedPermission));

            if (negativeButton != null) {

                negativeButton.setClickable(true);
                negativeButton.setOnClickListener(new c.i.a.d.f_2(barometerSessionInternal, dialog, callback));
            }
            barometerSessionInternal.c.setOnDismissListener(new c.i.a.d.g_2(barometerSessionInternal));
        }
    }
}
