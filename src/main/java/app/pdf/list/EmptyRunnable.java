/*
 * A Runnable whose run method has an empty body, so running it does no work.
 */
package app.pdf.list;

import com.RaltaDor.scanner.Stack_DC_FullScreenViewActivity;

public class EmptyRunnable implements Runnable{
    public EmptyRunnable(Stack_DC_FullScreenViewActivity fullScreenActivity) {
    }

    @Override
    public void run() {

    }
}
