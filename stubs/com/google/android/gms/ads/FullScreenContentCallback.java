package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's full-screen content callback. Every method does nothing unless
 * overridden.
 */
public class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Takes no AdError here, unlike the Google Mobile Ads SDK's callback.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
