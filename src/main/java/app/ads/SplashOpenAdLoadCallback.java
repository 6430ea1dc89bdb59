/*
 * Handles the app-open ad load during the splash. A new ad becomes AppOpenManager.appOpenAd, with
 * its load time recorded, only when no usable ad is cached. The cached ad is then shown with
 * SplashAdCallback, unless another ad is already on screen. A failed load goes to
 * SplashActivity.onAppOpenAdFailed.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;

import java.util.Date;

public final class SplashOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;

    public SplashOpenAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd openAd) {
        // Called when an app open ad has loaded.
        if (!AppOpenManager.isAdAvailable()) {
            AppOpenManager.appOpenAd = openAd;
            AppOpenManager.loadTime = (new Date()).getTime();
        }
        // Show the stored app open ad unless another ad is on screen
        if (!AppOpenManager.isShowingAd) {
            SplashAdCallback callback = new SplashAdCallback(activity);
            AppOpenManager.appOpenAd.setFullScreenContentCallback(callback);
            AppOpenManager.appOpenAd.show(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SplashActivity.onAppOpenAdFailed(activity);
    }
}
