/*
 * A bare activity that only inflates the activity_copy_document layout and adds no behaviour of
 * its own.
 */
package com.RaltaDor.scanner;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CopyDocument extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_document);
    }
}
