/*
 * Application subclass whose onCreate only calls the superclass, adding no startup work.
 */
package com.RaltaDor.scanner;

import android.app.Application;

public class Stack_DC_Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
