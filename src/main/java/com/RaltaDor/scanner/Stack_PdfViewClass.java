/*
 * Opens one PDF from Stack_PDF_Files_View's static pdfFiles list in a viewer. onCreate reads the
 * "position" extra and picks that file. It fills a PDFView.Configurator with swipe, annotation
 * rendering and a scroll handle, copies these settings and fixed defaults straight onto the
 * PDFView, then posts e_2 with the configurator to the view.
 */
package com.RaltaDor.scanner;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c.e.a.a.e_2;

import com.github.barteksc.pdfviewer.DragPinchManager;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;

import java.io.File;

public class Stack_PdfViewClass extends AppCompatActivity {

    public PDFView pdfView;
    public int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view_class);

        pdfView = findViewById(R.id.pdfView);
        position = getIntent().getIntExtra("position", -1);

        // The extra must be a valid index into pdfFiles; when the extra is absent, the default of
        // -1 makes get throw IndexOutOfBoundsException.
        File file = Stack_PDF_Files_View.pdfFiles.get(position);
        // Configure the viewer for the selected file and load it
        PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(file), null);
        configurator.enableSwipe = true;
        configurator.annotationRendering = true;
        configurator.scrollHandle = new DefaultScrollHandle(this);
        // Any state from an earlier document is recycled before the new settings are applied.
        pdfView.recycle();
        PDFView.setOnDrawListener(pdfView, null);
        PDFView.setOnDrawAllListener(pdfView, null);
        PDFView.setOnPageChangeListener(pdfView, null);
        PDFView.setOnPageScrollListener(pdfView, null);
        PDFView.setOnRenderListener(pdfView, null);
        PDFView.setOnTapListener(pdfView, null);
        PDFView.setOnPageErrorListener(pdfView, null);
        DragPinchManager dragPinchManager = pdfView.dragPinchManager;
        dragPinchManager.isSwipeEnabled = configurator.enableSwipe;
        dragPinchManager.gestureDetector.setOnDoubleTapListener(dragPinchManager);
        PDFView.setDefaultPage(pdfView, 0);
        pdfView.setSwipeVertical(true);
        pdfView.annotationRendering = configurator.annotationRendering;
        PDFView.setScrollHandle(pdfView, configurator.scrollHandle);
        pdfView.enableAntialiasing = true;
        PDFView.setSpacing(pdfView, 0);
        PDFView.setInvalidPageColor(pdfView, -1);
        // View.post queues this to run on the UI thread after onCreate returns.
        pdfView.post(new e_2(configurator));
    }
}
