/*
 * Receives the result of an app open ad load. On success it stores the ad and the time it loaded
 * in the static fields that AppOpenManager reads to decide whether a cached ad is still usable. A
 * failed load changes nothing.
 */
package com.pe.union;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    AdLoadCallback() {
        super();
    }

    @Override
    public final void onAdLoaded(AppOpenAd openAd) {
        AppOpenManager.appOpenAd = openAd;
        AppOpenManager.loadTime = (new Date()).getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
