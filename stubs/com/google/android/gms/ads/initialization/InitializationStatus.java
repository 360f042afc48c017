// Stand-in for the Mobile Ads InitializationStatus (com.google.android.gms.ads.initialization): a type only.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
