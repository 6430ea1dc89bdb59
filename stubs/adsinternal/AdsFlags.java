package adsinternal;

import android.content.Context;

import adsclient.AdsClient;

/**
 * Stand-in for the ads SDK's flags. There are no remote settings here: initialize gives the client
 * each flag's default value.
 */
public final class AdsFlags {
    public static final Flag backgroundInit = new Flag(false);
    public static final Flag backgroundRewardedLoad = new Flag(false);

    public static void initialize(Context context) {
        AdsClient.instance.flags.put(backgroundInit, backgroundInit.get());
        AdsClient.instance.flags.put(backgroundRewardedLoad, backgroundRewardedLoad.get());
    }
}
