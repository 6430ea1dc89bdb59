package adsinternal;

import android.content.Context;
import android.os.Bundle;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's rewarded ad loader: answers as FullScreenAd says.
 */
public final class RewardedAdLoader {
    public final Context context;
    public final String adUnitId;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Bundle networkExtras, a3.b_2 loadCallback) {
        FullScreenAd.respond(loadCallback, new h3.a_2());
    }
}
