// Stand-in for the PDF viewer's PDFView (com.github.barteksc.pdfviewer.PDFView): a plain view that shows the loaded file's name and page count as text; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PDFView extends RelativeLayout {
    public boolean S;
    public boolean T;
    public final c.e.a.a.d_2 h;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = new c.e.a.a.d_2(this);
    }

    /** Configurator: the options of one load; its load Runnable is c.e.a.a.e_2. */
    public class b_2 {
        public final c.e.a.a.l.a_2 source;
        public boolean b;
        public boolean c;
        public c.e.a.a.k.a_2 d;

        public b_2(c.e.a.a.l.a_2 source, Object unused) {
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
    public void v() {
        removeAllViews();
    }

    // Listener, page, spacing, colour and scroll-handle setters: this viewer draws no pages, so they have nothing to act on.
    public static void a(PDFView view, Object listener) {}
    public static void d(PDFView view, Object listener) {}
    public static void e(PDFView view, Object listener) {}
    public static void f(PDFView view, Object listener) {}
    public static void g(PDFView view, Object listener) {}
    public static void h(PDFView view, Object listener) {}
    public static void i(PDFView view, Object listener) {}
    public static void b(PDFView view, int spacing) {}
    public static void c(PDFView view, int colour) {}
    public static void j(PDFView view, int page) {}
    public static void k(PDFView view, c.e.a.a.k.a_2 scrollHandle) {}
    public void setSwipeVertical(boolean vertical) {}
}
