/*
 * Opens the copied files when the user earns a rewarded ad's reward, by handing off to the
 * AdFlowHelper it was given.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * The rewarded ad's reward: runs the Run step's action.
 */
public final class AdActionListener implements OnUserEarnedRewardListener {

    public final AdFlowHelper adHelper;

    public AdActionListener(AdFlowHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onUserEarnedReward() {
        adHelper.openFiles();
    }
}
