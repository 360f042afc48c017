package app.ui;

import adhelper.interstitial.InterstitialAdManager;

import com.google.android.gms.ads.AdListener;

public final class AdCloseListener extends AdListener {

  /**
   * Has no state of its own; every onAdClosed call reloads with the context of the last load.
   */
  @Override
  public void onAdClosed() {
    InterstitialAdManager.loadAd(InterstitialAdManager.context);
  }
}
