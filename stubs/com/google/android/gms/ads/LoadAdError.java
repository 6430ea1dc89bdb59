package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error; q2.i_2 is the same error under the short name the app's
 * files use.
 */
public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
