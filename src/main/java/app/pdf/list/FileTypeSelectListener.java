/*
 * Reacts to a change in the share-format radio group. It checks which of the activity's two radio
 * buttons is selected and stores "pdf" or "jpg" in the activity's shareFormat. It then closes the
 * dialog and starts a new ShareImageTask on the activity.
 */
package app.pdf.list;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.RaltaDor.scanner.Stack_DC_FullScreenViewActivity;

import java.net.URL;

public class FileTypeSelectListener implements RadioGroup.OnCheckedChangeListener {

    public final Stack_DC_FullScreenViewActivity activity;
    public final Dialog dialog;

    public FileTypeSelectListener(Stack_DC_FullScreenViewActivity fullScreenActivity,
                                  Dialog dialog) {
        activity=fullScreenActivity;
        this.dialog=dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {



        // If neither button is checked, shareFormat keeps whatever value it had before.
        if(activity. pdfRadioButton.isChecked())
            activity. shareFormat = "pdf";
        else  if(activity.jpgRadioButton.isChecked())
            activity. shareFormat = "jpg";

        dialog.dismiss();
        activity.new ShareImageTask().execute(new URL[]{null, null, null});
    }
}
