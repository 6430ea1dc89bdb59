package adsinternal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's rewarded ad loader: answers as FullScreenAd says. With no ad network
 * here, the context and ad unit are not needed.
 */
public final class RewardedAdLoader {
    public RewardedAdLoader(Context context, String adUnitId) {
    }

    public void load(Bundle networkExtras, RewardedAdLoadCallback loadCallback) {
        FullScreenAd.respond(loadCallback, new RewardedAd());
    }
}
