/*
 * Inflates activity_test and then calls finish inside onCreate, so the activity closes as soon as
 * it is created.
 */
package com.RaltaDor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.RaltaDor.scanner.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        finish();
    }
}
