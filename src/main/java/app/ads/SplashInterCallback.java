package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;

public final class SplashInterCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public SplashInterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only dismissal ends the splash directly. A failure to show hands over to StartApp, whose
     * listeners finish it.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        activity.interstitialAd = null;
        SplashActivity.finishSplash(activity);
    }

    @Override
    public void onAdClicked() {
        // Do Nothing.
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        AdManager.getStartAppAd().loadAd(new SplashStartAppListener(activity));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdImpression() {
        // Do Nothing.
    }
}
