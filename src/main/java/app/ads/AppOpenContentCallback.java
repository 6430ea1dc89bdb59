/*
 * Callback for an app-open ad shown through AppOpenManager. It keeps the shared isShowingAd flag
 * matched to the screen. On dismissal it clears and refetches the ad. On a failure to show it
 * falls back to AdManager's interstitial-or-StartApp path in the manager's current activity.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pe.union.AppOpenManager;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        AdManager.showInterstitialOrStartApp(manager.currentActivity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
