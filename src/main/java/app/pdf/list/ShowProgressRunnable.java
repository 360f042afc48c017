/*
 * When run, makes the scan activity's progress view visible; HideProgressRunnable sets the same
 * view back to GONE.
 */
package app.pdf.list;

import android.view.View;

import com.RaltaDor.scanner.Stack_DC_Activity;

public class ShowProgressRunnable implements Runnable {
    public final Stack_DC_Activity activity;

    public ShowProgressRunnable(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.VISIBLE);
    }
}
