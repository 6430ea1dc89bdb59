/*
 * Ends the splash after a StartApp ad. Whether the ad was hidden or never displayed, it clears
 * isShowingAd, queues the next StartApp load and calls finishSplash, so the splash moves on in
 * both cases. adDisplayed only sets the flag.
 */
package app.ads;

import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class SplashStartAppDisplayListener implements AdDisplayListener {

    public final SplashActivity activity;

    public SplashStartAppDisplayListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adHidden(Ad ad) {
        // loadStartAppAd returns early when an ad is already ready, so a cached ad is not loaded
        // twice.
        AdManager.loadStartAppAd();
        AppOpenManager.isShowingAd = false;
        SplashActivity.finishSplash(activity);
    }

    @Override
    public void adDisplayed(Ad ad) {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void adClicked(Ad ad) {
        // Do Nothing.
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AppOpenManager.isShowingAd = false;
        AdManager.loadStartAppAd();
        SplashActivity.finishSplash(activity);
    }
}
