// Stand-in for PermissionX's PermissionBuilder (c.i.a.d.h_2): the activity, the permissions to ask for, the callbacks and the dialog on show.
package c.i.a.d;

import android.app.Activity;
import android.app.Dialog;

import java.util.Set;

public class h_2 {
    public Activity a;
    public Dialog c;
    public boolean g;
    public c.i.a.b.a_2 m;
    public c.i.a.b.b_2 n;
    final Set<String> permissions;

    public h_2(Activity activity, Object fragment, Set<String> normalPermissions,
               boolean requireBackgroundLocation, Set<String> permissionsNotRequested) {
        a = activity;
        permissions = normalPermissions;
    }
}
