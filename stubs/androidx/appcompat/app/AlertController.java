// Stand-in for AppCompat's AlertController (androidx.appcompat.app.AlertController): only its AlertParams (b_2), read by the dialog builder b.b.c.g_2.a_2.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public CharSequence d; // title
        public CharSequence f; // message
        public CharSequence g; // positive button text
        public DialogInterface.OnClickListener h;
        public CharSequence i; // negative button text
        public DialogInterface.OnClickListener j;
        public boolean k = true; // cancelable
    }
}
