/*
 * A dialog button listener whose onClick does nothing, so pressing the button only closes the
 * alert, as alert buttons do by default.
 */
package app.pdf.list;

import android.content.DialogInterface;

public class NoOpClickListener  implements DialogInterface.OnClickListener {
    public NoOpClickListener(VersionCheckTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
