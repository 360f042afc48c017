// Stand-in for the PDF viewer's DragPinchManager (c.e.a.a.d_2): holds the gesture detector and swipe flag the caller sets.
package c.e.a.a;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

public class d_2 implements GestureDetector.OnDoubleTapListener {
    public final GestureDetector d;
    public boolean f;

    public d_2(PDFView view) {
        d = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
