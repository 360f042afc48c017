package com.RaltaDor.scanner;

import android.os.Bundle;

import b.b.c.h_2;

import c.e.a.a.d_2;
import c.e.a.a.e_2;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows one PDF, chosen by its index in Stack_PDF_Files_View.pdfFiles, which arrives as the
 * "position" extra.
 */
public class Stack_PdfViewClass extends h_2 {

    public PDFView pdfView;
    public int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view_class);

        pdfView = findViewById(R.id.pdfView);
        // The position is -1 when the extra is absent.
        position = getIntent().getIntExtra("position", -1);

        // The index is only meaningful while the static list keeps the order it had when the item
        // was picked.
        File file = Stack_PDF_Files_View.pdfFiles.get(position);
        // Configure the viewer for the selected file and load it
        PDFView.b_2 configurator = pdfView.new b_2(new c.e.a.a.l.a_2(file), null);
        configurator.b = true;
        configurator.c = true;
        configurator.d = new c.e.a.a.k.a_2(this);
        pdfView.v();
        PDFView.a(pdfView, null);
        PDFView.d(pdfView, null);
        PDFView.e(pdfView, null);
        PDFView.f(pdfView, null);
        PDFView.g(pdfView, null);
        PDFView.h(pdfView, null);
        PDFView.i(pdfView, null);
        d_2 dragPinchManager = pdfView.h;
        dragPinchManager.f = configurator.b;
        dragPinchManager.d.setOnDoubleTapListener(dragPinchManager);
        PDFView.j(pdfView, 0);
        pdfView.setSwipeVertical(true);
        pdfView.S = configurator.c;
        PDFView.k(pdfView, configurator.d);
        pdfView.T = true;
        PDFView.b(pdfView, 0);
        PDFView.c(pdfView, -1);
        pdfView.post(new e_2(configurator));
    }
}
