// Stand-in for the Mobile Ads LoadAdError: what a failed load reports (the device had no network).
package com.google.android.gms.ads;

public class LoadAdError {
}
