/*
 * Starts a new DeleteFilesTask on the stored view whenever a dialog button is pressed, whichever
 * button it is.
 */
package app.pdf.list;

import android.content.DialogInterface;

import com.RaltaDor.scanner.Stack_PDF_Files_View;

public class StartTaskClickListener implements android.content.DialogInterface.OnClickListener {

    public final Stack_PDF_Files_View pdfFilesView;

    public StartTaskClickListener(Stack_PDF_Files_View pdfFilesView) {
        this.pdfFilesView = pdfFilesView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each press creates and runs a separate task instance.
        pdfFilesView.new DeleteFilesTask().execute(null, null, null);
    }
}
