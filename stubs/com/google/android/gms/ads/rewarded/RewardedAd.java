package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's rewarded ad: show shows it and hands the reward to the listener.
 */
public class RewardedAd extends FullScreenAd {
    /**
     * Rewards at once, while the SDK waits until the user earns it.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        present(new Runnable() {
            @Override
            public void run() {
                listener.onUserEarnedReward();
            }
        });
    }
}
