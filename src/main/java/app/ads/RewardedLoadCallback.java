/*
 * Keeps the most recently loaded rewarded ad in AdManager.rewardedAd; nothing here writes the slot
 * when a load fails.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Stores the loaded ad in the shared slot that ShowAdClickListener checks.
        AdManager.rewardedAd = ad;
    }
}
