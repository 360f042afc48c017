/*
 * Dismisses the dialog whenever any of its buttons is pressed.
 */
package app.pdf.list;

import android.content.DialogInterface;

import com.RaltaDor.scanner.Stack_PDF_Files_View;

public class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The argument is neither stored nor used.
     */
    public DismissClickListener(Stack_PDF_Files_View pdfFilesView) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
