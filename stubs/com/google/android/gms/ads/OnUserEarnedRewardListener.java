package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's reward listener: called when the user has earned a rewarded ad's
 * reward.
 */
public interface OnUserEarnedRewardListener {
    /**
     * Gets no RewardItem here, unlike the SDK's listener.
     */
    void onUserEarnedReward();
}
