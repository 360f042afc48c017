/*
 * Decides when to show the splash screen's Go button. With an active network, it initializes the
 * ads SDK, starts an interstitial load through InterstitialAdManager, and shows the button when
 * that load either succeeds or fails. With no active network, the button appears after 3000 ms. In
 * every case the progress bar is hidden when the button appears, and tapping Go opens the main
 * screen and finishes the splash.
 */
package com.RaltaDor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import adhelper.interstitial.InterstitialAdManager;

import com.RaltaDor.scanner.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Stack_DC_SplashScreen extends AppCompatActivity {

    public Button goButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        goButton = (Button) findViewById(R.id.btnGo);

        boolean checkNet = false;
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        // getActiveNetworkInfo returns null when there is no active network; any non-null value is
        // counted as connected, without checking further.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            checkNet = true;
        }

        if (checkNet) {

            // Network connected: initialize AdMob
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            /* Load the interstitial ad */
            InterstitialAdManager.loadAd(Stack_DC_SplashScreen.this);
            // Both callbacks reveal the Go button, so it appears whether the load succeeds or
            // fails. On onAdFailedToLoad, which receives the load error, a fresh load is also started.
            InterstitialAdManager.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    progressBar.setVisibility(View.INVISIBLE);
                    goButton.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    InterstitialAdManager.loadAd(Stack_DC_SplashScreen.this);
                    progressBar.setVisibility(View.INVISIBLE);
                    goButton.setVisibility(View.VISIBLE);

                }
            });

        } else {
            // No network: show the button after a 3 second delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // new Handler() here is tied to the main thread's looper because onCreate runs
                    // on it, so this runnable can change views directly.
                    progressBar.setVisibility(View.INVISIBLE);
                    goButton.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }

        // The click listener is set right away, in both the network and no-network paths.
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Stack_DC_SplashScreen.this, Stack_DC_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
