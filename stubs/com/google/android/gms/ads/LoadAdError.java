package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error.
 */
public class LoadAdError {
    /**
     * Only a message; the SDK's error also carries a code and a domain.
     */
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
