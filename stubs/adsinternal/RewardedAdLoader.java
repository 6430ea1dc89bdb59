package adsinternal;

import android.content.Context;
import android.os.Bundle;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's rewarded ad loader: answers as FullScreenAd says. With no ad network
 * here, the context and ad unit are not needed.
 */
public final class RewardedAdLoader {
    public RewardedAdLoader(Context context, String adUnitId) {
    }

    public void load(Bundle networkExtras, a3.b_2 loadCallback) {
        FullScreenAd.respond(loadCallback, new h3.a_2());
    }
}
