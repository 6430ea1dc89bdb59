package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pe.union.AppOpenManager;

/**
 * Both dismissal and a failure to show clear AdManager.appOpenAd, so the next click takes the
 * frequency-capped path.
 */
public final class InterContentCallback extends FullScreenContentCallback {

    public final AdFlowHelper adHelper;

    public InterContentCallback(AdFlowHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        AdManager.appOpenAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        AdManager.appOpenAd = null;
        adHelper.openFiles();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
