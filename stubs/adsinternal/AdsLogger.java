package adsinternal;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger.
 */
public final class AdsLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
