/* Stand-in for the IronSource ad service, not served here: no ad is ever loaded, it has no
 * advertiser id, and it tells the registered listener so; it logs what it is asked. */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    private static final String TAG = "IronSource";
    private static InterstitialListener listener;

    public static String getAdvertiserId(Context context) {
        // Always null here; the SDK gives the device's advertising id.
        return null;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }

    public static void init(Context context, String appKey) {
        Log.d(TAG, "init " + appKey);
    }

    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        // Never loads an ad here: the listener is always told that loading failed.
        if (listener != null) {
            listener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
        }
    }

    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        if (listener != null) {
            listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
        }
    }
}
