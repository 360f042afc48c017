/*
 * Hosts SettingsFragment under an action bar recolored to a fixed color. The fragment goes through
 * the platform FragmentManager rather than the support one, and it replaces any fragment already
 * in android.R.id.content once the activity_settings layout has been set.
 */
package com.RaltaDor.scanner;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import app.pdf.list.SettingsFragment;

import androidx.appcompat.app.AppCompatActivity;

public class Stack_DC_SettingsActivity extends AppCompatActivity {

    public SettingsFragment settingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#034395")));  //Actionbar Color/BG

        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        settingsFragment = new SettingsFragment();
        transaction.replace(android.R.id.content, settingsFragment);
        transaction.commit();
    }
}
