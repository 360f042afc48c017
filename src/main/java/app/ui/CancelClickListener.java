/*
 * A dialog button listener that cancels the dialog; cancel also fires any cancel listener set on
 * that dialog before dismissing it.
 */
package app.ui;

import android.content.DialogInterface;

import com.RaltaDor.Stack_DC_MainActivity;

public class CancelClickListener  implements DialogInterface.OnClickListener{

    public CancelClickListener(Stack_DC_MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
