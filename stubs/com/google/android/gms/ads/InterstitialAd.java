/* Stand-in for Google Mobile Ads, an ad service not served here: no ad is ever loaded; it logs what
 * it is asked. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("InterstitialAd", "loadAd " + adUnitId);
    }

    public boolean isLoaded() {
        // Always false here; the real ad is true once one has loaded.
        return false;
    }

    public void show() {
        Log.d("InterstitialAd", "show " + adUnitId);
    }
}
