package app.ads;

import android.view.View;

import com.pe.union.InfoActivity;

public final class ShowAdClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public ShowAdClickListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        AdFlowHelper adHelper = new AdFlowHelper(activity);
        // Without a cached rewarded ad, the capped ad is tried and the helper's openFiles() runs at
        // once.
        if (AdManager.rewardedAd != null) {
            AdManager.rewardedAd
                    .setFullScreenContentCallback(new RewardedContentCallback(adHelper));
            AdManager.rewardedAd.show(
                    activity, new AdActionListener(adHelper));
        } else {
            AdManager.showAdWithFrequencyCap(activity);
            adHelper.openFiles();
        }
    }
}
