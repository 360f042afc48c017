package app.pdf.list;

import com.RaltaDor.scanner.Stack_DC_Activity;

public class InvalidateRunnable  implements Runnable {
    public final Stack_DC_Activity activity;

    public InvalidateRunnable(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void run() {
        // invalidate must be called on the UI thread; post this there.
        activity.overlayView.invalidate();
    }
}
