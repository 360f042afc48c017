package com.RaltaDor.scanner;

import android.os.Bundle;

import b.b.c.h_2;

/**
 * Screen that only shows the copy-document layout and holds no other logic.
 */
public class CopyDocument extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_document);
    }
}
