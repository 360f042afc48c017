package app.ui;

import adhelper.interstitial.InterstitialAdManager;

public final class AdCloseListener extends c.f.b.c.a.c_2 {

  /**
   * Has no state of its own; every q call reloads with the context of the last load.
   */
  @Override
  public void q() {
    InterstitialAdManager.loadAd(InterstitialAdManager.context);
  }
}
