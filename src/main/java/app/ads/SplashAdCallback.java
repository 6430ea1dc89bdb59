/*
 * Callback for the splash app-open ad. On dismissal it clears the shared ad and the showing flag,
 * then finishes the splash. A failure to show goes to SplashActivity.onAppOpenAdFailed. Display
 * sets isShowingAd.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;

public final class SplashAdCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        SplashActivity.finishSplash(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        SplashActivity.onAppOpenAdFailed(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
