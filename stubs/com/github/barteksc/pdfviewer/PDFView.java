// Stand-in for AndroidPdfViewer's PDFView: a plain view that shows the loaded file's name and page count as text; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;

public class PDFView extends RelativeLayout {
    public boolean annotationRendering;
    public boolean enableAntialiasing;
    public final DragPinchManager dragPinchManager;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragPinchManager = new DragPinchManager(this);
    }

    /** Configurator: the options of one load; its load Runnable is c.e.a.a.e_2. */
    public class Configurator {
        public final FileSource source;
        public boolean enableSwipe;
        public boolean annotationRendering;
        public DefaultScrollHandle scrollHandle;

        public Configurator(FileSource source, Object unused) {
            this.source = source;
        }

        public PDFView view() {
            return PDFView.this;
        }
    }

    /** Shows the document's description in place of its pages. */
    public void show(String text) {
        removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** recycle(): drops what was shown. */
    public void recycle() {
        removeAllViews();
    }

    // Listener, page, spacing, colour and scroll-handle setters: this viewer draws no pages, so they have nothing to act on.
    public static void setOnDrawListener(PDFView view, Object listener) {}
    public static void setOnDrawAllListener(PDFView view, Object listener) {}
    public static void setOnPageChangeListener(PDFView view, Object listener) {}
    public static void setOnPageScrollListener(PDFView view, Object listener) {}
    public static void setOnRenderListener(PDFView view, Object listener) {}
    public static void setOnTapListener(PDFView view, Object listener) {}
    public static void setOnPageErrorListener(PDFView view, Object listener) {}
    public static void setSpacing(PDFView view, int spacing) {}
    public static void setInvalidPageColor(PDFView view, int colour) {}
    public static void setDefaultPage(PDFView view, int page) {}
    public static void setScrollHandle(PDFView view, DefaultScrollHandle scrollHandle) {}
    public void setSwipeVertical(boolean vertical) {}
}
