package com.startapp.sdk.adsbase;

/**
 * Stand-in for StartApp's settings. This stand-in shows no test ads and no return ads, so turning
 * them off has nothing to do.
 */
public final class StartAppSDK {
    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void enableReturnAds(boolean enabled) {
    }
}
