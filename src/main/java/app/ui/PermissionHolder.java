package app.ui;

import c.i.a.b.b_2;

import com.RaltaDor.Stack_DC_MainActivity;

/**
 * Holds the activity reference only; nothing else happens here.
 */
public class PermissionHolder implements b_2 {
    public final Stack_DC_MainActivity activity;

    public PermissionHolder(Stack_DC_MainActivity mainActivity) {
activity =mainActivity;
    }
}
