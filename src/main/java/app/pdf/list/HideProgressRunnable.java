/*
 * When run, hides the scan activity's progress view with View.GONE, so the view also gives up its
 * layout space; ShowProgressRunnable makes it visible again.
 */
package app.pdf.list;

import android.view.View;

import com.RaltaDor.scanner.Stack_DC_Activity;

public class HideProgressRunnable implements Runnable {
    public final Stack_DC_Activity activity;

    public HideProgressRunnable(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.GONE);
    }
}
