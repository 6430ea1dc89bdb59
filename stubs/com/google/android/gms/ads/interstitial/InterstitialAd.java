package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's interstitial ad: load answers as FullScreenAd says, show shows it.
 */
public class InterstitialAd extends FullScreenAd {
    /**
     * Sends no request; answers no fill unless FullScreenAd.fill is set.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        respond(loadCallback, new InterstitialAd());
    }

    public void show(Activity activity) {
        present(null);
    }
}
