/*
 * Follows a rewarded ad's full-screen life: it raises AppOpenManager.isShowingAd while the ad
 * shows and lowers it on dismissal. When the ad cannot be shown, it still opens the files, so the
 * Run step completes without the reward.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pe.union.AppOpenManager;

/**
 * Both dismissal and a failure to show clear AdManager.rewardedAd, so the next click takes the
 * frequency-capped path.
 */
public final class RewardedContentCallback extends FullScreenContentCallback {

    public final AdFlowHelper adHelper;

    public RewardedContentCallback(AdFlowHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        AdManager.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        AdManager.rewardedAd = null;
        adHelper.openFiles();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
