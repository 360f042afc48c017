package adhelper.interstitial;

import android.content.Context;

import app.ui.AdCloseListener;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps the one interstitial ad of the app and the context it was last loaded with. Until the first
 * load it holds an ad that is not loaded, so isLoaded() can be asked at any time.
 */
public class InterstitialAdManager {

    public static InterstitialAd interstitialAd = new InterstitialAd();
    public static Context context;

    /**
     * Starts a fresh load. Its listener is AdCloseListener, which reloads when the ad closes, until a
     * screen sets its own.
     */
    public static void loadAd(Context loadContext) {
        context = loadContext;
        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new AdCloseListener());
        interstitialAd.load(loadContext);
    }

    public static void showAd() {
        interstitialAd.show();
    }
}
