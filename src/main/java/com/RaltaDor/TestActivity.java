package com.RaltaDor;

import android.os.Bundle;

import b.b.c.h_2;

import com.RaltaDor.scanner.R;

/**
 * Sets its layout and finishes at once, so it never stays on screen.
 */
public class TestActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        finish();
    }
}
