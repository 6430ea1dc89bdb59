package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's initialisation listener: called once initialisation is complete.
 */
public interface OnInitializationCompleteListener {
    /**
     * Gets no InitializationStatus here, unlike the SDK's listener.
     */
    void onInitializationComplete();
}
