package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load callback: onAdLoaded(ad) loaded, onAdFailedToLoad(error) failed.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
