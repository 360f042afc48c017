/*
 * When an ad fails to load, sets the main activity's adLoaded flag to false.
 * NativeAdLoadedListener sets the same flag to true on success, so between them the flag tracks
 * the last outcome.
 */
package app.ui;

import com.RaltaDor.Stack_DC_MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailureListener extends AdListener {

    public final Stack_DC_MainActivity activity;

    public AdLoadFailureListener(Stack_DC_MainActivity mainActivity) {
        activity=mainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Stack_DC_MainActivity mainActivity;
        mainActivity= activity;
        mainActivity.adLoaded=false;

    }
}
