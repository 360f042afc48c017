/*
 * A dialog button listener that calls finishAffinity on the main activity, finishing it and the
 * activities below it in its task that share its affinity.
 */
package app.ui;

import android.content.DialogInterface;

import com.RaltaDor.Stack_DC_MainActivity;

public class ExitClickListener  implements DialogInterface.OnClickListener{

    public final Stack_DC_MainActivity activity;

    public ExitClickListener(Stack_DC_MainActivity mainActivity) {
        activity=mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
