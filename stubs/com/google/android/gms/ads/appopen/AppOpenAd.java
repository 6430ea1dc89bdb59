package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's app-open ad: load answers as FullScreenAd says, show shows it.
 */
public abstract class AppOpenAd extends FullScreenAd {
    /**
     * Sends no request; answers no fill unless FullScreenAd.fill is set.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        respond(loadCallback, new AppOpenAd() {
        });
    }

    public void show(Activity activity) {
        present(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
