// Stand-in for PermissionX's rationale dismiss listener (c.i.a.d.g_2): forgets the builder's current dialog.
package c.i.a.d;

import android.content.DialogInterface;

public class g_2 implements DialogInterface.OnDismissListener {
    private final h_2 builder;

    public g_2(h_2 builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        builder.c = null;
    }
}
