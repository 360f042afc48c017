/*
 * Opens this app's store listing when its dialog button is pressed. The package name comes from
 * the context held by the VersionCheckTask the listener was built with.
 */
package app.pdf.list;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateAppClickListener  implements DialogInterface.OnClickListener {

    public final VersionCheckTask checker;

    public RateAppClickListener(VersionCheckTask task) {
        checker= task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VersionCheckTask task = checker;
        Uri uri = Uri.parse("market://details?id=" + task.context.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY keeps the store activity off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task rather than inside this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            task.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed, open the store page in a browser instead.
            task.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + task.context.getPackageName())));
        }
    }
}
