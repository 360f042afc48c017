// Stand-in for AndroidPdfViewer's DragPinchManager: holds the gesture detector and swipe flag the caller sets.
package com.github.barteksc.pdfviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DragPinchManager implements GestureDetector.OnDoubleTapListener {
    public final GestureDetector gestureDetector;
    public boolean isSwipeEnabled;

    public DragPinchManager(PDFView view) {
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Unlike AndroidPdfViewer, which zooms the page on a double tap, this stub ignores it.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
