/*
 * Implements the permission request callback type and holds the main activity passed to its
 * constructor, with no other state.
 */
package app.ui;

import com.RaltaDor.Stack_DC_MainActivity;
import com.permissionx.guolindev.callback.RequestCallback;

public class PermissionHolder implements RequestCallback {
    public final Stack_DC_MainActivity activity;

    public PermissionHolder(Stack_DC_MainActivity mainActivity) {
activity =mainActivity;
    }
}
