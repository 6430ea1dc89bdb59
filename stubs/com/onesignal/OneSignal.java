package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push service's client (short names): A(context) and R(appId) keep what they are
 * given; there is no push server here.
 */
public final class OneSignal {
    public static Context appContext;
    public static String appId;

    public static void A(Context context) {
        appContext = context;
    }

    public static void R(String id) {
        appId = id;
    }
}
