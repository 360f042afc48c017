/*
 * Reacts to a radio selection by recording the chosen file type on the activity. It then closes
 * the dialog and starts a new upload task on that activity.
 */
package app.pdf.list;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.RaltaDor.scanner.Stack_Stack_DC_GalleryGridActivity;

public class FileTypeCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final Stack_Stack_DC_GalleryGridActivity activity;
    public final Dialog dialog;

    public FileTypeCheckListener(Stack_Stack_DC_GalleryGridActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Reads the activity's own radio buttons rather than checkedId; if neither is checked,
        // fileType keeps its earlier value.
        if (activity.pdfRd.isChecked()) {
            activity.fileType = "pdf";
        } else if (activity.jpgRd.isChecked()) {
            activity.fileType = "jpg";
        }
        dialog.dismiss();

        activity.new UploadImageTask().execute(null, null, null);
    }
}
